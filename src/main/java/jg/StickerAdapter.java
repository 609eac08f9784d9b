/*
 * The stickers of one group show as a grid of square image cells. setStickers copies the given
 * list and redraws every cell, and each cell loads its sticker's key through Glide as the image
 * source.
 */
package jg;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.model.Sticker2;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/** The stickers of one group, each shown as its image. */
public class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Sticker2.StickerGroup stickerGroup;
    private final List<Sticker2> stickers = new ArrayList<>();

    public void setStickers(List<Sticker2> newStickers) {
        // The list is copied rather than kept, so later changes to the caller's list do not reach
        // the adapter. A null list clears it.
        stickers.clear();
        if (newStickers != null) {
            stickers.addAll(newStickers);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        // Each cell is a quarter of the screen width on both sides. For example, a 1080 px wide
        // screen gives 270 px cells, which fill a 4-column grid.
        int size = parent.getResources().getDisplayMetrics().widthPixels / 4;
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Glide.with(holder.itemView).load(stickers.get(position).key).into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }
}
