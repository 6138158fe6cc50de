/*
 * Wraps the activity_more layout and exposes its app bar, toolbar, progress indicator,
 * RecyclerView, Lottie animation and text view as typed non-null fields, along with the root.
 * inflate builds the tree from R.layout.activity_more and passes the root to bind, and bind can
 * also take a tree inflated elsewhere. bind finds the six child views by ID in a fixed order and
 * throws NullPointerException naming the first one missing, so a finished binding never holds a
 * null field.
 */
package com.zalnezo.wallpapers.reels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnezo.wallpapers.reels.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityMoreBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final CircularProgressIndicator circularIndicator;

  /**
   * Holds the root itself, not a child: bind casts the root into it, so it is the same object as
   * rootView and as what getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout dashboardCoordinator;

  @NonNull
  public final LottieAnimationView noFoundAnim;

  @NonNull
  public final MaterialTextView noFoundWalls;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityMoreBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarlayout,
      @NonNull CircularProgressIndicator circularIndicator,
      @NonNull CoordinatorLayout dashboardCoordinator,
      @NonNull LottieAnimationView noFoundAnim,
      @NonNull MaterialTextView noFoundWalls,
      @NonNull RecyclerView recyclerView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.circularIndicator = circularIndicator;
    this.dashboardCoordinator = dashboardCoordinator;
    this.noFoundAnim = noFoundAnim;
    this.noFoundWalls = noFoundWalls;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a true attachToParent with a null parent throws
    // NullPointerException at the addView below.
    View root = inflater.inflate(R.layout.activity_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID kept for the error message.
    int id;
    // Each null lookup jumps to the throw with id still holding the failing ID, so lookup order
    // decides which ID is reported when several are missing; with both toolbar and appbarlayout
    // absent, the message names appbarlayout.
    missingId: {
      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.circular_indicator;
      CircularProgressIndicator circularIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circularIndicator == null) {
        break missingId;
      }

      // Cast without a lookup or null check, so this step cannot break out; a root that is not a
      // CoordinatorLayout throws ClassCastException here, before the remaining lookups run.
      CoordinatorLayout dashboardCoordinator = (CoordinatorLayout) rootView;

      id = R.id.no_found_anim;
      LottieAnimationView noFoundAnim = ViewBindings.findChildViewById(rootView, id);
      if (noFoundAnim == null) {
        break missingId;
      }

      id = R.id.no_found_walls;
      MaterialTextView noFoundWalls = ViewBindings.findChildViewById(rootView, id);
      if (noFoundWalls == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMoreBinding((CoordinatorLayout) rootView, appbarlayout, circularIndicator,
          dashboardCoordinator, noFoundAnim, noFoundWalls, recyclerView, toolbar);
    }
    // getResourceName yields the package:type/entry name, so the message names the ID instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
