/*
 * Bundles the views of a screen that combines an ad container, a card, a list, an empty-state
 * icon, a title and a status page under one FrameLayout root. The constructor copies its eight
 * arguments into the public final fields, and getRoot hands back rootLayout. No lookup or
 * inflation happens here, so every view must come from the caller already inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.ad.AdContainerView;
import com.bralerix.ui.weiget.StatusPageView;

public final class AdListBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final AdContainerView adContainer;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView emptyIcon;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final StatusPageView statusPage;

    public AdListBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull AdContainerView adContainer,
            @NonNull CardView cardView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatImageView emptyIcon,
            @NonNull RecyclerView recyclerList,
            @NonNull AppCompatTextView titleText,
            @NonNull StatusPageView statusPage) {
        this.rootLayout = rootLayout;
        this.adContainer = adContainer;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.emptyIcon = emptyIcon;
        this.recyclerList = recyclerList;
        this.titleText = titleText;
        this.statusPage = statusPage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
