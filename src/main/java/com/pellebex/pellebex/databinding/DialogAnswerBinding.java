/*
 * Binds the answer dialog layout to its LinearLayout root, a next Button, a RecyclerView and a
 * title TextView. inflate creates the views and passes the root to bind. bind checks the three
 * children in order and throws naming the first one that is missing, so an instance exists only
 * when all three are present.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

/**
 * 该类作为一个绑定类，用于自动生成与dialog_answer.xml布局文件中元素的绑定关系
 * 它实现了ViewBinding接口，用于管理布局文件中视图的绑定关系
 */
public final class DialogAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  // 声明一个Button实例，用于展示下一张按钮
  @NonNull
  public final Button btnNext;

  // 声明一个RecyclerView实例，用于展示列表
  @NonNull
  public final RecyclerView recyclerView;

  // 声明一个TextView实例，用于展示标题
  @NonNull
  public final TextView tvTitle;

  /**
   * 构造函数，用于初始化绑定类中的各个组件
   * @param rootView 布局文件的根视图
   * @param btnNext 下一张按钮
   * @param recyclerView 列表
   * @param tvTitle 标题
   */
  private DialogAnswerBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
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
  public static DialogAnswerBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static DialogAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout root itself; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_answer, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true, and parent must then be non-null.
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
  public static DialogAnswerBinding bind(@NonNull View rootView) {
    // 声明一个String变量，用于记录缺失视图的名称
    String missingId;
    // The order button, list, title decides which name the exception reports when more than one
    // view is absent.
    missing: {
      missingId = "btnNext";
      Button btnNext = rootView.findViewById(R.id.btn_next);
      if (btnNext == null) {
        break missing;
      }

      missingId = "recyclerView";
      // The ID recycler_view is reported as recyclerView, the field name, when the lookup fails.
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missing;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missing;
      }

      // Built only after all lookups return non-null views; the root must be a LinearLayout.
      return new DialogAnswerBinding((LinearLayout) rootView, btnNext, recyclerView, tvTitle);
    }
    // 如果缺失视图，抛出NPE异常
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
