/*
 * Opens a titled screen that holds a FreeBookFragment in flContainer. start launches it with no
 * extras, and initView sets the title and adds the fragment tagged with its simple class name,
 * which is the tag the existing check looks up to find a restored copy.
 */
package com.pellebex.pellebex.ui.common.activity;

import android.content.Context;
import android.content.Intent;

import com.cybetix.bubblelib.base.view.BaseActivity;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.ActivityFreeBookBinding;
import com.pellebex.pellebex.ui.common.fragment.FreeBookFragment;

public class FreeBookActivity extends BaseActivity<ActivityFreeBookBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, FreeBookActivity.class));
    }

    @Override
    protected Class<ActivityFreeBookBinding> getBindingClass() {
        return ActivityFreeBookBinding.class;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("免费文");
        // This adds the fragment only when no instance with this tag is already present, so
        // recreating the activity reuses the restored copy.
        if (getSupportFragmentManager().findFragmentByTag(FreeBookFragment.class.getSimpleName()) == null) {
            // The fragment is created with newInstance(false), and commit runs asynchronously, so
            // it attaches after this method returns.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.flContainer, FreeBookFragment.newInstance(false), FreeBookFragment.class.getSimpleName())
                    .commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_free_book;
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }
}
