package sticker.store;

import android.view.View;

/** The row of a sticker page whose list failed to load: its message, and a tap retries. */
public final class RetryStickerViewHolder extends PopularStickerAdapter.StickerViewHolder {
    public interface Callback {
        void retry();
    }

    public final Callback callback;

    public RetryStickerViewHolder(View itemView, Callback callback) {
        super(itemView);
        this.callback = callback;
    }
}
