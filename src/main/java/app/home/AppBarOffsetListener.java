/*
 * Restyles the KeyboardHomeFragment's views as its app bar scrolls. A fully collapsed bar gives
 * the tabs, pager and status page the neon background and collapses the keyboard preview. A fully
 * expanded bar restores the expanded background and colors and expands the preview. Any position
 * in between only tints one frame black in proportion to the distance scrolled, and the absolute
 * offset is stored on the fragment as savedPosition.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Color;

import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.PreviewTabsBinding;

import com.google.android.material.appbar.AppBarLayout;


public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final KeyboardHomeFragment fragment;

    public AppBarOffsetListener(KeyboardHomeFragment keyboardHomeFragment) {
        this.fragment = keyboardHomeFragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        KeyboardHomeFragment keyboardHomeFragment = this.fragment;
        KeyboardHomeFragment.Companion companion = KeyboardHomeFragment.Companion;
        Intrinsics.checkNotNullParameter(keyboardHomeFragment, "this$0");
        // Offsets that arrive while the fragment is below STARTED are ignored, leaving
        // savedPosition unchanged.
        if (keyboardHomeFragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            // AppBarLayout reports offsets from 0 down to minus the total scroll range, so the
            // absolute value is the distance scrolled.
            keyboardHomeFragment.savedPosition = Math.abs(offset);
            ViewBinding binding = keyboardHomeFragment.binding;
            // Throws if the fragment's binding is null, so this listener relies on the view still
            // being bound.
            Intrinsics.checkNotNull(binding);
            int totalScrollRange = ((PreviewTabsBinding) binding).appBar.getTotalScrollRange();
            int savedPosition = keyboardHomeFragment.savedPosition;
            // This is tested before offset == 0, so a bar with a zero scroll range and a zero
            // offset counts as collapsed and never reaches the division below.
            if (savedPosition == totalScrollRange) {
                // Fully collapsed
                binding = keyboardHomeFragment.binding;
                Intrinsics.checkNotNull(binding);
                ((PreviewTabsBinding) binding).keyboardPreview.onCollapsed();
                binding = keyboardHomeFragment.binding;
                Intrinsics.checkNotNull(binding);
                ((PreviewTabsBinding) binding).tabs.setBackgroundColor(keyboardHomeFragment.neonBackgroundColor);
                binding = keyboardHomeFragment.binding;
                Intrinsics.checkNotNull(binding);
                ((PreviewTabsBinding) binding).viewPager.setBackgroundColor(keyboardHomeFragment.neonBackgroundColor);
                binding = keyboardHomeFragment.binding;
                Intrinsics.checkNotNull(binding);
                ((PreviewTabsBinding) binding).statusPage.setBackgroundColor(keyboardHomeFragment.neonBackgroundColor);
            } else if (offset == 0) {
                // Fully expanded
                binding = keyboardHomeFragment.binding;
                Intrinsics.checkNotNull(binding);
                ((PreviewTabsBinding) binding).tabs.setBackground(keyboardHomeFragment.expandedBackground);
                binding = keyboardHomeFragment.binding;
                Intrinsics.checkNotNull(binding);
                ((PreviewTabsBinding) binding).viewPager.setBackgroundColor(keyboardHomeFragment.expandedColor);
                binding = keyboardHomeFragment.binding;
                Intrinsics.checkNotNull(binding);
                ((PreviewTabsBinding) binding).statusPage.setBackgroundColor(keyboardHomeFragment.expandedColor);
                binding = keyboardHomeFragment.binding;
                Intrinsics.checkNotNull(binding);
                ((PreviewTabsBinding) binding).keyboardPreview.onExpanded();
            } else {
                // Darken proportionally to the scrolled distance
                int argb = Color.argb((savedPosition * 255) / totalScrollRange, 0, 0, 0);
                binding = keyboardHomeFragment.binding;
                Intrinsics.checkNotNull(binding);
                ((PreviewTabsBinding) binding).frameTwo.setBackgroundColor(argb);
            }
        }
    }
}
