/*
 * Holds the sixteen views of a card layout: the ConstraintLayout root, two CardViews, six
 * LinearLayouts, two FrameLayouts and five AppCompatTextViews. The fields carry positional names,
 * so which view each one means follows only from the order the constructor receives them in.
 * Nothing is looked up or checked here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The cool font card of the pack's unlock page (layout item_theme_pack_unlock_zallerio), in argument order. */
public final class ZalleRioBinding implements ViewBinding {
    /**
     * The root is typed as ConstraintLayout in this field, while getRoot hands it out only as a
     * plain View.
     */
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final CardView cardOne;
    @NonNull public final CardView cardTwo;
    @NonNull public final LinearLayout layoutOne;
    @NonNull public final FrameLayout frameOne;
    @NonNull public final LinearLayout layoutTwo;
    @NonNull public final LinearLayout layoutThree;
    @NonNull public final LinearLayout layoutFour;
    @NonNull public final FrameLayout frameTwo;
    @NonNull public final LinearLayout layoutFive;
    @NonNull public final LinearLayout layoutSix;
    @NonNull public final AppCompatTextView textOne;
    @NonNull public final AppCompatTextView textTwo;
    @NonNull public final AppCompatTextView textThree;
    @NonNull public final AppCompatTextView textFour;
    @NonNull public final AppCompatTextView textFive;

    /**
     * Each parameter is copied into the field of the same name. Swapping two views of one type,
     * such as textTwo and textThree, still compiles but mislabels them for every caller.
     */
    public ZalleRioBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardOne,
            @NonNull CardView cardTwo, @NonNull LinearLayout layoutOne, @NonNull FrameLayout frameOne,
            @NonNull LinearLayout layoutTwo, @NonNull LinearLayout layoutThree,
            @NonNull LinearLayout layoutFour, @NonNull FrameLayout frameTwo,
            @NonNull LinearLayout layoutFive, @NonNull LinearLayout layoutSix,
            @NonNull AppCompatTextView textOne, @NonNull AppCompatTextView textTwo,
            @NonNull AppCompatTextView textThree, @NonNull AppCompatTextView textFour,
            @NonNull AppCompatTextView textFive) {
        this.rootView = rootView;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.layoutOne = layoutOne;
        this.frameOne = frameOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.frameTwo = frameTwo;
        this.layoutFive = layoutFive;
        this.layoutSix = layoutSix;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
    }

    /**
     * getRoot widens the root to View, so code that needs ConstraintLayout methods has to read
     * rootView directly.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
