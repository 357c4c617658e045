/*
 * Inflates the fixed old-home layout through its generated binding class and adds no behaviour of
 * its own: the listener hook only calls the parent.
 */
package com.pellebex.pellebex.ui.common.fragment;

import com.cybetix.bubblelib.base.presenter.BasePresenter;
import com.cybetix.bubblelib.base.view.BaseMvpFragment;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.databinding.FragmentOldHome2Binding;

import java.util.List;

public class OldHomeFragment2 extends BaseMvpFragment<FragmentOldHome2Binding> {
    @Override
    protected Class<FragmentOldHome2Binding> getBindingClass() {
        return FragmentOldHome2Binding.class;
    }

    @Override
    protected void initListener() {
        super.initListener();

    }

    /**
     * Registers no presenter, leaving the list passed in unchanged.
     */
    @Override
    protected void createPresenter(List<BasePresenter> list) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_old_home2;
    }
}
