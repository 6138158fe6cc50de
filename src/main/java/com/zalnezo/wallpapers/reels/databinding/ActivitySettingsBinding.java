/*
 * Holds typed references to the views of the activity_settings layout, so callers can reach each
 * one without a lookup of their own. A caller either inflates the layout with one of the two
 * inflate methods, which both end in bind, or passes an existing root view straight to bind. bind
 * looks up thirty-nine child views by id in a fixed order and builds an instance only once all of
 * them are found. The first absent view stops the search and is reported by name in a
 * NullPointerException. The root must be a CoordinatorLayout, because both the private root field
 * and the coordinator field are filled by casting it.
 */
package com.zalnezo.wallpapers.reels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnezo.wallpapers.reels.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;

/**
 * The constructor is private, so instances come only from bind. Every public field is final and
 * set once, so a binding keeps the view objects it was built from for its whole life.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Filled from the view handed to bind rather than from an id lookup, and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout addToFavWhenDownload;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final MaterialTextView applyScreenText;

  @NonNull
  public final RelativeLayout applySelection;

  @NonNull
  public final MaterialTextView applyText;

  @NonNull
  public final RelativeLayout autoChange;

  @NonNull
  public final LinearLayout btnAsk;

  @NonNull
  public final ImageView btnClearCache;

  @NonNull
  public final LinearLayout btnCopyright;

  @NonNull
  public final LinearLayout btnPrivacyPolicy;

  @NonNull
  public final MaterialButton buyPremium;

  @NonNull
  public final MaterialCardView buyProContainer;

  @NonNull
  public final LinearLayout buyProContainerln;

  @NonNull
  public final CollapsingToolbarLayout collapsingtoolbarlayout;

  /**
   * The same object as rootView, because bind casts the one root view into both fields.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final MaterialTextView copyrightContant;

  @NonNull
  public final AppCompatImageView diamondIcon;

  /**
   * Typed as plain View, so any view class carrying this id is accepted here.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView durationText;

  @NonNull
  public final RelativeLayout linearThemes;

  @NonNull
  public final RelativeLayout linearYou;

  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final RelativeLayout previewLayout;

  @NonNull
  public final MaterialTextView previewLowText;

  @NonNull
  public final RelativeLayout quickApply;

  @NonNull
  public final MaterialTextView quickApplySelectedText;

  @NonNull
  public final RelativeLayout relCopyright;

  @NonNull
  public final MaterialTextView selectDuration;

  @NonNull
  public final RelativeLayout startAutochange;

  @NonNull
  public final MaterialSwitch switchFastPreview;

  /**
   * Declared as the platform Switch, unlike the MaterialSwitch fields, so the layout's view with
   * this id must be assignable to Switch or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch switchTheme;

  @NonNull
  public final MaterialSwitch switchThemeYou;

  @NonNull
  public final MaterialSwitch switchToStartAutochange;

  @NonNull
  public final MaterialSwitch switchToWallpaperFav;

  @NonNull
  public final MaterialTextView text;

  @NonNull
  public final MaterialTextView themeTextMode;

  @NonNull
  public final MaterialTextView themeYou;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView txtCacheSize;

  /**
   * Bind passes the views by position in the same order as the fields. If parameters are reordered
   * without matching the call, same-typed views, such as two RelativeLayout or MaterialTextView
   * arguments, would be swapped with no compile error.
   */
  private ActivitySettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout addToFavWhenDownload, @NonNull AppBarLayout appbarlayout,
      @NonNull MaterialTextView applyScreenText, @NonNull RelativeLayout applySelection,
      @NonNull MaterialTextView applyText, @NonNull RelativeLayout autoChange,
      @NonNull LinearLayout btnAsk, @NonNull ImageView btnClearCache,
      @NonNull LinearLayout btnCopyright, @NonNull LinearLayout btnPrivacyPolicy,
      @NonNull MaterialButton buyPremium, @NonNull MaterialCardView buyProContainer,
      @NonNull LinearLayout buyProContainerln,
      @NonNull CollapsingToolbarLayout collapsingtoolbarlayout,
      @NonNull CoordinatorLayout coordinator, @NonNull MaterialTextView copyrightContant,
      @NonNull AppCompatImageView diamondIcon, @NonNull View divider,
      @NonNull MaterialTextView durationText, @NonNull RelativeLayout linearThemes,
      @NonNull RelativeLayout linearYou, @NonNull LinearLayout parentView,
      @NonNull RelativeLayout previewLayout, @NonNull MaterialTextView previewLowText,
      @NonNull RelativeLayout quickApply, @NonNull MaterialTextView quickApplySelectedText,
      @NonNull RelativeLayout relCopyright, @NonNull MaterialTextView selectDuration,
      @NonNull RelativeLayout startAutochange, @NonNull MaterialSwitch switchFastPreview,
      @NonNull Switch switchTheme, @NonNull MaterialSwitch switchThemeYou,
      @NonNull MaterialSwitch switchToStartAutochange,
      @NonNull MaterialSwitch switchToWallpaperFav, @NonNull MaterialTextView text,
      @NonNull MaterialTextView themeTextMode, @NonNull MaterialTextView themeYou,
      @NonNull MaterialTextView title, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialTextView txtCacheSize) {
    this.rootView = rootView;
    this.addToFavWhenDownload = addToFavWhenDownload;
    this.appbarlayout = appbarlayout;
    this.applyScreenText = applyScreenText;
    this.applySelection = applySelection;
    this.applyText = applyText;
    this.autoChange = autoChange;
    this.btnAsk = btnAsk;
    this.btnClearCache = btnClearCache;
    this.btnCopyright = btnCopyright;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.buyPremium = buyPremium;
    this.buyProContainer = buyProContainer;
    this.buyProContainerln = buyProContainerln;
    this.collapsingtoolbarlayout = collapsingtoolbarlayout;
    this.coordinator = coordinator;
    this.copyrightContant = copyrightContant;
    this.diamondIcon = diamondIcon;
    this.divider = divider;
    this.durationText = durationText;
    this.linearThemes = linearThemes;
    this.linearYou = linearYou;
    this.parentView = parentView;
    this.previewLayout = previewLayout;
    this.previewLowText = previewLowText;
    this.quickApply = quickApply;
    this.quickApplySelectedText = quickApplySelectedText;
    this.relCopyright = relCopyright;
    this.selectDuration = selectDuration;
    this.startAutochange = startAutochange;
    this.switchFastPreview = switchFastPreview;
    this.switchTheme = switchTheme;
    this.switchThemeYou = switchThemeYou;
    this.switchToStartAutochange = switchToStartAutochange;
    this.switchToWallpaperFav = switchToWallpaperFav;
    this.text = text;
    this.themeTextMode = themeTextMode;
    this.themeYou = themeYou;
    this.title = title;
    this.toolbar = toolbar;
    this.txtCacheSize = txtCacheSize;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout, so callers get coordinator
   * methods without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the inflated root gets no layout params from a parent
   * and the caller must place it.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while giving false for attachment lets the inflater build layout params for
    // the root from parent; attaching is left to the explicit addView below, so the root view is
    // what gets bound.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws before bind ever runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds from root, not from parent, so the lookups stay inside this layout even when parent
    // holds other views with the same ids.
    return bind(root);
  }

  /**
   * Accepts a root produced elsewhere as well as one from inflate. Each assignment from the
   * generic findChildViewById casts to the declared type, so a view with the right id but the
   * wrong class fails with ClassCastException rather than with the missing-view message.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is reported below.
    int id;
    // Lookups follow the fields' alphabetical order, so when several views are absent the message
    // names the earliest. For example, with both title and toolbar missing, title is checked first
    // and is the one reported.
    missingId: {
      // Each id is stored before its lookup, which is what lets the code after the block name the
      // view that failed; setting it after the find call would report the previous id instead.
      id = R.id.add_to_fav_when_download;
      RelativeLayout addToFavWhenDownload = ViewBindings.findChildViewById(rootView, id);
      if (addToFavWhenDownload == null) {
        break missingId;
      }

      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.apply_screen_text;
      MaterialTextView applyScreenText = ViewBindings.findChildViewById(rootView, id);
      if (applyScreenText == null) {
        break missingId;
      }

      id = R.id.apply_selection;
      RelativeLayout applySelection = ViewBindings.findChildViewById(rootView, id);
      if (applySelection == null) {
        break missingId;
      }

      id = R.id.apply_text;
      MaterialTextView applyText = ViewBindings.findChildViewById(rootView, id);
      if (applyText == null) {
        break missingId;
      }

      id = R.id.auto_change;
      RelativeLayout autoChange = ViewBindings.findChildViewById(rootView, id);
      if (autoChange == null) {
        break missingId;
      }

      id = R.id.btn_ask;
      LinearLayout btnAsk = ViewBindings.findChildViewById(rootView, id);
      if (btnAsk == null) {
        break missingId;
      }

      id = R.id.btn_clear_cache;
      ImageView btnClearCache = ViewBindings.findChildViewById(rootView, id);
      if (btnClearCache == null) {
        break missingId;
      }

      id = R.id.btn_copyright;
      LinearLayout btnCopyright = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyright == null) {
        break missingId;
      }

      id = R.id.btn_privacy_policy;
      LinearLayout btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.buyPremium;
      MaterialButton buyPremium = ViewBindings.findChildViewById(rootView, id);
      if (buyPremium == null) {
        break missingId;
      }

      id = R.id.buyProContainer;
      MaterialCardView buyProContainer = ViewBindings.findChildViewById(rootView, id);
      if (buyProContainer == null) {
        break missingId;
      }

      id = R.id.buyProContainerln;
      LinearLayout buyProContainerln = ViewBindings.findChildViewById(rootView, id);
      if (buyProContainerln == null) {
        break missingId;
      }

      id = R.id.collapsingtoolbarlayout;
      CollapsingToolbarLayout collapsingtoolbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingtoolbarlayout == null) {
        break missingId;
      }

      // The coordinator is the root itself, so it is cast instead of looked up. This line is
      // reached only after the fourteen lookups above succeed, and a root that is not a
      // CoordinatorLayout throws ClassCastException here before the remaining lookups run.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.copyright_contant;
      MaterialTextView copyrightContant = ViewBindings.findChildViewById(rootView, id);
      if (copyrightContant == null) {
        break missingId;
      }

      id = R.id.diamondIcon;
      AppCompatImageView diamondIcon = ViewBindings.findChildViewById(rootView, id);
      if (diamondIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.duration_text;
      MaterialTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.linear_themes;
      RelativeLayout linearThemes = ViewBindings.findChildViewById(rootView, id);
      if (linearThemes == null) {
        break missingId;
      }

      id = R.id.linear_you;
      RelativeLayout linearYou = ViewBindings.findChildViewById(rootView, id);
      if (linearYou == null) {
        break missingId;
      }

      id = R.id.parent_view;
      LinearLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.preview_layout;
      RelativeLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.preview_low_text;
      MaterialTextView previewLowText = ViewBindings.findChildViewById(rootView, id);
      if (previewLowText == null) {
        break missingId;
      }

      id = R.id.quick_apply;
      RelativeLayout quickApply = ViewBindings.findChildViewById(rootView, id);
      if (quickApply == null) {
        break missingId;
      }

      id = R.id.quick_apply_selected_text;
      MaterialTextView quickApplySelectedText = ViewBindings.findChildViewById(rootView, id);
      if (quickApplySelectedText == null) {
        break missingId;
      }

      id = R.id.rel_copyright;
      RelativeLayout relCopyright = ViewBindings.findChildViewById(rootView, id);
      if (relCopyright == null) {
        break missingId;
      }

      id = R.id.select_duration;
      MaterialTextView selectDuration = ViewBindings.findChildViewById(rootView, id);
      if (selectDuration == null) {
        break missingId;
      }

      id = R.id.start_autochange;
      RelativeLayout startAutochange = ViewBindings.findChildViewById(rootView, id);
      if (startAutochange == null) {
        break missingId;
      }

      id = R.id.switch_fast_preview;
      MaterialSwitch switchFastPreview = ViewBindings.findChildViewById(rootView, id);
      if (switchFastPreview == null) {
        break missingId;
      }

      id = R.id.switch_theme;
      Switch switchTheme = ViewBindings.findChildViewById(rootView, id);
      if (switchTheme == null) {
        break missingId;
      }

      id = R.id.switch_theme_you;
      MaterialSwitch switchThemeYou = ViewBindings.findChildViewById(rootView, id);
      if (switchThemeYou == null) {
        break missingId;
      }

      id = R.id.switch_to_start_autochange;
      MaterialSwitch switchToStartAutochange = ViewBindings.findChildViewById(rootView, id);
      if (switchToStartAutochange == null) {
        break missingId;
      }

      id = R.id.switch_to_wallpaper_fav;
      MaterialSwitch switchToWallpaperFav = ViewBindings.findChildViewById(rootView, id);
      if (switchToWallpaperFav == null) {
        break missingId;
      }

      // A short shared id such as this one can appear more than once in a layout; the lookup binds
      // whichever matching descendant the search reaches first.
      id = R.id.text;
      MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.theme_text_mode;
      MaterialTextView themeTextMode = ViewBindings.findChildViewById(rootView, id);
      if (themeTextMode == null) {
        break missingId;
      }

      id = R.id.theme_you;
      MaterialTextView themeYou = ViewBindings.findChildViewById(rootView, id);
      if (themeYou == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Last lookup; once it passes, every constructor argument below has been checked as
      // non-null.
      id = R.id.txt_cache_size;
      MaterialTextView txtCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (txtCacheSize == null) {
        break missingId;
      }

      // The root is cast again for the private field. This cannot fail here, since the same cast
      // already succeeded for coordinator.
      return new ActivitySettingsBinding((CoordinatorLayout) rootView, addToFavWhenDownload,
          appbarlayout, applyScreenText, applySelection, applyText, autoChange, btnAsk,
          btnClearCache, btnCopyright, btnPrivacyPolicy, buyPremium, buyProContainer,
          buyProContainerln, collapsingtoolbarlayout, coordinator, copyrightContant, diamondIcon,
          divider, durationText, linearThemes, linearYou, parentView, previewLayout,
          previewLowText, quickApply, quickApplySelectedText, relCopyright, selectDuration,
          startAutochange, switchFastPreview, switchTheme, switchThemeYou, switchToStartAutochange,
          switchToWallpaperFav, text, themeTextMode, themeYou, title, toolbar, txtCacheSize);
    }
    // Reached only through a break, so id holds the first lookup that failed. getResourceName
    // gives package:type/entry, for example "com.zalnezo.wallpapers.reels:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no throws clause. Because the throw
    // replaces the return, callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
