/*
 * Binds the home_my_bookcase tree (a LinearLayout root holding a FlowLayout, a plain View and a
 * TextView) to typed fields. inflate builds the tree and passes it to bind. bind checks the three
 * ids in order and throws naming the first absent one, so a returned binding always has all three
 * views.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widgets.FlowLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class HomeMyBookcaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under book_tags_layout must be the imported FlowLayout or a subclass; any other class
   * fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final FlowLayout bookTagsLayout;

  @NonNull
  public final View dashLine;

  @NonNull
  public final TextView myBookcase;

  private HomeMyBookcaseBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout bookTagsLayout, @NonNull View dashLine, @NonNull TextView myBookcase) {
    this.rootView = rootView;
    this.bookTagsLayout = bookTagsLayout;
    this.dashLine = dashLine;
    this.myBookcase = myBookcase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMyBookcaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMyBookcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so a given parent only supplies layout params; a null parent is allowed
    // only while attachToParent is false.
    View root = inflater.inflate(R.layout.home_my_bookcase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMyBookcaseBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the name of the first missing view.
    int id;
    String name;
    missingId: {
      id = R.id.book_tags_layout;
      name = "bookTagsLayout";
      FlowLayout bookTagsLayout = rootView.findViewById(id);
      if (bookTagsLayout == null) {
        break missingId;
      }

      // dash_line is also looked up by the bbs layout binding, but this search covers only this
      // root's tree, so the two never resolve to the same view.
      id = R.id.dash_line;
      name = "dashLine";
      View dashLine = rootView.findViewById(id);
      if (dashLine == null) {
        break missingId;
      }

      id = R.id.my_bookcase;
      name = "myBookcase";
      TextView myBookcase = rootView.findViewById(id);
      if (myBookcase == null) {
        break missingId;
      }

      return new HomeMyBookcaseBinding((LinearLayout) rootView, bookTagsLayout, dashLine,
          myBookcase);
    }
    // Example: with bookTagsLayout and dashLine found but my_bookcase absent, the message ends in
    // "myBookcase".
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
