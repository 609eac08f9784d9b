/*
 * Retry handler that casts its holder to RetryStickerViewHolder and calls retry on that holder's
 * callback. A holder of any other type fails the cast on click.
 */
package sticker.store;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final PopularStickerAdapter.StickerViewHolder holder;

    public RetryClickListener(PopularStickerAdapter.StickerViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ((RetryStickerViewHolder) this.holder).callback.retry();
    }
}
