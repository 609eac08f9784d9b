/* Stand-in for a material SearchView hide-animation listener (material 1.8+, not usable here): hides the view when the animation ends. */
package com.google.android.material.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class i_2 extends AnimatorListenerAdapter {
    private final l_2 helper;

    public i_2(l_2 helper) {
        this.helper = helper;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        helper.a.setVisibility(View.GONE);
        helper.a.y = SearchView.b_2.HIDDEN;
    }
}
