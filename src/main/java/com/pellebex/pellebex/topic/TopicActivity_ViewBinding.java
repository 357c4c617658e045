/*
 * Binds TopicActivity's view fields to views looked up in its layout by id, and clears them again.
 * The one-argument constructor searches the window's decor view, so the whole activity hierarchy
 * is covered. The two-argument constructor does every lookup, and unbind nulls the same eleven
 * fields and can only run once per binding.
 */
package com.pellebex.pellebex.topic;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;

public class TopicActivity_ViewBinding implements Unbinder {
  private TopicActivity target;

  @UiThread
  public TopicActivity_ViewBinding(TopicActivity target) {
    // The decor view is the root of the window, so every view set with setContentView can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicActivity_ViewBinding(TopicActivity target, View source) {
    this.target = target;

    // The findRequired lookups throw when an id is missing (or has the wrong type, for the AsType
    // calls), and the quoted text names the field in that error.
    target.mRoot = Utils.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head, "field 'mHeadView'", HeadView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'mViewPager'", ViewPager.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", SimpleDraweeView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNameText'", TextView.class);
    // Field names such as today_cout are used as the target declares them.
    target.today_cout = Utils.findRequiredViewAsType(source, R.id.today_cout, "field 'today_cout'", TextView.class);
    target.topic_count = Utils.findRequiredViewAsType(source, R.id.topic_count, "field 'topic_count'", TextView.class);
    target.all_count = Utils.findRequiredViewAsType(source, R.id.all_count, "field 'all_count'", TextView.class);
    target.mRight = Utils.findRequiredView(source, R.id.right, "field 'mRight'");
    target.mViewOverlay = Utils.findRequiredView(source, R.id.view_overlay, "field 'mViewOverlay'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicActivity target = this.target;
    // A second call fails fast, because target was set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views once unbind is called.
    target.mRoot = null;
    target.mHeadView = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mIcon = null;
    target.mNameText = null;
    target.today_cout = null;
    target.topic_count = null;
    target.all_count = null;
    target.mRight = null;
    target.mViewOverlay = null;
  }
}
