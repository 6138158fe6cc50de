/*
 * Binds the dialog_remove_ads layout, a MaterialCardView root holding two MaterialButtons, to
 * typed fields. inflate builds the layout and passes its root to bind, which looks up both buttons
 * by id and returns a binding only if both are found.
 */
package com.zalnezo.wallpapers.reels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnezo.wallpapers.reels.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DialogRemoveAdsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Set to the root itself, so downloadDialog and getRoot() are the same card.
   */
  @NonNull
  public final MaterialCardView downloadDialog;

  @NonNull
  public final MaterialButton removeAds;

  @NonNull
  public final MaterialButton watchAdsToAction;

  private DialogRemoveAdsBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView downloadDialog, @NonNull MaterialButton removeAds,
      @NonNull MaterialButton watchAdsToAction) {
    this.rootView = rootView;
    this.downloadDialog = downloadDialog;
    this.removeAds = removeAds;
    this.watchAdsToAction = watchAdsToAction;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemoveAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoveAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the root is added here by addView.
    View root = inflater.inflate(R.layout.dialog_remove_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemoveAdsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // This cast runs before any lookup and before id is assigned, so a root that is not a
      // MaterialCardView throws ClassCastException, never the missing-view error. No break can
      // occur before id is set.
      MaterialCardView downloadDialog = (MaterialCardView) rootView;

      id = R.id.remove_ads;
      MaterialButton removeAds = ViewBindings.findChildViewById(rootView, id);
      if (removeAds == null) {
        break missingId;
      }

      id = R.id.watch_ads_to_action;
      MaterialButton watchAdsToAction = ViewBindings.findChildViewById(rootView, id);
      if (watchAdsToAction == null) {
        break missingId;
      }

      return new DialogRemoveAdsBinding((MaterialCardView) rootView, downloadDialog, removeAds,
          watchAdsToAction);
    }
    // If only watch_ads_to_action is absent, id holds its value and the message ends with a name
    // of the form package:id/watch_ads_to_action.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
