/*
 * Runs one of two actions chosen by the type given at construction. Type 0 calls b_2.b.f on the
 * target. Any other type marks a KeyboardHomeFragment as entered by a tab switch, storing that in
 * its arguments, and then reports its current page.
 */
package app.ads2;

import android.os.Bundle;

import com.vungle.ads.b_2;

import app.home.KeyboardHomeFragment;
import common.HomeEntryType;
import kotlin.jvm.internal.Intrinsics;

public final class HomeTabRunnable implements Runnable {
    public final int type;
    public final Object fragment;

    public HomeTabRunnable(Object fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                b_2.b.f((b_2) fragment);
                break;
            default:
                KeyboardHomeFragment homeFragment = (KeyboardHomeFragment) this.fragment;
                // Any type other than 0 reaches this branch, so the target must be a
                // KeyboardHomeFragment; the Kotlin check throws if it is null.
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                HomeEntryType entryType = HomeEntryType.SWITCH_TAB;
                // The arguments are created first when absent, so the entry type has a Bundle to
                // go into before the page is reported.
                if (homeFragment.getArguments() == null) {
                    homeFragment.setArguments(new Bundle());
                }
                Bundle arguments = homeFragment.getArguments();
                if (arguments != null) {
                    arguments.putSerializable("extra_home_list_entry_type", entryType);
                }
                KeyboardHomeFragment.Companion companion = KeyboardHomeFragment.Companion;
                homeFragment.reportCurrentPage();
                break;
        }
    }
}
