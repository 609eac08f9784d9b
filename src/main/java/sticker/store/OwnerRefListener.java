/*
 * Catalog manager listener that only keeps a reference to its owning sticker list fragment.
 */
package sticker.store;

import catalog.CatalogManager;

public final class OwnerRefListener implements CatalogManager.Listener {

    public final StickerListFragment owner;

    public OwnerRefListener(StickerListFragment owner) {
        this.owner = owner;
    }
}
