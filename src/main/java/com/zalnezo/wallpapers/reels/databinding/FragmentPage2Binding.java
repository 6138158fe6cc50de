/*
 * View binding for the feed pager layout. The root must be a FrameLayout with a single required
 * ViewPager2 child. bind fails with a NullPointerException naming viewPagerForSlider if that child
 * cannot be found below the root.
 */
package com.zalnezo.wallpapers.reels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnezo.wallpapers.reels.R;

/**
 * Binds R.layout.fragment_page2, the feed pager.
 */
public final class FragmentPage2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 viewPagerForSlider;

  private FragmentPage2Binding(@NonNull FrameLayout rootView,
      @NonNull ViewPager2 viewPagerForSlider) {
    this.rootView = rootView;
    this.viewPagerForSlider = viewPagerForSlider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent true, addView below requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_page2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPage2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so the error path can only ever report viewPagerForSlider.
      id = R.id.viewPagerForSlider;
      ViewPager2 viewPagerForSlider = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerForSlider == null) {
        break missingId;
      }

      // The root is cast only after the child is found; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new FragmentPage2Binding((FrameLayout) rootView, viewPagerForSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
