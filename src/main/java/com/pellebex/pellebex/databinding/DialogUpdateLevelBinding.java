/*
 * Binds the dialog_update_level layout, a RelativeLayout root holding eight child views: a Button,
 * a SimpleDraweeView, a LinearLayout, an AppCompatSeekBar and four TextViews. inflate builds the
 * layout and calls bind, which finds the children one by one in a fixed order. It constructs the
 * binding only when every lookup succeeds. A missing child stops the sequence and causes a
 * NullPointerException naming the field, leaving later children unchecked. All references are
 * final and set once in the private constructor, so instances come only from bind.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public final class DialogUpdateLevelBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the supplied view to RelativeLayout before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final SimpleDraweeView face;

  @NonNull
  public final LinearLayout llLevel;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLevel1;

  @NonNull
  public final TextView tvLevel2;

  @NonNull
  public final TextView tvLevel3;

  private DialogUpdateLevelBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
      @NonNull SimpleDraweeView face, @NonNull LinearLayout llLevel,
      @NonNull AppCompatSeekBar seekBar, @NonNull TextView tvContent, @NonNull TextView tvLevel1,
      @NonNull TextView tvLevel2, @NonNull TextView tvLevel3) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.face = face;
    this.llLevel = llLevel;
    this.seekBar = seekBar;
    this.tvContent = tvContent;
    this.tvLevel1 = tvLevel1;
    this.tvLevel2 = tvLevel2;
    this.tvLevel3 = tvLevel3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller is responsible for placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true the root is added explicitly, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_update_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateLevelBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported.
    String missingId;
    // Checks run in the order btnConfirm, face, llLevel, seekBar, tvContent, then tvLevel1 to
    // tvLevel3. If, say, seekBar is absent, the message ends with seekBar and the tvContent and
    // level views are never searched for.
    missingId: {
      missingId = "btnConfirm";
      Button btnConfirm = rootView.findViewById(R.id.btn_confirm);
      if (btnConfirm == null) {
        break missingId;
      }

      missingId = "face";
      SimpleDraweeView face = rootView.findViewById(R.id.face);
      if (face == null) {
        break missingId;
      }

      missingId = "llLevel";
      LinearLayout llLevel = rootView.findViewById(R.id.ll_level);
      if (llLevel == null) {
        break missingId;
      }

      missingId = "seekBar";
      AppCompatSeekBar seekBar = rootView.findViewById(R.id.seekBar);
      if (seekBar == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvLevel1";
      TextView tvLevel1 = rootView.findViewById(R.id.tv_level1);
      if (tvLevel1 == null) {
        break missingId;
      }

      missingId = "tvLevel2";
      TextView tvLevel2 = rootView.findViewById(R.id.tv_level2);
      if (tvLevel2 == null) {
        break missingId;
      }

      missingId = "tvLevel3";
      TextView tvLevel3 = rootView.findViewById(R.id.tv_level3);
      if (tvLevel3 == null) {
        break missingId;
      }

      // Reached only with all eight views non-null.
      return new DialogUpdateLevelBinding((RelativeLayout) rootView, btnConfirm, face, llLevel,
          seekBar, tvContent, tvLevel1, tvLevel2, tvLevel3);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
