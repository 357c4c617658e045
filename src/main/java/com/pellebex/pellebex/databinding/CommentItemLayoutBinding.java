/*
 * Holds direct references to the five child views of the comment item layout so callers skip
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up each child by ID in a fixed order and either builds an instance or throws, naming the
 * first child it could not find. Every field is final and set once in the private constructor, so
 * bind is the only way to get an instance.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

/**
 * 该类作为一个绑定类，用于自动生成与comment_item_layout.xml布局文件中元素的绑定关系
 * 它实现了ViewBinding接口，用于管理布局文件中视图的绑定关系
 */
public final class CommentItemLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; typed as RelativeLayout because bind casts the
   * view it is given to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  // 声明一个TextView实例，用于展示评论的描述文本
  @NonNull
  public final TextView desc;
  // 声明一个SimpleDraweeView实例，用于展示评论者的图标
  @NonNull
  public final SimpleDraweeView icon;
  // 声明一个TextView实例，用于展示评论者的名字
  @NonNull
  public final TextView name;
  // 声明一个TextView实例，用于展示评论的时间
  @NonNull
  public final TextView time;
  // 声明一个TextView实例，用于展示评论的点赞数量
  @NonNull
  public final TextView zanCount;

  /**
   * 构造函数，用于初始化绑定类中的各个组件
   * @param rootView 布局文件的根视图
   * @param desc 评论的描述文本
   * @param icon 评论者的图标
   * @param name 评论者的名字
   * @param time 评论的时间
   * @param zanCount 评论的点赞数量
   */
  private CommentItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView desc,
      @NonNull SimpleDraweeView icon, @NonNull TextView name, @NonNull TextView time,
      @NonNull TextView zanCount) {
    this.rootView = rootView;
    this.desc = desc;
    this.icon = icon;
    this.name = name;
    this.time = time;
    this.zanCount = zanCount;
  }

  /**
   * 获取布局文件的根视图
   * @return 布局文件的根视图
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * 从LayoutInflater中填充布局并返回绑定类
   * @param inflater 用于加载布局文件的LayoutInflater
   * @return 绑定类
   */
  @NonNull
  public static CommentItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 从LayoutInflater中填充布局并返回绑定类
   * @param inflater 用于加载布局文件的LayoutInflater
   * @param parent 布局文件的父容器
   * @param attachToParent 是否将填充后的布局添加到父容器中
   * @return 绑定类
   */
  @NonNull
  public static CommentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the parent only supplies layout params. Attaching is done
    // separately below, so the inflated root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.comment_item_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 将填充后的布局与绑定类关联起来
   * @param rootView 填充后的布局
   * @return 绑定类
   */
  @NonNull
  public static CommentItemLayoutBinding bind(@NonNull View rootView) {
    // 声明一个String变量，用于记录缺失视图的名称
    String missingId;
    // Each lookup first records its name in missingId, so breaking out of this labeled block
    // leaves the name of the first missing view. For example, if desc and icon are found but name
    // is not, the message ends in "name".
    missing: {
      missingId = "desc";
      TextView desc = rootView.findViewById(R.id.desc);
      if (desc == null) {
        break missing;
      }

      missingId = "icon";
      SimpleDraweeView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missing;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missing;
      }

      missingId = "time";
      TextView time = rootView.findViewById(R.id.time);
      if (time == null) {
        break missing;
      }

      missingId = "zanCount";
      // The field name zanCount differs from the layout ID zan_count, and the error message uses
      // the field name.
      TextView zanCount = rootView.findViewById(R.id.zan_count);
      if (zanCount == null) {
        break missing;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the
      // given root is not a RelativeLayout.
      return new CommentItemLayoutBinding((RelativeLayout) rootView, desc, icon, name, time,
          zanCount);
    }
    // 如果缺失视图，抛出NPE异常
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
