/*
 * Binds the item_bookstore_recommend layout, a ConstraintLayout root with sixteen child views, to
 * final fields. The children are a button, three images, a plain divider view, a bottom
 * LinearLayout, nine text views and a Space. Inflation and binding follow one path: inflate
 * creates the view tree, optionally adds it to the parent and passes it to bind. bind resolves
 * every child by ID in a fixed order before the private constructor stores them, and a single
 * missing view aborts the whole binding.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class ItemBookstoreRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFollow;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final ImageView ivVip;

  /**
   * Declared as a plain View, so callers get only View methods on it; bind accepts whatever view
   * class carries that ID.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvBookDesc;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHit;

  @NonNull
  public final TextView tvLastChapter;

  @NonNull
  public final TextView tvReadStatus;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVip;

  /**
   * A Space takes up room but draws nothing; it is still required like every other child, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Space vipSpace;

  /**
   * Private, so instances come only from bind after every view has been found; the argument order
   * must match the call in bind, because many parameters share a type and a swapped pair would
   * still compile.
   */
  private ItemBookstoreRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFollow, @NonNull ImageView ivAvatar, @NonNull ImageView ivBookCover,
      @NonNull ImageView ivVip, @NonNull View line1, @NonNull LinearLayout llBottom,
      @NonNull TextView tvBookDesc, @NonNull TextView tvBookName, @NonNull TextView tvComment,
      @NonNull TextView tvDate, @NonNull TextView tvHit, @NonNull TextView tvLastChapter,
      @NonNull TextView tvReadStatus, @NonNull TextView tvUserName, @NonNull TextView tvVip,
      @NonNull Space vipSpace) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.ivAvatar = ivAvatar;
    this.ivBookCover = ivBookCover;
    this.ivVip = ivVip;
    this.line1 = line1;
    this.llBottom = llBottom;
    this.tvBookDesc = tvBookDesc;
    this.tvBookName = tvBookName;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvHit = tvHit;
    this.tvLastChapter = tvLastChapter;
    this.tvReadStatus = tvReadStatus;
    this.tvUserName = tvUserName;
    this.tvVip = tvVip;
    this.vipSpace = vipSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookstoreRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookstoreRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root itself rather than the
    // parent, which is the view bind needs to cast and search.
    View root = inflater.inflate(R.layout.item_bookstore_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookstoreRecommendBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The labeled block acts as a single exit for failures: each lookup that returns null records
    // its field name and breaks to the throw below, so the constructor is reached only when all
    // sixteen views were found.
    missingId: {
      // Lookups go in alphabetical field order, and only the first missing one is reported. For
      // example, if both tvDate and vipSpace are absent, the search stops at tvDate and the
      // message reads "Missing required view with ID: tvDate".
      id = R.id.btnFollow;
      Button btnFollow = rootView.findViewById(id);
      if (btnFollow == null) {
        missingId = "btnFollow";
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        missingId = "ivAvatar";
        break missingId;
      }

      id = R.id.ivBookCover;
      ImageView ivBookCover = rootView.findViewById(id);
      if (ivBookCover == null) {
        missingId = "ivBookCover";
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        missingId = "ivVip";
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        missingId = "line1";
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        missingId = "llBottom";
        break missingId;
      }

      id = R.id.tvBookDesc;
      TextView tvBookDesc = rootView.findViewById(id);
      if (tvBookDesc == null) {
        missingId = "tvBookDesc";
        break missingId;
      }

      id = R.id.tvBookName;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        missingId = "tvBookName";
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        missingId = "tvComment";
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        missingId = "tvDate";
        break missingId;
      }

      id = R.id.tvHit;
      TextView tvHit = rootView.findViewById(id);
      if (tvHit == null) {
        missingId = "tvHit";
        break missingId;
      }

      id = R.id.tvLastChapter;
      TextView tvLastChapter = rootView.findViewById(id);
      if (tvLastChapter == null) {
        missingId = "tvLastChapter";
        break missingId;
      }

      id = R.id.tvReadStatus;
      TextView tvReadStatus = rootView.findViewById(id);
      if (tvReadStatus == null) {
        missingId = "tvReadStatus";
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        missingId = "tvUserName";
        break missingId;
      }

      id = R.id.tvVip;
      TextView tvVip = rootView.findViewById(id);
      if (tvVip == null) {
        missingId = "tvVip";
        break missingId;
      }

      id = R.id.vipSpace;
      Space vipSpace = rootView.findViewById(id);
      if (vipSpace == null) {
        missingId = "vipSpace";
        break missingId;
      }

      return new ItemBookstoreRecommendBinding((ConstraintLayout) rootView, btnFollow, ivAvatar,
          ivBookCover, ivVip, line1, llBottom, tvBookDesc, tvBookName, tvComment, tvDate, tvHit,
          tvLastChapter, tvReadStatus, tvUserName, tvVip, vipSpace);
    }
    // Reached only through a break, at which point missingId holds the name of the first absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
