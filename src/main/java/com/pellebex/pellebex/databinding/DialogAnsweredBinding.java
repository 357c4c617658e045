package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

/**
 * 该类作为一个绑定类，用于自动生成与dialog_answered.xml布局文件中元素的绑定关系
 * 它实现了ViewBinding接口，用于管理布局文件中视图的绑定关系
 */
public final class DialogAnsweredBinding implements ViewBinding {

  // 声明一个LinearLayout实例，用于展示根视图
  @NonNull
  private final LinearLayout rootView;

  /**
   * 声明一个Button实例，用于展示下一页按钮
   */
  @NonNull
  public final Button btnNext;

  /**
   * 声明一个TextView实例，用于展示内容文本
   */
  @NonNull
  public final TextView tvContent;

  // 声明一个TextView实例，用于展示标题文本
  @NonNull
  public final TextView tvTitle;

  /**
   * 私有构造函数
   *
   * @param rootView 根视图
   * @param btnNext 下一页按钮
   * @param tvContent 内容文本
   * @param tvTitle 标题文本
   */
  private DialogAnsweredBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  /**
   * 获取根视图
   *
   * @return 根视图
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * 使用给定的 LayoutInflater 填充布局文件
   *
   * @param inflater 用于填充布局文件的 LayoutInflater
   * @return DialogAnsweredBinding 实例
   */
  @NonNull
  public static DialogAnsweredBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means no LayoutParams are generated for the root.
    return inflate(inflater, null, false);
  }

  /**
   * 使用给定的 LayoutInflater 和父视图组填充布局文件
   *
   * @param inflater 用于填充布局文件的 LayoutInflater
   * @param parent 父视图组
   * @param attachToParent 是否将填充后的根视图添加到父视图组中
   * @return DialogAnsweredBinding 实例
   */
  @NonNull
  public static DialogAnsweredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and then added manually. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_answered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 绑定给定的根视图
   *
   * @param rootView 给定的根视图
   * @return DialogAnsweredBinding 实例
   * @throws NullPointerException 如果根视图中缺少必要的视图
   */
  @NonNull
  public static DialogAnsweredBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so the exception names the first absent view in the
    // order btnNext, tvContent, tvTitle. The text is the field name, not the id such as
    // tv_content.
    missing: {
      missingId = "btnNext";
      Button btnNext = rootView.findViewById(R.id.btn_next);
      if (btnNext == null) {
        break missing;
      }

      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missing;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missing;
      }

      // All three children were found. The root must still be a LinearLayout, or this cast throws.
      return new DialogAnsweredBinding((LinearLayout) rootView, btnNext, tvContent, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
