/*
 * Holds typed references to the views of the bottom_sheet_edit layout: a CoordinatorLayout root
 * containing three sliders, a button, an image view, a drag handle and a FrameLayout. Callers
 * either inflate the layout, which then calls bind, or call bind on an existing root. bind looks
 * up every child by id and passes them to the private constructor, so any binding it returns has
 * all of its fields set.
 */
package com.zalnezo.wallpapers.reels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnezo.wallpapers.reels.R;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.slider.Slider;

public final class BottomSheetEditBinding implements ViewBinding {
  /**
   * The view passed to bind; getRoot exposes it, and it is the only field not public.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton bitmapUpdate;

  @NonNull
  public final Slider brightnesssSliderbar;

  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  @NonNull
  public final Slider hueSliderbar;

  @NonNull
  public final Slider saturationSliderbar;

  @NonNull
  public final ShapeableImageView setDefault;

  @NonNull
  public final FrameLayout standardBottomSheet;

  private BottomSheetEditBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton bitmapUpdate, @NonNull Slider brightnesssSliderbar,
      @NonNull BottomSheetDragHandleView dragHandle, @NonNull Slider hueSliderbar,
      @NonNull Slider saturationSliderbar, @NonNull ShapeableImageView setDefault,
      @NonNull FrameLayout standardBottomSheet) {
    this.rootView = rootView;
    this.bitmapUpdate = bitmapUpdate;
    this.brightnesssSliderbar = brightnesssSliderbar;
    this.dragHandle = dragHandle;
    this.hueSliderbar = hueSliderbar;
    this.saturationSliderbar = saturationSliderbar;
    this.setDefault = setDefault;
    this.standardBottomSheet = standardBottomSheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from the
    // parent, while addView attaches it only on request. attachToParent true with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEditBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.bitmap_update;
      // findChildViewById looks among the views below rootView and infers its return type from the
      // variable. A view with this id but of another class throws ClassCastException here instead
      // of taking the missing-view path.
      MaterialButton bitmapUpdate = ViewBindings.findChildViewById(rootView, id);
      if (bitmapUpdate == null) {
        break missingId;
      }

      id = R.id.brightnesss_sliderbar;
      Slider brightnesssSliderbar = ViewBindings.findChildViewById(rootView, id);
      if (brightnesssSliderbar == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.hue_sliderbar;
      Slider hueSliderbar = ViewBindings.findChildViewById(rootView, id);
      if (hueSliderbar == null) {
        break missingId;
      }

      id = R.id.saturation_sliderbar;
      Slider saturationSliderbar = ViewBindings.findChildViewById(rootView, id);
      if (saturationSliderbar == null) {
        break missingId;
      }

      id = R.id.set_default;
      ShapeableImageView setDefault = ViewBindings.findChildViewById(rootView, id);
      if (setDefault == null) {
        break missingId;
      }

      id = R.id.standard_bottom_sheet;
      FrameLayout standardBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (standardBottomSheet == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs only after every lookup succeeds; a root of another class
      // throws ClassCastException.
      return new BottomSheetEditBinding((CoordinatorLayout) rootView, bitmapUpdate,
          brightnesssSliderbar, dragHandle, hueSliderbar, saturationSliderbar, setDefault,
          standardBottomSheet);
    }
    // id holds the last id tried, so the message names the first missing view in lookup order. If
    // hue_sliderbar and set_default are both absent, it ends with a name of the form
    // package:id/hue_sliderbar, and set_default is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
