/*
 * Wraps the set_wallpaper_dialog layout: a material card root with four material buttons. bind
 * finds the buttons by id one after another, then reuses the root as the downloadDialog field, and
 * returns all of them in one object. inflate only produces the root view for bind. A missing
 * button stops binding at that button and throws with its resource name, so a partly bound object
 * is never returned.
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

public final class SetWallpaperDialogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton buttonEnd;

  @NonNull
  public final MaterialButton buttonFirst;

  @NonNull
  public final MaterialButton buttonMid;

  @NonNull
  public final MaterialButton buttonSetWith;

  @NonNull
  public final MaterialCardView downloadDialog;

  private SetWallpaperDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton buttonEnd, @NonNull MaterialButton buttonFirst,
      @NonNull MaterialButton buttonMid, @NonNull MaterialButton buttonSetWith,
      @NonNull MaterialCardView downloadDialog) {
    this.rootView = rootView;
    this.buttonEnd = buttonEnd;
    this.buttonFirst = buttonFirst;
    this.buttonMid = buttonMid;
    this.buttonSetWith = buttonSetWith;
    this.downloadDialog = downloadDialog;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SetWallpaperDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetWallpaperDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params from it while
    // attaching stays under the explicit check below; true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.set_wallpaper_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetWallpaperDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id to the single error path below.
    int id;
    missingId: {
      // Buttons are checked in the order end, first, mid, set_with, so with several absent the
      // error names the earliest in that order, for example button_end.
      id = R.id.button_end;
      MaterialButton buttonEnd = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnd == null) {
        break missingId;
      }

      id = R.id.button_first;
      MaterialButton buttonFirst = ViewBindings.findChildViewById(rootView, id);
      if (buttonFirst == null) {
        break missingId;
      }

      id = R.id.button_mid;
      MaterialButton buttonMid = ViewBindings.findChildViewById(rootView, id);
      if (buttonMid == null) {
        break missingId;
      }

      id = R.id.button_set_with;
      MaterialButton buttonSetWith = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetWith == null) {
        break missingId;
      }

      // The cast comes only after all four buttons are found. A root of the wrong type therefore
      // surfaces as a missing button when one is absent, and as ClassCastException otherwise.
      MaterialCardView downloadDialog = (MaterialCardView) rootView;

      return new SetWallpaperDialogBinding((MaterialCardView) rootView, buttonEnd, buttonFirst,
          buttonMid, buttonSetWith, downloadDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
