/*
 * Binds the add_image_item tree, which is a LinearLayout holding an image view and a text view, to
 * typed fields. Both inflate overloads pass their result to bind. bind looks up image and then
 * text, and throws a NullPointerException naming the first one it cannot find.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public final class AddImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView text;

  private AddImageItemBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView image,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent without attaching it, then added to the parent only
    // when the flag asks for it. With a null parent the flag must be false.
    View root = inflater.inflate(R.layout.add_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddImageItemBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // missingId is reassigned before each search, so after a break it holds exactly the field
    // whose lookup returned null.
    missingId: {
      id = R.id.image;
      missingId = "image";
      SimpleDraweeView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      missingId = "text";
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The passed root must itself be a LinearLayout for this cast to succeed.
      return new AddImageItemBinding((LinearLayout) rootView, image, text);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
