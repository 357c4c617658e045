/*
 * Binds the comment_input_layout, a RelativeLayout root holding four text buttons, an input field,
 * two container layouts, an image and a count label. The inflate overloads build the tree and pass
 * it to bind. bind resolves nine ids in declaration order and throws a NullPointerException naming
 * the first one missing. Only a complete set reaches the private constructor, so every public
 * field is non-null once a binding exists.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class CommentInputLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as TextView, so the views behind btnCancel, btnEdit and btnSend must be TextView or a
   * subclass for the lookups to succeed.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnEdit;

  /**
   * Plain View, so any view class carrying btnOutSize passes the lookup without a cast failure.
   */
  @NonNull
  public final View btnOutSize;

  @NonNull
  public final TextView btnSend;

  /**
   * An EditText, so a view of another class under comment_input throws ClassCastException at
   * lookup.
   */
  @NonNull
  public final EditText commentInput;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final ImageView shouchang;

  @NonNull
  public final RelativeLayout visibleLayout;

  @NonNull
  public final TextView zanCount;

  /**
   * Private; bind is the only caller and has already checked each argument against null.
   */
  private CommentInputLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnEdit, @NonNull View btnOutSize, @NonNull TextView btnSend,
      @NonNull EditText commentInput, @NonNull LinearLayout editLayout,
      @NonNull ImageView shouchang, @NonNull RelativeLayout visibleLayout,
      @NonNull TextView zanCount) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnEdit = btnEdit;
    this.btnOutSize = btnOutSize;
    this.btnSend = btnSend;
    this.commentInput = commentInput;
    this.editLayout = editLayout;
    this.shouchang = shouchang;
    this.visibleLayout = visibleLayout;
    this.zanCount = zanCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach but still takes layout params from parent. Attaching is
    // manual, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.comment_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentInputLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    // The field name is stored before each lookup, and a null result breaks out with it. For
    // example, if editLayout is absent, five lookups succeed and the message ends with editLayout.
    missingId: {
      missingId = "btnCancel";
      TextView btnCancel = rootView.findViewById(R.id.btnCancel);
      if (btnCancel == null) {
        break missingId;
      }

      missingId = "btnEdit";
      TextView btnEdit = rootView.findViewById(R.id.btnEdit);
      if (btnEdit == null) {
        break missingId;
      }

      missingId = "btnOutSize";
      View btnOutSize = rootView.findViewById(R.id.btnOutSize);
      if (btnOutSize == null) {
        break missingId;
      }

      missingId = "btnSend";
      TextView btnSend = rootView.findViewById(R.id.btnSend);
      if (btnSend == null) {
        break missingId;
      }

      missingId = "commentInput";
      EditText commentInput = rootView.findViewById(R.id.comment_input);
      if (commentInput == null) {
        break missingId;
      }

      missingId = "editLayout";
      LinearLayout editLayout = rootView.findViewById(R.id.editLayout);
      if (editLayout == null) {
        break missingId;
      }

      missingId = "shouchang";
      ImageView shouchang = rootView.findViewById(R.id.shouchang);
      if (shouchang == null) {
        break missingId;
      }

      missingId = "visibleLayout";
      // A RelativeLayout like the root. If the root itself carried visibleLayout, findViewById
      // would return the root and both references would point to one object.
      RelativeLayout visibleLayout = rootView.findViewById(R.id.visibleLayout);
      if (visibleLayout == null) {
        break missingId;
      }

      missingId = "zanCount";
      TextView zanCount = rootView.findViewById(R.id.zan_count);
      if (zanCount == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new CommentInputLayoutBinding((RelativeLayout) rootView, btnCancel, btnEdit,
          btnOutSize, btnSend, commentInput, editLayout, shouchang, visibleLayout, zanCount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
