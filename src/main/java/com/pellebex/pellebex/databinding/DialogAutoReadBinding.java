package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

/**
 * 该类作为一个绑定类，用于自动生成与dialog_auto_read.xml布局文件中元素的绑定关系
 * 它实现了ViewBinding接口，用于管理布局文件中视图的绑定关系
 */
public final class DialogAutoReadBinding implements ViewBinding {

  // 声明一个LinearLayout实例，用于展示根视图
  @NonNull
  private final LinearLayout rootView;

  /**
   * 声明一个SeekBar实例，用于展示滚动条
   */
  @NonNull
  public final SeekBar seekBar;

  /**
   * 声明一个TextView实例，用于展示太快按钮
   */
  @NonNull
  public final TextView tvFast;

  /**
   * 声明一个TextView实例，用于展示太慢按钮
   */
  @NonNull
  public final TextView tvSlow;

  // 声明一个TextView实例，用于展示停止按钮
  @NonNull
  public final TextView tvStop;

  /**
   * 私有构造函数
   *
   * @param rootView 根视图
   * @param seekBar 滚动条
   * @param tvFast 太快按钮
   * @param tvSlow 太慢按钮
   * @param tvStop 停止按钮
   */
  private DialogAutoReadBinding(@NonNull LinearLayout rootView, @NonNull SeekBar seekBar,
      @NonNull TextView tvFast, @NonNull TextView tvSlow, @NonNull TextView tvStop) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.tvFast = tvFast;
    this.tvSlow = tvSlow;
    this.tvStop = tvStop;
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
   * @return DialogAutoReadBinding 实例
   */
  @NonNull
  public static DialogAutoReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent gives the root no generated LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * 使用给定的 LayoutInflater 和父视图组填充布局文件
   *
   * @param inflater 用于填充布局文件的 LayoutInflater
   * @param parent 父视图组
   * @param attachToParent 是否将填充后的根视图添加到父视图组中
   * @return DialogAutoReadBinding 实例
   */
  @NonNull
  public static DialogAutoReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so parent only shapes the LayoutParams. attachToParent=true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_auto_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 绑定给定的根视图
   *
   * @param rootView 给定的根视图
   * @return DialogAutoReadBinding 实例
   * @throws NullPointerException 如果根视图中缺少必要的视图
   */
  @NonNull
  public static DialogAutoReadBinding bind(@NonNull View rootView) {
    String missingId;
    // Views are looked up in the order seekBar, tvFast, tvSlow, tvStop. The exception names the
    // first one missing, using the field name; for example, seek_bar is reported as seekBar.
    missing: {
      missingId = "seekBar";
      SeekBar seekBar = rootView.findViewById(R.id.seek_bar);
      if (seekBar == null) {
        break missing;
      }

      missingId = "tvFast";
      TextView tvFast = rootView.findViewById(R.id.tv_fast);
      if (tvFast == null) {
        break missing;
      }

      missingId = "tvSlow";
      TextView tvSlow = rootView.findViewById(R.id.tv_slow);
      if (tvSlow == null) {
        break missing;
      }

      missingId = "tvStop";
      TextView tvStop = rootView.findViewById(R.id.tv_stop);
      if (tvStop == null) {
        break missing;
      }

      // The cast throws ClassCastException unless the root of dialog_auto_read is a LinearLayout.
      return new DialogAutoReadBinding((LinearLayout) rootView, seekBar, tvFast, tvSlow, tvStop);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
