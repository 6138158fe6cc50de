/*
 * Wraps the wallpaper_item_fav layout, a material card with one shaped image view for the
 * wallpaper. bind takes the root as both rootView and cardView and finds the image by id; both
 * inflate overloads end there. A missing image view stops binding with a NullPointerException
 * naming its resource id.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class WallpaperItemFavBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ShapeableImageView wallpaperView;

  private WallpaperItemFavBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull ShapeableImageView wallpaperView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.wallpaperView = wallpaperView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperItemFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperItemFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the view is inflated detached and
    // added by hand afterwards.
    View root = inflater.inflate(R.layout.wallpaper_item_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperItemFavBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id to the single error path below.
    int id;
    missingId: {
      // cardView and rootView are the same card object; the cast throws ClassCastException for a
      // root of any other type.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.wallpaper_view;
      ShapeableImageView wallpaperView = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperView == null) {
        break missingId;
      }

      return new WallpaperItemFavBinding((MaterialCardView) rootView, cardView, wallpaperView);
    }
    // id still holds wallpaper_view here, the only lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
