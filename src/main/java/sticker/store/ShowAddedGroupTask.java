package sticker.store;

import com.bralerix.model.Sticker2;

/** Scrolls the popular page to a pack that was just added. */
public final class ShowAddedGroupTask implements Runnable {
    private final PopularStickerFragment fragment;
    private final Sticker2.StickerGroup group;

    public ShowAddedGroupTask(PopularStickerFragment fragment, Sticker2.StickerGroup group) {
        this.fragment = fragment;
        this.group = group;
    }

    @Override
    public void run() {
        if (fragment.recyclerLayout != null) {
            fragment.showAddedGroup(group);
        }
    }
}
