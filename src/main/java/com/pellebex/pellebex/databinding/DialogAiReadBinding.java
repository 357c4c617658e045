/*
 * Binds the AI reading dialog layout to its RelativeLayout root, a refresh Button and a
 * RecyclerView. The inflate overloads create the views and hand the root to bind. bind checks the
 * button first and the list second, and throws naming whichever is missing first, so a returned
 * instance always has both.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

/**
 * 该类作为一个绑定类，用于自动生成与dialog_ai_read.xml布局文件中元素的绑定关系
 * 它实现了ViewBinding接口，用于管理布局文件中视图的绑定关系
 */
public final class DialogAiReadBinding implements ViewBinding {
  /**
   * Exposed only via getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  // 声明一个Button实例，用于展示刷新按钮
  @NonNull
  public final Button btnRefresh;

  // 声明一个RecyclerView实例，用于展示列表
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * 构造函数，用于初始化绑定类中的各个组件
   * @param rootView 布局文件的根视图
   * @param btnRefresh 刷新按钮
   * @param recyclerView 列表
   */
  private DialogAiReadBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRefresh,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.recyclerView = recyclerView;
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
  public static DialogAiReadBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static DialogAiReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout's own root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.dialog_ai_read, parent, false);
    if (attachToParent) {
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
  public static DialogAiReadBinding bind(@NonNull View rootView) {
    // 声明一个String变量，用于记录缺失视图的名称
    String missingId;
    // A break from this labeled block jumps straight to the throw, carrying the name stored just
    // before the failed lookup.
    missing: {
      missingId = "btnRefresh";
      Button btnRefresh = rootView.findViewById(R.id.btn_refresh);
      if (btnRefresh == null) {
        break missing;
      }

      missingId = "recyclerView";
      // The ID recycler_view maps to the field name recyclerView, which is what appears in the
      // error message.
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missing;
      }

      // The RelativeLayout cast assumes that is the root type of the inflated layout.
      return new DialogAiReadBinding((RelativeLayout) rootView, btnRefresh, recyclerView);
    }
    // 如果缺失视图，抛出NPE异常
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
