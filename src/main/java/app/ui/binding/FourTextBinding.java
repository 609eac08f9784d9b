/*
 * Holds a ConstraintLayout root, an inner ConstraintLayout and four text views, giving typed field
 * access to each. The constructor stores its six arguments in order. getRoot returns rootLayout,
 * not innerLayout, so the outer layout is what a caller attaches.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FourTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout innerLayout;

    @NonNull
    public final AppCompatTextView textOne;

    @NonNull
    public final AppCompatTextView textTwo;

    @NonNull
    public final AppCompatTextView textThree;

    @NonNull
    public final AppCompatTextView textFour;

    /**
     * textOne through textFour share a type and are filled by position, so passing them in a
     * different order compiles but swaps which view each field names.
     */
    public FourTextBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout innerLayout,
            @NonNull AppCompatTextView textOne,
            @NonNull AppCompatTextView textTwo,
            @NonNull AppCompatTextView textThree,
            @NonNull AppCompatTextView textFour) {
        this.rootLayout = rootLayout;
        this.innerLayout = innerLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
