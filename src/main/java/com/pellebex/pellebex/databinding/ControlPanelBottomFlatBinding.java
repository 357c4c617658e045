/*
 * Binds the flat variant of the bottom control panel layout, which has the same shape as the plain
 * bottom panel: a LinearLayout root and one required LinearLayout child, the tools plate. inflate
 * creates the views and forwards the root to bind. bind either returns an instance holding both
 * views or throws when the tools plate is absent.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

/**
 * 该类作为一个绑定类，用于自动生成与control_panel_bottom_flat.xml布局文件中元素的绑定关系
 * 它实现了ViewBinding接口，用于管理布局文件中视图的绑定关系
 */
public final class ControlPanelBottomFlatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  // 声明一个LinearLayout实例，用于展示控制面板的底部内容
  @NonNull
  public final LinearLayout toolsPlate;

  /**
   * 构造函数，用于初始化绑定类中的各个组件
   * @param rootView 布局文件的根视图
   * @param toolsPlate 控制面板的底部内容
   */
  private ControlPanelBottomFlatBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout toolsPlate) {
    this.rootView = rootView;
    this.toolsPlate = toolsPlate;
  }

  /**
   * 获取布局文件的根视图
   * @return 布局文件的根视图
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * 从LayoutInflater中填充布局并返回绑定类
   * @param inflater 用于加载布局文件的LayoutInflater
   * @return 绑定类
   */
  @NonNull
  public static ControlPanelBottomFlatBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ControlPanelBottomFlatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so its own root is what gets bound. The parent, if given,
    // only shapes the layout params.
    View root = inflater.inflate(R.layout.control_panel_bottom_flat, parent, false);
    if (attachToParent) {
      // Called only when attachToParent is true, and then parent must not be null.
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
  public static ControlPanelBottomFlatBinding bind(@NonNull View rootView) {
    // 声明一个LinearLayout实例，用于关联控制面板的底部内容
    LinearLayout toolsPlate = rootView.findViewById(R.id.tools_plate);
    // The lookup searches the whole subtree under rootView, so the tools plate may be nested at
    // any depth.
    if (toolsPlate == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("toolsPlate"));
    }

    // The root must itself be a LinearLayout for this cast to succeed.
    return new ControlPanelBottomFlatBinding((LinearLayout) rootView, toolsPlate);
  }
}
