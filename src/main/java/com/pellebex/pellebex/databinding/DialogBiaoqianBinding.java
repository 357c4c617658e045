/*
 * Binds the biaoqian dialog layout to its LinearLayout root, an EditText and two TextViews used as
 * cancel and confirm. inflate builds the tree and forwards the root to bind. bind checks
 * etContent, then tvCancle, then tvConfirm, and throws a NullPointerException naming the first one
 * it cannot find.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

/**
 * 该类作为一个绑定类，用于自动生成与dialog_biaoqian.xml布局文件中元素的绑定关系
 * 它实现了ViewBinding接口，用于管理布局文件中视图的绑定关系
 */
public final class DialogBiaoqianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  // 声明一个EditText实例，用于展示输入标签
  @NonNull
  public final EditText etContent;

  // 声明一个TextView实例，用于展示取消按钮
  @NonNull
  public final TextView tvCancle;

  // 声明一个TextView实例，用于展示确认按钮
  @NonNull
  public final TextView tvConfirm;

  /**
   * 构造函数，用于初始化绑定类中的各个组件
   * @param rootView 布局文件的根视图
   * @param etContent 输入标签
   * @param tvCancle 取消按钮
   * @param tvConfirm 确认按钮
   */
  private DialogBiaoqianBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull TextView tvCancle, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvCancle = tvCancle;
    this.tvConfirm = tvConfirm;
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
  public static DialogBiaoqianBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static DialogBiaoqianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so the layout's own root is what gets bound.
    View root = inflater.inflate(R.layout.dialog_biaoqian, parent, false);
    if (attachToParent) {
      // Reached only for attachToParent true, which requires a non-null parent.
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
  public static DialogBiaoqianBinding bind(@NonNull View rootView) {
    // 声明一个String变量，用于记录缺失视图的名称
    String missingId;
    // Breaking out skips the constructor call. For example, if etContent exists but tv_cancle does
    // not, the message names tvCancle, and tvConfirm is never looked up.
    missing: {
      missingId = "etContent";
      EditText etContent = rootView.findViewById(R.id.et_content);
      if (etContent == null) {
        break missing;
      }

      missingId = "tvCancle";
      // The field and ID are spelled tvCancle and tv_cancle; code that looks this view up must use
      // that exact spelling.
      TextView tvCancle = rootView.findViewById(R.id.tv_cancle);
      if (tvCancle == null) {
        break missing;
      }

      missingId = "tvConfirm";
      TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missing;
      }

      // Reached only when all three views are found; the cast requires a LinearLayout root.
      return new DialogBiaoqianBinding((LinearLayout) rootView, etContent, tvCancle, tvConfirm);
    }
    // 如果缺失视图，抛出NPE异常
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
