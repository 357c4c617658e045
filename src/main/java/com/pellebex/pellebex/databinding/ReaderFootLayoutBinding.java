/*
 * Holds typed references to the reader_foot_layout layout: a FrameLayout root with previous and
 * next page TextViews, a page text view, a page input field and a confirm Button. The inflate
 * overloads build the tree and pass its root to bind. bind looks up the five children in field
 * order. It returns the binding only when all are found and otherwise throws, naming the first
 * missing field.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class ReaderFootLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView nextPage;

  /**
   * This class sets no input type, limits or listener on the field; whatever restricts page input
   * comes from the layout or the caller.
   */
  @NonNull
  public final EditText pageInput;

  @NonNull
  public final TextView pageText;

  @NonNull
  public final TextView prePage;

  @NonNull
  public final Button sureBtn;

  private ReaderFootLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView nextPage,
      @NonNull EditText pageInput, @NonNull TextView pageText, @NonNull TextView prePage,
      @NonNull Button sureBtn) {
    this.rootView = rootView;
    this.nextPage = nextPage;
    this.pageInput = pageInput;
    this.pageText = pageText;
    this.prePage = prePage;
    this.sureBtn = sureBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderFootLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderFootLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, so the return value is this layout's own root.
    View root = inflater.inflate(R.layout.reader_foot_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent. The one-argument inflate always passes
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderFootLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "nextPage";
      TextView nextPage = rootView.findViewById(R.id.next_page);
      if (nextPage == null) {
        break missingId;
      }

      missingId = "pageInput";
      EditText pageInput = rootView.findViewById(R.id.page_input);
      if (pageInput == null) {
        break missingId;
      }

      missingId = "pageText";
      TextView pageText = rootView.findViewById(R.id.page_text);
      if (pageText == null) {
        break missingId;
      }

      missingId = "prePage";
      TextView prePage = rootView.findViewById(R.id.pre_page);
      if (prePage == null) {
        break missingId;
      }

      // The message uses the field name, not the XML ID. A missing sure_btn is reported as
      // "Missing required view with ID: sureBtn", after the four earlier lookups have succeeded.
      missingId = "sureBtn";
      Button sureBtn = rootView.findViewById(R.id.sure_btn);
      if (sureBtn == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException once all five views
      // are found.
      return new ReaderFootLayoutBinding((FrameLayout) rootView, nextPage, pageInput, pageText,
          prePage, sureBtn);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
