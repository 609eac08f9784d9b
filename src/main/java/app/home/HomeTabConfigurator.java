/*
 * Sets up each home tab when TabLayoutMediator asks for it. The tab is tagged with the type of the
 * category at the same position and given a custom text view showing the adapter's title. It is
 * styled with the super-theme selector when the tag is "supertheme" and wired to the fragment's
 * click handler. HomeFragment.pagerAdapter is read twice, and each read throws if the adapter is
 * not set.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ikeyboard.theme.aesthetic.butterfly.R;
import com.bralerix.data.model.keyboard.HomeCategory;

import pager.HomePagerAdapter;
import tabs.TabViewFactory;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import java.util.Objects;

public final class HomeTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final HomeFragment fragment;

    public HomeTabConfigurator(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        HomeFragment homeFragment = this.fragment;
        HomeFragment.Companion companion = HomeFragment.Companion;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        HomePagerAdapter homePagerAdapter = homeFragment.pagerAdapter;
        String str = "";
        if (homePagerAdapter != null) {
            // getOrNull yields null for a position beyond the category list, and a null category
            // or a null type falls back to an empty tag.
            HomeCategory category = (HomeCategory) CollectionsKt.getOrNull(homePagerAdapter.categories, position);
            if (category == null || (str = category.getType()) == null) {
                str = "";
            }
            tab.setTag(str);
            FragmentActivity requireActivity = homeFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            HomePagerAdapter homePagerAdapter2 = homeFragment.pagerAdapter;
            if (homePagerAdapter2 != null) {
                CharSequence title = homePagerAdapter2.getTabTitle(position);
                com.applovin.impl.a.a.b_2 clickListener = homeFragment.clickHandler;
                Pair<Float, Float> pair = TabViewFactory.scaleRange;
                Intrinsics.checkNotNullParameter(clickListener, "onClick");
                // The layout is inflated without a parent, and its root must be the
                // AppCompatTextView it is cast to below.
                View tabView = LayoutInflater.from(requireActivity).inflate(R.layout.layout_tab_text_view2, null, false);
                Objects.requireNonNull(tabView, "rootView");
                AppCompatTextView appCompatTextView = (AppCompatTextView) tabView;
                appCompatTextView.setText(title);
                // The tag set above decides the background, so it has to be set before this
                // comparison.
                if (Intrinsics.areEqual(tab.getTag(), "supertheme")) {
                    appCompatTextView.setBackgroundResource(R.drawable.selector_home_tab_super_theme);
                } else {
                    appCompatTextView.setBackgroundResource(R.drawable.selector_home_tab2);
                }
                tab.setCustomView(appCompatTextView);
                View view = tab.view;
                // If the tab has no view yet, the click handler is not attached.
                if (view != null) {
                    view.setOnClickListener(clickListener);
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("homePagerAdapter");
            throw null;
        }
        // A null adapter is reported as an uninitialized property, and the throw null after it is
        // never reached.
        Intrinsics.throwUninitializedPropertyAccessException("homePagerAdapter");
        throw null;
    }
}
