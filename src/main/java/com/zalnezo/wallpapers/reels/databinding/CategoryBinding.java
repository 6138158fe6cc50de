/*
 * Binds the category layout, whose root is a MaterialCardView, to typed fields for a text view, a
 * RelativeLayout, a Lottie animation view and an image view. inflate builds the layout and hands
 * it to bind, which looks up each child by id and calls the private constructor only when all of
 * them are found.
 */
package com.zalnezo.wallpapers.reels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnezo.wallpapers.reels.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CategoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView catName;

  @NonNull
  public final RelativeLayout catView;

  /**
   * Set to the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final MaterialCardView categoryCard;

  @NonNull
  public final LottieAnimationView circularIndicator;

  @NonNull
  public final ImageView thumbnail;

  private CategoryBinding(@NonNull MaterialCardView rootView, @NonNull MaterialTextView catName,
      @NonNull RelativeLayout catView, @NonNull MaterialCardView categoryCard,
      @NonNull LottieAnimationView circularIndicator, @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.catName = catName;
    this.catView = catView;
    this.categoryCard = categoryCard;
    this.circularIndicator = circularIndicator;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the view is added here by addView
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.cat_name;
      MaterialTextView catName = ViewBindings.findChildViewById(rootView, id);
      if (catName == null) {
        break missingId;
      }

      id = R.id.cat_view;
      RelativeLayout catView = ViewBindings.findChildViewById(rootView, id);
      if (catView == null) {
        break missingId;
      }

      // The card needs no lookup because it is the root, so id keeps R.id.cat_view and no break
      // follows. A root that is not a MaterialCardView throws ClassCastException here, before the
      // remaining lookups run.
      MaterialCardView categoryCard = (MaterialCardView) rootView;

      id = R.id.circular_indicator;
      LottieAnimationView circularIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circularIndicator == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      return new CategoryBinding((MaterialCardView) rootView, catName, catView, categoryCard,
          circularIndicator, thumbnail);
    }
    // Reports only the first absent child in the order checked. If cat_view and thumbnail are both
    // missing, the message ends with a name of the form package:id/cat_view and thumbnail is never
    // searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
