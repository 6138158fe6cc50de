/*
 * View binding for the feed fragment's list layout. inflate creates the tree, and bind fetches
 * eight required children by id in a fixed order, storing each in a public final field. The root
 * must be a CoordinatorLayout, which getRoot returns and which is also exposed as
 * coordinatorLayout. Any missing child stops bind with a NullPointerException naming the first
 * absent id.
 */
package com.zalnezo.wallpapers.reels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnezo.wallpapers.reels.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binds R.layout.fragment_page1. coordinatorLayout is the root itself.
 */
public final class FragmentPage1Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final CircularProgressIndicator circularIndicator;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LottieAnimationView noFoundAnim;

  /**
   * Looked up between no_found_anim and no_found_walls, which fixes where it falls in the error
   * order.
   */
  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final MaterialTextView noFoundWalls;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentPage1Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarlayout,
      @NonNull CircularProgressIndicator circularIndicator,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LottieAnimationView noFoundAnim,
      @NonNull ImageView imgSetting,
      @NonNull MaterialTextView noFoundWalls,
      @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swiperefreshlayout,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.circularIndicator = circularIndicator;
    this.coordinatorLayout = coordinatorLayout;
    this.noFoundAnim = noFoundAnim;
    this.imgSetting = imgSetting;
    this.noFoundWalls = noFoundWalls;
    this.recyclerView = recyclerView;
    this.swiperefreshlayout = swiperefreshlayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPage1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so XML layout params on the root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false; a true value is handled by addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_page1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPage1Binding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id already
    // set to the view it was looking for.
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

      // Cast of the root itself, not a lookup; a non-CoordinatorLayout root throws
      // ClassCastException here.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.no_found_anim;
      LottieAnimationView noFoundAnim = ViewBindings.findChildViewById(rootView, id);
      if (noFoundAnim == null) {
        break missingId;
      }

      id = R.id.img_setting;
      // If both img_setting and toolbar are absent, the check stops at this line, and only
      // img_setting appears in the message.
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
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

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached once all eight lookups have returned views, so every field is non-null.
      return new FragmentPage1Binding((CoordinatorLayout) rootView, appbarlayout, circularIndicator, coordinatorLayout, noFoundAnim, imgSetting, noFoundWalls, recyclerView, swiperefreshlayout, toolbar);
    }
    // The resource name here has the "package:id/name" form, naming the view whose id was stored
    // last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
