/*
 * Holds typed references to the views of the fragment_mine layout, whose root is a
 * NestedScrollView. Callers either inflate the layout through one of the two inflate methods, both
 * of which end in bind, or call bind on a view tree they already have. bind looks up 33 child
 * views by id in a fixed sequence and, only when every one is found, passes them all to the
 * private constructor, which stores them in final fields; otherwise it throws and no instance is
 * made. Because every field is final and set once, a binding reflects only the tree it was bound
 * to and has to be rebuilt if that tree is replaced.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.MarqueeTextView;

/**
 * Instances come only from bind, so every public field is non-null after construction and callers
 * can use the views without null checks.
 */
public final class FragmentMineBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; its type is the same NestedScrollView that bind
     * casts the root to.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Declared as the app's MarqueeTextView, so the view with id btn_announcement in the layout
     * has to be that class or a subclass, not a plain Button.
     */
    @NonNull
    public final MarqueeTextView btnAnnouncement;

    @NonNull
    public final Button clickToLogin;

    @NonNull
    public final ImageView face;

    @NonNull
    public final ImageView ivAnnouncement;

    @NonNull
    public final ImageView ivClockIn;

    @NonNull
    public final ImageView ivDownloadCollection;

    @NonNull
    public final ImageView ivExchange;

    @NonNull
    public final ImageView ivMineBackground;

    @NonNull
    public final ImageView ivNight;

    @NonNull
    public final ImageView ivShareGetMoney;

    @NonNull
    public final ImageView ivSign;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final LinearLayout llAll;

    @NonNull
    public final LinearLayoutCompat llFavoriteFansAttention;

    @NonNull
    public final LinearLayout llFun;

    @NonNull
    public final LinearLayout llMine;

    @NonNull
    public final LinearLayout llRecommend;

    /**
     * pageListLayout, recyclerView, recyclerViewFun and recyclerViewMine are four separate lists,
     * each found by its own id and each needing its own adapter.
     */
    @NonNull
    public final RecyclerView pageListLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView recyclerViewFun;

    @NonNull
    public final RecyclerView recyclerViewMine;

    @NonNull
    public final RelativeLayout rlFace;

    @NonNull
    public final RelativeLayout rlHead;

    @NonNull
    public final ImageView setting;

    @NonNull
    public final TextView tvAttention;

    @NonNull
    public final TextView tvFans;

    @NonNull
    public final TextView tvFavorite;

    @NonNull
    public final TextView tvOpenVip;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvVipHint;

    /**
     * Typed as an ImageView, so text calls such as setText are not available on it.
     */
    @NonNull
    public final ImageView tvVipLevel;

    /**
     * Arguments are positional and many share a type, so swapping two ImageViews or two TextViews
     * here or at the call in bind still compiles but wires each field to the other's view.
     */
    private FragmentMineBinding(@NonNull NestedScrollView rootView,
            @NonNull MarqueeTextView btnAnnouncement, @NonNull Button clickToLogin,
            @NonNull ImageView face, @NonNull ImageView ivAnnouncement,
            @NonNull ImageView ivClockIn, @NonNull ImageView ivDownloadCollection,
            @NonNull ImageView ivExchange, @NonNull ImageView ivMineBackground,
            @NonNull ImageView ivNight, @NonNull ImageView ivShareGetMoney,
            @NonNull ImageView ivSign, @NonNull ImageView ivVip, @NonNull LinearLayout llAll,
            @NonNull LinearLayoutCompat llFavoriteFansAttention, @NonNull LinearLayout llFun,
            @NonNull LinearLayout llMine, @NonNull LinearLayout llRecommend,
            @NonNull RecyclerView pageListLayout, @NonNull RecyclerView recyclerView,
            @NonNull RecyclerView recyclerViewFun, @NonNull RecyclerView recyclerViewMine,
            @NonNull RelativeLayout rlFace, @NonNull RelativeLayout rlHead,
            @NonNull ImageView setting, @NonNull TextView tvAttention, @NonNull TextView tvFans,
            @NonNull TextView tvFavorite, @NonNull TextView tvOpenVip, @NonNull TextView tvSearch,
            @NonNull TextView tvTip, @NonNull TextView tvUserName, @NonNull TextView tvVipHint,
            @NonNull ImageView tvVipLevel) {
        this.rootView = rootView;
        this.btnAnnouncement = btnAnnouncement;
        this.clickToLogin = clickToLogin;
        this.face = face;
        this.ivAnnouncement = ivAnnouncement;
        this.ivClockIn = ivClockIn;
        this.ivDownloadCollection = ivDownloadCollection;
        this.ivExchange = ivExchange;
        this.ivMineBackground = ivMineBackground;
        this.ivNight = ivNight;
        this.ivShareGetMoney = ivShareGetMoney;
        this.ivSign = ivSign;
        this.ivVip = ivVip;
        this.llAll = llAll;
        this.llFavoriteFansAttention = llFavoriteFansAttention;
        this.llFun = llFun;
        this.llMine = llMine;
        this.llRecommend = llRecommend;
        this.pageListLayout = pageListLayout;
        this.recyclerView = recyclerView;
        this.recyclerViewFun = recyclerViewFun;
        this.recyclerViewMine = recyclerViewMine;
        this.rlFace = rlFace;
        this.rlHead = rlHead;
        this.setting = setting;
        this.tvAttention = tvAttention;
        this.tvFans = tvFans;
        this.tvFavorite = tvFavorite;
        this.tvOpenVip = tvOpenVip;
        this.tvSearch = tvSearch;
        this.tvTip = tvTip;
        this.tvUserName = tvUserName;
        this.tvVipHint = tvVipHint;
        this.tvVipLevel = tvVipLevel;
    }

    /**
     * Returns the NestedScrollView given to bind, typed narrowly so callers need no cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Builds the layout with no container and without attaching it, the same as calling the
     * three-argument form with null and false.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, since addView is then called on it.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root rather
        // than parent; bind needs that root, and attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a failed lookup throws with the root already added to
        // parent.
        return bind(root);
    }

    /**
     * rootView must be a NestedScrollView and each looked-up view must be of the field's class; a
     * view of another class under a matching id throws ClassCastException at its assignment.
     */
    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // Views are looked up in order; the first missing one is reported by its field name.
        String missingId;
        // A break leaves this labeled block, skipping the return and reaching the throw with
        // missingId still set to the name assigned just before the failed lookup. Example: if
        // iv_night is absent, the first eight lookups succeed, missingId was last set to
        // "ivNight", and the message ends with ivNight.
        missingId: {
            missingId = "btnAnnouncement";
            MarqueeTextView btnAnnouncement = rootView.findViewById(R.id.btn_announcement);
            if (btnAnnouncement == null) {
                break missingId;
            }

            missingId = "clickToLogin";
            Button clickToLogin = rootView.findViewById(R.id.click_to_login);
            if (clickToLogin == null) {
                break missingId;
            }

            missingId = "face";
            ImageView face = rootView.findViewById(R.id.face);
            if (face == null) {
                break missingId;
            }

            missingId = "ivAnnouncement";
            ImageView ivAnnouncement = rootView.findViewById(R.id.iv_announcement);
            if (ivAnnouncement == null) {
                break missingId;
            }

            missingId = "ivClockIn";
            ImageView ivClockIn = rootView.findViewById(R.id.iv_clock_in);
            if (ivClockIn == null) {
                break missingId;
            }

            missingId = "ivDownloadCollection";
            ImageView ivDownloadCollection = rootView.findViewById(R.id.iv_download_collection);
            if (ivDownloadCollection == null) {
                break missingId;
            }

            missingId = "ivExchange";
            ImageView ivExchange = rootView.findViewById(R.id.iv_exchange);
            if (ivExchange == null) {
                break missingId;
            }

            missingId = "ivMineBackground";
            // Some ids here, such as ivMineBackground, rlHead and tvSearch, are camelCase while
            // most are snake_case; each R.id name has to match the id in the layout exactly.
            ImageView ivMineBackground = rootView.findViewById(R.id.ivMineBackground);
            if (ivMineBackground == null) {
                break missingId;
            }

            missingId = "ivNight";
            ImageView ivNight = rootView.findViewById(R.id.iv_night);
            if (ivNight == null) {
                break missingId;
            }

            missingId = "ivShareGetMoney";
            ImageView ivShareGetMoney = rootView.findViewById(R.id.iv_share_get_money);
            if (ivShareGetMoney == null) {
                break missingId;
            }

            missingId = "ivSign";
            ImageView ivSign = rootView.findViewById(R.id.iv_sign);
            if (ivSign == null) {
                break missingId;
            }

            missingId = "ivVip";
            ImageView ivVip = rootView.findViewById(R.id.iv_vip);
            if (ivVip == null) {
                break missingId;
            }

            missingId = "llAll";
            LinearLayout llAll = rootView.findViewById(R.id.ll_all);
            if (llAll == null) {
                break missingId;
            }

            missingId = "llFavoriteFansAttention";
            // This one is a LinearLayoutCompat, not a LinearLayout, so the layout has to declare
            // that class for the typed assignment to succeed.
            LinearLayoutCompat llFavoriteFansAttention = rootView.findViewById(R.id.ll_favorite_fans_attention);
            if (llFavoriteFansAttention == null) {
                break missingId;
            }

            missingId = "llFun";
            LinearLayout llFun = rootView.findViewById(R.id.ll_fun);
            if (llFun == null) {
                break missingId;
            }

            missingId = "llMine";
            LinearLayout llMine = rootView.findViewById(R.id.ll_mine);
            if (llMine == null) {
                break missingId;
            }

            missingId = "llRecommend";
            LinearLayout llRecommend = rootView.findViewById(R.id.ll_recommend);
            if (llRecommend == null) {
                break missingId;
            }

            missingId = "pageListLayout";
            RecyclerView pageListLayout = rootView.findViewById(R.id.page_list_layout);
            if (pageListLayout == null) {
                break missingId;
            }

            missingId = "recyclerView";
            RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            missingId = "recyclerViewFun";
            RecyclerView recyclerViewFun = rootView.findViewById(R.id.recycler_view_fun);
            if (recyclerViewFun == null) {
                break missingId;
            }

            missingId = "recyclerViewMine";
            RecyclerView recyclerViewMine = rootView.findViewById(R.id.recycler_view_mine);
            if (recyclerViewMine == null) {
                break missingId;
            }

            missingId = "rlFace";
            RelativeLayout rlFace = rootView.findViewById(R.id.rl_face);
            if (rlFace == null) {
                break missingId;
            }

            missingId = "rlHead";
            RelativeLayout rlHead = rootView.findViewById(R.id.rlHead);
            if (rlHead == null) {
                break missingId;
            }

            missingId = "setting";
            ImageView setting = rootView.findViewById(R.id.setting);
            if (setting == null) {
                break missingId;
            }

            missingId = "tvAttention";
            TextView tvAttention = rootView.findViewById(R.id.tv_attention);
            if (tvAttention == null) {
                break missingId;
            }

            missingId = "tvFans";
            TextView tvFans = rootView.findViewById(R.id.tv_fans);
            if (tvFans == null) {
                break missingId;
            }

            missingId = "tvFavorite";
            TextView tvFavorite = rootView.findViewById(R.id.tv_favorite);
            if (tvFavorite == null) {
                break missingId;
            }

            missingId = "tvOpenVip";
            TextView tvOpenVip = rootView.findViewById(R.id.tv_open_vip);
            if (tvOpenVip == null) {
                break missingId;
            }

            missingId = "tvSearch";
            TextView tvSearch = rootView.findViewById(R.id.tvSearch);
            if (tvSearch == null) {
                break missingId;
            }

            missingId = "tvTip";
            TextView tvTip = rootView.findViewById(R.id.tv_tip);
            if (tvTip == null) {
                break missingId;
            }

            missingId = "tvUserName";
            TextView tvUserName = rootView.findViewById(R.id.tv_user_name);
            if (tvUserName == null) {
                break missingId;
            }

            missingId = "tvVipHint";
            TextView tvVipHint = rootView.findViewById(R.id.tv_vip_hint);
            if (tvVipHint == null) {
                break missingId;
            }

            missingId = "tvVipLevel";
            // Looked up as an ImageView, matching the field's type.
            ImageView tvVipLevel = rootView.findViewById(R.id.tv_vip_level);
            if (tvVipLevel == null) {
                break missingId;
            }

            // Reached only when all 33 lookups succeeded; the root is cast only here, so a missing
            // child is reported before a wrong root type would raise ClassCastException.
            return new FragmentMineBinding((NestedScrollView) rootView, btnAnnouncement,
                    clickToLogin, face, ivAnnouncement, ivClockIn, ivDownloadCollection, ivExchange,
                    ivMineBackground, ivNight, ivShareGetMoney, ivSign, ivVip, llAll,
                    llFavoriteFansAttention, llFun, llMine, llRecommend, pageListLayout, recyclerView,
                    recyclerViewFun, recyclerViewMine, rlFace, rlHead, setting, tvAttention,
                    tvFans, tvFavorite, tvOpenVip, tvSearch, tvTip, tvUserName, tvVipHint,
                    tvVipLevel);
        }
        // Only reached through a break. The message carries the field name, not the layout id, so
        // a missing tv_user_name is reported as "tvUserName".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
