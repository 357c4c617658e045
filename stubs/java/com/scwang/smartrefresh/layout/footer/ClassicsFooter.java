// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.footer.ClassicsFooter): a plain
// footer strip with a spinning progress indicator in its middle.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * Unlike the library's footer, which also shows an arrow and a status text, this one holds only a
 * progress bar, so setDrawableSize sizes just that.
 */
public class ClassicsFooter extends FrameLayout implements RefreshFooter {

    private final ProgressBar mProgress;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(Math.round(60 * getResources().getDisplayMetrics().density));
        mProgress = new ProgressBar(context);
        addView(mProgress, new LayoutParams(0, 0, Gravity.CENTER));
        setDrawableSize(20);
    }

    /** Size of the progress indicator, in dp. */
    public ClassicsFooter setDrawableSize(float dp) {
        int size = Math.round(dp * getResources().getDisplayMetrics().density);
        LayoutParams lp = (LayoutParams) mProgress.getLayoutParams();
        lp.width = size;
        lp.height = size;
        mProgress.setLayoutParams(lp);
        return this;
    }

    @Override
    public View getView() {
        return this;
    }
}
