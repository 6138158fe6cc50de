/*
 * Shows one wallpaper in a zoomable view. From here the user can favourite it, share it, download
 * it, apply it to the home screen, the lock screen or both, see its palette colours and tune its
 * hue, brightness and saturation. onCreate reads the wallpaper's details from the launching
 * intent, loads the image with Glide and wires every button; three action buttons and quick_apply
 * fan out around imageView2. Slider edits live only as a ColorMatrix filter on the view, so once
 * edited is set, each export path redraws the view's bitmap through colorFilterMatrix. Network and
 * disk work runs in three AsyncTask subclasses, and each one shows a non-cancelable dialog until
 * it finishes.
 */
package com.zalnezo.wallpapers.reels.activities;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.WallpaperManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.palette.graphics.Palette;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnezo.wallpapers.reels.Config;
import com.zalnezo.wallpapers.reels.R;
import com.zalnezo.wallpapers.reels.helper.DatabaseHelper;
import com.zalnezo.wallpapers.reels.helper.SharedPref;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.slider.Slider;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FavoriteSavedItemActivity extends AppCompatActivity {
    /**
     * Favourite state shared by the double tap and the heart button. True means the item is
     * treated as absent from the favourites table, so the next toggle adds it. False means the
     * next toggle deletes it. The row scan at the end of onCreate sets it to false when the
     * wallpaper's id is found.
     */
    boolean showingFirst = false;
    String image_url;
    PhotoView wallpaper_view;
    /**
     * Set to true only by the edit sheet's update button and never reset in this class. Once true,
     * share, download, palette, set-wallpaper and set-with all export the on-screen image redrawn
     * through colorFilterMatrix instead of the pixels fetched from image_url.
     */
    boolean edited = false;
    /**
     * Whether the fan of imageView98, imageView95, imageView96 and quick_apply is open. imageView2
     * toggles it, while a tap on blur_background can only close it.
     */
    boolean isOpen = false;
    /**
     * Cleared while the fan is open so that a double tap on the image cannot change the favourite
     * behind the scrim. It is restored by both close paths.
     */
    boolean isDoubleTapEnabled = true;
    /**
     * Text views for the wallpaper's name, category, resolution, size, mime type and view count,
     * filled once from the intent extras.
     */
    MaterialTextView materialTextView2, materialTextView, resoluetion, materialTextView3, views_wall, materialTextView4;
    String image_id_str, image_name, thumb_url, resolution, size, mime, category_id_str, category_name, views;
    Snackbar snackbar;
    SharedPref sharedPref;
    /**
     * colorFilterMatrix holds the matrix last built by updateColorFilter from the edit sliders;
     * the edited export paths draw with it. colorFilterMatrix2 is built separately by setWith when
     * nothing has been committed. colorFilterMatrix stays null until a slider's change listener
     * first runs.
     */
    ColorMatrix colorFilterMatrix, colorFilterMatrix2;
    private InterstitialAd mInterstitialAd;
    /**
     * Sound players for adding and removing a favourite by double tap; onDestroy releases them.
     */
    MediaPlayer click_fav_icon, unclick_fav_icon;
    /**
     * Current edit values, mirrored from the sliders. Hue is in degrees (slider 0 to 190).
     * Brightness is an offset added to each colour channel (-100 to 100). Saturation is a factor
     * (0 gray, 1 unchanged, up to 2). The defaults 0, 0 and 1 make the built matrix leave the
     * image unchanged.
     */
    private float hue = 0.0f;
    private float brightness = 0.0f;
    private float saturation = 1.0f;
    /**
     * Name of the preference file holding the interstitial click counter. The counter is stored as
     * a decimal string under TEXT; showInterstitialAdNetwork reads it with a default of "1" and
     * clears the file when an ad is shown.
     */
    public static final String SHARED_PREFS = "sharedPrefs";
    public static final String TEXT = "text";
    /**
     * Clamps p_val into the range from -p_limit to p_limit. With p_limit 180, an input of 190
     * gives 180, -200 gives -180, and 45 comes back unchanged. Both callers pass 180 to bound the
     * hue angle.
     */
    protected static float cleanValue(float p_val, float p_limit) {
        return Math.min(p_limit, Math.max(-p_limit, p_val));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the title bar and lets the window lay out past the screen edges.
        // requestWindowFeature has to come before setContentView, which is called further down.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // Lays the content out behind the status and navigation bars while keeping the insets
        // stable.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        sharedPref = new SharedPref(this);

        // The theme is set before setContentView so that views inflated from the layout pick it
        // up. getYou() selects the Material 3 dynamic-colour overlay; otherwise the app's own
        // theme is used.
        if (sharedPref.getYou()) {
            this.setTheme(com.google.android.material.R.style.ThemeOverlay_Material3_DynamicColors_DayNight);
        } else {
            this.setTheme(R.style.AppTheme);
        }
        // Night mode comes from the saved theme string: "Dark Mode" forces night, "Light Mode"
        // forces day, and any other value follows the system. equals is called on
        // loadThemeMode()'s result, so it must not return null.
        if (sharedPref.loadThemeMode().equals("Dark Mode")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else if (sharedPref.loadThemeMode().equals("Light Mode")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            // setSystemUiVisibility replaces the whole flag set rather than adding to it. In Light
            // Mode, the two light-bar flags therefore take the place of the layout flags set above
            // and draw dark bar icons.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
        setContentView(R.layout.activity_favorite_saved_item);
        // When getSubs() is true, an interstitial load starts and a show is scheduled after
        // Config.DELAY_ADS. The show only happens if the load has finished by then, because
        // showInterstitialAdNetwork checks mInterstitialAd for null.
        if(sharedPref.getSubs()){
            loadInterstitialAdNetwork();
            showInterstitialAdNetwork();
        }
        // Sounds played when the double tap adds or removes the favourite; released in onDestroy.
        click_fav_icon = MediaPlayer.create(this, R.raw.add_sound);
        unclick_fav_icon = MediaPlayer.create(this, R.raw.remove_sound);
        materialTextView2 = findViewById(R.id.materialTextView2);
        materialTextView = findViewById(R.id.materialTextView);
        resoluetion = findViewById(R.id.resoluetion);
        wallpaper_view = findViewById(R.id.wallpaper_view);
        materialTextView3 = findViewById(R.id.materialTextView3);
        views_wall = findViewById(R.id.views);
        materialTextView4 = findViewById(R.id.materialTextView4);
        // Every field arrives as a string extra. The same ten values are written back unchanged by
        // addWallpaper when the item is favourited again.
        Intent intent = getIntent();
        image_id_str = intent.getStringExtra("image_id");
        image_name = intent.getStringExtra("image_name");
        image_url = intent.getStringExtra("image_url");
        thumb_url = intent.getStringExtra("thumb_url");
        resolution = intent.getStringExtra("resolution");
        size = intent.getStringExtra("size");
        mime = intent.getStringExtra("mime");
        category_id_str = intent.getStringExtra("category_id");
        category_name = intent.getStringExtra("category_name");
        views = intent.getStringExtra("views");
        materialTextView2.setText(image_name);
        materialTextView.setText(category_name);
        resoluetion.setText(resolution);
        materialTextView4.setText(size);
        materialTextView3.setText(mime);
        views_wall.setText(views);
        // The Lottie loading animation stays visible until Glide reports the image ready.
        LottieAnimationView show_loading = findViewById(R.id.animationView);
        show_loading.setVisibility(View.VISIBLE);
        // Loads the full image into the PhotoView with centerCrop; the listener only hides the
        // loading animation. Both callbacks return false, so Glide still hands the resource or the
        // error drawable to the view itself. After a failed load the loading animation stays
        // visible.
        Glide.with(this)
                .load(image_url).error(R.drawable.loading_shape).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        LottieAnimationView show_loading = findViewById(R.id.animationView);
                        show_loading.setVisibility(View.GONE);
                        return false;
                    }
                }).centerCrop()
                .into(wallpaper_view);
        findViewById(R.id.back_press).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // imageView6 opens MoreActivity with a slide from the right.
        findViewById(R.id.imageView6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FavoriteSavedItemActivity.this, MoreActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        // Share button. When getSubs() is true, it also counts toward the interstitial before
        // sharing.
        findViewById(R.id.imageView4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(sharedPref.getSubs()){
                    loadInterstitialAdNetwork();
                    showInterstitialAdNetwork();
                }
                // Unedited: Glide fetches image_url as a bitmap, which goes into the gallery and
                // out with ACTION_SEND plus a store link as text. Edited: the filter on the view
                // changes only what is drawn, not the bitmap. So the bitmap is redrawn through
                // colorFilterMatrix into a blank bitmap of the same size and config, and
                // shareBitmapAsWallpaper sends that.
                if (!edited) {
                    Glide.with(FavoriteSavedItemActivity.this)
                            .asBitmap()
                            .load(image_url)
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                    // The text joins a fixed sentence with a store page address
                                    // built from this app's package name.
                                    String share_body = "Check out more amazing wallpaper from here "
                                            + Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
                                    sharingIntent.putExtra(Intent.EXTRA_TEXT, share_body);
                                    String fileName = "image_" + System.currentTimeMillis();
                                    // Stores the bitmap in the device gallery under the title
                                    // image_ plus the current time in milliseconds, and returns
                                    // its content URI as a string.
                                    String filePath = MediaStore.Images.Media.insertImage(getContentResolver(), resource, fileName, null);
                                    // The insert gives null when it fails; there is then nothing
                                    // to share.
                                    if (filePath == null) {
                                        Toast.makeText(FavoriteSavedItemActivity.this, "Failed to save image", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(filePath));
                                    sharingIntent.setType("image/*");
                                    // The send intent is started directly with
                                    // FLAG_ACTIVITY_NEW_TASK; no chooser is wrapped around it.
                                    sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(sharingIntent);
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                }
                            });
                } else {
                    // The cast requires the view's drawable to be a BitmapDrawable; it reads the
                    // unfiltered pixels that Glide placed in the view.
                    Bitmap bitmap = ((BitmapDrawable) wallpaper_view.getDrawable()).getBitmap();
                    Bitmap filtered_bitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                    Canvas canvas = new Canvas(filtered_bitmap);
                    Paint paint = new Paint();
                    // Drawing through a Paint that carries the same ColorMatrixColorFilter bakes
                    // the slider edits into the new bitmap's pixels. The bitmap held by the view
                    // is not changed.
                    paint.setColorFilter(new ColorMatrixColorFilter(colorFilterMatrix));
                    canvas.drawBitmap(bitmap, 0, 0, paint);
                    shareBitmapAsWallpaper(filtered_bitmap);
                }

            }
        });
        wallpaper_view.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return false;
            }
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Ignored while the fan is open. Each branch flips showingFirst, so two double
                // taps in a row add and then remove the favourite.
                if (isDoubleTapEnabled) {
                    // Adding: the heart switches to filled, the row is inserted, and the add
                    // animation in lottie_rlt plays with its sound. The removal animation is
                    // paused first so that only one plays. After 1050 ms, the overlay is hidden
                    // and the animation paused.
                    if (showingFirst) {
                        ImageView imageViews = findViewById(R.id.imageView5);
                        imageViews.setImageResource(R.drawable.fav_list);
                        DatabaseHelper myDb = new DatabaseHelper(FavoriteSavedItemActivity.this);
                        myDb.addWallpaper(image_id_str, image_name, image_url, thumb_url, resolution, size, mime, category_id_str, category_name, views);
                        showingFirst = false;
                        findViewById(R.id.lottie_rlt).setVisibility(View.VISIBLE);
                        LottieAnimationView show_loading_anime_line = findViewById(R.id.lottie_anime);
                        show_loading_anime_line.pauseAnimation();
                        LottieAnimationView show_loading_anime = findViewById(R.id.lottie_anim);
                        show_loading_anime.playAnimation();
                        click_fav_icon.start();
                        // A handler on the main looper makes the delayed hide run on the UI
                        // thread, where views may be touched.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                findViewById(R.id.lottie_rlt).setVisibility(View.GONE);
                                LottieAnimationView show_loading_anime = findViewById(R.id.lottie_anim);
                                show_loading_anime.pauseAnimation();
                            }
                        }, 1050);
                    } else {
                        // Removing: the lottie_rlt_anime overlay plays the removal animation and
                        // sound and is hidden after 800 ms. Meanwhile, the heart becomes an
                        // outline and the row is deleted at once. showingFirst becomes true so
                        // that the next double tap adds the item back.
                        findViewById(R.id.lottie_rlt_anime).setVisibility(View.VISIBLE);
                        LottieAnimationView show_loading_anime = findViewById(R.id.lottie_anim);
                        show_loading_anime.pauseAnimation();
                        LottieAnimationView show_loading_anime_link = findViewById(R.id.lottie_anime);
                        show_loading_anime_link.playAnimation();
                        unclick_fav_icon.start();
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                findViewById(R.id.lottie_rlt_anime).setVisibility(View.GONE);
                                LottieAnimationView show_loading_anime = findViewById(R.id.lottie_anime);
                                show_loading_anime.pauseAnimation();
                            }
                        }, 800);
                        ImageView imageViews = findViewById(R.id.imageView5);
                        imageViews.setImageResource(R.drawable.ic_fav_border_outline);
                        DatabaseHelper myDb = new DatabaseHelper(FavoriteSavedItemActivity.this);
                        // Deletes by image_str id; the value passed is the same id that the
                        // onCreate scan compares with column 1.
                        myDb.deleteOneRowbyName(image_id_str);
                        showingFirst = true;
                    }
                }
                return false;
            }
            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return false;
            }
        });
        // Six view animations loaded from resources, shared by the open and close paths below. The
        // rotate pair runs on imageView2, fab_open and fab_close on the three action buttons, and
        // button_start and button_close on quick_apply.
        Animation fab_open = AnimationUtils.loadAnimation(this, R.anim.fab_open);
        Animation fab_close = AnimationUtils.loadAnimation(this, R.anim.fab_close);
        Animation rotate_forward = AnimationUtils.loadAnimation(this, R.anim.rotate_forward);
        Animation rotate_backward = AnimationUtils.loadAnimation(this, R.anim.rotate_backward);
        Animation button_start = AnimationUtils.loadAnimation(this, R.anim.button_start);
        Animation button_close = AnimationUtils.loadAnimation(this, R.anim.button_close);
        // blur_background starts hidden and acts as a scrim while the fan is open. Tapping it runs
        // the same close steps as imageView2.
        findViewById(R.id.blur_background).setVisibility(View.INVISIBLE);
        findViewById(R.id.blur_background).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing reverses the open path. The action buttons animate out and stop taking
                // clicks, the scrim is hidden and reset to tans_color, the double tap returns, and
                // the bottom bar buttons take clicks again. The same steps are repeated in
                // imageView2's handler, so a change to one must be copied to the other.
                if (isOpen) {
                    findViewById(R.id.imageView2).startAnimation(rotate_backward);
                    findViewById(R.id.imageView98).startAnimation(fab_close);
                    findViewById(R.id.imageView95).startAnimation(fab_close);
                    findViewById(R.id.imageView96).startAnimation(fab_close);
                    findViewById(R.id.quick_apply).startAnimation(button_close);
                    findViewById(R.id.quick_apply).setVisibility(View.INVISIBLE);
                    findViewById(R.id.imageView98).setClickable(false);
                    findViewById(R.id.imageView95).setClickable(false);
                    findViewById(R.id.imageView96).setClickable(false);
                    findViewById(R.id.quick_apply).setClickable(false);
                    findViewById(R.id.blur_background).setVisibility(View.INVISIBLE);
                    isOpen = false;
                    findViewById(R.id.blur_background).setBackgroundColor(getResources().getColor(R.color.tans_color));
                    isDoubleTapEnabled = true;
                    findViewById(R.id.imageView3).setClickable(true);
                    findViewById(R.id.imageView7).setClickable(true);
                    findViewById(R.id.imageView4).setClickable(true);
                    findViewById(R.id.imageView5).setClickable(true);
                }
            }
        });
        findViewById(R.id.imageView2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When getSubs() is true, every tap on imageView2, whether it opens or closes the
                // fan, also counts toward the interstitial.
                if(sharedPref.getSubs()){
                    loadInterstitialAdNetwork();
                    showInterstitialAdNetwork();
                }
                if (isOpen) {
                    findViewById(R.id.imageView2).startAnimation(rotate_backward);
                    findViewById(R.id.imageView98).startAnimation(fab_close);
                    findViewById(R.id.imageView95).startAnimation(fab_close);
                    findViewById(R.id.imageView96).startAnimation(fab_close);
                    findViewById(R.id.quick_apply).startAnimation(button_close);
                    findViewById(R.id.quick_apply).setVisibility(View.INVISIBLE);
                    findViewById(R.id.imageView98).setClickable(false);
                    findViewById(R.id.imageView95).setClickable(false);
                    findViewById(R.id.imageView96).setClickable(false);
                    findViewById(R.id.quick_apply).setClickable(false);
                    findViewById(R.id.blur_background).setVisibility(View.INVISIBLE);
                    isOpen = false;
                    findViewById(R.id.blur_background).setBackgroundColor(getResources().getColor(R.color.tans_color));
                    isDoubleTapEnabled = true;
                    findViewById(R.id.imageView3).setClickable(true);
                    findViewById(R.id.imageView7).setClickable(true);
                    findViewById(R.id.imageView4).setClickable(true);
                    findViewById(R.id.imageView5).setClickable(true);
                } else {
                    // Opening: each action button travels 450 px from imageView2's position in a
                    // straight line at its own angle over 300 ms. It then pulses scaleX from 1 to
                    // 1.1 and back to 1 over 200 ms. Screen y grows downward, so y is subtracted
                    // to move the button up.
                    findViewById(R.id.imageView2).startAnimation(rotate_forward);
                    findViewById(R.id.imageView98).startAnimation(fab_open);
                    findViewById(R.id.imageView95).startAnimation(fab_open);
                    findViewById(R.id.imageView96).startAnimation(fab_open);
                    findViewById(R.id.quick_apply).startAnimation(button_start);
                    findViewById(R.id.quick_apply).setVisibility(View.VISIBLE);
                    findViewById(R.id.blur_background).setVisibility(View.VISIBLE);
                    Path path = new Path();
                    // At 135 degrees, x = 450 * cos(135) ≈ -318.2 and y = 450 * sin(135) ≈ 318.2,
                    // so imageView96 ends up above and to the left of imageView2.
                    double radian = (float) Math.toRadians(135);
                    float x = (float) (450 * Math.cos(radian));
                    float y = (float) (450 * Math.sin(radian));
                    path.moveTo(findViewById(R.id.imageView2).getX(), findViewById(R.id.imageView2).getY());
                    path.lineTo(findViewById(R.id.imageView2).getX() + x, findViewById(R.id.imageView2).getY() - y);
                    // ofFloat with View.X, View.Y and a Path moves both coordinates together along
                    // the path, from its moveTo point to its lineTo point.
                    ObjectAnimator animatorSet = ObjectAnimator.ofFloat(findViewById(R.id.imageView96), View.X, View.Y, path);
                    animatorSet.setDuration(300);
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(findViewById(R.id.imageView96), "scaleX", 1f, 1.1f, 1f);
                    scaleX.setDuration(200);
                    // The 300 ms start delay equals the move's duration, so the pulse plays after
                    // the button arrives.
                    scaleX.setStartDelay(300);
                    AnimatorSet set = new AnimatorSet();
                    set.playTogether(animatorSet, scaleX);
                    // Animates rotation from 0 to 0, which holds the icon upright for the 300 ms
                    // of the move.
                    ObjectAnimator rotation = ObjectAnimator.ofFloat(findViewById(R.id.imageView96), "rotation", 0f, 0f);
                    rotation.setDuration(300);
                    rotation.start();
                    set.start();
                    Path path2 = new Path();
                    // At 90 degrees, x is a tiny float rather than exactly 0 and y = 450, so
                    // imageView98 moves straight up.
                    double radian2 = (float) Math.toRadians(90);
                    float x2 = (float) (450 * Math.cos(radian2));
                    float y2 = (float) (450 * Math.sin(radian2));
                    path2.moveTo(findViewById(R.id.imageView2).getX(), findViewById(R.id.imageView2).getY());
                    path2.lineTo(findViewById(R.id.imageView2).getX() + x2, findViewById(R.id.imageView2).getY() - y2);
                    ObjectAnimator animatorSet2 = ObjectAnimator.ofFloat(findViewById(R.id.imageView98), View.X, View.Y, path2);
                    animatorSet2.setDuration(300);
                    ObjectAnimator scaleX2 = ObjectAnimator.ofFloat(findViewById(R.id.imageView98), "scaleX", 1f, 1.1f, 1f);
                    scaleX2.setDuration(200);
                    scaleX2.setStartDelay(300);
                    AnimatorSet set2 = new AnimatorSet();
                    set2.playTogether(animatorSet2, scaleX2);
                    ObjectAnimator rotation2 = ObjectAnimator.ofFloat(findViewById(R.id.imageView98), "rotation", 0f, 0f);
                    rotation2.setDuration(300);
                    rotation2.start();
                    set2.start();
                    Path path3 = new Path();
                    // At 45 degrees, x ≈ 318.2 and y ≈ 318.2, so imageView95 ends up above and to
                    // the right of imageView2.
                    double radian3 = (float) Math.toRadians(45);
                    float x3 = (float) (450 * Math.cos(radian3));
                    float y3 = (float) (450 * Math.sin(radian3));
                    path3.moveTo(findViewById(R.id.imageView2).getX(), findViewById(R.id.imageView2).getY());
                    path3.lineTo(findViewById(R.id.imageView2).getX() + x3, findViewById(R.id.imageView2).getY() - y3);
                    ObjectAnimator animatorSet3 = ObjectAnimator.ofFloat(findViewById(R.id.imageView95), View.X, View.Y, path3);
                    animatorSet3.setDuration(300);
                    ObjectAnimator scaleX3 = ObjectAnimator.ofFloat(findViewById(R.id.imageView95), "scaleX", 1f, 1.1f, 1f);
                    scaleX3.setDuration(200);
                    scaleX3.setStartDelay(300);
                    AnimatorSet set3 = new AnimatorSet();
                    set3.playTogether(animatorSet3, scaleX3);
                    ObjectAnimator rotation3 = ObjectAnimator.ofFloat(findViewById(R.id.imageView95), "rotation", 0f, 0f);
                    rotation3.setDuration(300);
                    rotation3.start();
                    set3.start();
                    // While the fan is open, the four fan buttons take clicks and the bottom bar
                    // buttons, including R.id.imageView, do not.
                    findViewById(R.id.imageView98).setClickable(true);
                    findViewById(R.id.imageView95).setClickable(true);
                    findViewById(R.id.imageView96).setClickable(true);
                    findViewById(R.id.quick_apply).setClickable(true);
                    isDoubleTapEnabled = false;
                    findViewById(R.id.imageView3).setClickable(false);
                    findViewById(R.id.imageView).setClickable(false);
                    findViewById(R.id.imageView7).setClickable(false);
                    findViewById(R.id.imageView4).setClickable(false);
                    findViewById(R.id.imageView5).setClickable(false);
                    // The scrim colour is chosen twice. It is first taken from the saved theme
                    // string. When night mode follows the system, it is then taken from the
                    // configuration's night bits, which overrides the first choice. A night value
                    // other than NO or YES keeps the first choice.
                    if (sharedPref.loadThemeMode().equals("Light Mode")) {
                        findViewById(R.id.blur_background).setBackgroundColor(ContextCompat.getColor(FavoriteSavedItemActivity.this, R.color.bg_gradient));
                    } else {
                        findViewById(R.id.blur_background).setBackgroundColor(ContextCompat.getColor(FavoriteSavedItemActivity.this, R.color.bg_gradient_dark));
                    }
                    if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) {
                        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
                            case Configuration.UI_MODE_NIGHT_NO:
                                findViewById(R.id.blur_background).setBackgroundColor(ContextCompat.getColor(FavoriteSavedItemActivity.this, R.color.bg_gradient));
                                break;
                            case Configuration.UI_MODE_NIGHT_YES:
                                findViewById(R.id.blur_background).setBackgroundColor(ContextCompat.getColor(FavoriteSavedItemActivity.this, R.color.bg_gradient_dark));
                                break;
                        }
                    }
                    isOpen = true;
                }
            }
        });
        // imageView98 opens a dialog offering home, lock or both, or handing the image to another
        // app.
        findViewById(R.id.imageView98).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View views = LayoutInflater.from(FavoriteSavedItemActivity.this).inflate(R.layout.set_wallpaper_dialog, null);
                final Dialog settingDialog = new Dialog(FavoriteSavedItemActivity.this);
                settingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                settingDialog.setContentView(views);
                settingDialog.setCancelable(true);
                // sharedPref is replaced with a fresh instance before its getYou() flag picks the
                // button colours. The dynamic-colour case uses the _tool colour resources; the
                // other case uses the light theme's primary colours.
                sharedPref = new SharedPref(FavoriteSavedItemActivity.this);
                if (sharedPref.getYou()) {
                    settingDialog.findViewById(R.id.button_first).setBackgroundTintList(getResources().getColorStateList(R.color.md_theme_light_primaryContainer_tool));
                    ((MaterialButton)settingDialog.findViewById(R.id.button_first)).setTextColor(getResources().getColor(R.color.md_theme_dark_primary_tool));
                    settingDialog.findViewById(R.id.button_mid).setBackgroundTintList(getResources().getColorStateList(R.color.md_theme_light_primaryContainer_tool));
                    ((MaterialButton)settingDialog.findViewById(R.id.button_mid)).setTextColor(getResources().getColor(R.color.md_theme_dark_primary_tool));
                    settingDialog.findViewById(R.id.button_end).setBackgroundTintList(getResources().getColorStateList(R.color.md_theme_light_primaryContainer_tool));
                    ((MaterialButton)settingDialog.findViewById(R.id.button_end)).setTextColor(getResources().getColor(R.color.md_theme_dark_primary_tool));
                    settingDialog.findViewById(R.id.button_set_with).setBackgroundTintList(getResources().getColorStateList(R.color.md_theme_light_primaryContainer_tool));
                    ((MaterialButton)settingDialog.findViewById(R.id.button_set_with)).setTextColor(getResources().getColor(R.color.md_theme_dark_primary_tool));
                } else {
                    settingDialog.findViewById(R.id.button_first).setBackgroundTintList(getResources().getColorStateList(R.color.md_theme_light_primaryContainer));
                    ((MaterialButton)settingDialog.findViewById(R.id.button_first)).setTextColor(getResources().getColor(R.color.md_theme_light_primary));
                    settingDialog.findViewById(R.id.button_mid).setBackgroundTintList(getResources().getColorStateList(R.color.md_theme_light_primaryContainer));
                    ((MaterialButton)settingDialog.findViewById(R.id.button_mid)).setTextColor(getResources().getColor(R.color.md_theme_light_primary));
                    settingDialog.findViewById(R.id.button_end).setBackgroundTintList(getResources().getColorStateList(R.color.md_theme_light_primaryContainer));
                    ((MaterialButton)settingDialog.findViewById(R.id.button_end)).setTextColor(getResources().getColor(R.color.md_theme_light_primary));
                    settingDialog.findViewById(R.id.button_set_with).setBackgroundTintList(getResources().getColorStateList(R.color.md_theme_light_primaryContainer));
                    ((MaterialButton)settingDialog.findViewById(R.id.button_set_with)).setTextColor(getResources().getColor(R.color.md_theme_light_primary));
                }
                // Each target button closes the dialog before starting SetImage. SetImage
                // downloads image_url again and then applies either that bitmap or the edited
                // view, depending on edited.
                settingDialog.findViewById(R.id.button_first).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        settingDialog.dismiss();
                        new SetImage("HomeScreen", wallpaper_view).execute(image_url);
                    }
                });
                settingDialog.findViewById(R.id.button_mid).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        settingDialog.dismiss();
                        new SetImage("LockScreen", wallpaper_view).execute(image_url);
                    }
                });
                settingDialog.findViewById(R.id.button_end).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        settingDialog.dismiss();
                        new SetImage("Both", wallpaper_view).execute(image_url);
                    }
                });
                // "Set with" leaves the dialog open and goes through setWith, which checks the
                // storage permission first.
                settingDialog.findViewById(R.id.button_set_with).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setWith(wallpaper_view);
                    }
                });
                settingDialog.show();
            }
        });
        // imageView52 opens the hue, brightness and saturation sheet for the image in the view.
        findViewById(R.id.imageView52).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBtEditDialog(wallpaper_view);
            }
        });
        findViewById(R.id.imageView95).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On API 32 and below, writing to public Pictures needs WRITE_EXTERNAL_STORAGE. If
                // it is not granted, checkPermissions asks for it and this tap does nothing, so
                // the user taps again after granting.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2 && !checkPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, 1)) {
                    return;
                }
                // This path uses showInterstitialAdNetworks, which skips the click counter and
                // shows any loaded ad after the delay.
                if(sharedPref.getSubs()){
                    loadInterstitialAdNetwork();
                    showInterstitialAdNetworks();
                }
                // Unedited: DownloadImageTask fetches image_url. Edited: the view's bitmap is
                // redrawn through colorFilterMatrix and written as a PNG by SaveBitmapTask, so the
                // saved file matches the preview.
                if (!edited) {
                    new DownloadImageTask().execute(image_url);
                } else {
                    Bitmap bitmap = ((BitmapDrawable) wallpaper_view.getDrawable()).getBitmap();
                    Bitmap filtered_bitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                    Canvas canvas = new Canvas(filtered_bitmap);
                    Paint paint = new Paint();
                    paint.setColorFilter(new ColorMatrixColorFilter(colorFilterMatrix));
                    canvas.drawBitmap(bitmap, 0, 0, paint);
                    new SaveBitmapTask(FavoriteSavedItemActivity.this,filtered_bitmap).execute();
                }
            }
        });
        // imageView96 shows a bottom sheet of up to six colours taken from the image with the
        // Palette library. The sheet opens at once, and its buttons are filled in only after Glide
        // delivers the bitmap and the palette is generated.
        findViewById(R.id.imageView96).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(FavoriteSavedItemActivity.this);
                bottomSheetDialog.setContentView(R.layout.bottom_sheet);
                Glide.with(FavoriteSavedItemActivity.this)
                        .asBitmap()
                        .load(image_url)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // Unedited: colours come from the original bitmap fetched by
                                // Glide. Edited: the fetched bitmap is set aside and colours come
                                // from the view's bitmap redrawn through colorFilterMatrix, so
                                // they match what is on screen.
                                if(!edited){
                                    Palette.from(resource).generate(new Palette.PaletteAsyncListener() {
                                        public void onGenerated(Palette palette) {
                                            if(palette!=null){
                                                // The swatches are read from a second, synchronous
                                                // generate() on the same bitmap rather than from the
                                                // palette passed to this callback. Both analyse the
                                                // same pixels.
                                                Palette colors = Palette.from(resource).generate();
                                                Palette.Swatch lightVibrantSwatch = colors.getLightVibrantSwatch();
                                                // Each swatch fills one button: light vibrant 4,
                                                // vibrant 5, dark vibrant 6, light muted 7, muted 8
                                                // and dark muted 9. A missing swatch hides its
                                                // button. A present one shows its button with the
                                                // colour as background and as hex text, and copies
                                                // that text on tap.
                                                if(lightVibrantSwatch!=null){
                                                    int lightVibrantColor = lightVibrantSwatch.getRgb();
                                                    bottomSheetDialog.findViewById(R.id.materialButton4).setVisibility(View.VISIBLE);
                                                    bottomSheetDialog.findViewById(R.id.materialButton4).setBackgroundColor(lightVibrantColor);
                                                    // Masking with 0xFFFFFF drops the alpha byte, so the
                                                    // opaque colour 0xFF3A7BD5 becomes "#3A7BD5". %06X
                                                    // keeps leading zeros, so 0xFF0000FF becomes
                                                    // "#0000FF".
                                                    String hexColor = String.format("#%06X", (0xFFFFFF & lightVibrantColor));
                                                    ((MaterialButton)bottomSheetDialog.findViewById(R.id.materialButton4)).setText(hexColor);
                                                    bottomSheetDialog.findViewById(R.id.materialButton4).setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                                            // The clipboard receives the hex text as plain text
                                                            // with the label "label".
                                                            ClipData clip = ClipData.newPlainText("label", hexColor);
                                                            clipboard.setPrimaryClip(clip);
                                                        }
                                                    });
                                                }else{
                                                    bottomSheetDialog.findViewById(R.id.materialButton4).setVisibility(View.GONE);
                                                }
                                                Palette.Swatch vibrantSwatch = colors.getVibrantSwatch();
                                                if(vibrantSwatch!=null){
                                                    int vibrantColor = vibrantSwatch.getRgb();
                                                    bottomSheetDialog.findViewById(R.id.materialButton5).setVisibility(View.VISIBLE);
                                                    bottomSheetDialog.findViewById(R.id.materialButton5).setBackgroundColor(vibrantColor);
                                                    String hexColor = String.format("#%06X", (0xFFFFFF & vibrantColor));
                                                    ((MaterialButton)bottomSheetDialog.findViewById(R.id.materialButton5)).setText(hexColor);
                                                    bottomSheetDialog.findViewById(R.id.materialButton5).setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                                            ClipData clip = ClipData.newPlainText("label", hexColor);
                                                            clipboard.setPrimaryClip(clip);
                                                        }
                                                    });
                                                }else{
                                                    bottomSheetDialog.findViewById(R.id.materialButton5).setVisibility(View.GONE);
                                                }
                                                Palette.Swatch darkVibrantSwatch = colors.getDarkVibrantSwatch();
                                                if(darkVibrantSwatch!=null){
                                                    int darkVibrantColor = darkVibrantSwatch.getRgb();
                                                    bottomSheetDialog.findViewById(R.id.materialButton6).setVisibility(View.VISIBLE);
                                                    bottomSheetDialog.findViewById(R.id.materialButton6).setBackgroundColor(darkVibrantColor);
                                                    String hexColor = String.format("#%06X", (0xFFFFFF & darkVibrantColor));
                                                    ((MaterialButton)bottomSheetDialog.findViewById(R.id.materialButton6)).setText(hexColor);
                                                    bottomSheetDialog.findViewById(R.id.materialButton6).setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                                            ClipData clip = ClipData.newPlainText("label", hexColor);
                                                            clipboard.setPrimaryClip(clip);
                                                        }
                                                    });
                                                }else{
                                                    bottomSheetDialog.findViewById(R.id.materialButton6).setVisibility(View.GONE);
                                                }
                                                Palette.Swatch lightMutedSwatch = colors.getLightMutedSwatch();
                                                if(lightMutedSwatch!=null){
                                                    int lightMutedColor = lightMutedSwatch.getRgb();
                                                    bottomSheetDialog.findViewById(R.id.materialButton7).setVisibility(View.VISIBLE);
                                                    bottomSheetDialog.findViewById(R.id.materialButton7).setBackgroundColor(lightMutedColor);
                                                    String hexColor = String.format("#%06X", (0xFFFFFF & lightMutedColor));
                                                    ((MaterialButton)bottomSheetDialog.findViewById(R.id.materialButton7)).setText(hexColor);
                                                    bottomSheetDialog.findViewById(R.id.materialButton7).setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                                            ClipData clip = ClipData.newPlainText("label", hexColor);
                                                            clipboard.setPrimaryClip(clip);
                                                        }
                                                    });
                                                }else{
                                                    bottomSheetDialog.findViewById(R.id.materialButton7).setVisibility(View.GONE);
                                                }
                                                Palette.Swatch mutedSwatch = colors.getMutedSwatch();
                                                if(mutedSwatch!=null){
                                                    int mutedColor = mutedSwatch.getRgb();
                                                    bottomSheetDialog.findViewById(R.id.materialButton8).setVisibility(View.VISIBLE);
                                                    bottomSheetDialog.findViewById(R.id.materialButton8).setBackgroundColor(mutedColor);
                                                    String hexColor = String.format("#%06X", (0xFFFFFF & mutedColor));
                                                    ((MaterialButton)bottomSheetDialog.findViewById(R.id.materialButton8)).setText(hexColor);
                                                    bottomSheetDialog.findViewById(R.id.materialButton8).setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                                            ClipData clip = ClipData.newPlainText("label", hexColor);
                                                            clipboard.setPrimaryClip(clip);
                                                        }
                                                    });
                                                }else{
                                                    bottomSheetDialog.findViewById(R.id.materialButton8).setVisibility(View.GONE);
                                                }
                                                Palette.Swatch darkMutedSwatch = colors.getDarkMutedSwatch();
                                                if(darkMutedSwatch!=null){
                                                    int darkMutedColor = darkMutedSwatch.getRgb();
                                                    bottomSheetDialog.findViewById(R.id.materialButton9).setVisibility(View.VISIBLE);
                                                    bottomSheetDialog.findViewById(R.id.materialButton9).setBackgroundColor(darkMutedColor);
                                                    String hexColor = String.format("#%06X", (0xFFFFFF & darkMutedColor));
                                                    ((MaterialButton)bottomSheetDialog.findViewById(R.id.materialButton9)).setText(hexColor);
                                                    bottomSheetDialog.findViewById(R.id.materialButton9).setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                                            ClipData clip = ClipData.newPlainText("label", hexColor);
                                                            clipboard.setPrimaryClip(clip);
                                                        }
                                                    });
                                                }else{
                                                    bottomSheetDialog.findViewById(R.id.materialButton9).setVisibility(View.GONE);
                                                }
                                            }
                                        }
                                    });
                                }else{
                                    // Same six-button fill as the unedited branch, but from the
                                    // filtered copy. A change to one branch has to be made in the
                                    // other as well.
                                    Bitmap bitmap = ((BitmapDrawable) wallpaper_view.getDrawable()).getBitmap();
                                    Bitmap filtered_bitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                                    Canvas canvas = new Canvas(filtered_bitmap);
                                    Paint paint = new Paint();
                                    paint.setColorFilter(new ColorMatrixColorFilter(colorFilterMatrix));
                                    canvas.drawBitmap(bitmap, 0, 0, paint);
                                    Palette.from(filtered_bitmap).generate(new Palette.PaletteAsyncListener() {
                                        public void onGenerated(Palette palette) {
                                            if(palette!=null){
                                                Palette colors = Palette.from(filtered_bitmap).generate();
                                                Palette.Swatch lightVibrantSwatch = colors.getLightVibrantSwatch();
                                                if(lightVibrantSwatch!=null){
                                                    int lightVibrantColor = lightVibrantSwatch.getRgb();
                                                    bottomSheetDialog.findViewById(R.id.materialButton4).setVisibility(View.VISIBLE);
                                                    bottomSheetDialog.findViewById(R.id.materialButton4).setBackgroundColor(lightVibrantColor);
                                                    String hexColor = String.format("#%06X", (0xFFFFFF & lightVibrantColor));
                                                    ((MaterialButton)bottomSheetDialog.findViewById(R.id.materialButton4)).setText(hexColor);
                                                    bottomSheetDialog.findViewById(R.id.materialButton4).setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                                            ClipData clip = ClipData.newPlainText("label", hexColor);
                                                            clipboard.setPrimaryClip(clip);
                                                        }
                                                    });
                                                }else{
                                                    bottomSheetDialog.findViewById(R.id.materialButton4).setVisibility(View.GONE);
                                                }
                                                Palette.Swatch vibrantSwatch = colors.getVibrantSwatch();
                                                if(vibrantSwatch!=null){
                                                    int vibrantColor = vibrantSwatch.getRgb();
                                                    bottomSheetDialog.findViewById(R.id.materialButton5).setVisibility(View.VISIBLE);
                                                    bottomSheetDialog.findViewById(R.id.materialButton5).setBackgroundColor(vibrantColor);
                                                    String hexColor = String.format("#%06X", (0xFFFFFF & vibrantColor));
                                                    ((MaterialButton)bottomSheetDialog.findViewById(R.id.materialButton5)).setText(hexColor);
                                                    bottomSheetDialog.findViewById(R.id.materialButton5).setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                                            ClipData clip = ClipData.newPlainText("label", hexColor);
                                                            clipboard.setPrimaryClip(clip);
                                                        }
                                                    });
                                                }else{
                                                    bottomSheetDialog.findViewById(R.id.materialButton5).setVisibility(View.GONE);
                                                }
                                                Palette.Swatch darkVibrantSwatch = colors.getDarkVibrantSwatch();
                                                if(darkVibrantSwatch!=null){
                                                    int darkVibrantColor = darkVibrantSwatch.getRgb();
                                                    bottomSheetDialog.findViewById(R.id.materialButton6).setVisibility(View.VISIBLE);
                                                    bottomSheetDialog.findViewById(R.id.materialButton6).setBackgroundColor(darkVibrantColor);
                                                    String hexColor = String.format("#%06X", (0xFFFFFF & darkVibrantColor));
                                                    ((MaterialButton)bottomSheetDialog.findViewById(R.id.materialButton6)).setText(hexColor);
                                                    bottomSheetDialog.findViewById(R.id.materialButton6).setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                                            ClipData clip = ClipData.newPlainText("label", hexColor);
                                                            clipboard.setPrimaryClip(clip);
                                                        }
                                                    });
                                                }else{
                                                    bottomSheetDialog.findViewById(R.id.materialButton6).setVisibility(View.GONE);
                                                }
                                                Palette.Swatch lightMutedSwatch = colors.getLightMutedSwatch();
                                                if(lightMutedSwatch!=null){
                                                    int lightMutedColor = lightMutedSwatch.getRgb();
                                                    bottomSheetDialog.findViewById(R.id.materialButton7).setVisibility(View.VISIBLE);
                                                    bottomSheetDialog.findViewById(R.id.materialButton7).setBackgroundColor(lightMutedColor);
                                                    String hexColor = String.format("#%06X", (0xFFFFFF & lightMutedColor));
                                                    ((MaterialButton)bottomSheetDialog.findViewById(R.id.materialButton7)).setText(hexColor);
                                                    bottomSheetDialog.findViewById(R.id.materialButton7).setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                                            ClipData clip = ClipData.newPlainText("label", hexColor);
                                                            clipboard.setPrimaryClip(clip);
                                                        }
                                                    });
                                                }else{
                                                    bottomSheetDialog.findViewById(R.id.materialButton7).setVisibility(View.GONE);
                                                }
                                                Palette.Swatch mutedSwatch = colors.getMutedSwatch();
                                                if(mutedSwatch!=null){
                                                    int mutedColor = mutedSwatch.getRgb();
                                                    bottomSheetDialog.findViewById(R.id.materialButton8).setVisibility(View.VISIBLE);
                                                    bottomSheetDialog.findViewById(R.id.materialButton8).setBackgroundColor(mutedColor);
                                                    String hexColor = String.format("#%06X", (0xFFFFFF & mutedColor));
                                                    ((MaterialButton)bottomSheetDialog.findViewById(R.id.materialButton8)).setText(hexColor);
                                                    bottomSheetDialog.findViewById(R.id.materialButton8).setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                                            ClipData clip = ClipData.newPlainText("label", hexColor);
                                                            clipboard.setPrimaryClip(clip);
                                                        }
                                                    });
                                                }else{
                                                    bottomSheetDialog.findViewById(R.id.materialButton8).setVisibility(View.GONE);
                                                }
                                                Palette.Swatch darkMutedSwatch = colors.getDarkMutedSwatch();
                                                if(darkMutedSwatch!=null){
                                                    int darkMutedColor = darkMutedSwatch.getRgb();
                                                    bottomSheetDialog.findViewById(R.id.materialButton9).setVisibility(View.VISIBLE);
                                                    bottomSheetDialog.findViewById(R.id.materialButton9).setBackgroundColor(darkMutedColor);
                                                    String hexColor = String.format("#%06X", (0xFFFFFF & darkMutedColor));
                                                    ((MaterialButton)bottomSheetDialog.findViewById(R.id.materialButton9)).setText(hexColor);
                                                    bottomSheetDialog.findViewById(R.id.materialButton9).setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                                            ClipData clip = ClipData.newPlainText("label", hexColor);
                                                            clipboard.setPrimaryClip(clip);
                                                        }
                                                    });
                                                }else{
                                                    bottomSheetDialog.findViewById(R.id.materialButton9).setVisibility(View.GONE);
                                                }
                                            }
                                        }
                                    });
                                }
                            }
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });
                // Shown before the bitmap arrives; until the palette callback runs, the buttons
                // keep their layout defaults.
                bottomSheetDialog.show();
            }
        });
        // imageView3 opens CategoryActivity with a slide from the left.
        findViewById(R.id.imageView3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FavoriteSavedItemActivity.this, CategoryActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });
        // imageView7 opens FavoriteActivity with a slide from the right.
        findViewById(R.id.imageView7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FavoriteSavedItemActivity.this, FavoriteActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        findViewById(R.id.quick_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The quick-apply target comes from a saved preference: "home_screen_quick" means
                // home, "lock_screen_quick" means lock, and any other value means both. Each tap
                // starts a new SetImage download.
                if(sharedPref.getApplyScreenQuick().equals("home_screen_quick")){
                    new SetImage("HomeScreen", wallpaper_view).execute(image_url);
                }else if(sharedPref.getApplyScreenQuick().equals("lock_screen_quick")){
                    new SetImage("LockScreen", wallpaper_view).execute(image_url);
                }else{
                    new SetImage("Both", wallpaper_view).execute(image_url);
                }
            }
        });
        // Reads every favourite row and compares column 1 with image_id_str; a match fills the
        // heart and sets showingFirst to false. image_id_str is dereferenced here, so the
        // launching intent must carry image_id. The cursor is closed once the scan ends.
        DatabaseHelper myDb = new DatabaseHelper(FavoriteSavedItemActivity.this);
        Cursor res = myDb.readAllData();
        while (res.moveToNext()) {
            if (image_id_str.equals(res.getString(1))) {
                ImageView imageViews = findViewById(R.id.imageView5);
                imageViews.setImageResource(R.drawable.fav_list);
                showingFirst = false;
            }
        }
        res.close();
        // Heart button: the same add and remove as the double tap, without animation or sound.
        // isDoubleTapEnabled does not guard it; the open fan turns its clicks off instead.
        findViewById(R.id.imageView5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (showingFirst) {
                    ImageView imageViews = findViewById(R.id.imageView5);
                    imageViews.setImageResource(R.drawable.fav_list);
                    DatabaseHelper myDb = new DatabaseHelper(FavoriteSavedItemActivity.this);
                    myDb.addWallpaper(image_id_str, image_name, image_url, thumb_url, resolution, size, mime, category_id_str, category_name, views);
                    showingFirst = false;
                } else {
                    ImageView imageViews = findViewById(R.id.imageView5);
                    imageViews.setImageResource(R.drawable.ic_fav_border_outline);
                    DatabaseHelper myDb = new DatabaseHelper(FavoriteSavedItemActivity.this);
                    myDb.deleteOneRowbyName(image_id_str);
                    view.setTag(70);
                    showingFirst = true;
                }
            }
        });
    }
    /**
     * Returns true when the permission is already granted. Otherwise it starts the system request
     * with permission_code and returns false at once. The answer arrives later, so callers stop
     * and the user repeats the action.
     */
    public boolean checkPermissions(String permission, int permission_code) {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, permission_code);
            return false;
        }
        return true;
    }
    /**
     * Downloads image_url in two ways at once. The system DownloadManager saves the file and shows
     * a notification. A separate OkHttp read of the same URL drives the percentage and byte counts
     * in the dialog. fileLength and downloaded are written by that read on the background thread
     * and shown by onProgressUpdate.
     */
    public class DownloadImageTask extends AsyncTask<String, Integer, Bitmap> {
        LinearProgressIndicator mProgressBar;
        long fileLength;
        long downloaded;
        MaterialTextView mTextView, mTextViewSize;
        View customView;
        Dialog dialog;
        @Override
        protected Bitmap doInBackground(String... urls) {
            InputStream is = null;
            Bitmap bitmap = null;
            String imageUrl = urls[0];
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(imageUrl));
            // The name guessed from the URL is used both as the notification title and as the file
            // name in the public Pictures folder.
            String title = URLUtil.guessFileName(imageUrl, null, null);
            request.setTitle(title);
            request.setDescription("Downloading wallpaper");
            // Cookies held by the WebView cookie store for this URL are sent as a header on the
            // DownloadManager request.
            String cookie = CookieManager.getInstance().getCookie(imageUrl);
            request.addRequestHeader("cookie", cookie);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, title);
            DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            // enqueue only queues the transfer. It runs in the system service, independently of
            // this task and its dialog.
            downloadManager.enqueue(request);
            try {
                OkHttpClient client = new OkHttpClient();
                Request request1 = new Request.Builder()
                        .url(imageUrl)
                        .build();
                // A second, independent request for the same URL. Its bytes are counted, not
                // stored; the dialog's progress reflects this read, not the DownloadManager
                // transfer.
                Response response = client.newCall(request1).execute();
                if (response.isSuccessful()) {
                    fileLength = response.body().contentLength();
                    is = response.body().byteStream();
                    // Reads 1 KB at a time, adding each read to downloaded. The percentage is
                    // downloaded * 100 / fileLength computed in long, so large files do not
                    // overflow: 512000 of 2048000 bytes gives 25.
                    byte[] buffer = new byte[1024];
                    int length;
                    downloaded = 0;
                    while ((length = is.read(buffer)) != -1) {
                        downloaded += length;
                        // An unknown length (-1) gives no percentage.
                        if (fileLength > 0) {
                            publishProgress((int) (downloaded * 100 / fileLength));
                        }
                    }
                    bitmap = BitmapFactory.decodeStream(is);
                } else {
                    // A response that is not successful is closed without being read, and the task
                    // returns null.
                    response.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The body stream is closed whether the read finished or threw.
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return bitmap;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LayoutInflater inflater = LayoutInflater.from(FavoriteSavedItemActivity.this);
            sharedPref = new SharedPref(FavoriteSavedItemActivity.this);
            customView = inflater.inflate(R.layout.download_dialog, null);
            mProgressBar = customView.findViewById(R.id.linear_progress);
            mTextView = customView.findViewById(R.id.progress);
            mTextViewSize = customView.findViewById(R.id.file_size);
            dialog = new Dialog(FavoriteSavedItemActivity.this);
            dialog.setContentView(customView);
            mProgressBar.setMax(100);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            dialog.show();
        }
        @Override
        protected void onProgressUpdate(Integer... progress) {
            // Shows the latest percentage, plus the bytes read so far against the total as sizes
            // formatted by Formatter.
            mProgressBar.setProgress(progress[0]);
            mProgressBar.invalidate();
            mTextView.setText("Downloaded " + progress[0] + "%");
            String fileSizeText = Formatter.formatFileSize(FavoriteSavedItemActivity.this, downloaded) + "/" + Formatter.formatFileSize(FavoriteSavedItemActivity.this, fileLength);
            mTextViewSize.setText(fileSizeText);
        }
        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
    /**
     * Writes a bitmap that is already rendered, such as the filtered copy of the wallpaper, to the
     * public Pictures folder as a PNG. It uses the same dialog layout as DownloadImageTask and
     * reports the outcome in a toast.
     */
    public class SaveBitmapTask extends AsyncTask<Void, Integer, Boolean> {
        private LinearProgressIndicator mProgressBar;
        private MaterialTextView mTextView, mTextViewSize;
        private View customView;
        private Dialog dialog;
        private Bitmap bitmap;
        private Context context;
        private long fileLength, downloaded;
        /**
         * Keeps the context for the dialog, the media scan and the toasts, and the bitmap to
         * write.
         */
        public SaveBitmapTask(Context context, Bitmap bitmap) {
            this.context = context;
            this.bitmap = bitmap;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LayoutInflater inflater = LayoutInflater.from(context);
            customView = inflater.inflate(R.layout.download_dialog, null);
            mProgressBar = customView.findViewById(R.id.linear_progress);
            mTextView = customView.findViewById(R.id.progress);
            mTextViewSize = customView.findViewById(R.id.file_size);
            dialog = new Dialog(context);
            dialog.setContentView(customView);
            mProgressBar.setMax(100);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            dialog.show();
        }
        @Override
        protected Boolean doInBackground(Void... params) {
            OutputStream out = null;
            try {
                // Files are named image_ plus the current time in milliseconds, with a .png
                // extension.
                String fileName = "image_" + System.currentTimeMillis() + ".png";
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), fileName);
                out = new FileOutputStream(file);
                // PNG is lossless, so the quality argument of 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();
                // Asks the media scanner to index the new file so that it shows up in gallery
                // apps.
                MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);
            // Runs on the UI thread: one toast for success or failure, then the dialog closes if
            // it is still showing.
            if (success) {
                Toast.makeText(context, "Wallpaper saved successfully", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "Failed to save image", Toast.LENGTH_SHORT).show();
            }
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        @Override
        protected void onProgressUpdate(Integer... progress) {
            // Shows a percentage with the "Saving" label on the same bar and text view layout.
            mProgressBar.setProgress(progress[0]);
            mProgressBar.invalidate();
            mTextView.setText("Saving " + progress[0] + "%");
        }
    }
    /**
     * Stores the bitmap in the device gallery under the title walrl_ plus the current time in
     * milliseconds, and returns the URI parsed from the string that insertImage gives back.
     * Uri.parse throws on a null string.
     */
    private Uri getImageUri(Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), inImage, "walrl_" + System.currentTimeMillis(), null);
        return Uri.parse(path);
    }
    /**
     * Requests an interstitial using the ad unit id from resources. A loaded ad goes into
     * mInterstitialAd. Once shown, the field is cleared so that the same ad is not shown twice,
     * and a dismissal starts a fresh load. A failed load leaves the field null.
     */
    private void loadInterstitialAdNetwork() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,getResources().getString(R.string.admob_interstitial_id), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("Interstitial", loadAdError.getMessage());
                        mInterstitialAd = null;
                        Log.d("Interstitial", "Failed load AdMob Interstitial Ad");
                    }
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Loading again on dismissal means a later show call can
                                        // find an ad ready.
                                        loadInterstitialAdNetwork();
                                    }
                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        Log.d("Interstitial", "The ad failed to show.");
                                    }
                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        mInterstitialAd = null;
                                        Log.d("Interstitial", "The ad was shown.");
                                    }
                                });
                        Log.i("Interstitial", "onAdLoaded");
                    }
                });
    }
    /**
     * After Config.DELAY_ADS ms, shows an ad only on each Config.INTERSTITIAL_INTERVAL_CLICK-th
     * call that finds one loaded; calls with no ad loaded do not count. When the count equals the
     * interval, the ad is shown and the file cleared, so the next read falls back to "1". With an
     * interval of 3: read 1 and store 2, read 2 and store 3, then read 3 and show.
     */
    private void showInterstitialAdNetwork() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            if (mInterstitialAd != null) {
                SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);
                // The counter is stored as text and parsed back; clearing the file on a show
                // resets it through the "1" default.
                int count = Integer.parseInt(sharedPreferences.getString(TEXT, "1"));
                if (count == Config.INTERSTITIAL_INTERVAL_CLICK) {
                    mInterstitialAd.show(this);
                    sharedPreferences.edit().clear().apply();
                } else {
                    ++count;
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString(TEXT, String.valueOf(count));
                    editor.apply();
                }
            }
        }, Config.DELAY_ADS);
    }
    /**
     * The same delayed show without the counter: any ad loaded by the time the delay ends is
     * shown.
     */
    private void showInterstitialAdNetworks() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(this);
            }
        }, Config.DELAY_ADS);
    }
    /**
     * Fetches image_url and applies a wallpaper to the screen named by screenType ("HomeScreen",
     * "LockScreen" or "Both"), with a spinner dialog in front. imageView is the PhotoView whose
     * filtered content replaces the download when edited is true.
     */
    public class SetImage extends AsyncTask<String, Integer, Bitmap> {
        CircularProgressIndicator mProgressBar;
        View customView;
        Dialog dialog;
        String screenType;
        PhotoView imageView;
        public SetImage(String screenType, PhotoView imageView) {
            this.screenType = screenType;
            this.imageView = imageView;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LayoutInflater inflater = LayoutInflater.from(FavoriteSavedItemActivity.this);
            sharedPref = new SharedPref(FavoriteSavedItemActivity.this);
            customView = inflater.inflate(R.layout.set_dialog, null);
            mProgressBar = customView.findViewById(R.id.progress_bar);
            dialog = new Dialog(FavoriteSavedItemActivity.this);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(customView);
            dialog.setCancelable(false);
            dialog.show();
        }
        @Override
        protected Bitmap doInBackground(String... urls) {
            Bitmap bitmap = null;
            try {
                String imageUrl = urls[0];
                // The image is fetched with a plain URLConnection and decoded in one pass. An IO
                // error, or data that cannot be decoded, leaves the result null.
                URL url = new URL(imageUrl);
                InputStream inputStream = url.openConnection().getInputStream();
                bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return bitmap;
        }
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // A null bitmap means the fetch or decode failed. The dialog closes with an error
            // toast and nothing is applied.
            if (bitmap != null) {
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(FavoriteSavedItemActivity.this);
                if (!edited) {
                    try {
                        // FLAG_SYSTEM targets the home screen and FLAG_LOCK the lock screen; a
                        // null crop hint uses the whole bitmap, and true allows backup. "Both"
                        // calls the overload without flags. A screenType matching none of the
                        // three applies nothing but still shows the success toast.
                        if (screenType.equals("HomeScreen")) {
                            wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                        } else if (screenType.equals("LockScreen")) {
                            wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                        } else if (screenType.equals("Both")) {
                            wallpaperManager.setBitmap(bitmap);
                        }
                        dialog.dismiss();
                        Toast.makeText(FavoriteSavedItemActivity.this, "Wallpaper set successfully!", Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        Toast.makeText(FavoriteSavedItemActivity.this, "Failed to set wallpaper!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Edited: the downloaded bitmap is set aside. The view's bitmap, redrawn
                    // through colorFilterMatrix, is applied instead, so the wallpaper matches the
                    // preview.
                    Bitmap bitmap1 = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                    Bitmap filtered_bitmap = Bitmap.createBitmap(bitmap1.getWidth(), bitmap1.getHeight(), bitmap1.getConfig());
                    Canvas canvas = new Canvas(filtered_bitmap);
                    Paint paint = new Paint();
                    paint.setColorFilter(new ColorMatrixColorFilter(colorFilterMatrix));
                    canvas.drawBitmap(bitmap1, 0, 0, paint);
                    try {
                        if (screenType.equals("HomeScreen")) {
                            wallpaperManager.setBitmap(filtered_bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                        } else if (screenType.equals("LockScreen")) {
                            wallpaperManager.setBitmap(filtered_bitmap, null, true, WallpaperManager.FLAG_LOCK);
                        } else if (screenType.equals("Both")) {
                            wallpaperManager.setBitmap(filtered_bitmap);
                        }
                        dialog.dismiss();
                        Toast.makeText(FavoriteSavedItemActivity.this, "Wallpaper set successfully!", Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        Toast.makeText(FavoriteSavedItemActivity.this, "Failed to set wallpaper!", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                dialog.dismiss();
                Toast.makeText(FavoriteSavedItemActivity.this, "Failed to fetch image!", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Puts the bitmap in the gallery and offers it through a "Share as Wallpaper" chooser,
     * granting read access on the stream URI to the receiving app.
     */
    private void shareBitmapAsWallpaper(Bitmap bitmap) {
        String bitmapPath, fileName = "image_" + System.currentTimeMillis();
        bitmapPath = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, fileName, null);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(bitmapPath));
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooserIntent = Intent.createChooser(shareIntent, "Share as Wallpaper");
        // The chooser starts only when resolveActivity finds an activity to handle it; otherwise
        // the method returns without any message.
        if (chooserIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(chooserIntent);
        }
    }
    /**
     * Builds the edit sheet each time it opens. The sliders and the three fields are reset before
     * the listeners are attached, so these first setValue calls do not run updateColorFilter, and
     * any filter already on the view stays until a slider moves. After that, each change stores
     * its value and rebuilds the filter on imageView at once.
     */
    private void showBtEditDialog(PhotoView imageView) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(FavoriteSavedItemActivity.this, R.style.CustomBottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_edit);
        Slider hue_slider = bottomSheetDialog.findViewById(R.id.hue_sliderbar);
        Slider brightness_slider = bottomSheetDialog.findViewById(R.id.brightnesss_sliderbar);
        Slider saturation_slider = bottomSheetDialog.findViewById(R.id.saturation_sliderbar);
        MaterialButton bitmap_update = bottomSheetDialog.findViewById(R.id.bitmap_update);
        ShapeableImageView set_default = bottomSheetDialog.findViewById(R.id.set_default);
        hue_slider.setValueFrom(0.0f);
        // Hue runs from 0 to 190, but updateColorFilter clamps it to 180, so the last 10 units
        // give the same result as 180, a rotation of pi.
        hue_slider.setValueTo(190.0f);
        hue_slider.setValue(0.0f);
        hue = 0.0f;
        brightness_slider.setValueFrom(-100.0f);
        brightness_slider.setValueTo(100.0f);
        // The midpoint (-100 + 100) / 2 = 0 leaves brightness unchanged.
        brightness_slider.setValue((brightness_slider.getValueFrom() + brightness_slider.getValueTo()) / 2);
        brightness = 0.0f;
        saturation_slider.setValueFrom(0.0f);
        saturation_slider.setValueTo(2.0f);
        // The midpoint (0 + 2) / 2 = 1 leaves saturation unchanged.
        saturation_slider.setValue((saturation_slider.getValueFrom() + saturation_slider.getValueTo()) / 2);
        saturation = 1.0f;
        hue_slider.addOnChangeListener((slider, value, fromUser) -> {
            hue = value;
            updateColorFilter(imageView);
        });
        brightness_slider.addOnChangeListener((slider, value, fromUser) -> {
            brightness = value;
            updateColorFilter(imageView);
        });
        saturation_slider.addOnChangeListener((slider, value, fromUser) -> {
            saturation = value;
            updateColorFilter(imageView);
        });
        bitmap_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "Update" commits the edit by setting edited, which switches every export path to
                // the filtered image. When getSubs() is true, the premium dialog opens instead and
                // edited stays as it was.
                if (sharedPref.getSubs()) {
                    showPremiumGoDialog(FavoriteSavedItemActivity.this);
                } else {
                    edited = true;
                    Toast.makeText(FavoriteSavedItemActivity.this, "Wallpaper Updated Successfully", Toast.LENGTH_SHORT).show();
                }
            }
        });
        set_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches reset to hue 0, brightness 0 and saturation 1, since the
                // brightness midpoint is also 0. Each setValue that changes a value fires its
                // listener, so the view's filter returns to an unchanged image.
                if (edited) {
                    hue_slider.setValue(0.0f);
                    brightness_slider.setValue(0.0f);
                    saturation_slider.setValue(1.0f);
                } else {
                    hue_slider.setValue(0.0f);
                    brightness_slider.setValue((brightness_slider.getValueFrom() + brightness_slider.getValueTo()) / 2);
                    saturation_slider.setValue(1.0f);
                }
            }
        });
        bottomSheetDialog.show();
        // Dismiss animation is turned on after show(); the dismiss listener below runs however the
        // sheet is closed.
        bottomSheetDialog.setDismissWithAnimation(true);
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Closing without a commit resets the sliders, and their listeners clear the
                // preview filter. After a commit, the filter and the values stay for later
                // exports.
                if (!edited) {
                    hue_slider.setValue(0.0f);
                    brightness_slider.setValue((brightness_slider.getValueFrom() + brightness_slider.getValueTo()) / 2);
                    saturation_slider.setValue(1.0f);
                }
            }
        });
    }
    /**
     * Hands the image to an app the user picks, through ACTION_ATTACH_DATA, after the storage
     * permission check. Edited: the view's bitmap redrawn through colorFilterMatrix is sent.
     * Otherwise, the matrix is rebuilt from the current hue, brightness and saturation fields into
     * colorFilterMatrix2, placed on the view and used for the copy; with the defaults 0, 0 and 1,
     * the copy equals the original.
     */
    private void setWith(PhotoView imageView) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2 && !checkPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, 1)) {
            return;
        }
        if (edited) {
            // Any exception, including a failed gallery insert, is caught here: nothing opens, and
            // the user is told that it failed.
            try {
                Bitmap originalBitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                Bitmap tempBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());
                Canvas canvas = new Canvas(tempBitmap);
                Paint paint = new Paint();
                paint.setColorFilter(new ColorMatrixColorFilter(colorFilterMatrix));
                canvas.drawBitmap(originalBitmap, 0, 0, paint);
                Uri imageUri = getImageUri(tempBitmap);
                Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                intent.setDataAndType(imageUri, "image/*");
                // The mime type is also passed as a "mimeType" extra, alongside the type set on
                // the intent.
                intent.putExtra("mimeType", "image/*");
                startActivity(Intent.createChooser(intent, "Attach image"));
            } catch (Exception e) {
                Toast.makeText(FavoriteSavedItemActivity.this, "Failed to set wallpaper!", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Builds the same matrix chain as updateColorFilter, but stores it in
            // colorFilterMatrix2. The preview and this copy match only while the two constructions
            // stay alike.
            double hueValue = cleanValue(hue, 180f) / 180f * (float) Math.PI;
            float cosVal = (float) Math.cos(hueValue);
            float sinVal = (float) Math.sin(hueValue);
            // Hue rotation matrix around the luminance axis
            float lumR = 0.213f;
            float lumG = 0.715f;
            float lumB = 0.072f;
            float mat[] = {
                    lumR + cosVal * (1 - lumR) + sinVal * (-lumR), lumG + cosVal * (-lumG) + sinVal * (-lumG), lumB + cosVal * (-lumB) + sinVal * (1 - lumB), 0, 0,
                    lumR + cosVal * (-lumR) + sinVal * (0.143f), lumG + cosVal * (1 - lumG) + sinVal * (0.140f), lumB + cosVal * (-lumB) + sinVal * (-0.283f), 0, 0,
                    lumR + cosVal * (-lumR) + sinVal * (-(1 - lumR)), lumG + cosVal * (-lumG) + sinVal * (lumG), lumB + cosVal * (1 - lumB) + sinVal * (lumB), 0, 0,
                    0, 0, 0, 1, 0,
                    0, 0, 0, 0, 1
            };
            ColorMatrix colorMatrixHue = new ColorMatrix(mat);
            ColorMatrix colorMatrixBrightness = new ColorMatrix(new float[]
                    {
                            1.0f, 0, 0, 0, brightness,
                            0, 1.0f, 0, 0, brightness,
                            0, 0, 1.0f, 0, brightness,
                            0, 0, 0, 1.0f, 0
                    });
            ColorMatrix colorMatrixSaturation = new ColorMatrix();
            colorMatrixSaturation.setSaturation(saturation);
            ColorMatrix finalColorMatrix = new ColorMatrix();
            finalColorMatrix.postConcat(colorMatrixHue);
            finalColorMatrix.postConcat(colorMatrixBrightness);
            finalColorMatrix.postConcat(colorMatrixSaturation);
            finalColorMatrix.postConcat(colorMatrixHue);
            colorFilterMatrix2 = finalColorMatrix;
            imageView.setColorFilter(new ColorMatrixColorFilter(colorFilterMatrix2));
            // Any exception here, including a failed gallery insert, ends in the failure toast,
            // and no chooser opens.
            try {
                Bitmap originalBitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                Bitmap tempBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());
                Canvas canvas = new Canvas(tempBitmap);
                Paint paint = new Paint();
                paint.setColorFilter(new ColorMatrixColorFilter(colorFilterMatrix2));
                canvas.drawBitmap(originalBitmap, 0, 0, paint);
                Uri imageUri = getImageUri(tempBitmap);
                Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                intent.setDataAndType(imageUri, "image/*");
                intent.putExtra("mimeType", "image/*");
                startActivity(Intent.createChooser(intent, "Attach image"));
            }catch (Exception e){
                Toast.makeText(FavoriteSavedItemActivity.this, "Failed to set wallpaper!", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Shown instead of committing an edit. The remove_ads view starts PremiumActivity and leaves
     * the dialog open; the second button is relabelled CANCEL and only dismisses the dialog.
     */
    private void showPremiumGoDialog(Activity context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_remove_ads);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Copies the dialog window's attributes, sets width and height to WRAP_CONTENT, and
        // applies them after show() so that they replace the window's default size.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        View remove_ads = dialog.findViewById(R.id.remove_ads);
        remove_ads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PremiumActivity.class);
                context.startActivity(intent);
            }
        });
        ((MaterialButton) dialog.findViewById(R.id.watch_ads_to_action)).setText("CANCEL");
        dialog.findViewById(R.id.watch_ads_to_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    /**
     * Builds the combined ColorMatrix from hue, brightness and saturation. It stores the result in
     * colorFilterMatrix for the export paths and sets it on the view as a live preview; the bitmap
     * itself is never changed.
     */
    private void updateColorFilter(PhotoView imageView) {
        // The hue in degrees is clamped to ±180 and turned into radians: 90 gives pi/2, and 180
        // gives pi.
        double hueValue = cleanValue(hue, 180f) / 180f * (float) Math.PI;
        float cosVal = (float) Math.cos(hueValue);
        float sinVal = (float) Math.sin(hueValue);
        // The weights 0.213, 0.715 and 0.072 add up to 1, and each row of the 3x3 colour part sums
        // to 1 at any angle, so gray pixels stay gray. At hue 0 (cos 1, sin 0) the matrix is the
        // identity. At hue 90 (cos 0, sin 1) the red row becomes 0, 0, 1, so output red takes the
        // input blue.
        float lumR = 0.213f;
        float lumG = 0.715f;
        float lumB = 0.072f;
        float mat[] = {
                lumR + cosVal * (1 - lumR) + sinVal * (-lumR), lumG + cosVal * (-lumG) + sinVal * (-lumG), lumB + cosVal * (-lumB) + sinVal * (1 - lumB), 0, 0,
                lumR + cosVal * (-lumR) + sinVal * (0.143f), lumG + cosVal * (1 - lumG) + sinVal * (0.140f), lumB + cosVal * (-lumB) + sinVal * (-0.283f), 0, 0,
                lumR + cosVal * (-lumR) + sinVal * (-(1 - lumR)), lumG + cosVal * (-lumG) + sinVal * (lumG), lumB + cosVal * (1 - lumB) + sinVal * (lumB), 0, 0,
                0, 0, 0, 1, 0,
                0, 0, 0, 0, 1
        };
        ColorMatrix colorMatrixHue = new ColorMatrix(mat);
        // The fifth column is an offset on the 0 to 255 channel scale, so a brightness of 50 adds
        // 50 to red, green and blue, while alpha keeps its value.
        ColorMatrix colorMatrixBrightness = new ColorMatrix(new float[]
                {
                        1.0f, 0, 0, 0, brightness,
                        0, 1.0f, 0, 0, brightness,
                        0, 0, 1.0f, 0, brightness,
                        0, 0, 0, 1.0f, 0
                });
        // setSaturation(0) turns the image gray, 1 leaves it as it is, and values up to 2
        // strengthen the colours.
        ColorMatrix colorMatrixSaturation = new ColorMatrix();
        colorMatrixSaturation.setSaturation(saturation);
        ColorMatrix finalColorMatrix = new ColorMatrix();
        // postConcat applies each added matrix after those already in the chain. Pixels therefore
        // pass through hue, then brightness, then saturation, then the hue matrix a second time.
        finalColorMatrix.postConcat(colorMatrixHue);
        finalColorMatrix.postConcat(colorMatrixBrightness);
        finalColorMatrix.postConcat(colorMatrixSaturation);
        finalColorMatrix.postConcat(colorMatrixHue);
        colorFilterMatrix = finalColorMatrix;
        // The view is only tinted at draw time. Exports redraw the bitmap through
        // colorFilterMatrix to carry the edit into the saved pixels.
        imageView.setColorFilter(new ColorMatrixColorFilter(colorFilterMatrix));
    }
    @Override
    protected void onDestroy() {
        // MediaPlayer.create gives null when the sound cannot be prepared.
        if (click_fav_icon != null) {
            click_fav_icon.release();
        }
        if (unclick_fav_icon != null) {
            unclick_fav_icon.release();
        }
        super.onDestroy();
    }
}
