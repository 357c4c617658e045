/*
 * Binds the dialog_listen_book layout to six typed fields under a LinearLayout root: one Button,
 * two TextViews, two RadioButtons and a SeekBar. The inflate overloads create the view tree and
 * pass it to bind. bind resolves the children in a fixed order and stops at the first one that is
 * absent. A returned instance therefore holds non-null references for all six fields, all found
 * within the same root.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

@SuppressWarnings("ALL")
public final class DialogListenBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnExitSpeak;

  /**
   * Declared as TextView although the name starts with btn. bind casts the lookup to TextView, so
   * a Button with this ID also works, because Button extends TextView.
   */
  @NonNull
  public final TextView btnFastSpeed;

  @NonNull
  public final TextView btnSlowSpeed;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMan;

  @NonNull
  public final SeekBar seekbarSpeed;

  private DialogListenBookBinding(@NonNull LinearLayout rootView, @NonNull Button btnExitSpeak,
      @NonNull TextView btnFastSpeed, @NonNull TextView btnSlowSpeed, @NonNull RadioButton rbFemale,
      @NonNull RadioButton rbMan, @NonNull SeekBar seekbarSpeed) {
    this.rootView = rootView;
    this.btnExitSpeak = btnExitSpeak;
    this.btnFastSpeed = btnFastSpeed;
    this.btnSlowSpeed = btnSlowSpeed;
    this.rbFemale = rbFemale;
    this.rbMan = rbMan;
    this.seekbarSpeed = seekbarSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListenBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout_* attributes on the root element are not turned into layout
    // params, and the root is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListenBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; attaching is left to the branch below.
    View root = inflater.inflate(R.layout.dialog_listen_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListenBookBinding bind(@NonNull View rootView) {
    // Field name of the first required view that is missing
    String missingId;
    // The lookup order decides which field is reported. For example, with both rb_female and
    // rb_man absent, the block breaks at rbFemale and the message ends with "rbFemale".
    missingId: {
      missingId = "btnExitSpeak";
      Button btnExitSpeak = (Button) rootView.findViewById(R.id.btn_exit_speak);
      if (btnExitSpeak == null) {
        break missingId;
      }

      missingId = "btnFastSpeed";
      TextView btnFastSpeed = (TextView) rootView.findViewById(R.id.btn_fast_speed);
      if (btnFastSpeed == null) {
        break missingId;
      }

      missingId = "btnSlowSpeed";
      TextView btnSlowSpeed = (TextView) rootView.findViewById(R.id.btn_slow_speed);
      if (btnSlowSpeed == null) {
        break missingId;
      }

      missingId = "rbFemale";
      RadioButton rbFemale = (RadioButton) rootView.findViewById(R.id.rb_female);
      if (rbFemale == null) {
        break missingId;
      }

      missingId = "rbMan";
      RadioButton rbMan = (RadioButton) rootView.findViewById(R.id.rb_man);
      if (rbMan == null) {
        break missingId;
      }

      missingId = "seekbarSpeed";
      // The SeekBar is the last lookup, so reaching the constructor means all six IDs resolved.
      SeekBar seekbarSpeed = (SeekBar) rootView.findViewById(R.id.seekbar_speed);
      if (seekbarSpeed == null) {
        break missingId;
      }

      return new DialogListenBookBinding((LinearLayout) rootView, btnExitSpeak, btnFastSpeed,
          btnSlowSpeed, rbFemale, rbMan, seekbarSpeed);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
