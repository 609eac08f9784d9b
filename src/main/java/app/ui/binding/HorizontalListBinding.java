/*
 * Exposes a section made of a title, a "more" text and a horizontally scrolling list, all under
 * one ConstraintLayout root. The constructor keeps its four arguments in matching fields, and
 * getRoot returns the root layout. Both text fields share a type, so swapping titleText and
 * moreText in a call would compile but bind them backwards.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.widgets.HorizontalRecyclerView;

public final class HorizontalListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final HorizontalRecyclerView horizontalList;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView moreText;

    public HorizontalListBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull HorizontalRecyclerView horizontalList,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView moreText) {
        this.rootLayout = rootLayout;
        this.horizontalList = horizontalList;
        this.titleText = titleText;
        this.moreText = moreText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
