/* Stand-in for material's SearchView animation helper (material 1.8+, not usable here): builds the hide animations that the app's click handler starts. */
package com.google.android.material.search;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public final class l_2 {
    public final SearchView a;
    /** The search bar the view collapses into; null when the view stands alone. */
    public View m;

    public l_2(SearchView searchView) {
        this.a = searchView;
    }

    /** Collapses the view into the search bar ([show] false) or expands it from there. */
    public AnimatorSet c(boolean show) {
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(a, View.SCALE_Y, show ? 0f : 1f, show ? 1f : 0f));
        a.y = show ? SearchView.b_2.SHOWING : SearchView.b_2.HIDING;
        return set;
    }

    /** Slides the view out ([show] false) or in. */
    public AnimatorSet g(boolean show) {
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(a, View.ALPHA, show ? 0f : 1f, show ? 1f : 0f));
        a.y = show ? SearchView.b_2.SHOWING : SearchView.b_2.HIDING;
        return set;
    }
}
