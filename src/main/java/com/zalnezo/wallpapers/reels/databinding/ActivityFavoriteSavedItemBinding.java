/*
 * Wraps an inflated LinearLayout screen and exposes 33 of its child views, plus the root itself,
 * as typed non-null public fields so callers skip repeated ID lookups. Callers get an instance
 * through either inflate overload, which builds the tree from
 * R.layout.activity_favorite_saved_item and passes the root to bind, or through bind directly with
 * a tree inflated elsewhere. bind looks up every required child in a fixed order and throws on the
 * first one it cannot find, so a binding object exists only when the whole set was found. After
 * construction the object just holds references, and getRoot returns the same root on every call.
 */
package com.zalnezo.wallpapers.reels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnezo.wallpapers.reels.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root; every
 * field is final and assigned once in the private constructor, so the references never change
 * after bind returns.
 */
public final class ActivityFavoriteSavedItemBinding implements ViewBinding {
  /**
   * The top of the view tree; rootLayout below holds this same object, so the two fields always
   * refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageButton backPress;

  @NonNull
  public final FrameLayout backgroundCl;

  @NonNull
  public final ImageView blurBackground;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final FloatingActionButton imageView2;

  @NonNull
  public final ImageButton imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView52;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageButton imageView7;

  @NonNull
  public final FloatingActionButton imageView95;

  @NonNull
  public final FloatingActionButton imageView96;

  @NonNull
  public final FloatingActionButton imageView98;

  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final LottieAnimationView lottieAnime;

  @NonNull
  public final RelativeLayout lottieRlt;

  @NonNull
  public final RelativeLayout lottieRltAnime;

  @NonNull
  public final MaterialTextView materialTextView;

  @NonNull
  public final MaterialTextView materialTextView2;

  @NonNull
  public final MaterialTextView materialTextView254;

  @NonNull
  public final MaterialTextView materialTextView2542;

  @NonNull
  public final MaterialTextView materialTextView3;

  @NonNull
  public final MaterialTextView materialTextView4;

  @NonNull
  public final MaterialTextView materialTextView6;

  @NonNull
  public final MaterialButton quickApply;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final MaterialTextView resoluetion;

  /**
   * Not found by ID: bind casts the root itself into this field, so it is identical to rootView
   * and to what getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageButton settingOn;

  @NonNull
  public final MaterialTextView views;

  @NonNull
  public final PhotoView wallpaperView;

  private ActivityFavoriteSavedItemBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageButton backPress,
      @NonNull FrameLayout backgroundCl, @NonNull ImageView blurBackground,
      @NonNull ImageView imageView, @NonNull ImageView imageView10,
      @NonNull FloatingActionButton imageView2, @NonNull ImageButton imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView52,
      @NonNull ImageView imageView6, @NonNull ImageButton imageView7,
      @NonNull FloatingActionButton imageView95, @NonNull FloatingActionButton imageView96,
      @NonNull FloatingActionButton imageView98, @NonNull LottieAnimationView lottieAnim,
      @NonNull LottieAnimationView lottieAnime, @NonNull RelativeLayout lottieRlt,
      @NonNull RelativeLayout lottieRltAnime, @NonNull MaterialTextView materialTextView,
      @NonNull MaterialTextView materialTextView2, @NonNull MaterialTextView materialTextView254,
      @NonNull MaterialTextView materialTextView2542, @NonNull MaterialTextView materialTextView3,
      @NonNull MaterialTextView materialTextView4, @NonNull MaterialTextView materialTextView6,
      @NonNull MaterialButton quickApply, @NonNull RelativeLayout relativeLayout,
      @NonNull MaterialTextView resoluetion, @NonNull LinearLayout rootLayout,
      @NonNull ImageButton settingOn, @NonNull MaterialTextView views,
      @NonNull PhotoView wallpaperView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.backPress = backPress;
    this.backgroundCl = backgroundCl;
    this.blurBackground = blurBackground;
    this.imageView = imageView;
    this.imageView10 = imageView10;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView52 = imageView52;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView95 = imageView95;
    this.imageView96 = imageView96;
    this.imageView98 = imageView98;
    this.lottieAnim = lottieAnim;
    this.lottieAnime = lottieAnime;
    this.lottieRlt = lottieRlt;
    this.lottieRltAnime = lottieRltAnime;
    this.materialTextView = materialTextView;
    this.materialTextView2 = materialTextView2;
    this.materialTextView254 = materialTextView254;
    this.materialTextView2542 = materialTextView2542;
    this.materialTextView3 = materialTextView3;
    this.materialTextView4 = materialTextView4;
    this.materialTextView6 = materialTextView6;
    this.quickApply = quickApply;
    this.relativeLayout = relativeLayout;
    this.resoluetion = resoluetion;
    this.rootLayout = rootLayout;
    this.settingOn = settingOn;
    this.views = views;
    this.wallpaperView = wallpaperView;
  }

  /**
   * Returns the stored root without any lookup; the LinearLayout return type narrows the
   * interface's View so callers can use it as a LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Gives a detached tree: with a null parent the inflater has no parent to build the root's
   * layout params from, and the false flag keeps the null parent from ever being touched.
   */
  @NonNull
  public static ActivityFavoriteSavedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; passing true with a null parent throws
   * NullPointerException at the addView call below.
   */
  @NonNull
  public static ActivityFavoriteSavedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the inflater returns the layout's own root rather
    // than the parent, while passing parent still lets that root get layout params suited to it.
    View root = inflater.inflate(R.layout.activity_favorite_saved_item, parent, false);
    // Attaching is done by hand after inflation, so root stays the inflated view whether or not it
    // joins the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown after the root
    // was already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view, but the root must be a LinearLayout: both the rootLayout step and the
   * constructor call cast it, so any other root type fails with ClassCastException instead of the
   * missing-ID message.
   */
  @NonNull
  public static ActivityFavoriteSavedItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID kept for the error message.
    int id;
    // Labeled block: each failed lookup jumps past the return to the throw below with id still set
    // to the failing ID, and the block itself can only end by returning, so the throw runs only
    // after a break.
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so the error names only the
      // earliest missing view; if both back_press and imageView were absent, the message would
      // name back_press.
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.back_press;
      ImageButton backPress = ViewBindings.findChildViewById(rootView, id);
      if (backPress == null) {
        break missingId;
      }

      id = R.id.background_cl;
      FrameLayout backgroundCl = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCl == null) {
        break missingId;
      }

      id = R.id.blur_background;
      ImageView blurBackground = ViewBindings.findChildViewById(rootView, id);
      if (blurBackground == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      // The local's declared type decides what the found view is cast to; if the view with this ID
      // is not a FloatingActionButton, the assignment throws ClassCastException rather than
      // breaking out with the missing-ID message.
      id = R.id.imageView2;
      FloatingActionButton imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageButton imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView52;
      ImageView imageView52 = ViewBindings.findChildViewById(rootView, id);
      if (imageView52 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageButton imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView95;
      FloatingActionButton imageView95 = ViewBindings.findChildViewById(rootView, id);
      if (imageView95 == null) {
        break missingId;
      }

      id = R.id.imageView96;
      FloatingActionButton imageView96 = ViewBindings.findChildViewById(rootView, id);
      if (imageView96 == null) {
        break missingId;
      }

      id = R.id.imageView98;
      FloatingActionButton imageView98 = ViewBindings.findChildViewById(rootView, id);
      if (imageView98 == null) {
        break missingId;
      }

      id = R.id.lottie_anim;
      LottieAnimationView lottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnim == null) {
        break missingId;
      }

      id = R.id.lottie_anime;
      LottieAnimationView lottieAnime = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnime == null) {
        break missingId;
      }

      id = R.id.lottie_rlt;
      RelativeLayout lottieRlt = ViewBindings.findChildViewById(rootView, id);
      if (lottieRlt == null) {
        break missingId;
      }

      id = R.id.lottie_rlt_anime;
      RelativeLayout lottieRltAnime = ViewBindings.findChildViewById(rootView, id);
      if (lottieRltAnime == null) {
        break missingId;
      }

      id = R.id.materialTextView;
      MaterialTextView materialTextView = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView == null) {
        break missingId;
      }

      id = R.id.materialTextView2;
      MaterialTextView materialTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView2 == null) {
        break missingId;
      }

      id = R.id.materialTextView254;
      MaterialTextView materialTextView254 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView254 == null) {
        break missingId;
      }

      id = R.id.materialTextView2542;
      MaterialTextView materialTextView2542 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView2542 == null) {
        break missingId;
      }

      id = R.id.materialTextView3;
      MaterialTextView materialTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView3 == null) {
        break missingId;
      }

      id = R.id.materialTextView4;
      MaterialTextView materialTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView4 == null) {
        break missingId;
      }

      id = R.id.materialTextView6;
      MaterialTextView materialTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView6 == null) {
        break missingId;
      }

      id = R.id.quick_apply;
      MaterialButton quickApply = ViewBindings.findChildViewById(rootView, id);
      if (quickApply == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.resoluetion;
      MaterialTextView resoluetion = ViewBindings.findChildViewById(rootView, id);
      if (resoluetion == null) {
        break missingId;
      }

      // No lookup and no null check here, since the root is this field; the step cannot break out,
      // but a root that is not a LinearLayout throws ClassCastException at this cast.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.setting_on;
      ImageButton settingOn = ViewBindings.findChildViewById(rootView, id);
      if (settingOn == null) {
        break missingId;
      }

      id = R.id.views;
      MaterialTextView views = ViewBindings.findChildViewById(rootView, id);
      if (views == null) {
        break missingId;
      }

      id = R.id.wallpaper_view;
      PhotoView wallpaperView = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperView == null) {
        break missingId;
      }

      // Reached only when all 33 lookups returned non-null; the root is cast again for the
      // rootView field, which gives rootView and rootLayout the same object.
      return new ActivityFavoriteSavedItemBinding((LinearLayout) rootView, animationView, backPress,
          backgroundCl, blurBackground, imageView, imageView10, imageView2, imageView3, imageView4,
          imageView5, imageView52, imageView6, imageView7, imageView95, imageView96, imageView98,
          lottieAnim, lottieAnime, lottieRlt, lottieRltAnime, materialTextView, materialTextView2,
          materialTextView254, materialTextView2542, materialTextView3, materialTextView4,
          materialTextView6, quickApply, relativeLayout, resoluetion, rootLayout, settingOn, views,
          wallpaperView);
    }
    // Turns the numeric ID into its resource name in package:type/entry form, so the message names
    // the layout ID instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull return contract: callers get either
    // a complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
