/*
 * Binds the dialog layout for creating a zhuanji to its LinearLayout root, an EditText input and a
 * TextView labelled sure. inflate builds the views and passes the root to bind. bind finds the two
 * children in order, input then sure, and throws naming the first one that is absent.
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

// 该类作为一个数据绑定类，用于自动生成的与layoutfile“create_zhuanji_dialog.xml”布局文件中的元素绑定
public final class CreateZhuanjiDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Text entry field of the dialog, found by the ID input.
   */
  @NonNull
  public final EditText input;

  @NonNull
  public final TextView sure;

  private CreateZhuanjiDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText input,
      @NonNull TextView sure) {
    this.rootView = rootView;
    this.input = input;
    this.sure = sure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateZhuanjiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateZhuanjiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_zhuanji_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateZhuanjiDialogBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, so the exception after the block can report
    // which one was not found.
    String missingId;
    // Breaking out of this block skips the return below, so only a complete lookup produces an
    // instance.
    missing: {
      missingId = "input";
      EditText input = rootView.findViewById(R.id.input);
      if (input == null) {
        break missing;
      }

      missingId = "sure";
      TextView sure = rootView.findViewById(R.id.sure);
      if (sure == null) {
        break missing;
      }

      // Reached only when both lookups succeed.
      return new CreateZhuanjiDialogBinding((LinearLayout) rootView, input, sure);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
