/*
 * Binds a list of SliderUtils categories to CategoryBinding rows in a RecyclerView. Each bind sets
 * the name, shows a progress indicator and starts a Glide load into the thumbnail. It also sets a
 * click listener that opens CategoryDetailActivity, passing the category's id, name, image and
 * wallpaper total as extras. The list is held by reference, so a caller that changes it must
 * notify the adapter itself.
 */
package com.zalnezo.wallpapers.reels.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zalnezo.wallpapers.reels.activities.CategoryDetailActivity;
import com.zalnezo.wallpapers.reels.databinding.CategoryBinding;
import com.zalnezo.wallpapers.reels.helper.SliderUtils;

import java.util.List;

/**
 * The category list: each row shows the category's image and name, and a tap opens its feed.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    /**
     * Used only to build and start the detail intent; inflation takes the parent's context
     * instead.
     */
    private final Context context;
    private final List<SliderUtils> list;

    public CategoryAdapter(Context context, List<SliderUtils> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(CategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The category is captured here, so the listener set below opens the item bound at this
        // moment. A later rebind of the same row replaces that listener.
        SliderUtils category = list.get(position);
        holder.binding.catName.setText(category.getCat_category_name());
        // Made visible on every bind because rows are recycled, and the row's previous image may
        // already have hidden it.
        holder.binding.circularIndicator.setVisibility(View.VISIBLE);
        // Loading into a recycled thumbnail cancels any request still running for that view's
        // previous row, so an old image cannot land on a new row.
        Glide.with(holder.binding.thumbnail)
                .load(category.getCat_category_image())
                .centerCrop()
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false leaves the failure to Glide's normal handling. The
                        // indicator is hidden only on success, so after a failed load it stays
                        // visible.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        holder.binding.circularIndicator.setVisibility(View.GONE);
                        // Returning false lets Glide still place the drawable into the thumbnail
                        // after the indicator is hidden.
                        return false;
                    }
                })
                .into(holder.binding.thumbnail);
        holder.binding.getRoot().setOnClickListener(v -> {
            // The detail screen learns about the row only through these four extras and their
            // string keys.
            Intent intent = new Intent(context, CategoryDetailActivity.class);
            intent.putExtra("category_id", category.getCat_category_id());
            intent.putExtra("category_name", category.getCat_category_name());
            intent.putExtra("category_image", category.getCat_category_image());
            intent.putExtra("total_wallpaper", category.getTotal_wall());
            // CategoryActivity hands in the application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CategoryBinding binding;

        ViewHolder(CategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
