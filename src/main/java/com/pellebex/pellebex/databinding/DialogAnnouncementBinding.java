/*
 * Binds the announcement dialog layout to its FrameLayout root and five children: a close icon, a
 * ScrollView and three TextViews for content, detail and title. inflate produces the tree and
 * passes the root to bind. bind looks the five children up in alphabetical field order and stops
 * at the first one missing, throwing a NullPointerException with that field's name. All fields are
 * final, so a bound instance keeps the same views for its whole life.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

/**
 * 该类作为一个绑定类，用于自动生成与dialog_announcement.xml布局文件中元素的绑定关系
 * 它实现了ViewBinding接口，用于管理布局文件中视图的绑定关系
 */
public final class DialogAnnouncementBinding implements ViewBinding {
  /**
   * Typed as FrameLayout to match the cast applied in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  // 声明一个ImageView实例，用于展示关闭按钮的图标
  @NonNull
  public final ImageView ivClose;

  // 声明一个ScrollView实例，用于展示垂直滚动的内容
  @NonNull
  public final ScrollView scrollView;

  // 声明一个TextView实例，用于展示内容的文本
  @NonNull
  public final TextView tvContent;

  // 声明一个TextView实例，用于展示内容的详细描述
  @NonNull
  public final TextView tvDetail;

  // 声明一个TextView实例，用于展示内容的标题
  @NonNull
  public final TextView tvTitle;

  /**
   * 构造函数，用于初始化绑定类中的各个组件
   * @param rootView 布局文件的根视图
   * @param ivClose 关闭按钮的图标
   * @param scrollView 垂直滚动的内容
   * @param tvContent 内容的文本
   * @param tvDetail 内容的详细描述
   * @param tvTitle 内容的标题
   */
  private DialogAnnouncementBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull ScrollView scrollView, @NonNull TextView tvContent, @NonNull TextView tvDetail,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.scrollView = scrollView;
    this.tvContent = tvContent;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  /**
   * 获取布局文件的根视图
   * @return 布局文件的根视图
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * 从LayoutInflater中填充布局并返回绑定类
   * @param inflater 用于加载布局文件的LayoutInflater
   * @return 绑定类
   */
  @NonNull
  public static DialogAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static DialogAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so the returned view is always this
    // layout's root.
    View root = inflater.inflate(R.layout.dialog_announcement, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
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
  public static DialogAnnouncementBinding bind(@NonNull View rootView) {
    // 声明一个String变量，用于记录缺失视图的名称
    String missingId;
    // Each step sets missingId before its lookup. For example, if ivClose and scrollView are found
    // but tvContent is not, the exception reads "Missing required view with ID: tvContent".
    missing: {
      missingId = "ivClose";
      // IDs in this layout use the same camelCase spelling as the fields, so the reported name
      // matches the XML ID.
      ImageView ivClose = rootView.findViewById(R.id.ivClose);
      if (ivClose == null) {
        break missing;
      }

      missingId = "scrollView";
      ScrollView scrollView = rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
        break missing;
      }

      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tvContent);
      if (tvContent == null) {
        break missing;
      }

      missingId = "tvDetail";
      TextView tvDetail = rootView.findViewById(R.id.tvDetail);
      if (tvDetail == null) {
        break missing;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missing;
      }

      // Reached only when all five lookups succeed; a root that is not a FrameLayout causes a
      // ClassCastException here.
      return new DialogAnnouncementBinding((FrameLayout) rootView, ivClose, scrollView, tvContent,
          tvDetail, tvTitle);
    }
    // 如果缺失视图，抛出NPE异常
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
