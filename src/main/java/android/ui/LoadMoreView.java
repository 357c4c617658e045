/*
 * Load-more footer for a RecyclerView that reserves 44dp of padding. On each draw pass it moves a
 * separately supplied view so that it sits just below the last laid-out child. setLoadMoreView
 * must be given a view before anything is moved; until then the draw pass only measures.
 */
package android.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.utils.UIUtil;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garrario.ptrry.library.footer.loadmore.BaseLoadMoreView;

/**
 * Description:加载更多view
 */
public class LoadMoreView extends BaseLoadMoreView {

    private Context mContext;
    private View mLoadView;

    public LoadMoreView(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
        mContext = context;
        // The 44dp are converted to pixels with UIUtil before being passed to the base class.
        setLoadMorePadding(UIUtil.dip2px(context, 44.0F));
    }

    public void setLoadMoreView(View loadView) {
        mLoadView = loadView;
    }

    @Override
    public void onDrawLoadMore(Canvas c, RecyclerView parent) {
        int lastChildCount = parent.getChildCount();
        if (lastChildCount > 0) {
            View lastView = parent.getChildAt(lastChildCount - 1);
            // RecyclerView child layout params extend MarginLayoutParams, so this cast reads the
            // bottom margin.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) lastView.getLayoutParams();
            // A child bottom of 900px with a 12px margin places the view at 912px.
            int lastBottom = lastView.getBottom() + marginLayoutParams.bottomMargin;
            if (mLoadView != null)
                mLoadView.setTranslationY(lastBottom);
        }
    }
}
