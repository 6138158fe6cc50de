/*
 * Binds the premium-screen layout by inflating `R.layout.activity_premium`, finding each required
 * child view by ID and keeping typed references to them in public final fields. Callers go through
 * one of the `inflate` overloads, which hands the inflated root to `bind`, or they call `bind`
 * directly on a root they already have. `bind` fetches every required view in a fixed order and
 * only builds the binding once all of them are found. If any view is missing, it throws a
 * `NullPointerException` that names the resource of the first missing ID.
 */
package com.zalnezo.wallpapers.reels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnezo.wallpapers.reels.R;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * This is the inflated root itself, not a child found by ID, so it is the same instance that
   * `getRoot` returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final MaterialTextView materialTextView3;

  @NonNull
  public final MaterialTextView materialTextView485;

  @NonNull
  public final MaterialTextView materialTextView5;

  @NonNull
  public final MaterialTextView materialTextView6;

  @NonNull
  public final MaterialTextView materialTextView7;

  @NonNull
  public final MaterialTextView materialTextView95;

  @NonNull
  public final ImageView premiumBtn;

  @NonNull
  public final ImageView premiumBtn2;

  @NonNull
  public final ImageView premiumBtn3;

  @NonNull
  public final MaterialTextView priceLifeTime;

  @NonNull
  public final MaterialTextView sub1Text;

  @NonNull
  public final MaterialTextView sub2Text;

  @NonNull
  public final MaterialTextView unlockText;

  @NonNull
  public final MaterialTextView unlockText2;

  private ActivityPremiumBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout4,
      @NonNull MaterialTextView materialTextView3, @NonNull MaterialTextView materialTextView485,
      @NonNull MaterialTextView materialTextView5, @NonNull MaterialTextView materialTextView6,
      @NonNull MaterialTextView materialTextView7, @NonNull MaterialTextView materialTextView95,
      @NonNull ImageView premiumBtn, @NonNull ImageView premiumBtn2, @NonNull ImageView premiumBtn3,
      @NonNull MaterialTextView priceLifeTime, @NonNull MaterialTextView sub1Text,
      @NonNull MaterialTextView sub2Text, @NonNull MaterialTextView unlockText,
      @NonNull MaterialTextView unlockText2) {
    this.rootView = rootView;
    this.close = close;
    this.constraintLayout = constraintLayout;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout4 = linearLayout4;
    this.materialTextView3 = materialTextView3;
    this.materialTextView485 = materialTextView485;
    this.materialTextView5 = materialTextView5;
    this.materialTextView6 = materialTextView6;
    this.materialTextView7 = materialTextView7;
    this.materialTextView95 = materialTextView95;
    this.premiumBtn = premiumBtn;
    this.premiumBtn2 = premiumBtn2;
    this.premiumBtn3 = premiumBtn3;
    this.priceLifeTime = priceLifeTime;
    this.sub1Text = sub1Text;
    this.sub2Text = sub2Text;
    this.unlockText = unlockText;
    this.unlockText2 = unlockText2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off and attaches by hand below, so the inflated layout root
    // itself is returned and bound; with `attachToParent` off the parent is used only for layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever `attachToParent` is true, or this call throws a
      // `NullPointerException`.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup currently running, so that after a failed lookup it still names
    // the view that was not found.
    int id;
    // Labeled block: a null result from any lookup breaks out to the error path after the block,
    // and only a run with every lookup succeeding reaches the `return` inside it.
    missingId: {
      id = R.id.close;
      // `ViewBindings.findChildViewById` returns null when no descendant of `rootView` has this
      // ID, and that null is what triggers the break.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Casts `rootView` to the layout's root type; if a root of another type is passed in, a
      // `ClassCastException` is thrown here instead of the missing-ID error.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.materialTextView3;
      MaterialTextView materialTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView3 == null) {
        break missingId;
      }

      id = R.id.materialTextView485;
      MaterialTextView materialTextView485 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView485 == null) {
        break missingId;
      }

      id = R.id.materialTextView5;
      MaterialTextView materialTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView5 == null) {
        break missingId;
      }

      id = R.id.materialTextView6;
      MaterialTextView materialTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView6 == null) {
        break missingId;
      }

      id = R.id.materialTextView7;
      MaterialTextView materialTextView7 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView7 == null) {
        break missingId;
      }

      id = R.id.materialTextView95;
      MaterialTextView materialTextView95 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView95 == null) {
        break missingId;
      }

      // The lookup order decides what gets reported: if both `premium_btn2` and `sub1_text` were
      // missing, the loop stops at `premium_btn2` and only that ID appears in the message.
      id = R.id.premium_btn;
      ImageView premiumBtn = ViewBindings.findChildViewById(rootView, id);
      if (premiumBtn == null) {
        break missingId;
      }

      id = R.id.premium_btn2;
      ImageView premiumBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (premiumBtn2 == null) {
        break missingId;
      }

      id = R.id.premium_btn3;
      ImageView premiumBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (premiumBtn3 == null) {
        break missingId;
      }

      id = R.id.price_life_time;
      MaterialTextView priceLifeTime = ViewBindings.findChildViewById(rootView, id);
      if (priceLifeTime == null) {
        break missingId;
      }

      id = R.id.sub1_text;
      MaterialTextView sub1Text = ViewBindings.findChildViewById(rootView, id);
      if (sub1Text == null) {
        break missingId;
      }

      id = R.id.sub2_text;
      MaterialTextView sub2Text = ViewBindings.findChildViewById(rootView, id);
      if (sub2Text == null) {
        break missingId;
      }

      id = R.id.unlock_text;
      MaterialTextView unlockText = ViewBindings.findChildViewById(rootView, id);
      if (unlockText == null) {
        break missingId;
      }

      id = R.id.unlock_text2;
      MaterialTextView unlockText2 = ViewBindings.findChildViewById(rootView, id);
      if (unlockText2 == null) {
        break missingId;
      }

      // `rootView` goes in twice, once as the private root and once as the `constraintLayout`
      // field.
      return new ActivityPremiumBinding((ConstraintLayout) rootView, close, constraintLayout,
          linearLayout, linearLayout2, linearLayout4, materialTextView3, materialTextView485,
          materialTextView5, materialTextView6, materialTextView7, materialTextView95, premiumBtn,
          premiumBtn2, premiumBtn3, priceLifeTime, sub1Text, sub2Text, unlockText, unlockText2);
    }
    // Reached only through a break, so `id` holds the ID whose lookup failed; `getResourceName`
    // turns it into the full resource name used in the message, and throws if the ID is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a `NullPointerException`, the same error type a null view reference
    // would cause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
