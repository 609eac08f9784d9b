/*
 * Inflates the pack unlock page and collects its views, including two nested bindings for included
 * progress layouts, into one object. inflate builds the tree detached, optionally adds it to the
 * parent, then resolves every child ID through find, which fails fast with the resource name when
 * a view is missing. ApplyProgressBinding.bind and ProgressBarBinding.bind receive the included
 * roots, so their inner views are exposed through those bindings. getRoot returns the
 * ConstraintLayout root for callers to attach or display.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.ui.weiget.CenterTextLayout;
import com.ikeyboard.theme.aesthetic.butterfly.R;

public final class CardPageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CardView cardView;

    /**
     * This field and progressBar hold binding objects rather than views, so their views are
     * reached through them.
     */
    @NonNull
    public final ApplyProgressBinding applyProgressBar;

    @NonNull
    public final CenterTextLayout btnUnlock;

    @NonNull
    public final FrameLayout flUnlock;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final AppCompatImageView ivArrowDown;

    @NonNull
    public final AppCompatImageView ivArrowDownFinish;

    @NonNull
    public final Group lockGroup;

    @NonNull
    public final ProgressBarBinding progressBar;

    @NonNull
    public final ConstraintLayout innerLayout;

    @NonNull
    public final RecyclerView rvPack;

    @NonNull
    public final AppCompatTextView tvApply;

    @NonNull
    public final AppCompatTextView tvFindMore;

    @NonNull
    public final Group unlockGroup;

    @NonNull
    public final View viewDismiss;

    @NonNull
    public final View viewDismissFinish;

    @NonNull
    public final View dividerThree;

    @NonNull
    public final View dividerFour;

    @NonNull
    public final View dividerFive;

    /**
     * Parameter names differ from the fields they fill (leftContainer becomes flUnlock,
     * rightContainer becomes adContainer, dividerOne becomes viewDismiss), so the order of the
     * arguments, not their names, decides which view goes where.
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
        this.applyProgressBar = toolbarBinding;
        this.btnUnlock = centerText;
        this.flUnlock = leftContainer;
        this.adContainer = rightContainer;
        this.ivArrowDown = leftIcon;
        this.ivArrowDownFinish = rightIcon;
        this.lockGroup = groupTop;
        this.progressBar = contentBinding;
        this.innerLayout = innerLayout;
        this.rvPack = listView;
        this.tvApply = primaryText;
        this.tvFindMore = secondaryText;
        this.unlockGroup = groupBottom;
        this.viewDismiss = dividerOne;
        this.viewDismissFinish = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.dividerFive = dividerFive;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /** Inflates the pack's unlock page (layout fragment_ralvetra_unlock) and binds its views. */
    @NonNull
    public static CardPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root rather than the parent,
        // which the ConstraintLayout cast below depends on; the parent still supplies layout
        // params.
        View root = inflater.inflate(R.layout.fragment_ralvetra_unlock, parent, false);
        // Adding the view only when a parent exists means attachToParent with a null parent simply
        // returns a detached tree instead of failing.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // Arguments are evaluated left to right: the root cast runs first, so a root that is not a
        // ConstraintLayout throws ClassCastException before any lookup. After that, the first
        // missing ID in this order is the one reported.
        return new CardPageBinding((ConstraintLayout) root, find(root, R.id.cardView),
                ApplyProgressBinding.bind(find(root, R.id.applyProgressBar)), find(root, R.id.btnUnlock),
                find(root, R.id.flUnlock), find(root, R.id.adContainer), find(root, R.id.ivArrowDown),
                find(root, R.id.ivArrowDownFinish), find(root, R.id.lockGroup),
                ProgressBarBinding.bind(find(root, R.id.progressBar)), find(root, R.id.innerLayout),
                find(root, R.id.rvPack), find(root, R.id.tvApply), find(root, R.id.tvFindMore),
                find(root, R.id.unlockGroup), find(root, R.id.viewDismiss), find(root, R.id.viewDismissFinish),
                find(root, R.id.dividerThree), find(root, R.id.dividerFour), find(root, R.id.dividerFive));
    }

    /**
     * The generic return lets each call site infer the view type from the constructor parameter.
     * Because of erasure, a view of the wrong type surfaces as a ClassCastException at the calling
     * line, not inside this method.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        // A null result means the ID is absent from the tree. getResourceName puts the ID's
        // resource name rather than its integer value in the message, so the layout mismatch can
        // be traced.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
