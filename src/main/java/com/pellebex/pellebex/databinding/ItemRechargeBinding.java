/*
 * Holds the three text views of the item_recharge layout under its ConstraintLayout root. Callers
 * get an instance either from inflate, which builds the layout and then delegates to bind, or from
 * bind on a tree they already have; bind resolves tvGold, tvHandSel and tvMoney in that order.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class ItemRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvHandSel;

  @NonNull
  public final TextView tvMoney;

  private ItemRechargeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvGold,
      @NonNull TextView tvHandSel, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.tvGold = tvGold;
    this.tvHandSel = tvHandSel;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately, so the flag below
    // decides it.
    View root = inflater.inflate(R.layout.item_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeBinding bind(@NonNull View rootView) {
    // The first missing required view is reported by its binding field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.tvGold;
      TextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        missingId = "tvGold";
        break missingId;
      }

      // Example: if tvGold is found but tvHandSel is not, the block exits here with missingId set
      // to tvHandSel, tvMoney is never looked up, and the thrown message ends with that name.
      id = R.id.tvHandSel;
      TextView tvHandSel = rootView.findViewById(id);
      if (tvHandSel == null) {
        missingId = "tvHandSel";
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        missingId = "tvMoney";
        break missingId;
      }

      // Reached only once all three lookups succeed; the root must be a ConstraintLayout or the
      // cast fails.
      return new ItemRechargeBinding((ConstraintLayout) rootView, tvGold, tvHandSel, tvMoney);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
