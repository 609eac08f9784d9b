/*
 * Turns a view click into a call on the matching item listener, picking the handler by an integer
 * kind set in the constructor. The owner and value fields are cast to the types each kind expects,
 * so a mismatched pair fails with ClassCastException on click. Most branches fetch a listener or
 * callback from the owner and hand it the value, doing nothing when it is null. The wallpaper
 * branch first gathers every wallpaper on the home list, so the callback receives the whole set
 * along with the clicked one.
 */
package app.designer.ui;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import banner.BannerAdapter;

import com.bralerix.data.model.Item;
import com.bralerix.data.model.ThemePageItem;
import com.bralerix.data.model.WallpaperItem;
import com.bralerix.ui.DesignerActivity;
import com.bralerix.ui.list.StickerResViewItem;
import com.bralerix.ui.main.home2.data.HomeBannerItem;

import home.HomeAdapter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;


import app.designer.status.ActionStatus;

import sticker.StickerHolder;

import stickerres.StickerClickListener;
import stickerres.StickerResViewHolder;

import viewholder.BannerListener;
import viewholder.BannerViewHolder;

import viewholder.WallpaperViewHolder;

public final class ItemClickListener implements View.OnClickListener {

    public final Object owner;

    public final Object value;

    /**
     * Kinds 0 to 5 have their own branches; any other value takes the banner theme branch.
     */
    public final int kind;

    // Dispatches to the click handler selected by kind.
    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ActionViewHolder statusViewHolder = (ActionViewHolder) this.owner;
                ActionStatus actionStatus = (ActionStatus) this.value;
                // Both checks throw before the listener is read if the holder or status is null.
                Intrinsics.checkNotNullParameter(statusViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(actionStatus, "$status");
                PreviewListener listener = statusViewHolder.getListener();
                if (listener != null) {
                    listener.onActionClick(actionStatus);
                }
                return;
            }

            case 1: {
                DesignerActivity.TabListener tabListener = (DesignerActivity.TabListener) this.owner;
                String tab = (String) this.value;
                // Selects the tab on the activity, then dismisses its tab popup.
                DesignerActivity activity = tabListener.activity;
                int currentTab = DesignerActivity.currentTab;
                activity.selectTab(tab);
                tabListener.activity.tabPopup.dismiss();
                return;
            }

            case 2: {
                StickerClickListener stickerClickListener = (StickerClickListener) this.owner;
                StickerResViewItem stickerResViewItem = (StickerResViewItem) this.value;
                StickerResViewHolder.Companion companion = StickerResViewHolder.Companion;
                // Here the owner is the sticker listener itself and may be null, in which case the
                // click is dropped without an error.
                if (stickerClickListener != null) {
                    stickerClickListener.onStickerClick(stickerResViewItem);
                }
                return;
            }

            case 3: {
                BannerAdapter homeBannerAdapter = (BannerAdapter) this.owner;
                HomeBannerItem homeBannerItem = (HomeBannerItem) this.value;
                Intrinsics.checkNotNullParameter(homeBannerAdapter, "this$0");
                Intrinsics.checkNotNullParameter(homeBannerItem, "$data");
                Function1 onBannerClick = homeBannerAdapter.getClickListener();
                if (onBannerClick != null) {
                    onBannerClick.invoke(homeBannerItem);
                }
                return;
            }

            case 4: {
                HomeAdapter homeAdapter = (HomeAdapter) this.owner;
                WallpaperViewHolder wallpaperViewHolder = (WallpaperViewHolder) this.value;
                Intrinsics.checkNotNullParameter(homeAdapter, "this$0");
                Intrinsics.checkNotNullParameter(wallpaperViewHolder, "$holder");
                // The clicked item is resolved from the adapter list at the holder's binding
                // position; a non-wallpaper item ends the click with no callback.
                Item item = (Item) homeAdapter.items.get(wallpaperViewHolder.getBindingAdapterPosition());
                if (item instanceof WallpaperItem) {
                    ArrayList items = homeAdapter.items;
                    ArrayList wall = new ArrayList<>();
                    // Keeps only WallpaperItem entries, in list order; for example, items
                    // [wallpaper A, template, wallpaper B] give [A, B].
                    for (Object element : items) {
                        if (element instanceof WallpaperItem) {
                            wall.add(element);
                        }
                    }
                    // Capacity equals the filtered count, since collectionSizeOrDefault returns a
                    // collection's own size; each entry is then mapped to its wallpaper.
                    ArrayList wallpapers = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(wall, 10));
                    for (WallpaperItem wallpaperItem : (ArrayList<WallpaperItem>) wall) {
                        wallpapers.add(wallpaperItem.getWallpaper());
                    }
                    Function2 onWallpaperClick = homeAdapter.onWallpaperClick;
                    if (onWallpaperClick != null) {
                        // Continuing the example, clicking B passes the wallpaper list [a, b] and
                        // b as the selection.
                        onWallpaperClick.invoke(wallpapers, ((WallpaperItem) item).getWallpaper());
                    }
                }
                return;
            }

            case 5: {
                StickerHolder stickerHolder = (StickerHolder) this.owner;
                Item item = (Item) this.value;
                Intrinsics.checkNotNullParameter(stickerHolder, "this$0");
                Intrinsics.checkNotNullParameter(item, "$stickerItem");
                ((Function1) stickerHolder.onItemClick).invoke(item);
                return;
            }
            default: {
                // Default branch: forwards the theme page item to the banner holder's listener
                // when one is set.
                BannerViewHolder bannerViewHolder = (BannerViewHolder) this.owner;
                ThemePageItem themePageItem = (ThemePageItem) this.value;
                BannerViewHolder.Companion companion = BannerViewHolder.Companion;
                Intrinsics.checkNotNullParameter(bannerViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(themePageItem, "$this_run");
                BannerListener listener = bannerViewHolder.getListener();
                if (listener != null) {
                    listener.onThemeClick(themePageItem);
                }
                return;
            }
        }
    }

    public ItemClickListener(Object owner, Object value, int key) {
        this.kind = key;
        this.owner = owner;
        this.value = value;
    }
}
