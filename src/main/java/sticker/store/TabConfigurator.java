/*
 * Builds the custom view for each tab when TabLayoutMediator binds it. Type 0 builds sticker store
 * tabs from a StickerStoreFragment, and any other type builds wallpaper home tabs from a
 * WallpaperHomeFragment. Both branches inflate a tab layout, find its icon and title views, set
 * the title and icon for the position, and install the view on the tab. If either child view is
 * missing, a NullPointerException naming that resource is thrown.
 */
package sticker.store;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ikeyboard.theme.aesthetic.butterfly.R;

import app.wallpaper.home.WallpaperHomeFragment;
import app.wallpaper.home.WallpaperPagerAdapter;
import listener.MultiClickListener;
import tormeria.PendingPositionFragment;

public final class TabConfigurator
implements TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Selects the branch. The fragment must be of the class that branch casts to, or the cast
     * throws ClassCastException.
     */
    public final int type;
    public final PendingPositionFragment fragment;

    public TabConfigurator(PendingPositionFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // Empty title used when no title is found for the position.
        String string2 = "";
        // Starts as the title ID and switches to the icon ID when the icon lookup fails, so the
        // exception names the first missing view.
        int missingId = R.id.tabTitle;
        switch (this.type) {
            case 0: {
                StickerStoreFragment stickerStoreFragment = (StickerStoreFragment)this.fragment;
                Intrinsics.checkNotNullParameter(stickerStoreFragment, "this$0");
                // Inflated with tab.parent for layout parameters but not attached; the tab
                // attaches it through setCustomView.
                View view = LayoutInflater.from(stickerStoreFragment.getContext()).inflate(R.layout.tab_item_home_sticker, tab.parent, false);
                AppCompatImageView iconView = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.tabIcon);
                if (iconView != null) {
                    TextView textView = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.tabTitle);
                    if (textView != null) {
                        LinearLayout linearLayout = (LinearLayout)view;
                        StickerStorePagerAdapter tabTitles = stickerStoreFragment.tabTitles;
                        // Without a pager adapter, the title stays the empty string.
                        if (tabTitles != null) {
                            // getOrNull returns null when the position is out of range, and the
                            // first title is then used. With 3 titles and position 5, titles[0] is
                            // shown. An empty list makes get(0) throw.
                            string2 = CollectionsKt.getOrNull(tabTitles.titles, position);
                            if (string2 == null) {
                                Object firstTitle = tabTitles.titles.get(0);
                                Intrinsics.checkNotNullExpressionValue(firstTitle, "titles[0]");
                                string2 = (String)firstTitle;
                            }
                        }
                        textView.setText(string2);
                        // The icon comes from a lookup by position in StickerStoreFragment's
                        // companion.
                        iconView.setImageResource(StickerStoreFragment.Companion.getTabIconRes(position));
                        tab.setCustomView(linearLayout);
                        return;
                    }
                } else {
                    missingId = R.id.tabIcon;
                }
                // Reached when either lookup returned null.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                WallpaperHomeFragment wallpaperHomeFragment = (WallpaperHomeFragment)this.fragment;
                Intrinsics.checkNotNullParameter(wallpaperHomeFragment, "this$0");
                View view = LayoutInflater.from(wallpaperHomeFragment.getContext())
                        .inflate(R.layout.tab_item_home_wallpaper, tab.parent, false);
                AppCompatImageView iconView = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.tabIcon);
                if (iconView != null) {
                    TextView appCompatTextView = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.tabTitle);
                    if (appCompatTextView != null) {
                        View linearLayout = (LinearLayout)view;
                        WallpaperPagerAdapter wallpaperPagerAdapter = wallpaperHomeFragment.adapter;
                        if (wallpaperPagerAdapter != null) {
                            // Each page is a pair whose second element is the title. A missing
                            // page or a null title leaves the title empty.
                            kotlin.Pair page = (kotlin.Pair)CollectionsKt.getOrNull(wallpaperPagerAdapter.pages, position);
                            if (page != null) {
                                String pageTitle = (String) page.getSecond();
                                if (pageTitle != null) {
                                    string2 = pageTitle;
                                }
                            }
                        } else {
                            // Without a pager adapter the text is set to null, which a TextView
                            // shows as empty.
                            string2 = null;
                        }
                        appCompatTextView.setText(string2);
                        // The hot icon is the default for position 0 and for any position not
                        // matched below, such as 5.
                        int n4 = R.drawable.ic_wallpaper_tab_hot;
                        switch (position) {
                            case 4: {
                                n4 = R.drawable.ic_wallpaper_tab_diy;
                                break;
                            }
                            case 3: {
                                n4 = R.drawable.ic_wallpaper_tab_gravity;
                                break;
                            }
                            case 2: {
                                n4 = R.drawable.ic_wallpaper_tab_4d;
                                break;
                            }
                            case 1: {
                                n4 = R.drawable.ic_wallpaper_tab_live;
                            }
                        }
                        iconView.setImageResource(n4);
                        // Clicks on the tab view are routed through MultiClickListener, built with
                        // the tab and the fragment.
                        linearLayout.setOnClickListener(new MultiClickListener(tab, wallpaperHomeFragment, 4));
                        tab.setCustomView(linearLayout);
                        return;
                    }
                } else {
                    missingId = R.id.tabIcon;
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }
}
