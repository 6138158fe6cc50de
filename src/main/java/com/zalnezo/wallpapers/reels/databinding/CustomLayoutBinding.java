/*
 * Exposes the views of the custom_layout layout as typed public fields: Lottie animation views,
 * image views, image buttons, floating action buttons, a switch, a PhotoView, text views and the
 * layouts around them. The static inflate methods build the layout and pass its root to bind. bind
 * finds each child by id and stops at the first one that is absent; otherwise it passes every view
 * to the private constructor, which stores each one in a final field. The root is a LinearLayout
 * and is also exposed as rootLayout.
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
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;

public final class CustomLayoutBinding implements ViewBinding {
  /**
   * The LinearLayout given to bind; getRoot returns it, and rootLayout stores it again.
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

  /**
   * Typed as MaterialSwitch, so the view with id hd_icon must be that class or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final MaterialSwitch hdIcon;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView10;

  /**
   * imageView2, imageView95, imageView96 and imageView98 are FloatingActionButton, not ImageView,
   * and calling code must use them as that type despite the shared prefix.
   */
  @NonNull
  public final FloatingActionButton imageView2;

  /**
   * imageView3 and imageView7 are ImageButton; imageView, imageView10, imageView4, imageView5,
   * imageView52 and imageView6 are plain ImageView.
   */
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

  /**
   * lottieAnim and lottieAnime are separate views, looked up by the different ids lottie_anim and
   * lottie_anime.
   */
  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final LottieAnimationView lottieAnime;

  /**
   * lottieRlt and lottieRltAnime follow the same pattern, with ids lottie_rlt and
   * lottie_rlt_anime.
   */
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
  public final MaterialTextView materialTextView62;

  @NonNull
  public final MaterialButton quickApply;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Matches R.id.resoluetion; the layout must keep that id spelling, or the R.id.resoluetion
   * reference in bind no longer compiles.
   */
  @NonNull
  public final MaterialTextView resoluetion;

  /**
   * Not a separate child: bind assigns the root itself, so rootLayout and getRoot() are the same
   * object.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageButton settingOn;

  @NonNull
  public final MaterialTextView views;

  /**
   * A PhotoView from the photoview library; like every child field here, it is found below the
   * root rather than created by the binding.
   */
  @NonNull
  public final PhotoView wallpaperView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the parameters follow the field order.
   */
  private CustomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageButton backPress,
      @NonNull FrameLayout backgroundCl, @NonNull ImageView blurBackground,
      @NonNull MaterialSwitch hdIcon, @NonNull ImageView imageView,
      @NonNull ImageView imageView10, @NonNull FloatingActionButton imageView2,
      @NonNull ImageButton imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull ImageView imageView52,
      @NonNull ImageView imageView6, @NonNull ImageButton imageView7,
      @NonNull FloatingActionButton imageView95, @NonNull FloatingActionButton imageView96,
      @NonNull FloatingActionButton imageView98, @NonNull LottieAnimationView lottieAnim,
      @NonNull LottieAnimationView lottieAnime, @NonNull RelativeLayout lottieRlt,
      @NonNull RelativeLayout lottieRltAnime, @NonNull MaterialTextView materialTextView,
      @NonNull MaterialTextView materialTextView2, @NonNull MaterialTextView materialTextView254,
      @NonNull MaterialTextView materialTextView2542, @NonNull MaterialTextView materialTextView3,
      @NonNull MaterialTextView materialTextView4, @NonNull MaterialTextView materialTextView6,
      @NonNull MaterialTextView materialTextView62, @NonNull MaterialButton quickApply,
      @NonNull RelativeLayout relativeLayout, @NonNull MaterialTextView resoluetion,
      @NonNull LinearLayout rootLayout, @NonNull ImageButton settingOn,
      @NonNull MaterialTextView views, @NonNull PhotoView wallpaperView) {
    // Plain stores with no checks, since bind has already rejected null views.
    this.rootView = rootView;
    this.animationView = animationView;
    this.backPress = backPress;
    this.backgroundCl = backgroundCl;
    this.blurBackground = blurBackground;
    this.hdIcon = hdIcon;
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
    this.materialTextView62 = materialTextView62;
    this.quickApply = quickApply;
    this.relativeLayout = relativeLayout;
    this.resoluetion = resoluetion;
    this.rootLayout = rootLayout;
    this.settingOn = settingOn;
    this.views = views;
    this.wallpaperView = wallpaperView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Always the same object as rootLayout.
    return rootView;
  }

  @NonNull
  public static CustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView means bind always receives the layout's
    // own root, not the parent the inflater would return with attach true. attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    // Lookups run in field declaration order, which decides which id is named when several are
    // missing. The first assignment to id comes before any break, so id is always set when the
    // block is left.
    missingId: {
      id = R.id.animationView;
      // findChildViewById takes its return type from the target variable, so a view with this id
      // that is not a LottieAnimationView throws ClassCastException here, not the missing-view
      // exception.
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

      id = R.id.hd_icon;
      MaterialSwitch hdIcon = ViewBindings.findChildViewById(rootView, id);
      if (hdIcon == null) {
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

      id = R.id.materialTextView62;
      MaterialTextView materialTextView62 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView62 == null) {
        break missingId;
      }

      // quick_apply is resolved as a MaterialButton; a plain Button with this id throws
      // ClassCastException.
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

      // The root itself serves as rootLayout without a lookup, so id still holds R.id.resoluetion
      // here. No break follows this line, so that value is never reported.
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
      // wallpaper_view is the last lookup; reaching the constructor call below means every id was
      // found.
      PhotoView wallpaperView = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperView == null) {
        break missingId;
      }

      // This LinearLayout cast repeats the one already done for rootLayout on the same object, so
      // it cannot fail at this point.
      return new CustomLayoutBinding((LinearLayout) rootView, animationView, backPress,
          backgroundCl, blurBackground, hdIcon, imageView, imageView10, imageView2, imageView3,
          imageView4, imageView5, imageView52, imageView6, imageView7, imageView95, imageView96,
          imageView98, lottieAnim, lottieAnime, lottieRlt, lottieRltAnime, materialTextView,
          materialTextView2, materialTextView254, materialTextView2542, materialTextView3,
          materialTextView4, materialTextView6, materialTextView62, quickApply, relativeLayout,
          resoluetion, rootLayout, settingOn, views, wallpaperView);
    }
    // If back_press and views are both absent, back_press is checked first, so the message ends
    // with a name of the form package:id/back_press and views is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; views already found are simply dropped when the exception
    // propagates.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
