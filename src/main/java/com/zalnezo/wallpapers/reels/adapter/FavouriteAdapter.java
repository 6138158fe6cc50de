/*
 * Shows saved favourites as a grid of thumbnails drawn from eleven parallel string lists.
 * getItemCount takes its size from image_id_local. A tap copies the entries of the other ten
 * lists, at the row's current position, into intent extras for FavoriteSavedItemActivity. Every
 * list must be at least as long as image_id_local, or binding or tapping a row throws
 * IndexOutOfBoundsException.
 */
package com.zalnezo.wallpapers.reels.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalnezo.wallpapers.reels.activities.FavoriteSavedItemActivity;
import com.zalnezo.wallpapers.reels.databinding.WallpaperItemFavBinding;

import java.util.ArrayList;

/**
 * The favourites grid. The lists are parallel: index i of each describes one stored wallpaper. A
 * tap opens it in FavoriteSavedItemActivity.
 */
public class FavouriteAdapter extends RecyclerView.Adapter<FavouriteAdapter.ViewHolder> {

    private final Context context;
    /**
     * The lists are kept by reference, so changes the caller makes show up on the next bind. The
     * caller must still notify the adapter for rows to refresh.
     */
    private final ArrayList<String> image_id_local, image_id, image_name, image_url, thumb_url, resolution, size, mime,
            category_id, category_name, views;

    public FavouriteAdapter(Context context, ArrayList<String> image_id_local, ArrayList<String> image_id,
                            ArrayList<String> image_name, ArrayList<String> image_url, ArrayList<String> thumb_url,
                            ArrayList<String> resolution, ArrayList<String> size, ArrayList<String> mime,
                            ArrayList<String> category_id, ArrayList<String> category_name, ArrayList<String> views) {
        this.context = context;
        this.image_id_local = image_id_local;
        this.image_id = image_id;
        this.image_name = image_name;
        this.image_url = image_url;
        this.thumb_url = thumb_url;
        this.resolution = resolution;
        this.size = size;
        this.mime = mime;
        this.category_id = category_id;
        this.category_name = category_name;
        this.views = views;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's, so rows take that
        // context's theme.
        return new ViewHolder(WallpaperItemFavBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only the thumbnail url is loaded into the grid. The full image url is passed on to the
        // detail screen.
        Glide.with(context).load(thumb_url.get(position)).centerCrop().into(holder.binding.wallpaperView);
        holder.binding.getRoot().setOnClickListener(v -> {
            // The position is read when the tap happens, not captured at bind time. A row that
            // moved without being rebound therefore still opens the entry it now shows.
            int i = holder.getAdapterPosition();
            Intent intent = new Intent(context, FavoriteSavedItemActivity.class);
            intent.putExtra("image_id", image_id.get(i));
            intent.putExtra("image_name", image_name.get(i));
            intent.putExtra("image_url", image_url.get(i));
            intent.putExtra("thumb_url", thumb_url.get(i));
            intent.putExtra("resolution", resolution.get(i));
            intent.putExtra("size", size.get(i));
            intent.putExtra("mime", mime.get(i));
            intent.putExtra("category_id", category_id.get(i));
            intent.putExtra("category_name", category_name.get(i));
            intent.putExtra("views", views.get(i));
            // No new-task flag is added, so the context given to the constructor must be able to
            // start activities on its own, such as an activity.
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // image_id_local sets the row count, yet its values are never put into the intent.
        return image_id_local.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final WallpaperItemFavBinding binding;

        ViewHolder(WallpaperItemFavBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
