/*
 * A FrameLayout that, once constructed, inflates the load_more_foot layout and attaches it as its
 * own child.
 */
package android.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.pellebex.qmlibrary.R;

/**
 * Description:列表底部"加载中"视图
 */
public class LoadMoreFoot extends FrameLayout {

    public LoadMoreFoot(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.load_more_foot, this, true);
    }
}
