/*
 * Shows wallpapers as pages of a ViewPager2 and puts AdMob native ad slots among them. Each
 * wallpaper page gets buttons to favorite, share, download, show a color palette, edit colors and
 * set the wallpaper. onBindViewHolder hides the page's overlays, starts a Glide load and shows the
 * overlays again in onResourceReady. It then attaches click listeners that run the inner
 * AsyncTasks (SetImage, DownloadImageTask, SaveBitmapTask), setWith or the share helpers. The edit
 * sheet writes hue, brightness and saturation fields, and updateColorFilter turns them into
 * colorFilterMatrix. Once the sheet's update button sets edited, the set, set-with, download,
 * share and palette actions draw the view's current bitmap through that matrix. The flags edited,
 * isOpen, isDoubleTapEnabled, showingFirst and result are adapter fields shared by every page, and
 * each holder's page-change callback resets them when any page is selected.
 */
package com.zalnezo.wallpapers.reels.adapter;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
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
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnezo.wallpapers.reels.Config;
import com.zalnezo.wallpapers.reels.R;
import com.zalnezo.wallpapers.reels.activities.ActivitySettings;
import com.zalnezo.wallpapers.reels.activities.CategoryActivity;
import com.zalnezo.wallpapers.reels.activities.FavoriteActivity;
import com.zalnezo.wallpapers.reels.activities.MoreActivity;
import com.zalnezo.wallpapers.reels.activities.PremiumActivity;
import com.zalnezo.wallpapers.reels.helper.DatabaseHelper;
import com.zalnezo.wallpapers.reels.helper.SharedPref;
import com.zalnezo.wallpapers.reels.helper.SliderUtils;
import com.zalnezo.wallpapers.reels.helper.Wallpaper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holders are recycled, so onBindViewHolder attaches every listener again on each bind. It keeps
 * only the sound players and the page callback on ItemViewHolder. Everything else it reads,
 * including the flags that pick between plain and filtered output, lives in adapter fields that
 * all pages share.
 */
@SuppressWarnings("ALL")
public class NativeAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {




    // for shared preferences
    public static final String SHARED_PREFS = "sharedPrefs";
    /**
     * SHARED_PREFS names the preferences file and TEXT the key where showInterstitialAdNetwork
     * keeps its click count. The count is stored as a decimal string and read as "1" when the key
     * is absent, as it is after the file has been cleared.
     */
    public static final String TEXT = "text";
    /**
     * true means the wallpaper last checked against the favorites table is not a favorite, so the
     * favorite action adds it rather than removing it. The bind, the double tap and the heart tap
     * set it from the table for their own wallpaper before they use it.
     */
    boolean showingFirst = true;


    /**
     * getItemViewType returns 1 for a wallpaper page and 0 for a native ad slot.
     * onCreateViewHolder, onBindViewHolder and the attach and detach hooks compare against these
     * two constants.
     */
    private static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPE_ADS = 0;
    /**
     * The pager showing this adapter. Each wallpaper holder registers one OnPageChangeCallback on
     * it in onBindViewHolder and unregisters the one from its previous bind first, so a holder
     * never has two callbacks.
     */
    private final ViewPager2 viewPagerForSlider;

    /**
     * Set to true when the edit sheet's update button is pressed while getSubs() is false, and set
     * back to false on every page selection. While it is true, set, set-with, download, share and
     * palette draw the view's bitmap through colorFilterMatrix instead of using the plain image.
     */
    boolean edited = false;
    /**
     * Tells whether the floating menu is open. imageView2 toggles it, and a tap on background_cl
     * or a page selection closes it. It is an adapter field, so it is not tied to the holder whose
     * menu was opened.
     */
    boolean isOpen = false;
    /**
     * Never reset, so once the first ad slot has been bound it stays true for the life of the
     * adapter.
     */
    boolean first_time = false;

    /**
     * Cleared while the floating menu is open, so a double tap on the image neither adds nor
     * removes a favorite. It is set again whenever the menu closes or a page is selected.
     */
    private boolean isDoubleTapEnabled = true;


    /**
     * Wallpapers in pager order, kept by reference and not copied. Positions index this list
     * directly, ad slots included, so the entry at an ad slot's position is not shown and
     * getItemCount is the list's size.
     */
    private final List<SliderUtils> mList;
    /**
     * This has to be an Activity and not just a Context, because the code passes it to
     * requestPermissions, overridePendingTransition and InterstitialAd.show.
     */
    Activity context;
    private AdLoader adLoader;
    /**
     * onAdLoaded sets it. It is cleared again when the ad is shown or a load fails, so a non-null
     * value is a loaded interstitial that has not been shown yet.
     */
    private InterstitialAd mInterstitialAd;


    /**
     * Built by updateColorFilter from the hue, brightness and saturation fields, and null until a
     * slider first changes. Every edited path draws the view's bitmap through this matrix, so it
     * holds the last values shown in the edit sheet.
     */
    ColorMatrix colorFilterMatrix;
    /**
     * Rebuilt inside setWith's two non-edited branches from the same three fields, and read only
     * there to draw the attached image.
     */
    ColorMatrix colorFilterMatrix2;
    /**
     * Replaced by a new SharedPref in getItemViewType, in the task setups and in several
     * listeners. onCreateViewHolder reads it without creating one, which works because
     * RecyclerView asks getItemViewType for the type before it creates a holder.
     */
    SharedPref sharedPref;


    /**
     * Stores the list, the activity and the pager as given. The list is read again on every bind
     * and on every attach, so its contents at that moment decide what a page shows.
     */
    public NativeAdAdapter(List<SliderUtils> mList, Activity context, ViewPager2 viewPagerForSlider) {
        this.mList = mList;
        this.context = context;
        this.viewPagerForSlider = viewPagerForSlider;

    }

    /**
     * Writes the bitmap into MediaStore images, titled walrl_ followed by the current time in
     * milliseconds. It returns the URI that insertImage reports, which setWith uses as the intent
     * data.
     */
    private Uri getImageUri(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "walrl_" + System.currentTimeMillis(), null);
        return Uri.parse(path);
    }


    /**
     * Returns true only when there is an active network that reports itself connected. A null
     * getActiveNetworkInfo(), as with no network at all, gives false.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }


    /**
     * Starts an asynchronous interstitial load with the ad unit id from resources. The ad reaches
     * mInterstitialAd only when the callback runs, and the show helpers read that field after
     * Config.DELAY_ADS.
     */
    private void loadInterstitialAdNetwork() {

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                context,
                context.getResources().getString(R.string.admob_interstitial_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i("Interstitial", loadAdError.getMessage());
                        // With the field cleared, both show helpers skip until a later load
                        // succeeds.
                        mInterstitialAd = null;
                        Log.d("Interstitial", "Failed load AdMob Interstitial Ad");
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // Stores the ad, then attaches a callback whose dismissal starts the next
                        // load. So while ads keep being shown and dismissed, each one triggers the
                        // load of another.
                        mInterstitialAd = interstitialAd;

                        // Set the ad in a full screen content callback to know ad lifecycle events
                        mInterstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Ask for loading of ads
                                        loadInterstitialAdNetwork();
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // A failed show does not clear mInterstitialAd, so a later
                                        // show call may try the same ad again.
                                        Log.d("Interstitial", "The ad failed to show.");

                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Set the ad reference to null so the same ad isn't shown again
                                        mInterstitialAd = null;
                                        Log.d("Interstitial", "The ad was shown.");

                                    }
                                });

                        Log.i("Interstitial", "onAdLoaded");
                    }
                });
    }

    /**
     * Hands the wallpaper to another app through an ACTION_ATTACH_DATA chooser after drawing it
     * through a color matrix. With edited it uses colorFilterMatrix, and otherwise a fresh
     * colorFilterMatrix2 built from the current slider fields. If getPreview() is on and result is
     * false, it first reloads the full image into the view and works 4000 ms after that is ready;
     * otherwise it uses the view's drawable at once. On API 32 and below it needs
     * WRITE_EXTERNAL_STORAGE and does nothing when that is not yet granted.
     */
    private void setWith(PhotoView imageView, String sliderImageUrl) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {

            if (!checkPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, 1)) {
                return;
            }
        }

        // Edited: the edit sheet's matrix, colorFilterMatrix, is used as it stands.
        if (edited) {
            // The view still holds the getUrl() preview, so the full getSliderImageUrl() image is
            // loaded into the view before anything is drawn from it.
            if (sharedPref.getPreview() && !result.get()) {

                // Not cancelable, so it stays up until onLoadFailed or the delayed runnable's
                // finally block dismisses it.
                GlideLoadDialog dialog = new GlideLoadDialog(context, "Applying color filter...");
                dialog.setCancelable(false);
                dialog.show();

                Glide
                        .with(context)
                        .load(sliderImageUrl)
                        .centerCrop()

                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                dialog.dismiss();
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // From here result is true, so later edited actions on this page
                                // read the view directly instead of reloading.
                                imageView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.zoom_out));
                                result.set( true);
                                // onResourceReady runs before Glide puts the drawable into the
                                // view, which it does because the listener returns false. So the
                                // bitmap is read from the view later, in a runnable posted 4000 ms
                                // ahead.
                                final Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {

                                            // Expects a BitmapDrawable. Any other drawable type
                                            // throws, the catch says that it failed, and finally
                                            // still closes the dialog.
                                            Bitmap originalBitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();

                                            // Create a new bitmap with the same dimensions as the original
                                            Bitmap filteredBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());

                                            // Create a new canvas to draw the filtered bitmap on
                                            Canvas canvas = new Canvas(filteredBitmap);

                                            // Draw the original bitmap on the canvas with the color filter
                                            Paint paint = new Paint();
                                            // The copy has the original's size and config. Drawing
                                            // the original at (0,0) with this paint sends every
                                            // pixel through colorFilterMatrix and leaves the
                                            // source bitmap unchanged.
                                            paint.setColorFilter(new ColorMatrixColorFilter(colorFilterMatrix));
                                            canvas.drawBitmap(originalBitmap, 0, 0, paint);

                                            // Convert the filtered bitmap to a uri
                                            Uri uri = getImageUri(filteredBitmap);

                                            // Share the filtered bitmap as an attachment
                                            Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                                            // The chooser offers apps that accept
                                            // ACTION_ATTACH_DATA for an image. The MediaStore URI
                                            // from getImageUri is the data they receive.
                                            intent.setDataAndType(uri, "image/*");
                                            intent.putExtra("mimeType", "image/*");
                                            context.startActivity(Intent.createChooser(intent, "Attach image"));

                                        } catch (Exception e) {
                                            Toast.makeText(context, "Failed to set wallpaper!", Toast.LENGTH_SHORT).show();
                                        } finally {
                                            dialog.dismiss();
                                        }
                                    }
                                }, 4000);

                                // Returning false lets Glide set the drawable on the view as
                                // usual, which the delayed runnable depends on.
                                return false;
                            }
                        }).into(imageView);
            } else {

                // The view already holds the full image, or preview is off, so the filter runs at
                // once on the main thread. The dialog is shown and dismissed within this same
                // call.
                GlideLoadDialog dialog = new GlideLoadDialog(context, "Applying color filter...");
                dialog.setCancelable(false);
                dialog.show();

                try {

                    Bitmap originalBitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();

                    // Create a new bitmap with the same dimensions as the original
                    Bitmap filteredBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());

                    // Create a new canvas to draw the filtered bitmap on
                    Canvas canvas = new Canvas(filteredBitmap);

                    // Draw the original bitmap on the canvas with the color filter
                    Paint paint = new Paint();
                    paint.setColorFilter(new ColorMatrixColorFilter(colorFilterMatrix));
                    canvas.drawBitmap(originalBitmap, 0, 0, paint);

                    // Convert the filtered bitmap to a uri
                    Uri uri = getImageUri(filteredBitmap);

                    // Share the filtered bitmap as an attachment
                    Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                    intent.setDataAndType(uri, "image/*");
                    intent.putExtra("mimeType", "image/*");
                    context.startActivity(Intent.createChooser(intent, "Attach image"));
                } catch (Exception e) {
                    Toast.makeText(context, "Failed to set wallpaper!", Toast.LENGTH_SHORT).show();
                } finally {
                    dialog.dismiss();
                }
            }
        } else {
            // Not edited: the filter is rebuilt from the live hue, brightness and saturation
            // fields. With their defaults 0, 0 and 1 it leaves colors unchanged, so the attached
            // image matches the one displayed.
            if (sharedPref.getPreview() && !result.get()) {

                GlideLoadDialog dialog = new GlideLoadDialog(context, "Applying color filter...");
                dialog.setCancelable(false);
                dialog.show();

                Glide
                        .with(context)
                        .load(sliderImageUrl)
                        .centerCrop()

                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                dialog.dismiss();
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                imageView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.zoom_out));
                                result.set( true);
                                final Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Convert hue to radian
                                float hueRadian = (float) (cleanValue(hue, 180) / 180 * Math.PI);
                                // Same construction as updateColorFilter, but the result goes into
                                // colorFilterMatrix2 and is also set on the view, so the page
                                // shows what gets attached. cleanValue first limits hue to ±180
                                // degrees.
                                float hueCos = (float) (Math.cos(hueRadian));
                                float hueSin = (float) (Math.sin(hueRadian));
                                float[] hueMatrix = new float[5 * 5];
                                float rwgt = 0.213f;
                                float rwgt2 = 0.715f;
                                float rwgt3 = 0.072f;
                                hueMatrix[0] = rwgt + hueCos * (1 - rwgt) + hueSin * (0 - rwgt);
                                hueMatrix[1] = rwgt2 + hueCos * (0 - rwgt2) + hueSin * (0 - rwgt2);
                                hueMatrix[2] = rwgt3 + hueCos * (0 - rwgt3) + hueSin * (1 - rwgt3);
                                hueMatrix[3] = 0;
                                hueMatrix[4] = 0;
                                hueMatrix[5] = rwgt + hueCos * (0 - rwgt) + hueSin * 0.143f;
                                hueMatrix[6] = rwgt2 + hueCos * (1 - rwgt2) + hueSin * 0.140f;
                                hueMatrix[7] = rwgt3 + hueCos * (0 - rwgt3) + hueSin * -0.283f;
                                hueMatrix[8] = 0;
                                hueMatrix[9] = 0;
                                hueMatrix[10] = rwgt + hueCos * (0 - rwgt) + hueSin * (0 - (1 - rwgt));
                                hueMatrix[11] = rwgt2 + hueCos * (0 - rwgt2) + hueSin * rwgt2;
                                hueMatrix[12] = rwgt3 + hueCos * (1 - rwgt3) + hueSin * rwgt3;
                                hueMatrix[13] = 0;
                                hueMatrix[14] = 0;
                                hueMatrix[15] = 0;
                                hueMatrix[16] = 0;
                                hueMatrix[17] = 0;
                                hueMatrix[18] = 1;
                                hueMatrix[19] = 0;
                                hueMatrix[20] = 0;
                                hueMatrix[21] = 0;
                                hueMatrix[22] = 0;
                                hueMatrix[23] = 0;
                                hueMatrix[24] = 1;

                                // Adjust brightness
                                ColorMatrix brightnessMatrix = new ColorMatrix();
                                brightnessMatrix.set(new float[]{
                                        1, 0, 0, 0, brightness,
                                        0, 1, 0, 0, brightness,
                                        0, 0, 1, 0, brightness,
                                        0, 0, 0, 1, 0
                                });

                                // Adjust saturation
                                ColorMatrix saturationMatrix = new ColorMatrix();
                                saturationMatrix.setSaturation(saturation);

                                // Combine all filters
                                colorFilterMatrix2 = new ColorMatrix();
                                // postConcat applies each added matrix after the ones already
                                // there, starting from the identity. So pixels pass through hue,
                                // brightness, saturation and then hue a second time.
                                colorFilterMatrix2.postConcat(new ColorMatrix(hueMatrix));
                                colorFilterMatrix2.postConcat(brightnessMatrix);
                                colorFilterMatrix2.postConcat(saturationMatrix);
                                colorFilterMatrix2.postConcat(new ColorMatrix(hueMatrix));

                                // Set color filter
                                imageView.setColorFilter(new ColorMatrixColorFilter((colorFilterMatrix2)));
                                    try {
                                        Bitmap originalBitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();

                                        // Create a new bitmap with the same dimensions as the original
                                        Bitmap filteredBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());

                                        // Create a new canvas to draw the filtered bitmap on
                                        Canvas canvas = new Canvas(filteredBitmap);

                                        // Draw the original bitmap on the canvas with the color filter
                                        Paint paint = new Paint();
                                        // The attached bitmap is drawn through colorFilterMatrix2,
                                        // the matrix just built, and not through
                                        // colorFilterMatrix.
                                        paint.setColorFilter(new ColorMatrixColorFilter(colorFilterMatrix2));
                                        canvas.drawBitmap(originalBitmap, 0, 0, paint);

                                        // Convert the filtered bitmap to a uri
                                        Uri uri = getImageUri(filteredBitmap);

                                        // Share the filtered bitmap as an attachment
                                        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                                        intent.setDataAndType(uri, "image/*");
                                        intent.putExtra("mimeType", "image/*");
                                        context.startActivity(Intent.createChooser(intent, "Attach image"));
                                    } catch (Exception e) {
                                        Toast.makeText(context, "Failed to set wallpaper!", Toast.LENGTH_SHORT).show();
                                    } finally {
                                        dialog.dismiss();
                                    }
                                    }
                                }, 4000);

                                return false;
                            }
                        }).into(imageView);
            } else {


                // Immediate variant of the branch above: the view already holds the image to use,
                // so the matrix is built and applied without reloading or waiting.
                GlideLoadDialog dialog = new GlideLoadDialog(context, "Applying color filter...");
                dialog.setCancelable(false);
                dialog.show();

                // Convert hue to radian
                float hueRadian = (float) (cleanValue(hue, 180) / 180 * Math.PI);
                float hueCos = (float) (Math.cos(hueRadian));
                float hueSin = (float) (Math.sin(hueRadian));
                float[] hueMatrix = new float[5 * 5];
                float rwgt = 0.213f;
                float rwgt2 = 0.715f;
                float rwgt3 = 0.072f;
                hueMatrix[0] = rwgt + hueCos * (1 - rwgt) + hueSin * (0 - rwgt);
                hueMatrix[1] = rwgt2 + hueCos * (0 - rwgt2) + hueSin * (0 - rwgt2);
                hueMatrix[2] = rwgt3 + hueCos * (0 - rwgt3) + hueSin * (1 - rwgt3);
                hueMatrix[3] = 0;
                hueMatrix[4] = 0;
                hueMatrix[5] = rwgt + hueCos * (0 - rwgt) + hueSin * 0.143f;
                hueMatrix[6] = rwgt2 + hueCos * (1 - rwgt2) + hueSin * 0.140f;
                hueMatrix[7] = rwgt3 + hueCos * (0 - rwgt3) + hueSin * -0.283f;
                hueMatrix[8] = 0;
                hueMatrix[9] = 0;
                hueMatrix[10] = rwgt + hueCos * (0 - rwgt) + hueSin * (0 - (1 - rwgt));
                hueMatrix[11] = rwgt2 + hueCos * (0 - rwgt2) + hueSin * rwgt2;
                hueMatrix[12] = rwgt3 + hueCos * (1 - rwgt3) + hueSin * rwgt3;
                hueMatrix[13] = 0;
                hueMatrix[14] = 0;
                hueMatrix[15] = 0;
                hueMatrix[16] = 0;
                hueMatrix[17] = 0;
                hueMatrix[18] = 1;
                hueMatrix[19] = 0;
                hueMatrix[20] = 0;
                hueMatrix[21] = 0;
                hueMatrix[22] = 0;
                hueMatrix[23] = 0;
                hueMatrix[24] = 1;

                // Adjust brightness
                ColorMatrix brightnessMatrix = new ColorMatrix();
                brightnessMatrix.set(new float[]{
                        1, 0, 0, 0, brightness,
                        0, 1, 0, 0, brightness,
                        0, 0, 1, 0, brightness,
                        0, 0, 0, 1, 0
                });

                // Adjust saturation
                ColorMatrix saturationMatrix = new ColorMatrix();
                saturationMatrix.setSaturation(saturation);

                // Combine all filters
                colorFilterMatrix2 = new ColorMatrix();
                colorFilterMatrix2.postConcat(new ColorMatrix(hueMatrix));
                colorFilterMatrix2.postConcat(brightnessMatrix);
                colorFilterMatrix2.postConcat(saturationMatrix);
                // The second postConcat of hueMatrix repeats the hue step after saturation, as in
                // updateColorFilter.
                colorFilterMatrix2.postConcat(new ColorMatrix(hueMatrix));

                // Set color filter
                imageView.setColorFilter(new ColorMatrixColorFilter((colorFilterMatrix2)));
                try {

                    Bitmap originalBitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();

                    // Create a new bitmap with the same dimensions as the original
                    Bitmap filteredBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());

                    // Create a new canvas to draw the filtered bitmap on
                    Canvas canvas = new Canvas(filteredBitmap);

                    // Draw the original bitmap on the canvas with the color filter
                    Paint paint = new Paint();
                    // The same matrix drives the on-screen filter just set and the copy handed to
                    // the chooser, so the two match.
                    paint.setColorFilter(new ColorMatrixColorFilter(colorFilterMatrix2));
                    canvas.drawBitmap(originalBitmap, 0, 0, paint);

                    // Convert the filtered bitmap to a uri
                    Uri uri = getImageUri(filteredBitmap);

                    // Share the filtered bitmap as an attachment
                    Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                    intent.setDataAndType(uri, "image/*");
                    intent.putExtra("mimeType", "image/*");
                    context.startActivity(Intent.createChooser(intent, "Attach image"));
                } catch (Exception e) {
                    Toast.makeText(context, "Failed to set wallpaper!", Toast.LENGTH_SHORT).show();
                } finally {
                    dialog.dismiss();
                }

            }
        }
    }


    /**
     * Writes the bitmap to MediaStore as image_ plus the current milliseconds. It then opens an
     * ACTION_SEND chooser carrying the bitmap as EXTRA_STREAM and a store link built from the
     * package name as EXTRA_TEXT.
     */
    private void shareBitmapAsWallpaper(Bitmap bitmap) {
        String imageName = "image_" + System.currentTimeMillis();

        Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, imageName, null));

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Check out more amazing wallpaper from here " + Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName()));
        shareIntent.setType("image/*"); // Set the MIME type of the file(s) to share
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // Gives the receiving app read access to the MediaStore URI it gets in EXTRA_STREAM.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Start the chooser
        Intent chooser = Intent.createChooser(shareIntent, "Share as Wallpaper");
        // Starts the chooser only when some activity resolves it; otherwise nothing happens and no
        // message is shown.
        if (chooser.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(chooser);
        }
    }

    /**
     * Returns true when the permission is already granted. requesCode is passed unchanged to the
     * request, so the Activity's result handler sees it.
     */
    public boolean checkPermissions(String permission, int requesCode) {

        // The request is asynchronous, and its answer goes to the Activity's
        // onRequestPermissionsResult. This method returns false at once, so the caller's action is
        // dropped rather than resumed.
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(context, new String[]{permission}, requesCode);
            return false;
        }

        return true;
    }


    /**
     * Runs two downloads of the same URL. DownloadManager saves the file into the public Pictures
     * folder and shows a notification when done, while an OkHttp read of the body drives this
     * dialog's progress bar and decides the toast.
     */
    public class DownloadImageTask extends AsyncTask<String, Integer, Bitmap> {


        View customView;
        LinearProgressIndicator mProgressBar;
        MaterialTextView mTextView;
        MaterialTextView mTextViewSize;
        /**
         * Written by doInBackground on the worker thread and read on the main thread by
         * onProgressUpdate and onPostExecute. fileLength is -1 when the server gives no length;
         * then no percent is published.
         */
        long fileLength;
        long downloaded;
        Dialog dialog;


        @Override
        protected Bitmap doInBackground(String... uris) {
            Bitmap bitmap = null;
            InputStream inputStream = null;
            String url = uris[0];
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            // The DownloadManager title and the saved file name are both derived from the URL by
            // URLUtil.guessFileName.
            String filename = URLUtil.guessFileName(url, null, null);
            request.setTitle(filename);
            request.setDescription("Downloading wallpaper");
            // Copies any cookies the app's WebView holds for this URL onto the DownloadManager
            // request.
            String cookie = CookieManager.getInstance().getCookie(url);
            request.addRequestHeader("cookie", cookie);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // The file goes to Pictures/<filename> in external storage. enqueue returns at once,
            // and the system carries on with that download apart from this task.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, filename);
            DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            dm.enqueue(request);
            try {
                // execute() blocks until the response headers arrive, which is allowed because
                // doInBackground runs on a worker thread.
                OkHttpClient client = new OkHttpClient();
                Request request1 = new Request.Builder()
                        .url(url)
                        .build();
                okhttp3.Response response = client.newCall(request1).execute();
                if (response.isSuccessful()) {

                    fileLength = response.body().contentLength();
                    inputStream = response.body().byteStream();

                    // Reads in 1024-byte chunks. Each chunk adds to downloaded and, when the
                    // length is known, publishes a new percent.
                    byte[] buffer = new byte[1024];
                    downloaded = 0;
                    int count;
                    while ((count = inputStream.read(buffer)) != -1) {
                        downloaded += count;
                        // Percent of the body read so far. 524288 bytes of a 2097152-byte body
                        // gives 524288 × 100 / 2097152 = 25. Multiplying before dividing avoids
                        // integer results stuck at 0. Long arithmetic keeps downloaded × 100 from
                        // overflowing on large files. An unknown length (-1) gives no percent.
                        if (fileLength > 0) {
                            int progress = (int) (downloaded * 100 / fileLength);
                            publishProgress(progress);
                        }
                    }

                    bitmap = BitmapFactory.decodeStream(inputStream);
                } else {
                    // A non-success status closes the response and leaves the bitmap null.
                    // downloaded stays at its initial 0, so onPostExecute reports failure.
                    response.close();
                }

            } catch (IOException e) {
                // An IOException mid-read is only logged. The bytes counted so far stay in
                // downloaded, which then falls short of fileLength and gives the failure toast.
                e.printStackTrace();
            } finally {
                // Closing the body stream also releases the OkHttp response it came from.
                if (inputStream != null) {
                    try {
                        inputStream.close();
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

            LayoutInflater layoutInflater = LayoutInflater.from(context);
            // Also replaces the adapter's sharedPref as a side effect.
            sharedPref = new SharedPref(context);
            // download_dialog holds a linear bar with a range of 0 to 100, a percent label and a
            // size label, all filled in by onProgressUpdate.
            customView = layoutInflater.inflate(R.layout.download_dialog, null);
            mProgressBar = customView.findViewById(R.id.linear_progress);
            mTextView = customView.findViewById(R.id.progress);
            mTextViewSize = customView.findViewById(R.id.file_size);
            dialog = new Dialog(context);
            dialog.setContentView(customView);
            mProgressBar.setMax(100);
            // A transparent window background, so only the layout's own shape shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            // Not cancelable: only onPostExecute dismisses it.
            dialog.setCancelable(false);
            dialog.show();

        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // The toast appears only if the dialog is still up. It marks the end of the progress
            // read, while DownloadManager completes the file on its own schedule. The read
            // succeeded when it took in the whole body (or any, with an unknown length).
            if (dialog.isShowing()) {
                if (downloaded > 0 && downloaded >= fileLength) {
                    Toast.makeText(context, "Wallpaper saved successfully", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "Failed to save image", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }

        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // values[0] is the percent computed in doInBackground, from 0 to 100.
            mProgressBar.setProgress(values[0]);
            mProgressBar.invalidate();
            mTextView.setText("Downloaded " + values[0] + "%");
            // The sizes read the task's fields at the moment this runs, so they can be a chunk or
            // more ahead of the percent passed in values.
            String downloadedSize = Formatter.formatFileSize(context, downloaded);
            String totalSize = Formatter.formatFileSize(context, fileLength);
            mTextViewSize.setText(downloadedSize + "/" + totalSize);

        }

    }


    // clamps a value to the range [-p_limit, p_limit]
    protected static float cleanValue(float p_value, float p_limit) {
        // For example, cleanValue(190, 180) gives 180, cleanValue(-200, 180) gives -180 and
        // cleanValue(45, 180) gives 45. The hue code calls it with a limit of 180.
        return Math.min(p_limit, Math.max(-p_limit, p_value));
    }


    /**
     * Shows a loaded interstitial only on every Config.INTERSTITIAL_INTERVAL_CLICK-th call that
     * finds one loaded, counting in the TEXT preference after Config.DELAY_ADS. Calls that find no
     * ad loaded do not count.
     */
    private void showInterstitialAdNetwork() {

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            if (mInterstitialAd != null) {
                SharedPreferences sharedPrefs = context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
                // If the interval were 3: the first counted call reads "1" and stores "2", the
                // second reads "2" and stores "3", the third reads "3", shows the ad and clears.
                String countText = sharedPrefs.getString(TEXT, "1");
                int count = Integer.parseInt(countText);
                if (count == Config.INTERSTITIAL_INTERVAL_CLICK) {
                    mInterstitialAd.show(context);
                    // clear() empties the whole sharedPrefs file and not just TEXT, so the next
                    // read falls back to "1" and the cycle starts again.
                    sharedPrefs.edit().clear().apply();
                } else {
                    count++;
                    SharedPreferences.Editor editors = sharedPrefs.edit();
                    editors.putString(TEXT, String.valueOf(count));
                    editors.apply();
                }
            }
        }, Config.DELAY_ADS); // delay in milliseconds


    }

    /**
     * Shows any loaded interstitial after Config.DELAY_ADS, with no click counting. It is used by
     * quick apply and download.
     */
    private void showInterstitialAdNetworks() {

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(context);
            }
        }, Config.DELAY_ADS); // delay in milliseconds


    }

    /**
     * Sends one asynchronous call reporting a view of the wallpaper id. The response body is not
     * read, and both outcomes only log. It is called on each bind, so every rebind of a page sends
     * another call.
     */
    private void updateView(String id) {
        Call<Wallpaper> call = RestAdapter.createAPI(Config.VIEW_C).updateView(id);
        call.enqueue(new Callback<Wallpaper>() {
            @Override
            public void onResponse(Call<Wallpaper> call, Response<Wallpaper> response) {
                Log.d("update_view", "success update view");
            }

            @Override
            public void onFailure(Call<Wallpaper> call, Throwable t) {
                Log.d("update_view", "failed update view");
            }
        });
    }


    // Image set to home screen and lock screen
    public class SetImage extends AsyncTask<String, Integer, Bitmap> {


        /**
         * One of "HomeScreen", "LockScreen" or "Both" as the callers pass it, compared with equals
         * in onPostExecute to pick the wallpaper target.
         */
        String screenType;
        View customView;
        /**
         * The page's image view. The edited paths take their bitmap from its drawable, not from
         * the one downloaded here.
         */
        PhotoView imageView;
        CircularProgressIndicator mProgressBar;
        Dialog dialog;
        String sliderImageUrl;


        /**
         * sliderImageUrl is kept for the edited reload, while execute's parameter is the URL that
         * doInBackground downloads. All callers pass getSliderImageUrl() for both.
         */
        public SetImage(String screenType, PhotoView imageView, String sliderImageUrl) {
            this.screenType = screenType;
            this.imageView = imageView;
            this.sliderImageUrl = sliderImageUrl;
        }


        /**
         * Opens the URL and decodes the stream on the worker thread. An IOException leaves the
         * result null, which onPostExecute reports as a failed fetch.
         */
        @Override
        protected Bitmap doInBackground(String... params) {

            String url = params[0];
            Bitmap bitmap = null;
            try {
                URL imageUrl = new URL(url);
                InputStream inputStream = imageUrl.openConnection().getInputStream();
                bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();


            }
            return bitmap;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // progress bar custom dialog
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            // Also refreshes the adapter's sharedPref, which onPostExecute reads for getPreview().
            sharedPref = new SharedPref(context);
            customView = layoutInflater.inflate(R.layout.set_dialog, null);
            mProgressBar = customView.findViewById(R.id.progress_bar);
            dialog = new Dialog(context);
            // set_dialog shows a spinner on a transparent, non-cancelable window until
            // onPostExecute dismisses it.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            dialog.setContentView(customView);
            dialog.setCancelable(false);
            dialog.show();

        }

        /**
         * Applies the wallpaper on the main thread. A null bitmap gives a fetch-failure toast.
         * Without edited, the downloaded bitmap is applied as it is; with edited, the view's image
         * drawn through colorFilterMatrix is applied, after a reload when the view holds only the
         * preview.
         */
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            if (bitmap != null) {
                WallpaperManager wallpaperManager = WallpaperManager
                        .getInstance(context);
                if (!edited) {
                    try {
                        if (this.screenType.equals("HomeScreen")) {
                            // setBitmap with a null crop hint uses the whole bitmap, true allows
                            // backup, and FLAG_SYSTEM or FLAG_LOCK picks a single screen.
                            wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                        } else if (this.screenType.equals("LockScreen")) {
                            wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                        } else if (this.screenType.equals("Both")) {
                            // The one-argument setBitmap sets the home and the lock screen
                            // together.
                            wallpaperManager.setBitmap(bitmap);
                        }
                        // A screenType that matches none of the three sets nothing but still
                        // reaches this success toast.
                        dialog.dismiss();
                        Toast.makeText(context, "Wallpaper set successfully!", Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        Toast.makeText(context, "Failed to set wallpaper!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Edited while the view holds the preview: the full image is loaded into the
                    // view first, and the wallpaper is applied from the view 4000 ms after that
                    // load is ready.
                    if (sharedPref.getPreview() && !result.get()) {
                        // Glide preview without compress
                        Glide
                                .with(context)
                                .load(sliderImageUrl)
                                .centerCrop()

                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        dialog.dismiss();
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        imageView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.zoom_out));
                                        // Marks the view as holding the full image, so later
                                        // edited actions on this page skip the reload.
                                        result.set( true);
                                        final Handler handler = new Handler();
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    Bitmap originalBitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();

                                                    // Create a new bitmap with the same dimensions as the original
                                                    Bitmap filteredBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());

                                                    // Create a new canvas to draw the filtered bitmap on
                                                    Canvas canvas = new Canvas(filteredBitmap);

                                                    // Draw the original bitmap on the canvas with the color filter
                                                    Paint paint = new Paint();
                                                    paint.setColorFilter(new ColorMatrixColorFilter(colorFilterMatrix));
                                                    canvas.drawBitmap(originalBitmap, 0, 0, paint);

                                                    // screenType is read from the enclosing task because
                                                    // this runs in a nested runnable, where this would
                                                    // be the runnable.
                                                    if (screenType.equals("HomeScreen")) {
                                                        wallpaperManager.setBitmap(filteredBitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                                                    } else if (screenType.equals("LockScreen")) {
                                                        wallpaperManager.setBitmap(filteredBitmap, null, true, WallpaperManager.FLAG_LOCK);
                                                    } else if (screenType.equals("Both")) {
                                                        wallpaperManager.setBitmap(filteredBitmap);
                                                    }
                                                    dialog.dismiss();
                                                    Toast.makeText(context, "Wallpaper set successfully!", Toast.LENGTH_SHORT).show();
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                    dialog.dismiss();
                                                    Toast.makeText(context, "Failed to set wallpaper!", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        }, 4000);

                                        return false;
                                    }
                                }).into(imageView);
                    } else {

                        // The view already holds the image to use, so the filtered copy is built
                        // and applied at once.
                        try {
                            // This path draws from the view's current drawable, so what is applied
                            // is the image as shown on the page, filtered.
                            Bitmap originalBitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();

                            // Create a new bitmap with the same dimensions as the original
                            Bitmap filteredBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());

                            // Create a new canvas to draw the filtered bitmap on
                            Canvas canvas = new Canvas(filteredBitmap);

                            // Draw the original bitmap on the canvas with the color filter
                            Paint paint = new Paint();
                            paint.setColorFilter(new ColorMatrixColorFilter(colorFilterMatrix));
                            canvas.drawBitmap(originalBitmap, 0, 0, paint);

                            if (this.screenType.equals("HomeScreen")) {
                                wallpaperManager.setBitmap(filteredBitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                            } else if (this.screenType.equals("LockScreen")) {
                                wallpaperManager.setBitmap(filteredBitmap, null, true, WallpaperManager.FLAG_LOCK);
                            } else if (this.screenType.equals("Both")) {
                                wallpaperManager.setBitmap(filteredBitmap);
                            }
                            dialog.dismiss();
                            Toast.makeText(context, "Wallpaper set successfully!", Toast.LENGTH_SHORT).show();

                        } catch (IOException e) {
                            e.printStackTrace();
                            dialog.dismiss();
                            Toast.makeText(context, "Failed to set wallpaper!", Toast.LENGTH_SHORT).show();
                        }

                    }
                }


            } else {
                // Reached when doInBackground returned null, for example after an IOException
                // while opening or reading the URL.
                dialog.dismiss();
                Toast.makeText(context, "Failed to fetch image!", Toast.LENGTH_SHORT).show();
            }

        }

    }


    // Save image to gallery

    public class SaveBitmapTask extends AsyncTask<Void, Integer, Boolean> {

        /**
         * Saves the bitmap it was given as a PNG in the public Pictures folder. The download
         * button's edited path creates it with the adapter's activity as context.
         */
        private final Context context;
        private final Bitmap bitmap;
        private LinearProgressIndicator mProgressBar;
        private MaterialTextView mTextView;
        private MaterialTextView mTextViewSize;
        private long fileLength;
        private long downloaded;
        private Dialog dialog;
        private View customView;


        /**
         * The bitmap is kept by reference and compressed later on the worker thread.
         */
        public SaveBitmapTask(Context context, Bitmap bitmap) {
            this.context = context;
            this.bitmap = bitmap;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {

            OutputStream outputStream = null;
            try {
                String fileName = "image_" + System.currentTimeMillis() + ".png";
                // The shared Pictures folder. On API 32 and below, the download button checks
                // WRITE_EXTERNAL_STORAGE before this task is created.
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), fileName);
                outputStream = new FileOutputStream(file);

                // PNG is lossless, so the quality argument 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
                outputStream.close();
                // Asks the media scanner to index the new file so galleries can list it. The scan
                // runs asynchronously and this task does not wait for it.
                MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);

                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } finally {
                // Closes the stream again in case compress or flush threw before the close above.
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // true only when the file was written and closed without an IOException.
            if (result) {
                Toast.makeText(context, "Wallpaper saved successfully", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "Failed to save image", Toast.LENGTH_SHORT).show();
            }
            if (dialog.isShowing()) {
                dialog.dismiss();
            }


        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            LayoutInflater layoutInflater = LayoutInflater.from(context);
            // Reuses download_dialog. Its bar goes to a range of 0 to 100, but doInBackground
            // publishes no progress, so the bar keeps its starting value until the dialog closes.
            customView = layoutInflater.inflate(R.layout.download_dialog, null);
            mProgressBar = customView.findViewById(R.id.linear_progress);
            mTextView = customView.findViewById(R.id.progress);
            mTextViewSize = customView.findViewById(R.id.file_size);
            dialog = new Dialog(context);
            dialog.setContentView(customView);
            mProgressBar.setMax(100);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            dialog.setCancelable(false);
            dialog.show();

        }

        @Override
        protected void onProgressUpdate(Integer... values) {


            mProgressBar.setProgress(values[0]);
            mProgressBar.invalidate();
            mTextView.setText("Saving " + values[0] + "%");

        }

    }


    // color filtering

    private float hue = 0f;
    /**
     * Slider-backed inputs to the filter: hue in degrees from the 0–190 slider, brightness as a
     * channel offset from −100 to 100, saturation as a factor from 0 to 2. The defaults 0, 0 and 1
     * make updateColorFilter's matrix leave colors unchanged.
     */
    private float brightness = 0f; // Default center value
    private float saturation = 1f; // Default center value

    /**
     * Opens the edit bottom sheet for one page's image view. Opening resets the three fields and
     * the sliders to 0, 0 and 1. Each slider change writes its field and reapplies the filter to
     * that view at once, while edited turns on only through the update button.
     */
    private void showBtEditDialog(PhotoView imageView) {

        final BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.CustomBottomSheetDialog);
        dialog.setContentView(R.layout.bottom_sheet_edit);
        Slider hueSlider = dialog.findViewById(R.id.hue_sliderbar);
        Slider brightnessSlider = dialog.findViewById(R.id.brightnesss_sliderbar);
        Slider saturationSlider = dialog.findViewById(R.id.saturation_sliderbar);
        MaterialButton update = dialog.findViewById(R.id.bitmap_update);
        ShapeableImageView defaults = dialog.findViewById(R.id.set_default);

        // Set up the slider range and initial value
        float hue_min = 0f;
        // The slider goes up to 190, but cleanValue limits hue to 180, so the top of the range
        // acts like 180.
        float hue_max = 190f;
        float hue_default_value = 0f;
        hueSlider.setValueFrom(hue_min);
        hueSlider.setValueTo(hue_max);
        hueSlider.setValue(hue_default_value);
        hue = hue_default_value;

        float min_bright_and_maxValue = -100f;
        float max_bright_and_maxValue = 100f;
        // (−100 + 100) / 2 = 0, the neutral offset, which also matches the field value set just
        // below.
        float bright_centerValue = (min_bright_and_maxValue + max_bright_and_maxValue) / 2;
        brightnessSlider.setValueFrom(min_bright_and_maxValue);
        brightnessSlider.setValueTo(max_bright_and_maxValue);
        brightnessSlider.setValue(bright_centerValue);
        brightness = 0f;

        float sat_min = 0f;
        float sat_max = 2f;
        // (0 + 2) / 2 = 1, the saturation that keeps colors as they are.
        float sat_default_value = (sat_min + sat_max) / 2;
        saturationSlider.setValueFrom(sat_min);
        saturationSlider.setValueTo(sat_max);
        saturationSlider.setValue(sat_default_value);
        saturation = 1f;

        // Set up a change listener to update the color filter matrix
        hueSlider.addOnChangeListener((slider, value, fromUser) -> {
            // The listeners are attached after the initial setValue calls, so opening the sheet
            // does not run updateColorFilter. They ignore fromUser, so they treat every later
            // change the same way.
            hue = value;
            updateColorFilter(imageView);
        });

        brightnessSlider.addOnChangeListener((slider, value, fromUser) -> {
            brightness = value;
            updateColorFilter(imageView);

        });

        saturationSlider.addOnChangeListener((slider, value, fromUser) -> {
            saturation = value;
            updateColorFilter(imageView);

        });


        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When getSubs() is true, the premium dialog opens instead of committing. Only
                // when it is false does edited become true.
                if (sharedPref.getSubs()) {
                    showPremiumGoDialog(context);
                } else {
                    edited = true;
                    Toast.makeText(context, "Wallpaper Updated Successfully", Toast.LENGTH_SHORT).show();
                }


            }
        });

        defaults.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onClick(View view) {
                // Both branches end at 0, 0 and 1, because the midpoint of the brightness range is
                // 0. Each setValue that changes a slider goes through the listeners, returning the
                // fields and the view's filter to neutral while edited stays as it was.
                if (edited) {
                    hueSlider.setValue(0f);
                    brightnessSlider.setValue(0f);
                    saturationSlider.setValue(1f);
                } else {
                    hueSlider.setValue(0f);
                    brightnessSlider.setValue((brightnessSlider.getValueFrom() + brightnessSlider.getValueTo()) / 2);
                    saturationSlider.setValue(1f);
                }


            }
        });


        dialog.show();

        // Closes the sheet with its slide-down animation.
        dialog.setDismissWithAnimation(true);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Closing the sheet without a commit puts the sliders back to neutral, and through
                // their listeners the fields and the view's filter too. A committed edit keeps its
                // values for the actions.
                if (!edited) {

                    hueSlider.setValue(0f);
                    brightnessSlider.setValue((brightnessSlider.getValueFrom() + brightnessSlider.getValueTo()) / 2);
                    saturationSlider.setValue(1f);
                }
            }
        });


    }

    /**
     * A dialog with two buttons: remove_ads opens PremiumActivity, and watch_ads_to_action is
     * relabeled CANCEL and only dismisses.
     */
    private void showPremiumGoDialog(Activity context) {

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_remove_ads);
        dialog.setCancelable(true);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        // The layout params start as a copy of the window's own, are set to wrap content in both
        // directions, and are applied after show().
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.findViewById(R.id.remove_ads).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent act = new Intent(context, PremiumActivity.class);
                context.startActivity(act);
            }
        });
        MaterialButton ok = dialog.findViewById(R.id.watch_ads_to_action);
        ok.setText("CANCEL");
        dialog.findViewById(R.id.watch_ads_to_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
        dialog.getWindow().setAttributes(lp);

    }

    /**
     * Builds colorFilterMatrix from the hue, brightness and saturation fields and sets it on the
     * given view at once, so each slider move shows live. The matrix stays in the field, and the
     * edited paths reuse it later.
     */
    private void updateColorFilter(PhotoView imageView) {
        // Convert hue to radian
        float hueRadian = (float) (cleanValue(hue, 180) / 180 * Math.PI);
        // Hue 90 gives 90 / 180 × π = π/2, so hueCos is 0 and hueSin is 1. Hue 190 is limited to
        // 180 and gives π, so hueCos is −1.
        float hueCos = (float) (Math.cos(hueRadian));
        float hueSin = (float) (Math.sin(hueRadian));
        // ColorMatrix reads entries 0–19 as four rows of five. The rows give output R, G, B and A,
        // each a weighted sum of input R, G, B and A plus an offset in the last column.
        float[] hueMatrix = new float[5 * 5];
        float rwgt = 0.213f;
        float rwgt2 = 0.715f;
        float rwgt3 = 0.072f;
        // At hue 0, where cos is 1 and sin is 0, the top-left 3x3 block is the identity: entry 0 =
        // 0.213 + 0.787 = 1, entry 1 = 0.715 − 0.715 = 0, entry 2 = 0.072 − 0.072 = 0. At hue 90
        // this row becomes 0, 0, 1, so output red takes input blue.
        hueMatrix[0] = rwgt + hueCos * (1 - rwgt) + hueSin * (0 - rwgt);
        hueMatrix[1] = rwgt2 + hueCos * (0 - rwgt2) + hueSin * (0 - rwgt2);
        hueMatrix[2] = rwgt3 + hueCos * (0 - rwgt3) + hueSin * (1 - rwgt3);
        hueMatrix[3] = 0;
        hueMatrix[4] = 0;
        // Green row. At hue 0 entry 6 is 0.715 + 0.285 = 1 and entries 5 and 7 cancel to 0.
        hueMatrix[5] = rwgt + hueCos * (0 - rwgt) + hueSin * 0.143f;
        hueMatrix[6] = rwgt2 + hueCos * (1 - rwgt2) + hueSin * 0.140f;
        hueMatrix[7] = rwgt3 + hueCos * (0 - rwgt3) + hueSin * -0.283f;
        hueMatrix[8] = 0;
        hueMatrix[9] = 0;
        // Blue row. At hue 0 entry 12 is 0.072 + 0.928 = 1 and entries 10 and 11 cancel to 0.
        hueMatrix[10] = rwgt + hueCos * (0 - rwgt) + hueSin * (0 - (1 - rwgt));
        hueMatrix[11] = rwgt2 + hueCos * (0 - rwgt2) + hueSin * rwgt2;
        hueMatrix[12] = rwgt3 + hueCos * (1 - rwgt3) + hueSin * rwgt3;
        hueMatrix[13] = 0;
        hueMatrix[14] = 0;
        hueMatrix[15] = 0;
        hueMatrix[16] = 0;
        hueMatrix[17] = 0;
        // The alpha row passes input alpha through unchanged, with no offset.
        hueMatrix[18] = 1;
        hueMatrix[19] = 0;
        hueMatrix[20] = 0;
        hueMatrix[21] = 0;
        hueMatrix[22] = 0;
        hueMatrix[23] = 0;
        hueMatrix[24] = 1;

        // Adjust brightness
        ColorMatrix brightnessMatrix = new ColorMatrix();
        // Brightness goes into the offset column of the R, G and B rows, on the 0–255 channel
        // scale. A pixel (100, 150, 200) with brightness 50 comes out of this step as (150, 200,
        // 250), and results past the range clamp to it.
        brightnessMatrix.set(new float[]{
                1, 0, 0, 0, brightness,
                0, 1, 0, 0, brightness,
                0, 0, 1, 0, brightness,
                0, 0, 0, 1, 0
        });

        // Adjust saturation
        ColorMatrix saturationMatrix = new ColorMatrix();
        // setSaturation(0) gives grayscale, 1 leaves colors unchanged, and values up to 2
        // strengthen them.
        saturationMatrix.setSaturation(saturation);

        // Combine all filters
        colorFilterMatrix = new ColorMatrix();
        // Starting from the identity, each postConcat applies its matrix after the ones before it:
        // hue, brightness, saturation, then hue again.
        colorFilterMatrix.postConcat(new ColorMatrix(hueMatrix));
        colorFilterMatrix.postConcat(brightnessMatrix);
        colorFilterMatrix.postConcat(saturationMatrix);
        colorFilterMatrix.postConcat(new ColorMatrix(hueMatrix));

        // Set color filter
        imageView.setColorFilter(new ColorMatrixColorFilter((colorFilterMatrix)));
    }

    /**
     * Position 0 is always a wallpaper. Another position is an ad slot when it is a multiple of
     * getLoadmore() and getSubs() is true. With a value of 4, positions 4, 8 and 12 are ads; with
     * getSubs() false, every position is a wallpaper.
     */
    @Override
    public int getItemViewType(int position) {
        sharedPref = new SharedPref(context);
        if (position == 0) {
            return VIEW_TYPE_ITEM;
        } else if (position % sharedPref.getLoadmore() == 0 && position != 0 && sharedPref.getSubs()) {
            return VIEW_TYPE_ADS;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    /**
     * Ad slots inflate item_native_ad and get an AdsViewHolder; all other types inflate
     * custom_layout and get an ItemViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ADS) {
            boolean isAdsEnabled = sharedPref.getSubs();
            View adsLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_native_ad, parent, false);

            return new AdsViewHolder(adsLayout);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_layout, parent, false);
            return new ItemViewHolder(view);
        }
    }

    /**
     * Holds the views of custom_layout. click_fav_icon, unclick_fav_icon and pageChangeCallback
     * stay null until onBindViewHolder fills them, and then stay with the holder across rebinds.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        PhotoView imageView;
        FloatingActionButton imageView2, imageView98, imageView95, imageView96;
        ImageButton imageView3, imageView7, setting_on;
        ImageView imageView4, imageView5, imageView6, imageView52, background_cl;
        MaterialSwitch hd_icon;
        RelativeLayout views, lottie_rlt, lottie_rlt_anime;
        MaterialTextView materialTextView, materialTextView2, resoluetion, views_c, materialTextView4, materialTextView3,
                materialTextView6, materialTextView62, materialTextView254, materialTextView2542;
        LottieAnimationView lottie_anime, lottie_load;


        LottieAnimationView lottieAnimationView;
        LinearLayout root_layout;

        MaterialButton quick_apply, button_end;
        MediaPlayer click_fav_icon, unclick_fav_icon;
        /**
         * The callback this holder registered on the pager, kept so the next bind can unregister
         * it before adding its own.
         */
        ViewPager2.OnPageChangeCallback pageChangeCallback;


        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);


            imageView = itemView.findViewById(R.id.wallpaper_view);
            imageView2 = itemView.findViewById(R.id.imageView2);
            imageView98 = itemView.findViewById(R.id.imageView98);
            imageView95 = itemView.findViewById(R.id.imageView95);
            imageView96 = itemView.findViewById(R.id.imageView96);
            imageView3 = itemView.findViewById(R.id.imageView3);
            imageView7 = itemView.findViewById(R.id.imageView7);
            imageView4 = itemView.findViewById(R.id.imageView4);
            imageView5 = itemView.findViewById(R.id.imageView5);
            imageView6 = itemView.findViewById(R.id.imageView6);
            imageView52 = itemView.findViewById(R.id.imageView52);
            views = itemView.findViewById(R.id.relativeLayout);
            materialTextView = itemView.findViewById(R.id.materialTextView);
            materialTextView2 = itemView.findViewById(R.id.materialTextView2);
            resoluetion = itemView.findViewById(R.id.resoluetion);
            views_c = itemView.findViewById(R.id.views);
            materialTextView4 = itemView.findViewById(R.id.materialTextView4);
            materialTextView3 = itemView.findViewById(R.id.materialTextView3);
            materialTextView6 = itemView.findViewById(R.id.materialTextView6);
            materialTextView62 = itemView.findViewById(R.id.materialTextView62);
            materialTextView254 = itemView.findViewById(R.id.materialTextView254);
            materialTextView2542 = itemView.findViewById(R.id.materialTextView2542);
            lottieAnimationView = itemView.findViewById(R.id.lottie_anim);
            lottie_anime = itemView.findViewById(R.id.lottie_anime);
            lottie_load = itemView.findViewById(R.id.animationView);
            lottie_rlt = itemView.findViewById(R.id.lottie_rlt);
            lottie_rlt_anime = itemView.findViewById(R.id.lottie_rlt_anime);
            setting_on = itemView.findViewById(R.id.setting_on);
            hd_icon = itemView.findViewById(R.id.hd_icon);

            root_layout = itemView.findViewById(R.id.root_layout);
            background_cl = itemView.findViewById(R.id.blur_background);
            quick_apply = itemView.findViewById(R.id.quick_apply);
            button_end = itemView.findViewById(R.id.button_end);
        }
    }

    /**
     * Holds the TemplateView that the bind's AdLoader fills with native ads.
     */
    class AdsViewHolder extends RecyclerView.ViewHolder {
        TemplateView templateView;

        public AdsViewHolder(@NonNull View itemView) {
            super(itemView);
            templateView = itemView.findViewById(R.id.admob_native_ad_container);

        }
    }

    /**
     * An indeterminate spinner dialog with a message, built on set_dialog. Callers make it
     * non-cancelable and dismiss it themselves from their load or delayed callbacks.
     */
    public class GlideLoadDialog extends Dialog {
        public GlideLoadDialog(Context context, String message) {
            super(context);

            setContentView(R.layout.set_dialog);

            CircularProgressIndicator progressBar = findViewById(R.id.progress_bar);
            MaterialTextView textView = findViewById(R.id.text_view);

            // A transparent window background, so only the layout's own shape shows.
            getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            // Set the progress bar to be an indeterminate progress bar
            progressBar.setIndeterminate(true);

            textView.setText(message);
        }

    }


    /**
     * When a wallpaper page comes on screen, loads its image again: the getUrl() preview if
     * getPreview() is on, otherwise the full getSliderImageUrl() image. It sets result to match
     * and reveals the overlays and labels when the image is ready.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (holder.getItemViewType() == VIEW_TYPE_ITEM) {
            sharedPref = new SharedPref(context);
            // Animates the page's scale back to 1.0 over 500 ms.
            holder.itemView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(500);
            // A new ItemViewHolder over the same itemView looks up the same child views, so they
            // can be reached without casting the holder.
            ItemViewHolder itemViewHolder = new ItemViewHolder(holder.itemView);
            if (sharedPref.getPreview()) {

                // Preview mode loads getUrl() over the image from the bind, and result is set to
                // false below, marking that the view holds the preview and not the full image.
                Glide.with(context)
                        .load(mList.get(holder.getAdapterPosition()).getUrl())
                        .centerCrop()


                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // A failed load keeps the loading animation visible and the
                                // overlays hidden.
                                itemViewHolder.lottie_load.setVisibility(View.VISIBLE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                itemViewHolder.imageView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.zoom_out));
                                itemViewHolder.lottie_load.setVisibility(View.GONE);
                                itemViewHolder.views.setVisibility(View.VISIBLE);
                                itemViewHolder.materialTextView.setVisibility(View.VISIBLE);
                                itemViewHolder.materialTextView2.setVisibility(View.VISIBLE);
                                itemViewHolder.resoluetion.setVisibility(View.VISIBLE);
                                itemViewHolder.materialTextView4.setVisibility(View.VISIBLE);
                                itemViewHolder.materialTextView3.setVisibility(View.VISIBLE);
                                itemViewHolder.materialTextView6.setVisibility(View.VISIBLE);
                                itemViewHolder.materialTextView254.setVisibility(View.VISIBLE);
                                itemViewHolder.materialTextView2542.setVisibility(View.VISIBLE);

                                itemViewHolder.imageView2.setVisibility(View.VISIBLE);
                                itemViewHolder.imageView3.setVisibility(View.VISIBLE);
                                itemViewHolder.imageView7.setVisibility(View.VISIBLE);
                                itemViewHolder.setting_on.setVisibility(View.VISIBLE);
                                // getPreview() is read again when the image arrives, so a change
                                // made in between decides whether the HD switch and its label
                                // appear.
                                if (!sharedPref.getPreview()) {
                                    itemViewHolder.hd_icon.setVisibility(View.GONE);
                                    itemViewHolder.materialTextView62.setVisibility(View.GONE);
                                } else {
                                    itemViewHolder.hd_icon.setVisibility(View.VISIBLE);
                                    itemViewHolder.materialTextView62.setVisibility(View.VISIBLE);
                                }
                                itemViewHolder.imageView4.setVisibility(View.VISIBLE);
                                itemViewHolder.imageView5.setVisibility(View.VISIBLE);
                                itemViewHolder.imageView6.setVisibility(View.VISIBLE);
                                itemViewHolder.imageView52.setVisibility(View.VISIBLE);
                                itemViewHolder.materialTextView2.setText(mList.get(holder.getAdapterPosition()).getWallName());
                                itemViewHolder.resoluetion.setText(mList.get(holder.getAdapterPosition()).getRes());
                                itemViewHolder.materialTextView4.setText(mList.get(holder.getAdapterPosition()).getSize());
                                itemViewHolder.materialTextView3.setText(mList.get(holder.getAdapterPosition()).getMime());
                                itemViewHolder.materialTextView.setText(mList.get(holder.getAdapterPosition()).getCatName());
                                itemViewHolder.views_c.setText(" " + mList.get(holder.getAdapterPosition()).getViews());
                                return false;
                            }
                        }).into(itemViewHolder.imageView);

                // Set right after the load starts, not when it finishes. Because result is an
                // adapter field, the page attached last decides it for all pages.
                result.set(false);
            } else {

                // With preview off, the full image is loaded and result is set to true, so the
                // edited actions work on the view without a reload.
                Glide.with(context)
                        .load(mList.get(holder.getAdapterPosition()).getSliderImageUrl())
                        .centerCrop()


                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                itemViewHolder.lottie_load.setVisibility(View.VISIBLE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                itemViewHolder.imageView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.zoom_out));
                                itemViewHolder.lottie_load.setVisibility(View.GONE);
                                itemViewHolder.views.setVisibility(View.VISIBLE);
                                itemViewHolder.materialTextView.setVisibility(View.VISIBLE);
                                itemViewHolder.materialTextView2.setVisibility(View.VISIBLE);
                                itemViewHolder.resoluetion.setVisibility(View.VISIBLE);
                                itemViewHolder.materialTextView4.setVisibility(View.VISIBLE);
                                itemViewHolder.materialTextView3.setVisibility(View.VISIBLE);
                                itemViewHolder.materialTextView6.setVisibility(View.VISIBLE);
                                itemViewHolder.materialTextView254.setVisibility(View.VISIBLE);
                                itemViewHolder.materialTextView2542.setVisibility(View.VISIBLE);
                                itemViewHolder.imageView2.setVisibility(View.VISIBLE);
                                itemViewHolder.imageView3.setVisibility(View.VISIBLE);
                                itemViewHolder.imageView7.setVisibility(View.VISIBLE);
                                itemViewHolder.setting_on.setVisibility(View.VISIBLE);
                                if (!sharedPref.getPreview()) {
                                    itemViewHolder.hd_icon.setVisibility(View.GONE);
                                    itemViewHolder.materialTextView62.setVisibility(View.GONE);
                                } else {
                                    itemViewHolder.hd_icon.setVisibility(View.VISIBLE);
                                    itemViewHolder.materialTextView62.setVisibility(View.VISIBLE);
                                }
                                itemViewHolder.imageView4.setVisibility(View.VISIBLE);
                                itemViewHolder.imageView5.setVisibility(View.VISIBLE);
                                itemViewHolder.imageView6.setVisibility(View.VISIBLE);
                                itemViewHolder.imageView52.setVisibility(View.VISIBLE);
                                itemViewHolder.materialTextView2.setText(mList.get(holder.getAdapterPosition()).getWallName());
                                itemViewHolder.resoluetion.setText(mList.get(holder.getAdapterPosition()).getRes());
                                itemViewHolder.materialTextView4.setText(mList.get(holder.getAdapterPosition()).getSize());
                                itemViewHolder.materialTextView3.setText(mList.get(holder.getAdapterPosition()).getMime());
                                itemViewHolder.materialTextView.setText(mList.get(holder.getAdapterPosition()).getCatName());
                                itemViewHolder.views_c.setText(" " + mList.get(holder.getAdapterPosition()).getViews());
                                return false;
                            }
                        }).into(itemViewHolder.imageView);

                result.set( true);
            }

        }

    }

    /**
     * True when the page's image is taken to be the full getSliderImageUrl() image rather than the
     * getUrl() preview. All pages share it. onViewAttachedToWindow, the edited-path reloads and
     * updateCurentWallpaper set it, and a page selection sets it to false when preview is on.
     */
    AtomicBoolean result = new AtomicBoolean(false);

    /**
     * Ad slots get an AdLoader that fills their template. Wallpaper pages are reset to a loading
     * state, get all their click, double-tap and page-change listeners, report a view and start
     * the image load that reveals their overlays.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The type is computed again from the position rather than taken from the holder, and the
        // instanceof check keeps an ad position from being bound to an item holder.
        if (getItemViewType(position) == VIEW_TYPE_ADS) {
            if (holder instanceof AdsViewHolder) {
                AdsViewHolder adViewHolder = (AdsViewHolder) holder;

                // Asks for portrait media in the native ads.
                NativeAdOptions adOptions = new NativeAdOptions.Builder()
                        .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT)
                        .build();

                // The ad unit id comes from resources. Each delivered native ad is handed to this
                // holder's template.
                AdLoader adLoader = new AdLoader.Builder(context, context.getResources().getString(R.string.admob_native_id))
                        .withNativeAdOptions(adOptions)
                        .forNativeAd(nativeAd -> adViewHolder.templateView.setNativeAd(nativeAd))
                        .withAdListener(new AdListener() {
                            // A failed load sets nothing on the template.
                            @Override
                            public void onAdFailedToLoad(LoadAdError adError) {
                            }
                        })
                        .withNativeAdOptions(new NativeAdOptions.Builder()
                                .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT)
                                .build())
                        .build();


                // first_time is adapter-wide. Only the first ad slot bound in this adapter's life
                // waits 1500 ms, and later slots load at once.
                if (!first_time) {
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Requests up to 3 ads in one call. Each one delivered goes through
                            // forNativeAd to setNativeAd, so the template ends up showing the last
                            // to arrive.
                            adLoader.loadAds(new AdRequest.Builder().build(), 3);
                        }
                    }, 1500);
                    first_time = true;
                } else {
                    adLoader.loadAds(new AdRequest.Builder().build(), 3);
                }
                // The template is made visible only when a connected network is reported;
                // otherwise its visibility is left as it was.
                if (isNetworkConnected()) {
                    adViewHolder.templateView.setVisibility(View.VISIBLE);
                }
            }

        } else {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // For a wallpaper page the position is also the list index, since ad slots take
            // positions without shifting entries.
            SliderUtils sliderUtils = mList.get(position);

            // Starting state: the loading animation shows and all overlays are gone, including
            // quick_apply. The Glide listener near the end of this method reveals everything
            // except quick_apply, which only the floating menu shows.
            itemViewHolder.lottie_load.setVisibility(View.VISIBLE);

            itemViewHolder.views.setVisibility(View.GONE);
            itemViewHolder.materialTextView.setVisibility(View.GONE);
            itemViewHolder.materialTextView2.setVisibility(View.GONE);
            itemViewHolder.resoluetion.setVisibility(View.GONE);
            itemViewHolder.materialTextView4.setVisibility(View.GONE);
            itemViewHolder.materialTextView3.setVisibility(View.GONE);
            itemViewHolder.materialTextView6.setVisibility(View.GONE);
            itemViewHolder.materialTextView62.setVisibility(View.GONE);
            itemViewHolder.materialTextView254.setVisibility(View.GONE);
            itemViewHolder.materialTextView2542.setVisibility(View.GONE);
            itemViewHolder.imageView2.setVisibility(View.GONE);
            itemViewHolder.quick_apply.setVisibility(View.GONE);
            itemViewHolder.imageView3.setVisibility(View.GONE);
            itemViewHolder.imageView7.setVisibility(View.GONE);
            itemViewHolder.imageView4.setVisibility(View.GONE);
            itemViewHolder.imageView5.setVisibility(View.GONE);
            itemViewHolder.setting_on.setVisibility(View.GONE);
            itemViewHolder.hd_icon.setVisibility(View.GONE);
            itemViewHolder.imageView6.setVisibility(View.GONE);
            itemViewHolder.imageView52.setVisibility(View.GONE);

            itemViewHolder.imageView3.setOnClickListener(view -> {

                Intent act = new Intent(context, CategoryActivity.class);
                context.startActivity(act);
                // Category opens with the left-to-right slide pair, while More, Favorites and
                // Settings below use the right-to-left pair.
                context.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

            });



            // Refreshed here, before the listeners below capture the adapter field they read when
            // tapped.
            sharedPref = new SharedPref(context);
            itemViewHolder.imageView6.setOnClickListener(view -> {

                Intent act = new Intent(context, MoreActivity.class);
                context.startActivity(act);
                context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

            });



            itemViewHolder.imageView.setVisibility(View.VISIBLE);
            // Opens the edit sheet bound to this page's image view, so its sliders filter this
            // view live.
            itemViewHolder.imageView52.setOnClickListener(v -> showBtEditDialog(itemViewHolder.imageView));
            // One pair of MediaPlayers per holder, made at its first bind and kept for the later
            // ones: the add sound and the remove sound of the favorite toggle.
            if (itemViewHolder.click_fav_icon == null) {
                itemViewHolder.click_fav_icon = MediaPlayer.create(context, R.raw.add_sound);
                itemViewHolder.unclick_fav_icon = MediaPlayer.create(context, R.raw.remove_sound);
            }
            final MediaPlayer click_fav_icon = itemViewHolder.click_fav_icon;
            final MediaPlayer unclick_fav_icon = itemViewHolder.unclick_fav_icon;
            // check whether this wallpaper is already a favorite
            // Sets imageView5 and showingFirst from the favorites table by matching the trimmed id
            // against column 1. With no match, or an empty table, it is not a favorite.
            String idToCheck = sliderUtils.getImage_id().trim();
            DatabaseHelper db = new DatabaseHelper(context);
            Cursor cursor_id = db.readAllData();
            itemViewHolder.imageView5.setImageResource(R.drawable.ic_fav_border_outline);
            showingFirst = true;
            while (cursor_id.moveToNext()) {
                if (idToCheck.equals(cursor_id.getString(1))) {

                    itemViewHolder.imageView5.setImageResource(R.drawable.fav_list);
                    showingFirst = false;
                    break;
                } else {

                    itemViewHolder.imageView5.setImageResource(R.drawable.ic_fav_border_outline);
                    showingFirst = true;
                }
            }
            // Releases this cursor before the listeners below open their own at tap time.
            cursor_id.close();

            // favorite animation in double tap of image
            itemViewHolder.imageView.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
                @Override
                public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
                    return false;
                }

                @Override
                public boolean onDoubleTap(@NonNull MotionEvent e) {
                    // False while the floating menu is open, which makes the double tap do
                    // nothing.
                    if (isDoubleTapEnabled) {
                        DatabaseHelper myDB = new DatabaseHelper(context);
                        String idToCheck = sliderUtils.getImage_id().trim();
                        DatabaseHelper db = new DatabaseHelper(context);
                        Cursor cursor_id = db.readAllData();
                        // The table is read again at tap time, so favorites changed on other
                        // screens decide whether this tap adds or removes. An empty table means
                        // not a favorite.
                        showingFirst = true;
                        while (cursor_id.moveToNext()) {
                            if (idToCheck.equals(cursor_id.getString(1))) {

                                itemViewHolder.imageView5.setImageResource(R.drawable.fav_list);
                                showingFirst = false;
                                break;
                            } else {

                                itemViewHolder.imageView5.setImageResource(R.drawable.ic_fav_border_outline);
                                showingFirst = true;
                            }
                        }
                        cursor_id.close();


                        // Not a favorite yet: stores all ten fields of the wallpaper, plays the
                        // add animation and sound, and hides the animation layer 1050 ms later.
                        if (showingFirst) {
                            itemViewHolder.imageView5.setImageResource(R.drawable.fav_list);
                            myDB.addWallpaper(sliderUtils.getImage_id(), sliderUtils.getWallName(), sliderUtils.getSliderImageUrl(),
                                    sliderUtils.getUrl(), sliderUtils.getRes(), sliderUtils.getSize(), sliderUtils.getMime(), Integer.toString(sliderUtils.getCatId()), sliderUtils.getCatName(), sliderUtils.getViews());
                            Toast.makeText(context, R.string.added_to_fav, Toast.LENGTH_SHORT).show();
                            itemViewHolder.lottie_rlt.setVisibility(View.VISIBLE);
                            itemViewHolder.lottie_anime.pauseAnimation();
                            itemViewHolder.lottieAnimationView.playAnimation();
                            click_fav_icon.start();
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    itemViewHolder.lottie_rlt.setVisibility(View.GONE);
                                    itemViewHolder.lottieAnimationView.pauseAnimation();

                                }
                            }, 1050); // delay
                            showingFirst = false;
                        } else {

                            // Already a favorite: plays the remove animation and sound, hides that
                            // layer after 800 ms, then deletes the row and resets the icon.
                            itemViewHolder.lottie_rlt_anime.setVisibility(View.VISIBLE);
                            itemViewHolder.lottieAnimationView.pauseAnimation();
                            itemViewHolder.lottie_anime.playAnimation();
                            unclick_fav_icon.start();
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    itemViewHolder.lottie_rlt_anime.setVisibility(View.GONE);
                                    itemViewHolder.lottie_anime.pauseAnimation();

                                }
                            }, 800); // delay

                            itemViewHolder.imageView5.setImageResource(R.drawable.ic_fav_border_outline);
                            myDB.deleteOneRowbyName(sliderUtils.getImage_id());
                            Toast.makeText(context, R.string.remove_from_fav, Toast.LENGTH_SHORT).show();
                            showingFirst = true;
                        }
                        // true marks the double tap as handled. With the menu open it returns
                        // false and nothing is changed.
                        return true;
                    } else {
                        return false;
                    }
                }


                @Override
                public boolean onDoubleTapEvent(@NonNull MotionEvent e) {
                    return false;
                }
            });

            //favorite adding function
            itemViewHolder.imageView5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rereads the table at tap time, as the double tap does, so the tap decides
                    // for this wallpaper.
                    String idToCheck = sliderUtils.getImage_id().trim();
                    Cursor cursor_id = new DatabaseHelper(context).readAllData();
                    showingFirst = true;
                    while (cursor_id.moveToNext()) {
                        if (idToCheck.equals(cursor_id.getString(1))) {
                            showingFirst = false;
                            break;
                        }
                    }
                    cursor_id.close();
                    // The heart tap changes the icon and the table without a toast, sound or
                    // animation, unlike the double tap.
                    if (showingFirst) {

                        itemViewHolder.imageView5.setImageResource(R.drawable.fav_list);
                        DatabaseHelper db = new DatabaseHelper(context);

                        db.addWallpaper(sliderUtils.getImage_id(), sliderUtils.getWallName(), sliderUtils.getSliderImageUrl(),
                                sliderUtils.getUrl(), sliderUtils.getRes(), sliderUtils.getSize(), sliderUtils.getMime(), Integer.toString(sliderUtils.getCatId()), sliderUtils.getCatName(), sliderUtils.getViews());

                        showingFirst = false;
                    } else {

                        itemViewHolder.imageView5.setImageResource(R.drawable.ic_fav_border_outline);
                        DatabaseHelper db = new DatabaseHelper(context);
                        db.deleteOneRowbyName(sliderUtils.getImage_id());
                        showingFirst = true;
                    }
                }
            });


            itemViewHolder.imageView7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // Opens the favorites screen, which reads the same table that these listeners
                    // write.
                    Intent act = new Intent(context, FavoriteActivity.class);
                    context.startActivity(act);
                    context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                }
            });


            itemViewHolder.setting_on.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent act = new Intent(context, ActivitySettings.class);
                    context.startActivity(act);
                    context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                }
            });




            // Loaded on each bind and captured by the menu listeners below. Every open or close of
            // this page's menu reuses these same Animation objects.
            Animation fab_open = AnimationUtils.loadAnimation(context, R.anim.fab_open);
            Animation fab_close = AnimationUtils.loadAnimation(context, R.anim.fab_close);
            Animation rotate_forward = AnimationUtils.loadAnimation(context, R.anim.rotate_forward);
            Animation rotate_backward = AnimationUtils.loadAnimation(context, R.anim.rotate_backward);
            Animation button_start = AnimationUtils.loadAnimation(context, R.anim.button_start);
            Animation button_close = AnimationUtils.loadAnimation(context, R.anim.button_close);



            // Applies the wallpaper in one tap, to the screen chosen in settings, after optionally
            // adding it to favorites and showing an interstitial.
            itemViewHolder.quick_apply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // With getFavWhenSet() on, the wallpaper is added to favorites unless its
                    // trimmed id is already in column 1, and the heart shows as filled either way.
                    if (sharedPref.getFavWhenSet()) {
                        // add to favorites when setting the wallpaper, unless already there
                        String idToCheck = sliderUtils.getImage_id().trim();
                        DatabaseHelper db = new DatabaseHelper(context);
                        Cursor cursor_id = db.readAllData();
                        boolean found = false;
                        while (cursor_id.moveToNext()) {
                            if (idToCheck.equals(cursor_id.getString(1))) {
                                itemViewHolder.imageView5.setImageResource(R.drawable.fav_list);
                                showingFirst = false;
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            itemViewHolder.imageView5.setImageResource(R.drawable.fav_list);
                            showingFirst = false;
                            DatabaseHelper myDB = new DatabaseHelper(context);
                            myDB.addWallpaper(sliderUtils.getImage_id(), sliderUtils.getWallName(),
                                    sliderUtils.getSliderImageUrl(), sliderUtils.getUrl(), sliderUtils.getRes(), sliderUtils.getSize(),
                                    sliderUtils.getMime(), Integer.toString(sliderUtils.getCatId()), sliderUtils.getCatName(), sliderUtils.getViews());
                        }
                        cursor_id.close();
                    }


                    // "home_screen_quick" sets the home screen and "lock_screen_quick" the lock
                    // screen. Any other value, including an unset default, sets both.
                    if (sharedPref.getApplyScreenQuick().equals("home_screen_quick")) {


                        if (sharedPref.getSubs()) {
                            // The interstitial load and the delayed show start before SetImage
                            // runs, so the ad, if one is ready after Config.DELAY_ADS, appears
                            // while or after the wallpaper is applied.
                            loadInterstitialAdNetwork();
                            showInterstitialAdNetworks();
                        }


                        // SetImage downloads getSliderImageUrl() again, whatever the view is
                        // showing. Its edited branch, if edited is set, uses the view instead.
                        new NativeAdAdapter.SetImage("HomeScreen", itemViewHolder.imageView, sliderUtils.getSliderImageUrl()).execute(sliderUtils.getSliderImageUrl());
                    } else if (sharedPref.getApplyScreenQuick().equals("lock_screen_quick")) {


                        if (sharedPref.getSubs()) {
                            loadInterstitialAdNetwork();
                            showInterstitialAdNetworks();
                        }


                        new NativeAdAdapter.SetImage("LockScreen", itemViewHolder.imageView, sliderUtils.getSliderImageUrl()).execute(sliderUtils.getSliderImageUrl());
                    } else {


                        if (sharedPref.getSubs()) {
                            loadInterstitialAdNetwork();
                            showInterstitialAdNetworks();
                        }


                        new NativeAdAdapter.SetImage("Both", itemViewHolder.imageView, sliderUtils.getSliderImageUrl()).execute(sliderUtils.getSliderImageUrl());
                    }
                }
            });

            // Opens the set-wallpaper dialog with home, lock, both and set-with buttons. Each can
            // add the wallpaper to favorites first when getFavWhenSet() is on.
            itemViewHolder.imageView98.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    LayoutInflater li = LayoutInflater.from(context);
                    View promptsView = li.inflate(R.layout.set_wallpaper_dialog, null);
                    final Dialog dialog = new Dialog(context);

                    // A transparent background, so only the dialog layout's own shape shows.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    dialog.setContentView(promptsView);
                    dialog.setCancelable(true);

                    sharedPref = new SharedPref(context);
                    // getYou() picks the _tool color pair for the four buttons; otherwise they use
                    // the light theme pair.
                    if (sharedPref.getYou()) {
                        dialog.findViewById(R.id.button_first).setBackgroundTintList(context.getResources().getColorStateList(R.color.md_theme_light_primaryContainer_tool));
                        ((MaterialButton) dialog.findViewById(R.id.button_first)).setTextColor(context.getResources().getColor(R.color.md_theme_dark_primary_tool));
                        dialog.findViewById(R.id.button_mid).setBackgroundTintList(context.getResources().getColorStateList(R.color.md_theme_light_primaryContainer_tool));
                        ((MaterialButton) dialog.findViewById(R.id.button_mid)).setTextColor(context.getResources().getColor(R.color.md_theme_dark_primary_tool));
                        dialog.findViewById(R.id.button_end).setBackgroundTintList(context.getResources().getColorStateList(R.color.md_theme_light_primaryContainer_tool));
                        ((MaterialButton) dialog.findViewById(R.id.button_end)).setTextColor(context.getResources().getColor(R.color.md_theme_dark_primary_tool));
                        dialog.findViewById(R.id.button_set_with).setBackgroundTintList(context.getResources().getColorStateList(R.color.md_theme_light_primaryContainer_tool));
                        ((MaterialButton) dialog.findViewById(R.id.button_set_with)).setTextColor(context.getResources().getColor(R.color.md_theme_dark_primary_tool));
                    } else {
                        dialog.findViewById(R.id.button_first).setBackgroundTintList(context.getResources().getColorStateList(R.color.md_theme_light_primaryContainer));
                        ((MaterialButton) dialog.findViewById(R.id.button_first)).setTextColor(context.getResources().getColor(R.color.md_theme_light_primary));
                        dialog.findViewById(R.id.button_mid).setBackgroundTintList(context.getResources().getColorStateList(R.color.md_theme_light_primaryContainer));
                        ((MaterialButton) dialog.findViewById(R.id.button_mid)).setTextColor(context.getResources().getColor(R.color.md_theme_light_primary));
                        dialog.findViewById(R.id.button_end).setBackgroundTintList(context.getResources().getColorStateList(R.color.md_theme_light_primaryContainer));
                        ((MaterialButton) dialog.findViewById(R.id.button_end)).setTextColor(context.getResources().getColor(R.color.md_theme_light_primary));
                        dialog.findViewById(R.id.button_set_with).setBackgroundTintList(context.getResources().getColorStateList(R.color.md_theme_light_primaryContainer));
                        ((MaterialButton) dialog.findViewById(R.id.button_set_with)).setTextColor(context.getResources().getColor(R.color.md_theme_light_primary));

                    }

                    // Home screen: the dialog closes first, then the optional favorite sync runs,
                    // then SetImage with "HomeScreen".
                    dialog.findViewById(R.id.button_first).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {


                            dialog.dismiss();

                            if (sharedPref.getFavWhenSet()) {
                                //for favorite sync up
                                String idToCheck = sliderUtils.getImage_id().trim();
                                DatabaseHelper db = new DatabaseHelper(context);
                                Cursor cursor_id = db.readAllData();
                                boolean found = false;
                                while (cursor_id.moveToNext()) {
                                    if (idToCheck.equals(cursor_id.getString(1))) {
                                        itemViewHolder.imageView5.setImageResource(R.drawable.fav_list);
                                        showingFirst = false;
                                        // This toast appears only in the dialog's buttons; quick
                                        // apply syncs silently.
                                        Toast.makeText(context, "Already in favorite", Toast.LENGTH_SHORT).show();
                                        found = true;
                                        break;
                                    }
                                }
                                if (!found) {
                                    itemViewHolder.imageView5.setImageResource(R.drawable.fav_list);
                                    showingFirst = false;
                                    DatabaseHelper myDB = new DatabaseHelper(context);
                                    myDB.addWallpaper(sliderUtils.getImage_id(), sliderUtils.getWallName(),
                                            sliderUtils.getSliderImageUrl(), sliderUtils.getUrl(), sliderUtils.getRes(), sliderUtils.getSize(),
                                            sliderUtils.getMime(), Integer.toString(sliderUtils.getCatId()), sliderUtils.getCatName(), sliderUtils.getViews());
                                }
                                cursor_id.close();


                            }


                            // The same SetImage path as quick apply, fixed to the home screen.
                            new NativeAdAdapter.SetImage("HomeScreen", itemViewHolder.imageView, sliderUtils.getSliderImageUrl()).execute(sliderUtils.getSliderImageUrl());

                        }
                    });

                    // Lock screen: the same steps as the home button, ending in SetImage with
                    // "LockScreen".
                    dialog.findViewById(R.id.button_mid).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            dialog.dismiss();


                            if (sharedPref.getFavWhenSet()) {
                                //for favorite sync up
                                String idToCheck = sliderUtils.getImage_id().trim();
                                DatabaseHelper db = new DatabaseHelper(context);
                                Cursor cursor_id = db.readAllData();
                                boolean found = false;
                                while (cursor_id.moveToNext()) {
                                    if (idToCheck.equals(cursor_id.getString(1))) {
                                        itemViewHolder.imageView5.setImageResource(R.drawable.fav_list);
                                        showingFirst = false;
                                        Toast.makeText(context, "Already in favorite", Toast.LENGTH_SHORT).show();
                                        found = true;
                                        break;
                                    }
                                }
                                if (!found) {
                                    itemViewHolder.imageView5.setImageResource(R.drawable.fav_list);
                                    showingFirst = false;
                                    DatabaseHelper myDB = new DatabaseHelper(context);
                                    myDB.addWallpaper(sliderUtils.getImage_id(), sliderUtils.getWallName(),
                                            sliderUtils.getSliderImageUrl(), sliderUtils.getUrl(), sliderUtils.getRes(), sliderUtils.getSize(),
                                            sliderUtils.getMime(), Integer.toString(sliderUtils.getCatId()), sliderUtils.getCatName(), sliderUtils.getViews());
                                }
                                cursor_id.close();


                            }

                            // With edited set, the lock screen receives the filtered image taken
                            // from the view rather than the downloaded one.
                            new NativeAdAdapter.SetImage("LockScreen", itemViewHolder.imageView, sliderUtils.getSliderImageUrl()).execute(sliderUtils.getSliderImageUrl());

                        }
                    });
                    // Both screens: the same steps again, ending in SetImage with "Both", which
                    // uses the one-argument setBitmap.
                    dialog.findViewById(R.id.button_end).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            dialog.dismiss();


                            if (sharedPref.getFavWhenSet()) {
                                //for favorite sync up
                                String idToCheck = sliderUtils.getImage_id().trim();
                                DatabaseHelper db = new DatabaseHelper(context);
                                Cursor cursor_id = db.readAllData();
                                boolean found = false;
                                while (cursor_id.moveToNext()) {
                                    if (idToCheck.equals(cursor_id.getString(1))) {
                                        itemViewHolder.imageView5.setImageResource(R.drawable.fav_list);
                                        showingFirst = false;
                                        Toast.makeText(context, "Already in favorite", Toast.LENGTH_SHORT).show();
                                        found = true;
                                        break;
                                    }
                                }
                                if (!found) {
                                    itemViewHolder.imageView5.setImageResource(R.drawable.fav_list);
                                    showingFirst = false;
                                    DatabaseHelper myDB = new DatabaseHelper(context);
                                    myDB.addWallpaper(sliderUtils.getImage_id(), sliderUtils.getWallName(),
                                            sliderUtils.getSliderImageUrl(), sliderUtils.getUrl(), sliderUtils.getRes(), sliderUtils.getSize(),
                                            sliderUtils.getMime(), Integer.toString(sliderUtils.getCatId()), sliderUtils.getCatName(), sliderUtils.getViews());
                                }
                                cursor_id.close();


                            }

                            new NativeAdAdapter.SetImage("Both", itemViewHolder.imageView, sliderUtils.getSliderImageUrl()).execute(sliderUtils.getSliderImageUrl());

                        }
                    });

                    // Set with: the same favorite sync, then setWith hands the image to another
                    // app through ACTION_ATTACH_DATA instead of WallpaperManager.
                    dialog.findViewById(R.id.button_set_with).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {


                            dialog.dismiss();


                            if (sharedPref.getFavWhenSet()) {
                                //for favorite sync up
                                String idToCheck = sliderUtils.getImage_id().trim();
                                DatabaseHelper db = new DatabaseHelper(context);
                                Cursor cursor_id = db.readAllData();
                                boolean found = false;
                                while (cursor_id.moveToNext()) {
                                    if (idToCheck.equals(cursor_id.getString(1))) {
                                        itemViewHolder.imageView5.setImageResource(R.drawable.fav_list);
                                        showingFirst = false;
                                        Toast.makeText(context, "Already in favorite", Toast.LENGTH_SHORT).show();
                                        found = true;
                                        break;
                                    }
                                }
                                if (!found) {
                                    itemViewHolder.imageView5.setImageResource(R.drawable.fav_list);
                                    showingFirst = false;
                                    DatabaseHelper myDB = new DatabaseHelper(context);
                                    myDB.addWallpaper(sliderUtils.getImage_id(), sliderUtils.getWallName(),
                                            sliderUtils.getSliderImageUrl(), sliderUtils.getUrl(), sliderUtils.getRes(), sliderUtils.getSize(),
                                            sliderUtils.getMime(), Integer.toString(sliderUtils.getCatId()), sliderUtils.getCatName(), sliderUtils.getViews());
                                }
                                cursor_id.close();


                            }

                            // setWith checks storage permission itself on API 32 and below and
                            // returns silently while it is not granted.
                            setWith(itemViewHolder.imageView, sliderUtils.getSliderImageUrl());


                        }
                    });


                    dialog.show();
                }
            });


            // Downloads the wallpaper. Without edited, DownloadImageTask fetches the original
            // file; with edited, the view's image drawn through colorFilterMatrix is saved as a
            // PNG by SaveBitmapTask.
            itemViewHolder.imageView95.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {

                        // Returns right after asking, so the user taps again once permission is
                        // granted.
                        if (!checkPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, 1)) {
                            return;
                        }
                    }


                    if (sharedPref.getSubs()) {
                        loadInterstitialAdNetwork();
                        showInterstitialAdNetworks();
                    }


                    // Unedited: DownloadImageTask both enqueues a DownloadManager download and
                    // shows its own progress dialog.
                    if (!edited) {
                        new DownloadImageTask().execute(sliderUtils.getSliderImageUrl());
                    } else {

                        // Edited while the view holds the preview: the full image is loaded first
                        // and filtered 4000 ms after it is ready, as in setWith.
                        if (sharedPref.getPreview() && !result.get()) {

                            GlideLoadDialog dialog = new GlideLoadDialog(context, "Downloading HD Version...");
                            dialog.setCancelable(false);
                            dialog.show();

                            Glide
                                    .with(context)
                                    .load(sliderUtils.getSliderImageUrl())
                                    .centerCrop()

                                    .listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            dialog.dismiss();
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            itemViewHolder.imageView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.zoom_out));
                                            // Marks the view as holding the full image, so a
                                            // second download tap on this page takes the immediate
                                            // branch.
                                            result.set( true);
                                            final Handler handler = new Handler();
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        Bitmap originalBitmap = ((BitmapDrawable) itemViewHolder.imageView.getDrawable()).getBitmap();

                                                        // Create a new bitmap with the same dimensions as the original
                                                        Bitmap filteredBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());

                                                        // Create a new canvas to draw the filtered bitmap on
                                                        Canvas canvas = new Canvas(filteredBitmap);

                                                        // Draw the original bitmap on the canvas with the color filter
                                                        Paint paint = new Paint();
                                                        paint.setColorFilter(new ColorMatrixColorFilter(colorFilterMatrix));
                                                        canvas.drawBitmap(originalBitmap, 0, 0, paint);
                                                        // The save runs as its own task with its own dialog,
                                                        // and this loading dialog closes in finally right
                                                        // after it starts.
                                                        new SaveBitmapTask(context, filteredBitmap).execute();
                                                    } catch (Exception ignored) {
                                                    } finally {
                                                        dialog.dismiss();
                                                    }
                                                }
                                            }, 4000);

                                            return false;
                                        }
                                    }).into(itemViewHolder.imageView);
                        } else {

                            // The view already holds the image to use, so it is filtered and saved
                            // at once.
                            Bitmap originalBitmap = ((BitmapDrawable) itemViewHolder.imageView.getDrawable()).getBitmap();

                            // Create a new bitmap with the same dimensions as the original
                            Bitmap filteredBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());

                            // Create a new canvas to draw the filtered bitmap on
                            Canvas canvas = new Canvas(filteredBitmap);

                            // Draw the original bitmap on the canvas with the color filter
                            Paint paint = new Paint();
                            paint.setColorFilter(new ColorMatrixColorFilter(colorFilterMatrix));
                            canvas.drawBitmap(originalBitmap, 0, 0, paint);
                            new SaveBitmapTask(context, filteredBitmap).execute();
                        }

                    }
                }
            });





            // Opens a bottom sheet of up to six palette colors: light vibrant, vibrant, dark
            // vibrant, light muted, muted and dark muted, on materialButton4 to materialButton9.
            // Each shows its color and hex code and copies the code when tapped.
            itemViewHolder.imageView96.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BottomSheetDialog dialog = new BottomSheetDialog(context);
                    dialog.setContentView(R.layout.bottom_sheet);

                    // Loads the full image as a bitmap. Without edited it feeds the palette
                    // directly; with edited, the palette is taken from the filtered view instead.
                    Glide.with(context)
                            .asBitmap()
                            .load(sliderUtils.getSliderImageUrl())
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    if (!edited) {
                                        // The asynchronous result is only checked for null. The
                                        // swatches come from a second, synchronous generate on the
                                        // same bitmap inside the callback.
                                        Palette.from(resource).generate(new Palette.PaletteAsyncListener() {
                                            @Override
                                            public void onGenerated(Palette palette) {
                                                if (palette != null) {
                                                    Palette palette1 = Palette.from(resource).generate();

                                                    // Copy light vibrant swatch color to light vibrant background

                                                    Palette.Swatch lightVibrantSwatch_m = palette1.getLightVibrantSwatch();

                                                    // A missing swatch hides its button, so the sheet
                                                    // can show fewer than six colors.
                                                    if (lightVibrantSwatch_m != null) {

                                                        int lightVibrantColor = lightVibrantSwatch_m.getRgb();

                                                        dialog.findViewById(R.id.materialButton4).setVisibility(View.VISIBLE);

                                                        // Apply the swatch color to the button's background
                                                        dialog.findViewById(R.id.materialButton4).setBackgroundColor(lightVibrantColor);

                                                        // The mask drops alpha and %06X pads to six hex
                                                        // digits: 0xFF3366CC gives "#3366CC", and 0xFF0000FF
                                                        // gives "#0000FF".
                                                        String hex = String.format("#%06X", (0xFFFFFF & lightVibrantColor));

                                                        ((MaterialButton) dialog.findViewById(R.id.materialButton4)).setText(hex);

                                                        dialog.findViewById(R.id.materialButton4).setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                                                ClipData clip = ClipData.newPlainText("label", hex);
                                                                // Puts the hex string on the clipboard as plain text
                                                                // labeled "label", with no confirmation shown.
                                                                clipboard.setPrimaryClip(clip);

                                                            }
                                                        });
                                                    } else {
                                                        dialog.findViewById(R.id.materialButton4).setVisibility(View.GONE);
                                                    }

                                                    // Vibrant swatch for materialButton5, handled the
                                                    // same way as the light vibrant one.
                                                    Palette.Swatch vibrantSwatch_m = palette1.getVibrantSwatch();

                                                    if (vibrantSwatch_m != null) {

                                                        int vibrantColor = vibrantSwatch_m.getRgb();

                                                        dialog.findViewById(R.id.materialButton5).setVisibility(View.VISIBLE);

                                                        // Apply the swatch color to the button's background
                                                        dialog.findViewById(R.id.materialButton5).setBackgroundColor(vibrantColor);

                                                        String hex = String.format("#%06X", (0xFFFFFF & vibrantColor));
                                                        ((MaterialButton) dialog.findViewById(R.id.materialButton5)).setText(hex);

                                                        dialog.findViewById(R.id.materialButton5).setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                                                ClipData clip = ClipData.newPlainText("label", hex);
                                                                clipboard.setPrimaryClip(clip);
                                                            }
                                                        });
                                                    } else {
                                                        dialog.findViewById(R.id.materialButton5).setVisibility(View.GONE);
                                                    }

                                                    // Dark vibrant swatch for materialButton6. The local
                                                    // name vibrantColor here holds the dark vibrant
                                                    // color.
                                                    Palette.Swatch darkVibrantSwatch = palette1.getDarkVibrantSwatch();

                                                    if (darkVibrantSwatch != null) {

                                                        int vibrantColor = darkVibrantSwatch.getRgb();

                                                        dialog.findViewById(R.id.materialButton6).setVisibility(View.VISIBLE);

                                                        // Apply the swatch color to the button's background
                                                        dialog.findViewById(R.id.materialButton6).setBackgroundColor(vibrantColor);

                                                        String hex = String.format("#%06X", (0xFFFFFF & vibrantColor));
                                                        ((MaterialButton) dialog.findViewById(R.id.materialButton6)).setText(hex);

                                                        dialog.findViewById(R.id.materialButton6).setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                                                ClipData clip = ClipData.newPlainText("label", hex);
                                                                clipboard.setPrimaryClip(clip);
                                                            }
                                                        });
                                                    } else {
                                                        dialog.findViewById(R.id.materialButton6).setVisibility(View.GONE);

                                                    }

                                                    // Light muted swatch for materialButton7.
                                                    Palette.Swatch lightMutedSwatch_m = palette1.getLightMutedSwatch();

                                                    if (lightMutedSwatch_m != null) {

                                                        int lightMutedColor = lightMutedSwatch_m.getRgb();

                                                        dialog.findViewById(R.id.materialButton7).setVisibility(View.VISIBLE);

                                                        // Apply the swatch color to the button's background
                                                        dialog.findViewById(R.id.materialButton7).setBackgroundColor(lightMutedColor);

                                                        String hex = String.format("#%06X", (0xFFFFFF & lightMutedColor));
                                                        ((MaterialButton) dialog.findViewById(R.id.materialButton7)).setText(hex);

                                                        dialog.findViewById(R.id.materialButton7).setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                                                ClipData clip = ClipData.newPlainText("label", hex);
                                                                clipboard.setPrimaryClip(clip);
                                                            }
                                                        });
                                                    } else {
                                                        dialog.findViewById(R.id.materialButton7).setVisibility(View.GONE);
                                                    }

                                                    // Muted swatch for materialButton8.
                                                    Palette.Swatch mutedSwatch_m = palette1.getMutedSwatch();

                                                    if (mutedSwatch_m != null) {

                                                        int mutedColor = mutedSwatch_m.getRgb();

                                                        dialog.findViewById(R.id.materialButton8).setVisibility(View.VISIBLE);

                                                        // Apply the swatch color to the button's background
                                                        dialog.findViewById(R.id.materialButton8).setBackgroundColor(mutedColor);

                                                        String hex = String.format("#%06X", (0xFFFFFF & mutedColor));
                                                        ((MaterialButton) dialog.findViewById(R.id.materialButton8)).setText(hex);

                                                        dialog.findViewById(R.id.materialButton8).setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                                                ClipData clip = ClipData.newPlainText("label", hex);
                                                                clipboard.setPrimaryClip(clip);
                                                            }
                                                        });
                                                    } else {
                                                        dialog.findViewById(R.id.materialButton8).setVisibility(View.GONE);
                                                    }

                                                    // Dark muted swatch for materialButton9, the last of
                                                    // the six.
                                                    Palette.Swatch darkMutedSwatch_m = palette1.getDarkMutedSwatch();

                                                    if (darkMutedSwatch_m != null) {

                                                        int darkMutedColor = darkMutedSwatch_m.getRgb();

                                                        dialog.findViewById(R.id.materialButton9).setVisibility(View.VISIBLE);

                                                        // Apply the swatch color to the button's background
                                                        dialog.findViewById(R.id.materialButton9).setBackgroundColor(darkMutedColor);

                                                        String hex = String.format("#%06X", (0xFFFFFF & darkMutedColor));
                                                        ((MaterialButton) dialog.findViewById(R.id.materialButton9)).setText(hex);

                                                        dialog.findViewById(R.id.materialButton9).setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                                                ClipData clip = ClipData.newPlainText("label", hex);
                                                                clipboard.setPrimaryClip(clip);
                                                            }
                                                        });
                                                    } else {

                                                        dialog.findViewById(R.id.materialButton9).setVisibility(View.GONE);
                                                    }
                                                }
                                            }
                                        });

                                    } else {

                                        // Edited: the palette is taken from the view's current
                                        // drawable drawn through colorFilterMatrix, so the colors
                                        // reflect the edit. The bitmap Glide just loaded only
                                        // starts this work.
                                        Bitmap originalBitmap = ((BitmapDrawable) itemViewHolder.imageView.getDrawable()).getBitmap();

                                        // Create a new bitmap with the same dimensions as the original
                                        Bitmap filteredBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());

                                        // Create a new canvas to draw the filtered bitmap on
                                        Canvas canvas = new Canvas(filteredBitmap);

                                        // Draw the original bitmap on the canvas with the color filter
                                        Paint paint = new Paint();
                                        paint.setColorFilter(new ColorMatrixColorFilter(colorFilterMatrix));
                                        canvas.drawBitmap(originalBitmap, 0, 0, paint);


                                        // The same six swatch-to-button steps as the unedited
                                        // branch, run on the filtered copy.
                                        Palette.from(filteredBitmap).generate(new Palette.PaletteAsyncListener() {
                                            @Override
                                            public void onGenerated(Palette palette) {
                                                if (palette != null) {
                                                    Palette palette1 = Palette.from(filteredBitmap).generate();

                                                    // Copy light vibrant swatch color to light vibrant background

                                                    Palette.Swatch lightVibrantSwatch_m = palette1.getLightVibrantSwatch();

                                                    if (lightVibrantSwatch_m != null) {

                                                        int lightVibrantColor = lightVibrantSwatch_m.getRgb();

                                                        dialog.findViewById(R.id.materialButton4).setVisibility(View.VISIBLE);

                                                        // Apply the swatch color to the button's background
                                                        dialog.findViewById(R.id.materialButton4).setBackgroundColor(lightVibrantColor);

                                                        String hex = String.format("#%06X", (0xFFFFFF & lightVibrantColor));

                                                        ((MaterialButton) dialog.findViewById(R.id.materialButton4)).setText(hex);

                                                        dialog.findViewById(R.id.materialButton4).setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                                                ClipData clip = ClipData.newPlainText("label", hex);
                                                                clipboard.setPrimaryClip(clip);
                                                            }
                                                        });
                                                    } else {
                                                        dialog.findViewById(R.id.materialButton4).setVisibility(View.GONE);
                                                    }

                                                    Palette.Swatch vibrantSwatch_m = palette1.getVibrantSwatch();

                                                    if (vibrantSwatch_m != null) {

                                                        int vibrantColor = vibrantSwatch_m.getRgb();

                                                        dialog.findViewById(R.id.materialButton5).setVisibility(View.VISIBLE);

                                                        // Apply the swatch color to the button's background
                                                        dialog.findViewById(R.id.materialButton5).setBackgroundColor(vibrantColor);

                                                        String hex = String.format("#%06X", (0xFFFFFF & vibrantColor));
                                                        ((MaterialButton) dialog.findViewById(R.id.materialButton5)).setText(hex);

                                                        dialog.findViewById(R.id.materialButton5).setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                                                ClipData clip = ClipData.newPlainText("label", hex);
                                                                clipboard.setPrimaryClip(clip);
                                                            }
                                                        });
                                                    } else {
                                                        dialog.findViewById(R.id.materialButton5).setVisibility(View.GONE);
                                                    }

                                                    Palette.Swatch darkVibrantSwatch = palette1.getDarkVibrantSwatch();

                                                    if (darkVibrantSwatch != null) {

                                                        int vibrantColor = darkVibrantSwatch.getRgb();

                                                        dialog.findViewById(R.id.materialButton6).setVisibility(View.VISIBLE);

                                                        // Apply the swatch color to the button's background
                                                        dialog.findViewById(R.id.materialButton6).setBackgroundColor(vibrantColor);

                                                        String hex = String.format("#%06X", (0xFFFFFF & vibrantColor));
                                                        ((MaterialButton) dialog.findViewById(R.id.materialButton6)).setText(hex);

                                                        dialog.findViewById(R.id.materialButton6).setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                                                ClipData clip = ClipData.newPlainText("label", hex);
                                                                clipboard.setPrimaryClip(clip);
                                                            }
                                                        });
                                                    } else {
                                                        dialog.findViewById(R.id.materialButton6).setVisibility(View.GONE);

                                                    }

                                                    Palette.Swatch lightMutedSwatch_m = palette1.getLightMutedSwatch();

                                                    if (lightMutedSwatch_m != null) {

                                                        int lightMutedColor = lightMutedSwatch_m.getRgb();

                                                        dialog.findViewById(R.id.materialButton7).setVisibility(View.VISIBLE);

                                                        // Apply the swatch color to the button's background
                                                        dialog.findViewById(R.id.materialButton7).setBackgroundColor(lightMutedColor);

                                                        String hex = String.format("#%06X", (0xFFFFFF & lightMutedColor));
                                                        ((MaterialButton) dialog.findViewById(R.id.materialButton7)).setText(hex);

                                                        dialog.findViewById(R.id.materialButton7).setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                                                ClipData clip = ClipData.newPlainText("label", hex);
                                                                clipboard.setPrimaryClip(clip);
                                                            }
                                                        });
                                                    } else {
                                                        dialog.findViewById(R.id.materialButton7).setVisibility(View.GONE);
                                                    }

                                                    Palette.Swatch mutedSwatch_m = palette1.getMutedSwatch();

                                                    if (mutedSwatch_m != null) {

                                                        int mutedColor = mutedSwatch_m.getRgb();

                                                        dialog.findViewById(R.id.materialButton8).setVisibility(View.VISIBLE);

                                                        // Apply the swatch color to the button's background
                                                        dialog.findViewById(R.id.materialButton8).setBackgroundColor(mutedColor);

                                                        String hex = String.format("#%06X", (0xFFFFFF & mutedColor));
                                                        ((MaterialButton) dialog.findViewById(R.id.materialButton8)).setText(hex);

                                                        dialog.findViewById(R.id.materialButton8).setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                                                ClipData clip = ClipData.newPlainText("label", hex);
                                                                clipboard.setPrimaryClip(clip);
                                                            }
                                                        });
                                                    } else {
                                                        dialog.findViewById(R.id.materialButton8).setVisibility(View.GONE);
                                                    }

                                                    Palette.Swatch darkMutedSwatch_m = palette1.getDarkMutedSwatch();

                                                    if (darkMutedSwatch_m != null) {

                                                        int darkMutedColor = darkMutedSwatch_m.getRgb();

                                                        dialog.findViewById(R.id.materialButton9).setVisibility(View.VISIBLE);

                                                        // Apply the swatch color to the button's background
                                                        dialog.findViewById(R.id.materialButton9).setBackgroundColor(darkMutedColor);

                                                        String hex = String.format("#%06X", (0xFFFFFF & darkMutedColor));
                                                        ((MaterialButton) dialog.findViewById(R.id.materialButton9)).setText(hex);

                                                        dialog.findViewById(R.id.materialButton9).setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                                                ClipData clip = ClipData.newPlainText("label", hex);
                                                                clipboard.setPrimaryClip(clip);
                                                            }
                                                        });
                                                    } else {
                                                        dialog.findViewById(R.id.materialButton9).setVisibility(View.GONE);
                                                    }


                                                }
                                            }
                                        });


                                    }

                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                    // Do nothing
                                }
                            });


                    // The sheet shows at once, and its buttons fill in when the bitmap load and
                    // the palette finish.
                    dialog.show();

                }
            });


            // The callback fires on every page change, whichever page is selected. Each time, it
            // resets this holder's menu, edit and HD-switch state, along with the adapter-wide
            // edited and isOpen flags. A holder keeps one callback: its previous bind's goes.
            if (itemViewHolder.pageChangeCallback != null) {
                viewPagerForSlider.unregisterOnPageChangeCallback(itemViewHolder.pageChangeCallback);
            }
            itemViewHolder.pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int currentPosition) {

                    // With preview on, the HD switch first mirrors result, then gets a listener
                    // that loads the full image when switched on.
                    if (sharedPref.getPreview()) {

                        if (result.get()) {
                            itemViewHolder.hd_icon.setChecked(true);
                        } else {
                            itemViewHolder.hd_icon.setChecked(false);
                        }
                        itemViewHolder.hd_icon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (isChecked) {
                                    updateCurentWallpaper(itemViewHolder.imageView, sliderUtils.getSliderImageUrl());
                                    // Disabled after use so it cannot be switched back. The enable
                                    // call later in onPageSelected turns it on again at the next
                                    // page selection.
                                    itemViewHolder.hd_icon.setEnabled(false);
                                }
                            }
                        });
                    }


                    // Closes this holder's menu state without animation: background hidden and
                    // transparent, quick_apply hidden, page controls clickable again.
                    itemViewHolder.background_cl.setBackgroundColor(context.getResources().getColor(R.color.tans_color));
                    isOpen = false;
                    isDoubleTapEnabled = true;
                    itemViewHolder.quick_apply.setVisibility(View.INVISIBLE);
                    itemViewHolder.background_cl.setVisibility(View.INVISIBLE);

                    itemViewHolder.imageView3.setClickable(true);
                    itemViewHolder.imageView.setClickable(true);
                    itemViewHolder.imageView7.setClickable(true);
                    itemViewHolder.imageView4.setClickable(true);
                    itemViewHolder.imageView5.setClickable(true);
                    edited = false;
                    // With preview on, every page selection marks result false, so the switch
                    // shows off and the edited actions will load the full image again first.
                    if (sharedPref.getPreview()) {
                        result.set(false);
                    }


                    itemViewHolder.hd_icon.setEnabled(true);
                    if (result.get()) {
                        itemViewHolder.hd_icon.setChecked(true);
                    } else {
                        itemViewHolder.hd_icon.setChecked(false);
                    }


                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Called for every scroll step while the pager moves, so zoom_out restarts
                    // repeatedly during a swipe.
                    itemViewHolder.imageView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.zoom_out));

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };
            // Registered on the shared pager, so this holder reacts to every page selection as
            // long as it stays registered.
            viewPagerForSlider.registerOnPageChangeCallback(itemViewHolder.pageChangeCallback);

            // A tap on the dimmed background closes an open menu with the same steps as the second
            // tap on imageView2; with the menu closed it does nothing.
            itemViewHolder.background_cl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (isOpen) {
                        itemViewHolder.imageView2.startAnimation(rotate_backward);
                        itemViewHolder.imageView98.startAnimation(fab_close);
                        itemViewHolder.imageView95.startAnimation(fab_close);
                        itemViewHolder.imageView96.startAnimation(fab_close);
                        itemViewHolder.quick_apply.startAnimation(button_close);
                        itemViewHolder.quick_apply.setVisibility(View.INVISIBLE);

                        itemViewHolder.imageView98.setClickable(false);
                        itemViewHolder.imageView95.setClickable(false);
                        itemViewHolder.imageView96.setClickable(false);

                        itemViewHolder.quick_apply.setClickable(false);
                        isOpen = false;

                        itemViewHolder.background_cl.setVisibility(View.INVISIBLE);
                        itemViewHolder.background_cl.setBackgroundColor(context.getResources().getColor(R.color.tans_color));
                        isDoubleTapEnabled = true;
                        itemViewHolder.imageView3.setClickable(true);
                        itemViewHolder.imageView.setClickable(true);
                        itemViewHolder.imageView7.setClickable(true);
                        itemViewHolder.imageView4.setClickable(true);
                        itemViewHolder.imageView5.setClickable(true);

                    }
                }
            });

            // Toggles the floating menu. Opening moves the three action buttons out along paths
            // and dims the page; closing reverses that. Each tap first runs the counted
            // interstitial when getSubs() is true.
            itemViewHolder.imageView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    if (sharedPref.getSubs()) {
                        //show Ads
                        loadInterstitialAdNetwork();
                        showInterstitialAdNetwork();
                    }


                    // Closing: the buttons animate out and become unclickable, the background is
                    // hidden, and the page controls and double tap come back.
                    if (isOpen) {
                        itemViewHolder.imageView2.startAnimation(rotate_backward);
                        itemViewHolder.imageView98.startAnimation(fab_close);
                        itemViewHolder.imageView95.startAnimation(fab_close);
                        itemViewHolder.imageView96.startAnimation(fab_close);
                        itemViewHolder.quick_apply.startAnimation(button_close);
                        itemViewHolder.quick_apply.setVisibility(View.INVISIBLE);

                        itemViewHolder.imageView98.setClickable(false);
                        itemViewHolder.imageView95.setClickable(false);
                        itemViewHolder.imageView96.setClickable(false);


                        itemViewHolder.quick_apply.setClickable(false);
                        itemViewHolder.background_cl.setVisibility(View.INVISIBLE);
                        isOpen = false;
                        itemViewHolder.background_cl.setBackgroundColor(context.getResources().getColor(R.color.tans_color));
                        isDoubleTapEnabled = true;
                        itemViewHolder.imageView3.setClickable(true);
                        itemViewHolder.imageView.setClickable(true);
                        itemViewHolder.imageView7.setClickable(true);
                        itemViewHolder.imageView4.setClickable(true);
                        itemViewHolder.imageView5.setClickable(true);


                    } else {
                        // Opening: the action buttons animate along straight paths out from
                        // imageView2, and the page controls and double tap are disabled until the
                        // menu closes.
                        itemViewHolder.imageView2.startAnimation(rotate_forward);
                        itemViewHolder.imageView98.startAnimation(fab_open);
                        itemViewHolder.imageView95.startAnimation(fab_open);
                        itemViewHolder.imageView96.startAnimation(fab_open);
                        itemViewHolder.quick_apply.startAnimation(button_start);
                        itemViewHolder.quick_apply.setVisibility(View.VISIBLE);
                        itemViewHolder.background_cl.setVisibility(View.VISIBLE);


                        // color palette button
                        Path path_2 = new Path();
                        // Path of 450 px at 135°: endX = 450·cos 135° ≈ −318.2 and endY ≈ 318.2.
                        // Subtracting endY moves up, since screen y grows downward, so imageView96
                        // goes up and to the left of imageView2.
                        float radius_2 = 450;
                        float endAngle_2 = (float) (135 * Math.PI / 180);
                        float endX_2 = radius_2 * (float) Math.cos(endAngle_2);
                        float endY_2 = radius_2 * (float) Math.sin(endAngle_2);
                        path_2.moveTo(itemViewHolder.imageView2.getX(), itemViewHolder.imageView2.getY());
                        path_2.lineTo(itemViewHolder.imageView2.getX() + endX_2, itemViewHolder.imageView2.getY() - endY_2);
                        // Moves imageView96's X and Y together along the path for 300 ms. After it
                        // arrives, the scaleX animator pulses 1 → 1.1 → 1 over 200 ms.
                        ObjectAnimator animator_2 = ObjectAnimator.ofFloat(itemViewHolder.imageView96, View.X, View.Y, path_2);
                        animator_2.setDuration(300);
                        ObjectAnimator scaleAnimator_2 = ObjectAnimator.ofFloat(itemViewHolder.imageView96, "scaleX", 1f, 1.1f, 1f);
                        scaleAnimator_2.setDuration(200);
                        scaleAnimator_2.setStartDelay(300);
                        AnimatorSet animatorSet_2 = new AnimatorSet();
                        animatorSet_2.playTogether(animator_2, scaleAnimator_2);
                        // Rotation runs from 0 to 0, so the button ends up unrotated.
                        ObjectAnimator rotation_2 = ObjectAnimator.ofFloat(itemViewHolder.imageView96, "rotation", 0f, 0f);
                        rotation_2.setDuration(300);
                        rotation_2.start();
                        animatorSet_2.start();

                        // set wallpaper button
                        Path path_3 = new Path();
                        // At 90° the cosine is about 0, so imageView98 rises straight up 450 px
                        // above imageView2.
                        float radius_3 = 450;
                        float endAngle_3 = (float) (90 * Math.PI / 180);
                        float endX_3 = radius_3 * (float) Math.cos(endAngle_3);
                        float endY_3 = radius_3 * (float) Math.sin(endAngle_3);
                        path_3.moveTo(itemViewHolder.imageView2.getX(), itemViewHolder.imageView2.getY());
                        path_3.lineTo(itemViewHolder.imageView2.getX() + endX_3, itemViewHolder.imageView2.getY() - endY_3);
                        ObjectAnimator animator_3 = ObjectAnimator.ofFloat(itemViewHolder.imageView98, View.X, View.Y, path_3);
                        animator_3.setDuration(300);
                        ObjectAnimator scaleAnimator_3 = ObjectAnimator.ofFloat(itemViewHolder.imageView98, "scaleX", 1f, 1.1f, 1f);
                        scaleAnimator_3.setDuration(200);
                        scaleAnimator_3.setStartDelay(300);
                        AnimatorSet animatorSet_3 = new AnimatorSet();
                        animatorSet_3.playTogether(animator_3, scaleAnimator_3);
                        ObjectAnimator rotation_3 = ObjectAnimator.ofFloat(itemViewHolder.imageView98, "rotation", 0f, 0f);
                        rotation_3.setDuration(300);
                        rotation_3.start();
                        animatorSet_3.start();


                        // download button
                        Path path = new Path();
                        // At 45°, endX and endY are both about 318.2, so imageView95 goes up and
                        // to the right.
                        float radius = 450;
                        float endAngle = (float) (45 * Math.PI / 180);
                        float endX = radius * (float) Math.cos(endAngle);
                        float endY = radius * (float) Math.sin(endAngle);
                        path.moveTo(itemViewHolder.imageView2.getX(), itemViewHolder.imageView2.getY());
                        path.lineTo(itemViewHolder.imageView2.getX() + endX, itemViewHolder.imageView2.getY() - endY);
                        ObjectAnimator animator = ObjectAnimator.ofFloat(itemViewHolder.imageView95, View.X, View.Y, path);
                        animator.setDuration(300);
                        ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat(itemViewHolder.imageView95, "scaleX", 1f, 1.1f, 1f);
                        scaleAnimator.setDuration(200);
                        scaleAnimator.setStartDelay(300);
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playTogether(animator, scaleAnimator);
                        ObjectAnimator rotation = ObjectAnimator.ofFloat(itemViewHolder.imageView95, "rotation", 0f, 0f);
                        rotation.setDuration(300);
                        rotation.start();
                        animatorSet.start();


                        itemViewHolder.imageView98.setClickable(true);
                        itemViewHolder.imageView95.setClickable(true);
                        itemViewHolder.imageView96.setClickable(true);

                        itemViewHolder.quick_apply.setClickable(true);
                        // Disables the double-tap favorite while the menu is open.
                        isDoubleTapEnabled = false;
                        itemViewHolder.imageView3.setClickable(false);
                        itemViewHolder.imageView.setClickable(false);
                        itemViewHolder.imageView7.setClickable(false);
                        itemViewHolder.imageView4.setClickable(false);
                        itemViewHolder.imageView5.setClickable(false);

                        // Picks the dim color from the stored theme. When the app's night mode
                        // follows the system, the switch below overrides it with the light or dark
                        // color for the current configuration.
                        if (sharedPref.loadThemeMode().equals("Light Mode")) {
                            itemViewHolder.background_cl.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_gradient));
                        } else {
                            itemViewHolder.background_cl.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_gradient_dark));
                        }
                        int mode = AppCompatDelegate.getDefaultNightMode();
                        if (mode == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) {
                            switch (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
                                case Configuration.UI_MODE_NIGHT_NO:
                                    itemViewHolder.background_cl.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_gradient));
                                    break;

                                case Configuration.UI_MODE_NIGHT_YES:
                                    itemViewHolder.background_cl.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_gradient_dark));
                                    break;


                            }
                        }


                        // The menu counts as open only after all the setup above, so a tap on
                        // background_cl during the opening animations still sees it closed.
                        isOpen = true;
                    }
                }
            });
            // Reports one view per bind. Rebinding the same page sends another report.
            updateView(sliderUtils.getImage_id());
            // Always loads the full getSliderImageUrl() image at bind time. onViewAttachedToWindow
            // can then replace it with the preview.
            Glide.with(context)
                    .load(sliderUtils.getSliderImageUrl())
                    .centerCrop()

                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // A failed load leaves the loading animation on and the overlays
                            // hidden.
                            itemViewHolder.lottie_load.setVisibility(View.VISIBLE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            itemViewHolder.imageView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.zoom_out));
                            itemViewHolder.lottie_load.setVisibility(View.GONE);
                            itemViewHolder.views.setVisibility(View.VISIBLE);
                            itemViewHolder.materialTextView.setVisibility(View.VISIBLE);
                            itemViewHolder.materialTextView2.setVisibility(View.VISIBLE);
                            itemViewHolder.resoluetion.setVisibility(View.VISIBLE);
                            itemViewHolder.materialTextView4.setVisibility(View.VISIBLE);
                            itemViewHolder.materialTextView3.setVisibility(View.VISIBLE);
                            itemViewHolder.materialTextView6.setVisibility(View.VISIBLE);
                            itemViewHolder.materialTextView254.setVisibility(View.VISIBLE);
                            itemViewHolder.materialTextView2542.setVisibility(View.VISIBLE);
                            itemViewHolder.imageView2.setVisibility(View.VISIBLE);
                            itemViewHolder.imageView3.setVisibility(View.VISIBLE);
                            itemViewHolder.imageView7.setVisibility(View.VISIBLE);
                            itemViewHolder.setting_on.setVisibility(View.VISIBLE);
                            // The HD switch and its label are shown only in preview mode.
                            if (!sharedPref.getPreview()) {
                                itemViewHolder.hd_icon.setVisibility(View.GONE);
                                itemViewHolder.materialTextView62.setVisibility(View.GONE);

                            } else {
                                itemViewHolder.hd_icon.setVisibility(View.VISIBLE);
                                itemViewHolder.materialTextView62.setVisibility(View.VISIBLE);
                            }
                            itemViewHolder.imageView4.setVisibility(View.VISIBLE);
                            itemViewHolder.imageView5.setVisibility(View.VISIBLE);
                            itemViewHolder.imageView6.setVisibility(View.VISIBLE);
                            itemViewHolder.imageView52.setVisibility(View.VISIBLE);
                            itemViewHolder.materialTextView2.setText(sliderUtils.getWallName());
                            itemViewHolder.resoluetion.setText(sliderUtils.getRes());
                            itemViewHolder.materialTextView4.setText(sliderUtils.getSize());
                            itemViewHolder.materialTextView3.setText(sliderUtils.getMime());
                            itemViewHolder.materialTextView.setText(sliderUtils.getCatName());
                            itemViewHolder.views_c.setText(" " + sliderUtils.getViews());
                            return false;
                        }
                    }).into(itemViewHolder.imageView);

            // Shares the wallpaper through ACTION_SEND. Without edited, the full image is fetched
            // by Glide and shared 4000 ms after it arrives; with edited, the view's image drawn
            // through colorFilterMatrix goes to shareBitmapAsWallpaper.
            itemViewHolder.imageView4.setOnClickListener(v -> {
                sharedPref = new SharedPref(context);
                if (sharedPref.getSubs()) {//show Ads
                    loadInterstitialAdNetwork();
                    showInterstitialAdNetwork();
                }


                if (!edited) {


                    GlideLoadDialog dialog = new GlideLoadDialog(context, "Processing...");
                    dialog.setCancelable(false);
                    dialog.show();

                    // The application context keeps this load apart from the activity's lifecycle,
                    // so it is not cancelled when the screen stops.
                    Glide.with(context.getApplicationContext())
                            .asBitmap()
                            .load(sliderUtils.getSliderImageUrl())
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                Intent i = new Intent(Intent.ACTION_SEND);
                                                i.putExtra(Intent.EXTRA_TEXT, "Check out more amazing wallpaper from here " + Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName()));
                                                String imageName = "image_" + System.currentTimeMillis();
                                                // The bitmap is written into MediaStore as image_
                                                // plus the current milliseconds, and that URI
                                                // becomes the shared stream.
                                                i.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), resource, imageName, null)));
                                                i.setType("image/*");
                                                // FLAG_ACTIVITY_NEW_TASK, and no chooser: the
                                                // system's app picker decides where the share goes.
                                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                context.startActivity(i);
                                            } catch (Exception ignored) {
                                            } finally {
                                                dialog.dismiss();
                                            }
                                        }
                                    }, 4000);


                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                    // Do nothing
                                }

                            });

                } else {

                    // Edited while the view holds the preview: the full image is loaded into the
                    // view first and filtered 4000 ms after it is ready.
                    if (sharedPref.getPreview() && !result.get()) {


                        GlideLoadDialog dialog = new GlideLoadDialog(context, "Applying color filter to share...");
                        dialog.setCancelable(false);
                        dialog.show();

                        Glide
                                .with(context)
                                .load(sliderUtils.getSliderImageUrl())
                                .centerCrop()

                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        dialog.dismiss();
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        itemViewHolder.imageView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.zoom_out));
                                        result.set( true);
                                        final Handler handler = new Handler();
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    Bitmap originalBitmap = ((BitmapDrawable) itemViewHolder.imageView.getDrawable()).getBitmap();

                                                    // Create a new bitmap with the same dimensions as the original
                                                    Bitmap filteredBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());

                                                    // Create a new canvas to draw the filtered bitmap on
                                                    Canvas canvas = new Canvas(filteredBitmap);

                                                    // Draw the original bitmap on the canvas with the color filter
                                                    Paint paint = new Paint();
                                                    paint.setColorFilter(new ColorMatrixColorFilter(colorFilterMatrix));
                                                    canvas.drawBitmap(originalBitmap, 0, 0, paint);
                                                    // shareBitmapAsWallpaper opens its chooser only if
                                                    // some app resolves it; exceptions here are dropped,
                                                    // and finally closes the dialog.
                                                    shareBitmapAsWallpaper(filteredBitmap);
                                                } catch (Exception ignored) {
                                                } finally {
                                                    dialog.dismiss();
                                                }
                                            }
                                        }, 4000);

                                        return false;
                                    }
                                }).into(itemViewHolder.imageView);
                    } else {
                        // The view already holds the image to use, so it is filtered and shared at
                        // once.
                        Bitmap originalBitmap = ((BitmapDrawable) itemViewHolder.imageView.getDrawable()).getBitmap();

                        // Create a new bitmap with the same dimensions as the original
                        Bitmap filteredBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());

                        // Create a new canvas to draw the filtered bitmap on
                        Canvas canvas = new Canvas(filteredBitmap);

                        // Draw the original bitmap on the canvas with the color filter
                        Paint paint = new Paint();
                        paint.setColorFilter(new ColorMatrixColorFilter(colorFilterMatrix));
                        canvas.drawBitmap(originalBitmap, 0, 0, paint);
                        shareBitmapAsWallpaper(filteredBitmap);

                    }
                }

            });
        }
    }


    /**
     * Replaces the preview with the full image in place and sets result once it arrives. The
     * dialog closes in onResourceReady, or in onLoadFailed when the image cannot be had.
     */
    private void updateCurentWallpaper(PhotoView imageView, String sliderImageUrl) {

        GlideLoadDialog dialog = new GlideLoadDialog(context, "Retrieving HD Version...");
        dialog.setCancelable(false);
        dialog.show();

        Glide
                .with(context)
                .load(sliderImageUrl)
                .centerCrop()

                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        dialog.dismiss();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        imageView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.zoom_out));
                        // result true tells the edited set, set-with, download and share paths
                        // that the view holds the full image, so they filter it directly.
                        result.set( true);
                        dialog.dismiss();

                        return false;
                    }
                }).into(imageView);


    }

    /**
     * When a wallpaper page leaves the screen, its Glide request is cleared, which cancels a load
     * still in flight so its listener no longer runs.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder.getItemViewType() == VIEW_TYPE_ITEM) {
            // A fresh ItemViewHolder over the same itemView is only a way to reach imageView.
            ItemViewHolder itemViewHolder = new ItemViewHolder(holder.itemView);
            Glide.with(holder.itemView).clear(itemViewHolder.imageView);
        }
    }

    /**
     * The list size, ad slots included, because ads take list positions rather than adding to
     * them.
     */
    @Override
    public int getItemCount() {
        return mList.size();
    }


}
