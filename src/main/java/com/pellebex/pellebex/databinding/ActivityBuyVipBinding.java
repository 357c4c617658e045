/*
 * Gives typed access to the 23 child views of the activity_buy_vip layout plus its ScrollView
 * root. inflate creates the view tree and passes its root to bind. bind looks up each child by id
 * in a fixed order and stops at the first one absent, throwing with that field's name, so the
 * private constructor is only reached with a complete set of non-null views. The fields are final
 * and set once, so a binding keeps pointing at the views of the tree it was built from.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public final class ActivityBuyVipBinding implements ViewBinding {
    /**
     * Root of the inflated tree; kept private and exposed through getRoot, which returns it typed
     * as ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final Button btnBuy;

    @NonNull
    public final Button btnFirst;

    /**
     * A Fresco SimpleDraweeView, so the layout's iv_head element must be that class or a subclass
     * for the typed lookup in bind to succeed.
     */
    @NonNull
    public final SimpleDraweeView ivHead;

    @NonNull
    public final LinearLayout llOneMonth;

    @NonNull
    public final LinearLayout llOneYear;

    @NonNull
    public final LinearLayout llSixMonth;

    @NonNull
    public final LinearLayout llThreeMonth;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final FrameLayout titleBar;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPrice1;

    @NonNull
    public final TextView tvPrice2;

    @NonNull
    public final TextView tvPrice3;

    @NonNull
    public final TextView tvPrice4;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitle1;

    @NonNull
    public final TextView tvTitle2;

    @NonNull
    public final TextView tvTitle3;

    @NonNull
    public final TextView tvTitle4;

    @NonNull
    public final TextView tvVipState;

    /**
     * Only bind calls this, after every lookup has returned non-null. The argument order must
     * match the call at the end of bind, and since many parameters share the TextView type, the
     * compiler cannot catch two of them being swapped.
     */
    private ActivityBuyVipBinding(@NonNull ScrollView rootView, @NonNull ImageButton btnBack,
                                  @NonNull Button btnBuy, @NonNull Button btnFirst,
                                  @NonNull SimpleDraweeView ivHead, @NonNull LinearLayout llOneMonth,
                                  @NonNull LinearLayout llOneYear, @NonNull LinearLayout llSixMonth,
                                  @NonNull LinearLayout llThreeMonth, @NonNull RecyclerView recyclerView,
                                  @NonNull RelativeLayout rlTop, @NonNull FrameLayout titleBar,
                                  @NonNull TextView tvName, @NonNull TextView tvPrice1,
                                  @NonNull TextView tvPrice2, @NonNull TextView tvPrice3,
                                  @NonNull TextView tvPrice4, @NonNull TextView tvTip,
                                  @NonNull TextView tvTitle, @NonNull TextView tvTitle1,
                                  @NonNull TextView tvTitle2, @NonNull TextView tvTitle3,
                                  @NonNull TextView tvTitle4, @NonNull TextView tvVipState) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnBuy = btnBuy;
        this.btnFirst = btnFirst;
        this.ivHead = ivHead;
        this.llOneMonth = llOneMonth;
        this.llOneYear = llOneYear;
        this.llSixMonth = llSixMonth;
        this.llThreeMonth = llThreeMonth;
        this.recyclerView = recyclerView;
        this.rlTop = rlTop;
        this.titleBar = titleBar;
        this.tvName = tvName;
        this.tvPrice1 = tvPrice1;
        this.tvPrice2 = tvPrice2;
        this.tvPrice3 = tvPrice3;
        this.tvPrice4 = tvPrice4;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
        this.tvTitle3 = tvTitle3;
        this.tvTitle4 = tvTitle4;
        this.tvVipState = tvVipState;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view as the layout root itself, which
        // bind needs; parent only contributes layout params at this point.
        View root = inflater.inflate(R.layout.activity_buy_vip, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent here throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBuyVipBinding bind(@NonNull View rootView) {
        // Each lookup records the field name first so a failed lookup can report it.
        String missingId;
        // The labelled block lets any failed lookup jump straight to the throw below; falling
        // through to the return happens only when all 23 lookups succeed.
        missingId: {
            // The recorded name is the Java field name, not the resource id: a missing btn_back is
            // reported as btnBack.
            missingId = "btnBack";
            // Assigning findViewById's generic result to ImageButton casts it, so a view with this
            // id but of another class throws ClassCastException rather than reaching the null
            // check.
            ImageButton btnBack = rootView.findViewById(R.id.btn_back);
            if (btnBack == null) {
                break missingId;
            }

            missingId = "btnBuy";
            Button btnBuy = rootView.findViewById(R.id.btn_buy);
            if (btnBuy == null) {
                break missingId;
            }

            missingId = "btnFirst";
            Button btnFirst = rootView.findViewById(R.id.btn_first);
            if (btnFirst == null) {
                break missingId;
            }

            missingId = "ivHead";
            SimpleDraweeView ivHead = rootView.findViewById(R.id.iv_head);
            if (ivHead == null) {
                break missingId;
            }

            missingId = "llOneMonth";
            LinearLayout llOneMonth = rootView.findViewById(R.id.ll_one_month);
            if (llOneMonth == null) {
                break missingId;
            }

            missingId = "llOneYear";
            LinearLayout llOneYear = rootView.findViewById(R.id.ll_one_year);
            if (llOneYear == null) {
                break missingId;
            }

            missingId = "llSixMonth";
            LinearLayout llSixMonth = rootView.findViewById(R.id.ll_six_month);
            if (llSixMonth == null) {
                break missingId;
            }

            missingId = "llThreeMonth";
            LinearLayout llThreeMonth = rootView.findViewById(R.id.ll_three_month);
            if (llThreeMonth == null) {
                break missingId;
            }

            // Looks up recycler_view, which differs from the recyclerView id used by
            // ActivityBooksBinding, though the field and the reported name are recyclerView either
            // way.
            missingId = "recyclerView";
            RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            missingId = "rlTop";
            RelativeLayout rlTop = rootView.findViewById(R.id.rl_top);
            if (rlTop == null) {
                break missingId;
            }

            missingId = "titleBar";
            FrameLayout titleBar = rootView.findViewById(R.id.titleBar);
            if (titleBar == null) {
                break missingId;
            }

            missingId = "tvName";
            TextView tvName = rootView.findViewById(R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            missingId = "tvPrice1";
            TextView tvPrice1 = rootView.findViewById(R.id.tv_price1);
            if (tvPrice1 == null) {
                break missingId;
            }

            missingId = "tvPrice2";
            TextView tvPrice2 = rootView.findViewById(R.id.tv_price2);
            if (tvPrice2 == null) {
                break missingId;
            }

            missingId = "tvPrice3";
            TextView tvPrice3 = rootView.findViewById(R.id.tv_price3);
            if (tvPrice3 == null) {
                break missingId;
            }

            missingId = "tvPrice4";
            TextView tvPrice4 = rootView.findViewById(R.id.tv_price4);
            if (tvPrice4 == null) {
                break missingId;
            }

            // Checks run in field-name order, so when several views are missing only the first is
            // reported: with both tv_tip and tv_title absent, the message ends in tvTip.
            missingId = "tvTip";
            TextView tvTip = rootView.findViewById(R.id.tv_tip);
            if (tvTip == null) {
                break missingId;
            }

            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            missingId = "tvTitle1";
            TextView tvTitle1 = rootView.findViewById(R.id.tv_title1);
            if (tvTitle1 == null) {
                break missingId;
            }

            missingId = "tvTitle2";
            TextView tvTitle2 = rootView.findViewById(R.id.tv_title2);
            if (tvTitle2 == null) {
                break missingId;
            }

            missingId = "tvTitle3";
            TextView tvTitle3 = rootView.findViewById(R.id.tv_title3);
            if (tvTitle3 == null) {
                break missingId;
            }

            missingId = "tvTitle4";
            TextView tvTitle4 = rootView.findViewById(R.id.tv_title4);
            if (tvTitle4 == null) {
                break missingId;
            }

            missingId = "tvVipState";
            TextView tvVipState = rootView.findViewById(R.id.tv_vip_state);
            if (tvVipState == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a ScrollView; the lookups
            // above search the whole tree under rootView, so nested views are found too.
            return new ActivityBuyVipBinding((ScrollView) rootView, btnBack, btnBuy, btnFirst,
                    ivHead, llOneMonth, llOneYear, llSixMonth, llThreeMonth, recyclerView, rlTop,
                    titleBar, tvName, tvPrice1, tvPrice2, tvPrice3, tvPrice4, tvTip, tvTitle,
                    tvTitle1, tvTitle2, tvTitle3, tvTitle4, tvVipState);
        }
        // Reached only through a break, with missingId holding the last name assigned, giving for
        // example "Missing required view with ID: tvVipState".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
