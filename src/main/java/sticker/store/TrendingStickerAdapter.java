package sticker.store;

import android.content.Context;

/** The trending page's packs: the same cells as the popular page. */
public final class TrendingStickerAdapter extends PopularStickerAdapter {
    public TrendingStickerAdapter(Context context, TrendingStickerFragment fragment) {
        super(context, fragment);
    }
}
