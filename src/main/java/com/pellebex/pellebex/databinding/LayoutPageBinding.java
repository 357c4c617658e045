/*
 * Binds an EditText and three text views inside a LinearLayout to final fields. The inflate
 * overloads create the tree from R.layout.layout_page and pass its root to bind, which looks up
 * btnOk, etPage, tvNext and tvUp in that order. A missing view stops the lookup and throws a
 * NullPointerException naming it; otherwise the private constructor stores all four.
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

public final class LayoutPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a TextView, so only TextView methods are available on it without a further cast.
   */
  @NonNull
  public final TextView btnOk;

  /**
   * Typed as EditText; a view of another class under R.id.etPage throws ClassCastException during
   * bind.
   */
  @NonNull
  public final EditText etPage;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvUp;

  private LayoutPageBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull EditText etPage, @NonNull TextView tvNext, @NonNull TextView tvUp) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etPage = etPage;
    this.tvNext = tvNext;
    this.tvUp = tvUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root comes back unattached with no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root rather than the parent; with
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    String missingId;
    // Every failed lookup stores the field name and breaks to the throw; only when all four
    // lookups succeed is the holder built.
    missingId: {
      final TextView btnOk = rootView.findViewById(R.id.btnOk);
      if (btnOk == null) {
        missingId = "btnOk";
        break missingId;
      }
      final EditText etPage = rootView.findViewById(R.id.etPage);
      if (etPage == null) {
        missingId = "etPage";
        break missingId;
      }
      final TextView tvNext = rootView.findViewById(R.id.tvNext);
      if (tvNext == null) {
        missingId = "tvNext";
        break missingId;
      }
      // Looked up last, so it is reported only when the three earlier views all exist.
      final TextView tvUp = rootView.findViewById(R.id.tvUp);
      if (tvUp == null) {
        missingId = "tvUp";
        break missingId;
      }
      // The root has to be a LinearLayout for this cast to pass.
      return new LayoutPageBinding((LinearLayout) rootView, btnOk, etPage, tvNext, tvUp);
    }
    // With btnOk and etPage found but R.id.tvNext absent, the message ends in "tvNext".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
