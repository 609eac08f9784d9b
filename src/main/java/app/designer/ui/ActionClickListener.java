/*
 * Routes a view click to one of several handlers, chosen by an integer kind fixed at construction.
 * Each handler casts owner and value to the types that kind expects, so callers must pair them
 * correctly or the click throws ClassCastException. Most handlers fetch a listener or callback
 * from the owner and pass the value to it, doing nothing when that is null. Kind 2 instead starts
 * chained background work.
 */
package app.designer.ui;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.zalrara.modulesystem.workman.WorkMan;
import com.zalrara.modulesystem.workman.WorkMode;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.ThemePageItem;
import com.bralerix.ui.DesignerActivity;
import com.bralerix.ui.britenix.data.BritenixProfile;
import com.bralerix.ui.maker.data.InsStoryTemplate;

import home.HomeAdapter;
import home.HomeBindingFragment;

import kotlin.jvm.functions.Function1;

import java.util.Objects;

import britenix.BritenixListAdapter;


import settings.SettingsAdapter;
import settings.SettingsItem;

import viewholder.BannerListener;
import viewholder.BannerViewHolder;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Owner is the object the handler reads from (view holder, adapter or tab listener); value is
     * the item handed on to it.
     */
    public final Object owner, value;

    /**
     * Selects the branch in onClick; 0 through 4 have their own cases, and any other value,
     * negatives included, falls to the banner case.
     */
    public final int kind;

    // Dispatches to the click handler selected by kind.
    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                LetterViewHolder letterViewHolder = (LetterViewHolder) this.owner;
                ZalleRioPreviewLetter letterItem = (ZalleRioPreviewLetter) this.value;
                // Throws if the holder is null, before its listener is read.
                Intrinsics.checkNotNullParameter(letterViewHolder, "this$0");
                PreviewListener previewListener = letterViewHolder.getListener();
                if (previewListener != null) {
                    previewListener.onLetterClick(letterItem);
                }
                break;

            case 1:
                DesignerActivity.TabListener tabListener = (DesignerActivity.TabListener) this.owner;
                String tab = (String) this.value;
                // Reaches the activity through the tab listener, switches to the chosen tab, then
                // closes the tab popup.
                DesignerActivity activity = tabListener.activity;
                int currentTab = DesignerActivity.currentTab;
                activity.selectTab(tab);
                tabListener.activity.tabPopup.dismiss();
                break;

            case 2: {
                BritenixListAdapter britenixAdapter = (BritenixListAdapter) this.owner;
                BritenixProfile britenixProfile = (BritenixProfile) this.value;
                Objects.requireNonNull(britenixAdapter);
                // Chains a step built from the profile to run in IO mode, then submits a callback
                // built from the adapter and profile to run in UI mode; the click returns without
                // waiting for either.
                WorkMan.getInstance().obtain(Void.class).next(WorkMode.IO(), new androidx.activity.result.RemoveUnlockedStep(britenixProfile, 12)).submit(WorkMode.UI(), new androidx.fragment.app.RemovedItemsCallback(britenixAdapter, britenixProfile, 10));
                return;
            }

            case 3: {
                HomeAdapter adapter = (HomeAdapter) this.owner;
                HomeBindingFragment holder = (HomeBindingFragment) this.value;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                // The item is looked up at click time by the holder's binding position rather than
                // a stored index; only InsStoryTemplate items reach onItemClick, and others are
                // ignored.
                Item item = (Item) adapter.items.get(holder.getBindingAdapterPosition());
                if (item instanceof InsStoryTemplate) {
                    Function1 onItemClick = adapter.onItemClick;
                    if (onItemClick != null) {
                        onItemClick.invoke(item);
                    }
                }
                return;
            }


            case 4:
                SettingsAdapter settingsAdapter = (SettingsAdapter) this.owner;
                SettingsItem settingsItem = (SettingsItem) this.value;
                Intrinsics.checkNotNullParameter(settingsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(settingsItem, "$settingsItem");
                // The settings item is passed unchanged; nothing happens if no click callback is
                // set.
                Function1 itemClickCallback = settingsAdapter.getOnItemClick();
                if (itemClickCallback != null) {
                    itemClickCallback.invoke(settingsItem);
                }
                return;

            default:
                // Fallback for every other kind: forwards the theme page item to the banner
                // holder's listener.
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

    public ActionClickListener(Object owner, Object value, int key) {
        this.kind = key;
        this.owner = owner;
        this.value = value;
    }
}
