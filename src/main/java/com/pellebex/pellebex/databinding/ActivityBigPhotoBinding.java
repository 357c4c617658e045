/*
 * Binds the big-photo layout: a ConstraintLayout with back and save buttons, a page text view and
 * a ViewPager. inflate creates the tree and passes it to bind, which resolves the four children in
 * order. The binding is built only when all four are present; otherwise bind throws, naming the
 * first absent one. Fields are final and public, so a binding's views stay fixed for its lifetime.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pellebex.pellebex.R;

public final class ActivityBigPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final ViewPager viewPager;

  private ActivityBigPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull Button btnSave, @NonNull TextView tvPage,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.tvPage = tvPage;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBigPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBigPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_big_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBigPhotoBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Resource ids use underscores while fields use camel case, and the error text uses the
      // field form; for example, a missing btn_back reports btnBack.
      ImageButton btnBack = (ImageButton) rootView.findViewById(R.id.btn_back);
      if (btnBack == null) {
        missingId = "btnBack";
        break missingId;
      }
      Button btnSave = (Button) rootView.findViewById(R.id.btn_save);
      if (btnSave == null) {
        missingId = "btnSave";
        break missingId;
      }
      TextView tvPage = (TextView) rootView.findViewById(R.id.tv_page);
      if (tvPage == null) {
        missingId = "tvPage";
        break missingId;
      }
      ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        missingId = "viewPager";
        break missingId;
      }
      // Reached only when all four lookups succeed.
      return new ActivityBigPhotoBinding((ConstraintLayout) rootView, btnBack, btnSave, tvPage,
          viewPager);
    }
    // The exception type is NullPointerException even though the cause is a missing layout id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
