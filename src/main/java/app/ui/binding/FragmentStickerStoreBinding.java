/*
 * Holds the store screen's root, tab row, tab container and pager, plus the toolbar as a nested
 * ToolbarLayoutBinding, so the toolbar's own views are reached through toolbarLayout. The caller
 * supplies all five through the constructor, and they are kept as final public fields.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the customize store (layout fragment_sticker_store): toolbar, tab row and pager.
 * The store fragment looks the views up itself.
 */
public final class FragmentStickerStoreBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout tabContainer;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;

    @NonNull
    public final ViewPager2 viewPager2;

    /**
     * The constructor only stores the views; it does not connect the tab row to the pager.
     */
    public FragmentStickerStoreBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout tabContainer,
            @NonNull TabLayout tabLayout, @NonNull ToolbarLayoutBinding toolbarLayout,
            @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.tabContainer = tabContainer;
        this.tabLayout = tabLayout;
        this.toolbarLayout = toolbarLayout;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
