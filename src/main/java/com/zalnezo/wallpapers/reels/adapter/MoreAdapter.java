/*
 * Binds PojoMore entries to image rows. Each bind sets the app name as the thumbnail's content
 * description, shows a progress indicator, and loads the image url with Glide. The indicator is
 * hidden once the image is ready. No click listener is set on the rows here.
 */
package com.zalnezo.wallpapers.reels.adapter;

import android.content.Context;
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
import com.zalnezo.wallpapers.reels.databinding.MoreAppsItemBinding;
import com.zalnezo.wallpapers.reels.helper.PojoMore;

import java.util.List;

/**
 * The more-apps list: each row shows the app's image.
 */
public class MoreAdapter extends RecyclerView.Adapter<MoreAdapter.ViewHolder> {

    private final Context context;
    private final List<PojoMore> list;

    public MoreAdapter(Context context, List<PojoMore> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(MoreAppsItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PojoMore app = list.get(position);
        // The name is not set as visible text here; it reaches screen readers as the thumbnail's
        // content description.
        holder.binding.thumbnail.setContentDescription(app.getName());
        // Reset on every bind because a recycled row may still have the indicator hidden from its
        // last image.
        holder.binding.circularIndicator.setVisibility(View.VISIBLE);
        // Unlike CategoryAdapter, the request is tied to the adapter's context rather than to the
        // thumbnail view.
        Glide.with(context)
                .load(app.getImage_url())
                .centerCrop()
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // A failed load leaves the indicator showing, since only onResourceReady
                        // hides it.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        holder.binding.circularIndicator.setVisibility(View.GONE);
                        // Returning false lets Glide still put the drawable into the thumbnail.
                        return false;
                    }
                })
                .into(holder.binding.thumbnail);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final MoreAppsItemBinding binding;

        ViewHolder(MoreAppsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
