package sticker.store;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Lets items whose view type is -1 span the full row; all others take one column. For example,
 * with 3 spans such an item takes 3.
 */
public final class FullWidthSpanLookup extends GridLayoutManager.SpanSizeLookup {

    public final StickerListFragment owner;

    public FullWidthSpanLookup(StickerListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final int getSpanSize(int adapterPosition) {
        // the upper 32 bits hold the item's view type; -1 marks a full-row item
        if ((int) (owner.adapterHelper.resolveItem(adapterPosition) >>> 32) == -1) {
            return owner.layoutManager.getSpanCount();
        }
        return 1;
    }
}
