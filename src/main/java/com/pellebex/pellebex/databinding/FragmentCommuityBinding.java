/*
 * Binds the views of the fragment_commuity layout to typed fields, so fragment code can reach them
 * without doing its own lookups. Either inflate overload creates the layout and hands its root to
 * bind. bind looks up each required view by resource id in a fixed order and wraps each included
 * sub-layout in its own child binding. It builds the object only when every lookup succeeds, and a
 * missing view ends binding with a NullPointerException naming the first one absent. All fields
 * are final and are set once in the private constructor.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.pellebex.pellebex.R;

public final class FragmentCommuityBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the passed view to FrameLayout only
   * after all lookups succeed, so a root of another class fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout clContent;

  @NonNull
  public final View dashLine2;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Child binding for the view with id homeAdLayout; the views inside that included layout are
   * reached through its own fields.
   */
  @NonNull
  public final HomeGonggaoLayoutBinding homeAdLayout;

  @NonNull
  public final HomeBbsLayoutBinding homeBbsLayout;

  @NonNull
  public final HomeHeadLayoutBinding homeHeadLayout;

  @NonNull
  public final HomeTieziLayoutBinding homeTieziLayout;

  @NonNull
  public final ImageView ivTop;

  /**
   * The same child binding class backs layoutAnime, layoutFoodTravel and layoutNovel; each field
   * is a separate instance bound to the view found under its own id.
   */
  @NonNull
  public final HomeTopicLeftLayoutBinding layoutAnime;

  /**
   * Likewise layoutBeautyTutorial, layoutShopping and layoutStar are three separate instances of
   * one child binding class, each bound to a different included view.
   */
  @NonNull
  public final HomeTopicRightLayoutBinding layoutBeautyTutorial;

  @NonNull
  public final HomeTopicLeftLayoutBinding layoutFoodTravel;

  @NonNull
  public final HomeTopicLeftLayoutBinding layoutNovel;

  @NonNull
  public final HomeTopicRightLayoutBinding layoutShopping;

  @NonNull
  public final HomeTopicRightLayoutBinding layoutStar;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final HomeMyBookcaseBinding myBookcaseLayout;

  @NonNull
  public final RecyclerView rvActivePeople;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores them.
   */
  private FragmentCommuityBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout clContent,
      @NonNull View dashLine2, @NonNull FrameLayout flContent,
      @NonNull HomeGonggaoLayoutBinding homeAdLayout,
      @NonNull HomeBbsLayoutBinding homeBbsLayout, @NonNull HomeHeadLayoutBinding homeHeadLayout,
      @NonNull HomeTieziLayoutBinding homeTieziLayout, @NonNull ImageView ivTop,
      @NonNull HomeTopicLeftLayoutBinding layoutAnime,
      @NonNull HomeTopicRightLayoutBinding layoutBeautyTutorial,
      @NonNull HomeTopicLeftLayoutBinding layoutFoodTravel,
      @NonNull HomeTopicLeftLayoutBinding layoutNovel,
      @NonNull HomeTopicRightLayoutBinding layoutShopping,
      @NonNull HomeTopicRightLayoutBinding layoutStar, @NonNull LinearLayout llHead,
      @NonNull HomeMyBookcaseBinding myBookcaseLayout, @NonNull RecyclerView rvActivePeople) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clContent = clContent;
    this.dashLine2 = dashLine2;
    this.flContent = flContent;
    this.homeAdLayout = homeAdLayout;
    this.homeBbsLayout = homeBbsLayout;
    this.homeHeadLayout = homeHeadLayout;
    this.homeTieziLayout = homeTieziLayout;
    this.ivTop = ivTop;
    this.layoutAnime = layoutAnime;
    this.layoutBeautyTutorial = layoutBeautyTutorial;
    this.layoutFoodTravel = layoutFoodTravel;
    this.layoutNovel = layoutNovel;
    this.layoutShopping = layoutShopping;
    this.layoutStar = layoutStar;
    this.llHead = llHead;
    this.myBookcaseLayout = myBookcaseLayout;
    this.rvActivePeople = rvActivePeople;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommuityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommuityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attach is
    // always false: that way the returned view is the layout's own root rather than the parent,
    // and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_commuity, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommuityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    // id and missingName are overwritten just before each lookup, so on a break they still
    // describe the view that failed; only missingName goes into the message.
    String missingName;
    // Each failed lookup breaks out of this labeled block straight to the throw below; when every
    // lookup succeeds the block ends in a return and the throw is never reached.
    missingId: {
      id = R.id.appBarLayout;
      missingName = "appBarLayout";
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.clContent;
      missingName = "clContent";
      CoordinatorLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      // The resource id is dash_line2 but the reported name is the field name: if this lookup
      // returns null the exception reads Missing required view with ID: dashLine2, and fl_content
      // and the later ids are never searched.
      id = R.id.dash_line2;
      missingName = "dashLine2";
      View dashLine2 = rootView.findViewById(id);
      if (dashLine2 == null) {
        break missingId;
      }

      id = R.id.fl_content;
      missingName = "flContent";
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.homeAdLayout;
      missingName = "homeAdLayout";
      // Included layouts are fetched as plain View and only then wrapped, because the child
      // binding takes that view as its own root.
      View homeAdLayout = rootView.findViewById(id);
      if (homeAdLayout == null) {
        break missingId;
      }
      // The child binding is built before the next lookup, so a later missing view throws away
      // this already-built object along with the exception.
      HomeGonggaoLayoutBinding binding_homeAdLayout = HomeGonggaoLayoutBinding.bind(homeAdLayout);

      id = R.id.homeBbsLayout;
      missingName = "homeBbsLayout";
      View homeBbsLayout = rootView.findViewById(id);
      if (homeBbsLayout == null) {
        break missingId;
      }
      HomeBbsLayoutBinding binding_homeBbsLayout = HomeBbsLayoutBinding.bind(homeBbsLayout);

      id = R.id.homeHeadLayout;
      missingName = "homeHeadLayout";
      View homeHeadLayout = rootView.findViewById(id);
      if (homeHeadLayout == null) {
        break missingId;
      }
      HomeHeadLayoutBinding binding_homeHeadLayout = HomeHeadLayoutBinding.bind(homeHeadLayout);

      id = R.id.home_tiezi_layout;
      missingName = "homeTieziLayout";
      View homeTieziLayout = rootView.findViewById(id);
      if (homeTieziLayout == null) {
        break missingId;
      }
      HomeTieziLayoutBinding binding_homeTieziLayout = HomeTieziLayoutBinding.bind(homeTieziLayout);

      id = R.id.iv_top;
      missingName = "ivTop";
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.layoutAnime;
      missingName = "layoutAnime";
      View layoutAnime = rootView.findViewById(id);
      if (layoutAnime == null) {
        break missingId;
      }
      HomeTopicLeftLayoutBinding binding_layoutAnime = HomeTopicLeftLayoutBinding.bind(layoutAnime);

      id = R.id.layoutBeautyTutorial;
      missingName = "layoutBeautyTutorial";
      View layoutBeautyTutorial = rootView.findViewById(id);
      if (layoutBeautyTutorial == null) {
        break missingId;
      }
      HomeTopicRightLayoutBinding binding_layoutBeautyTutorial = HomeTopicRightLayoutBinding.bind(layoutBeautyTutorial);

      id = R.id.layoutFoodTravel;
      missingName = "layoutFoodTravel";
      View layoutFoodTravel = rootView.findViewById(id);
      if (layoutFoodTravel == null) {
        break missingId;
      }
      HomeTopicLeftLayoutBinding binding_layoutFoodTravel = HomeTopicLeftLayoutBinding.bind(layoutFoodTravel);

      id = R.id.layoutNovel;
      missingName = "layoutNovel";
      View layoutNovel = rootView.findViewById(id);
      if (layoutNovel == null) {
        break missingId;
      }
      HomeTopicLeftLayoutBinding binding_layoutNovel = HomeTopicLeftLayoutBinding.bind(layoutNovel);

      id = R.id.layoutShopping;
      missingName = "layoutShopping";
      View layoutShopping = rootView.findViewById(id);
      if (layoutShopping == null) {
        break missingId;
      }
      HomeTopicRightLayoutBinding binding_layoutShopping = HomeTopicRightLayoutBinding.bind(layoutShopping);

      id = R.id.layoutStar;
      missingName = "layoutStar";
      View layoutStar = rootView.findViewById(id);
      if (layoutStar == null) {
        break missingId;
      }
      HomeTopicRightLayoutBinding binding_layoutStar = HomeTopicRightLayoutBinding.bind(layoutStar);

      id = R.id.llHead;
      missingName = "llHead";
      LinearLayout llHead = rootView.findViewById(id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.my_bookcase_layout;
      missingName = "myBookcaseLayout";
      View myBookcaseLayout = rootView.findViewById(id);
      if (myBookcaseLayout == null) {
        break missingId;
      }
      HomeMyBookcaseBinding binding_myBookcaseLayout = HomeMyBookcaseBinding.bind(myBookcaseLayout);

      id = R.id.rvActivePeople;
      missingName = "rvActivePeople";
      RecyclerView rvActivePeople = rootView.findViewById(id);
      if (rvActivePeople == null) {
        break missingId;
      }

      // Reached only when all 18 lookups succeeded. The arguments must follow the constructor's
      // parameter order, and several share a type (three HomeTopicLeftLayoutBinding, three
      // HomeTopicRightLayoutBinding), so a swap would still compile but fill the wrong fields.
      return new FragmentCommuityBinding((FrameLayout) rootView, appBarLayout, clContent, dashLine2,
          flContent, binding_homeAdLayout, binding_homeBbsLayout, binding_homeHeadLayout,
          binding_homeTieziLayout, ivTop, binding_layoutAnime, binding_layoutBeautyTutorial,
          binding_layoutFoodTravel, binding_layoutNovel, binding_layoutShopping, binding_layoutStar,
          llHead, binding_myBookcaseLayout, rvActivePeople);
    }
    // Only reachable through a break; concat yields, for example, Missing required view with ID:
    // llHead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
