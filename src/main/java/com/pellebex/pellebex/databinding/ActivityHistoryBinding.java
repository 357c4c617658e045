/*
 * Binds the activity_history layout: a RelativeLayout root with the head view, an inner
 * RelativeLayout rlTitleBar, a TabLayout and a ViewPager. The inflate overloads inflate the layout
 * and pass it to bind. bind finds the four children in order and either returns a fixed instance
 * or throws, naming the first one that is missing. Nothing here connects the TabLayout to the
 * ViewPager.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadView head;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Called only from bind, after all four lookups succeed.
   */
  private ActivityHistoryBinding(@NonNull RelativeLayout rootView, @NonNull HeadView head,
      @NonNull RelativeLayout rlTitleBar, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.head = head;
    this.rlTitleBar = rlTitleBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached; a true attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // On the first missing view, the binding field name is reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.head;
      HeadView head = rootView.findViewById(id);
      if (head == null) {
        missingId = "head";
        break missingId;
      }

      id = R.id.rlTitleBar;
      // This lookup uses the id rlTitleBar, spelled as it stands, while tab_layout and view_pager
      // use snake case; renaming either side in the layout breaks the match.
      RelativeLayout rlTitleBar = rootView.findViewById(id);
      if (rlTitleBar == null) {
        missingId = "rlTitleBar";
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        missingId = "tabLayout";
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        missingId = "viewPager";
        break missingId;
      }

      return new ActivityHistoryBinding((RelativeLayout) rootView, head, rlTitleBar, tabLayout,
          viewPager);
    }
    // The message ends with the field name, not the id: a missing view_pager gives viewPager.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
