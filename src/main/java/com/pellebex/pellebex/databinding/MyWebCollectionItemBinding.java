/*
 * Wraps the my_web_collection_item view tree, exposing a content container, a radio image, and
 * title and url text views under a RelativeLayout root. Both inflate overloads build the tree and
 * pass it to bind. bind checks the four children in a fixed order and returns the binding only
 * when every one is present, otherwise it throws a NullPointerException naming the first missing
 * field.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class MyWebCollectionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A LinearLayout container rather than a text view, so bind requires the view under the content
   * ID to be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout content;

  /**
   * An ImageView, not a RadioButton, so any checked state has to be shown through its image by the
   * caller.
   */
  @NonNull
  public final ImageView radio;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView url;

  private MyWebCollectionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout content, @NonNull ImageView radio, @NonNull TextView title,
      @NonNull TextView url) {
    this.rootView = rootView;
    this.content = content;
    this.radio = radio;
    this.title = title;
    this.url = url;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyWebCollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyWebCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_web_collection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyWebCollectionItemBinding bind(@NonNull View rootView) {
    // The first missing view's field name is recorded and the block is left.
    String missingId;
    missingId: {
      // The lookup order is content, radio, title, url. With radio and url both absent, the
      // message names radio.
      LinearLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        missingId = "content";
        break missingId;
      }
      ImageView radio = rootView.findViewById(R.id.radio);
      if (radio == null) {
        missingId = "radio";
        break missingId;
      }
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        missingId = "title";
        break missingId;
      }
      TextView url = rootView.findViewById(R.id.url);
      if (url == null) {
        missingId = "url";
        break missingId;
      }
      // The cast of the root to RelativeLayout comes last, so a wrong root type surfaces only
      // after all four children are found.
      return new MyWebCollectionItemBinding((RelativeLayout) rootView, content, radio, title, url);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
