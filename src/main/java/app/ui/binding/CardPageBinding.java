package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.weiget.CenterTextLayout;

/**
 * View holder for the card page with twenty references. All of them are set once in the
 * constructor and are final after that.
 */
public final class CardPageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CardView cardView;

    /**
     * This field and contentBinding hold binding objects rather than views, so their views are
     * reached through them.
     */
    @NonNull
    public final ApplyProgressBinding toolbarBinding;

    @NonNull
    public final CenterTextLayout centerText;

    @NonNull
    public final FrameLayout leftContainer;

    @NonNull
    public final FrameLayout rightContainer;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    /**
     * A ConstraintLayout Group. Changing its visibility changes the visibility of every view it
     * references.
     */
    @NonNull
    public final Group groupTop;

    @NonNull
    public final ProgressBarBinding contentBinding;

    @NonNull
    public final ConstraintLayout innerLayout;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final AppCompatTextView primaryText;

    @NonNull
    public final AppCompatTextView secondaryText;

    @NonNull
    public final Group groupBottom;

    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    @NonNull
    public final View dividerThree;

    @NonNull
    public final View dividerFour;

    @NonNull
    public final View dividerFive;

    /**
     * Several parameters share a type: five Views, two Groups and two ConstraintLayouts. Swapped
     * arguments still compile and assign the wrong views.
     */
    public CardPageBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull CardView cardView,
            @NonNull ApplyProgressBinding toolbarBinding,
            @NonNull CenterTextLayout centerText,
            @NonNull FrameLayout leftContainer,
            @NonNull FrameLayout rightContainer,
            @NonNull AppCompatImageView leftIcon,
            @NonNull AppCompatImageView rightIcon,
            @NonNull Group groupTop,
            @NonNull ProgressBarBinding contentBinding,
            @NonNull ConstraintLayout innerLayout,
            @NonNull RecyclerView listView,
            @NonNull AppCompatTextView primaryText,
            @NonNull AppCompatTextView secondaryText,
            @NonNull Group groupBottom,
            @NonNull View dividerOne,
            @NonNull View dividerTwo,
            @NonNull View dividerThree,
            @NonNull View dividerFour,
            @NonNull View dividerFive) {
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.toolbarBinding = toolbarBinding;
        this.centerText = centerText;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.groupTop = groupTop;
        this.contentBinding = contentBinding;
        this.innerLayout = innerLayout;
        this.listView = listView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.groupBottom = groupBottom;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.dividerFive = dividerFive;
    }

    /**
     * The root is rootLayout, not innerLayout or cardView.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
