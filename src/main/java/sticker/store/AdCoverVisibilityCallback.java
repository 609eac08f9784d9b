/*
 * Hides the owner fragment's ad cover view while the ad manager reports the cover as shown, and
 * shows it again once the cover is hidden.
 */
package sticker.store;

import android.view.View;

import com.bralerix.plugin.ad.AdCoverManager;

public final class AdCoverVisibilityCallback extends AdCoverManager.Callback {

    public final StickerListFragment owner;

    public AdCoverVisibilityCallback(StickerListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onCoverShown() {
        // The view is left alone when it is not created yet or the fragment is hidden, in both
        // callbacks.
        if (owner.adCoverView != null && !owner.isHidden()) {
            owner.adCoverView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCoverHidden() {
        if (owner.adCoverView != null && !owner.isHidden()) {
            owner.adCoverView.setVisibility(View.VISIBLE);
        }
    }
}
