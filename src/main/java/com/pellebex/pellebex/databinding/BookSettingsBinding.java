/*
 * Binds the book_settings layout, whose root is a ScrollView, exposing a Gallery, a SeekBar, the
 * app's own SwitchButton, a LinearLayout and a nested ScrollView. Inflation and binding run in the
 * same order as the other bindings here. bind checks each id in turn and throws a
 * NullPointerException naming the first absent view; otherwise it builds the holder.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.SwitchButton;

public final class BookSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Gallery bgGallery;

  @NonNull
  public final SeekBar brightnessSlider;

  /**
   * Typed as com.pellebex.pellebex.widget.SwitchButton, so the view with main_myslipswitch must be
   * that class or a subclass. Any other class fails with ClassCastException at lookup.
   */
  @NonNull
  public final SwitchButton mainMyslipswitch;

  @NonNull
  public final LinearLayout navigationSettings;

  @NonNull
  public final ScrollView popuMenuBg;

  private BookSettingsBinding(@NonNull ScrollView rootView, @NonNull Gallery bgGallery,
      @NonNull SeekBar brightnessSlider, @NonNull SwitchButton mainMyslipswitch,
      @NonNull LinearLayout navigationSettings, @NonNull ScrollView popuMenuBg) {
    this.rootView = rootView;
    this.bgGallery = bgGallery;
    this.brightnessSlider = brightnessSlider;
    this.mainMyslipswitch = mainMyslipswitch;
    this.navigationSettings = navigationSettings;
    this.popuMenuBg = popuMenuBg;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BookSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. Attaching is manual and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.book_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    missingId: {
      missingId = "bgGallery";
      Gallery bgGallery = rootView.findViewById(R.id.bgGallery);
      if (bgGallery == null) {
        break missingId;
      }

      missingId = "brightnessSlider";
      SeekBar brightnessSlider = rootView.findViewById(R.id.brightness_slider);
      if (brightnessSlider == null) {
        break missingId;
      }

      missingId = "mainMyslipswitch";
      SwitchButton mainMyslipswitch = rootView.findViewById(R.id.main_myslipswitch);
      if (mainMyslipswitch == null) {
        break missingId;
      }

      missingId = "navigationSettings";
      LinearLayout navigationSettings = rootView.findViewById(R.id.navigation_settings);
      if (navigationSettings == null) {
        break missingId;
      }

      // findViewById matches the view it is called on as well as its descendants. If the root
      // ScrollView itself carried popuMenuBg, this field would be the same object as rootView.
      missingId = "popuMenuBg";
      ScrollView popuMenuBg = rootView.findViewById(R.id.popuMenuBg);
      if (popuMenuBg == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root must be a ScrollView or the cast
      // throws ClassCastException.
      return new BookSettingsBinding((ScrollView) rootView, bgGallery, brightnessSlider,
          mainMyslipswitch, navigationSettings, popuMenuBg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
