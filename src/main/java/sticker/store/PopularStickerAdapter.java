/*
 * Lists a store page's sticker packs as text cells, marking those whose key the user has added.
 * The pack list and the added keys are kept apart: addGroups, updateGroup and removeGroup change
 * the list, while setLocalGroups, updateGroup and removeGroup change the keys. While the list is
 * empty and an error is set, the adapter shows one retry row instead; a tap on a pack cell asks
 * the panel to open the pack's detail activity.
 */
package sticker.store;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.model.Sticker2;
import com.bralerix.ui.detail.StickerDetailActivity;
import com.ikeyboard.theme.aesthetic.butterfly.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import sticker.StickerRes;

/**
 * The sticker packs of a store page, one cell each (a pack the user added is marked); a cell opens
 * the pack's detail. While the page has no packs and its load failed, one row shows the error and
 * retries on a tap.
 */
public class PopularStickerAdapter extends RecyclerView.Adapter<PopularStickerAdapter.StickerViewHolder> {
    public static class StickerViewHolder extends RecyclerView.ViewHolder {
        public StickerViewHolder(View itemView) {
            super(itemView);
        }
    }

    private static final int TYPE_GROUP = 0;
    private static final int TYPE_RETRY = 1;

    public boolean hasMore;
    private final Context context;
    private final StickerPanel panel;
    private final List<Sticker2.StickerGroup> groups = new ArrayList<>();
    /**
     * Keys of added packs; a key may be here with no cell in groups.
     */
    private final Set<String> localKeys = new HashSet<>();
    private String error;

    public PopularStickerAdapter(Context context, StickerPanel panel) {
        this.context = context;
        this.panel = panel;
    }

    public int getDataSize() {
        return groups.size();
    }

    /**
     * Keeps localKeys, so added marks survive a reload.
     */
    public void clear() {
        groups.clear();
        error = null;
        notifyDataSetChanged();
    }

    /**
     * Does not notify, so new packs show only after a later notify from the caller.
     */
    public void addGroups(List<Sticker2.StickerGroup> list) {
        groups.addAll(list);
    }

    public void setLocalGroups(List<Sticker2.StickerGroup> list) {
        localKeys.clear();
        for (Sticker2.StickerGroup group : list) {
            localKeys.add(group.key);
        }
        notifyDataSetChanged();
    }

    /**
     * Matches by key, not by identity, and returns the first match or -1.
     */
    public int indexOf(Sticker2.StickerGroup group) {
        for (int i = 0; i < groups.size(); i++) {
            if (Objects.equals(groups.get(i).key, group.key)) return i;
        }
        return -1;
    }

    /**
     * The key is marked as added even when no cell has it.
     */
    public void updateGroup(Sticker2.StickerGroup group) {
        localKeys.add(group.key);
        int position = indexOf(group);
        if (position >= 0) {
            groups.set(position, group);
            notifyItemChanged(position);
        }
    }

    public void removeGroup(Sticker2.StickerGroup group) {
        localKeys.remove(group.key);
        int position = indexOf(group);
        if (position >= 0) {
            groups.remove(position);
            notifyItemRemoved(position);
        }
    }

    /** A null message takes the error row away. */
    public void showError(String message) {
        error = message;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Empty list with an error gives 1 row; empty with no error gives 0; otherwise one row per
        // pack.
        return groups.isEmpty() && error != null ? 1 : groups.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Depends only on the list being empty, which by getItemCount happens only when the error
        // row is shown.
        return groups.isEmpty() ? TYPE_RETRY : TYPE_GROUP;
    }

    @NonNull
    @Override
    public StickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setPadding(32, 32, 32, 32);
        if (viewType == TYPE_RETRY) {
            // The panel is passed as the holder's retry callback; the click listener reaches it
            // through the holder.
            RetryStickerViewHolder holder = new RetryStickerViewHolder(view, panel);
            view.setOnClickListener(new RetryClickListener(holder));
            return holder;
        }
        return new StickerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StickerViewHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        // The holder's class, set from its view type at creation, picks how the row is bound.
        if (holder instanceof RetryStickerViewHolder) {
            // Shows the message above the retry text; a null message leaves no row to bind.
            view.setText(error + "\n" + context.getString(R.string.sticker_retry));
            return;
        }
        Sticker2.StickerGroup group = groups.get(position);
        // Added packs show the sticker_added text formatted with the key; others show the bare
        // key.
        view.setText(localKeys.contains(group.key) ? context.getString(R.string.sticker_added, group.key) : group.key);
        // The pack goes to the detail screen as a StickerRes, which counts a null lock as the
        // default lock when deciding whether it is locked.
        view.setOnClickListener(v -> panel.startActivity(StickerDetailActivity.createIntent(
                context, new StickerRes(group.key, group.title, group.thumbUrl, group.lock, group.stickers), panel.getPageName())));
    }
}
