package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.weiget.CenterTextLayout;

/**
 * View holder for a card with two buttons and two included items. The references are final once
 * constructed.
 */
public final class ActionCardBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final AppCompatButton primaryButton;

    @NonNull
    public final AppCompatButton secondaryButton;

    @NonNull
    public final CenterTextLayout centerText;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final LinearLayout buttonContainer;

    /**
     * itemOne and itemTwo are held as binding objects, so their views are reached through their
     * own fields.
     */
    @NonNull
    public final IncludedLayoutBinding itemOne;

    @NonNull
    public final IncludedLayoutBinding itemTwo;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * primaryButton and secondaryButton share a type, and so do itemOne and itemTwo. A swapped
     * argument compiles and shows up only at run time.
     */
    public ActionCardBinding(
            @NonNull LinearLayoutCompat rootLayout,
            @NonNull AppCompatButton primaryButton,
            @NonNull AppCompatButton secondaryButton,
            @NonNull CenterTextLayout centerText,
            @NonNull CardView cardView,
            @NonNull LinearLayout buttonContainer,
            @NonNull IncludedLayoutBinding itemOne,
            @NonNull IncludedLayoutBinding itemTwo,
            @NonNull AppCompatTextView titleText) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.centerText = centerText;
        this.cardView = cardView;
        this.buttonContainer = buttonContainer;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
