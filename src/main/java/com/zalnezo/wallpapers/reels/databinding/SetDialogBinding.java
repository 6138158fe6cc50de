/*
 * Wraps the set_dialog layout, a material card holding a circular progress indicator and a text
 * view. bind takes an already inflated root, treats it as the downloadDialog card, then finds the
 * progress bar and the text view by id. The inflate overloads only produce that root and pass it
 * on. If a child is absent, the id being searched when the lookup failed is named in the thrown
 * exception.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class SetDialogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView downloadDialog;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final MaterialTextView textView;

  private SetDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView downloadDialog, @NonNull CircularProgressIndicator progressBar,
      @NonNull MaterialTextView textView) {
    this.rootView = rootView;
    this.downloadDialog = downloadDialog;
    this.progressBar = progressBar;
    this.textView = textView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the returned root is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.set_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id to the single error path below.
    int id;
    missingId: {
      // downloadDialog aliases the root card; a root that is not a MaterialCardView fails here
      // with ClassCastException before any child lookup.
      MaterialCardView downloadDialog = (MaterialCardView) rootView;

      id = R.id.progress_bar;
      // Lookups run in the order progress_bar then text_view, so when both are absent the error
      // names progress_bar.
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_view;
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new SetDialogBinding((MaterialCardView) rootView, downloadDialog, progressBar,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
