/*
 * Binds the add-bookmark dialog layout to its LinearLayout root, two Buttons and an EditText.
 * inflate builds the tree and routes its root to bind. bind looks up cancel, then confirm, then
 * the input field, and throws a NullPointerException naming the first one not found. When several
 * are missing, only the earliest in that order is reported.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

/**
 * 该类作为一个绑定类，用于自动生成与dialog_add_bookmark.xml布局文件中元素的绑定关系
 * 它实现了ViewBinding接口，用于管理布局文件中视图的绑定关系
 */
public final class DialogAddBookmarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  // 声明一个Button实例，用于展示取消按钮
  @NonNull
  public final Button btnCancel;

  // 声明一个Button实例，用于展示确认按钮
  @NonNull
  public final Button btnConfirm;

  // 声明一个EditText实例，用于展示输入框
  @NonNull
  public final EditText etInput;

  /**
   * 构造函数，用于初始化绑定类中的各个组件
   * @param rootView 布局文件的根视图
   * @param btnCancel 取消按钮
   * @param btnConfirm 确认按钮
   * @param etInput 输入框
   */
  private DialogAddBookmarkBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull EditText etInput) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etInput = etInput;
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
  public static DialogAddBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static DialogAddBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind always works on this layout's own root view.
    View root = inflater.inflate(R.layout.dialog_add_bookmark, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, in which case parent must be non-null.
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
  public static DialogAddBookmarkBinding bind(@NonNull View rootView) {
    // 声明一个String变量，用于记录缺失视图的名称
    String missingId;
    // The lookup order decides which name is reported. For example, if both buttons exist but
    // et_input does not, missingId is "etInput" when the break happens.
    missing: {
      missingId = "btnCancel";
      Button btnCancel = rootView.findViewById(R.id.btn_cancel);
      if (btnCancel == null) {
        break missing;
      }

      missingId = "btnConfirm";
      Button btnConfirm = rootView.findViewById(R.id.btn_confirm);
      if (btnConfirm == null) {
        break missing;
      }

      missingId = "etInput";
      EditText etInput = rootView.findViewById(R.id.et_input);
      if (etInput == null) {
        break missing;
      }

      // Reached only after all three lookups return non-null views; the cast needs a LinearLayout
      // root.
      return new DialogAddBookmarkBinding((LinearLayout) rootView, btnCancel, btnConfirm, etInput);
    }
    // 如果缺失视图，抛出NPE异常
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
