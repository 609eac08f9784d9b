/*
 * Configures each tab of the KeyboardHomeFragment's TabLayoutMediator. The tab is tagged with the
 * type of the category at that position, gets a view built by TabViewFactory from the adapter's
 * title and an optional color, and is wired to the fragment's pendingAction click handler. Only a
 * "supertheme" category gets a color, read from the Resources passed in at construction, while
 * other tabs pass null. The fragment's homePagerAdapter is read three times, and each read throws
 * if it is unset.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;
import android.content.res.Resources;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ikeyboard.theme.aesthetic.butterfly.R;
import com.bralerix.data.model.keyboard.HomeCategory;

import pager.HomePagerAdapter;
import tabs.TabViewFactory;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class SuperThemeTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final KeyboardHomeFragment fragment;
    public final Resources resources;

    public SuperThemeTabConfigurator(KeyboardHomeFragment keyboardHomeFragment, Resources resources) {
        this.fragment = keyboardHomeFragment;
        this.resources = resources;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        Integer num;
        KeyboardHomeFragment keyboardHomeFragment = this.fragment;
        Resources resources = this.resources;
        KeyboardHomeFragment.Companion companion = KeyboardHomeFragment.Companion;
        Intrinsics.checkNotNullParameter(keyboardHomeFragment, "this$0");
        Intrinsics.checkNotNullParameter(resources, "$resources");
        HomePagerAdapter homePagerAdapter = keyboardHomeFragment.homePagerAdapter;
        if (homePagerAdapter != null) {
            // An out-of-range position, a missing category or a null type leaves the tag as an
            // empty string.
            HomeCategory category = (HomeCategory) CollectionsKt.getOrNull(homePagerAdapter.categories, position);
            String str = "";
            if (category == null || (str = category.getType()) == null) {
                str = "";
            }
            tab.setTag(str);
            FragmentActivity requireActivity = keyboardHomeFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            HomePagerAdapter homePagerAdapter2 = keyboardHomeFragment.homePagerAdapter;
            if (homePagerAdapter2 != null) {
                CharSequence title = homePagerAdapter2.getTabTitle(position);
                HomePagerAdapter homePagerAdapter3 = keyboardHomeFragment.homePagerAdapter;
                if (homePagerAdapter3 != null) {
                    // The category is looked up again at the same position instead of reusing the
                    // tag, so the color choice agrees with the tag set above.
                    HomeCategory category2 = (HomeCategory) CollectionsKt.getOrNull(homePagerAdapter3.categories, position);
                    if (Intrinsics.areEqual(category2 != null ? category2.getType() : null, "supertheme")) {
                        // The null theme argument makes ResourcesCompat resolve the color without
                        // a theme.
                        num = Integer.valueOf(ResourcesCompat.getColor(resources, R.color.home_ralvetra_tab_color, null));
                    } else {
                        num = null;
                    }
                    com.applovin.impl.a.a.b_2 clickListener = keyboardHomeFragment.pendingAction;
                    Pair<Float, Float> pair = TabViewFactory.scaleRange;
                    Intrinsics.checkNotNullParameter(clickListener, "onClick");
                    // When num is null, createTabView receives no color for this tab.
                    tab.setCustomView(TabViewFactory.createTabView(requireActivity, title, num));
                    View view = tab.view;
                    // A tab without a view gets no click listener.
                    if (view != null) {
                        view.setOnClickListener(clickListener);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("homePagerAdapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("homePagerAdapter");
            throw null;
        }
        // Reached when homePagerAdapter is null; the exception names the property, and the throw
        // null is unreachable.
        Intrinsics.throwUninitializedPropertyAccessException("homePagerAdapter");
        throw null;
    }
}
