/*
 * Binds input_help_layout: a LinearLayout root with TextViews addChar and addFriend and an
 * ImageView emoji. bind looks them up in that order and builds the binding only when all three
 * exist; the inflate overloads just produce the root for bind.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class InputHelpLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addChar;

  @NonNull
  public final TextView addFriend;

  @NonNull
  public final ImageView emoji;

  private InputHelpLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView addChar,
      @NonNull TextView addFriend, @NonNull ImageView emoji) {
    this.rootView = rootView;
    this.addChar = addChar;
    this.addFriend = addFriend;
    this.emoji = emoji;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputHelpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached, without layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return this layout's root rather than the parent,
    // keeping the cast in bind valid; a true attachToParent then needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.input_help_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputHelpLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      // The message uses the field name, so a missing add_char view is reported as addChar, not by
      // its resource name.
      missingId = "addChar";
      TextView addChar = rootView.findViewById(R.id.add_char);
      if (addChar == null) {
        break missingId;
      }

      missingId = "addFriend";
      TextView addFriend = rootView.findViewById(R.id.add_friend);
      if (addFriend == null) {
        break missingId;
      }

      missingId = "emoji";
      ImageView emoji = rootView.findViewById(R.id.emoji);
      if (emoji == null) {
        break missingId;
      }

      return new InputHelpLayoutBinding((LinearLayout) rootView, addChar, addFriend, emoji);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
