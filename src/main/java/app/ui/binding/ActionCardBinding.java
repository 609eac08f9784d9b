/*
 * Holds typed references to the views of an action card under a LinearLayoutCompat root, so
 * callers reach each child through a field instead of looking it up by ID. Instances come only
 * from the constructor, which stores each argument in its public final field. Nothing here
 * inflates or finds views, so the caller must pass views that already belong to one inflated
 * layout.
 */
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

public final class ActionCardBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final AppCompatButton btnApply;

    @NonNull
    public final AppCompatButton btnDownload;

    @NonNull
    public final CenterTextLayout btnUnlockAd;

    @NonNull
    public final CardView cardUnlockAd;

    @NonNull
    public final LinearLayout llUnlockContent;

    /**
     * progressBarDownload and progressLoading are held as binding objects, so their views are reached through their
     * own fields.
     */
    @NonNull
    public final ProgressBarBinding progressBarDownload;

    @NonNull
    public final ProgressBarBinding progressLoading;

    @NonNull
    public final AppCompatTextView tvUnlockTitle;

    /**
     * Arguments map to fields by position, not by name: primaryButton becomes btnApply,
     * secondaryButton becomes btnDownload, centerText becomes btnUnlockAd and buttonContainer
     * becomes llUnlockContent. Passing the two buttons in the other order still compiles but swaps
     * their roles.
     */
    public ActionCardBinding(
            @NonNull LinearLayoutCompat rootLayout,
            @NonNull AppCompatButton primaryButton,
            @NonNull AppCompatButton secondaryButton,
            @NonNull CenterTextLayout centerText,
            @NonNull CardView cardView,
            @NonNull LinearLayout buttonContainer,
            @NonNull ProgressBarBinding itemOne,
            @NonNull ProgressBarBinding itemTwo,
            @NonNull AppCompatTextView titleText) {
        this.rootLayout = rootLayout;
        this.btnApply = primaryButton;
        this.btnDownload = secondaryButton;
        this.btnUnlockAd = centerText;
        this.cardUnlockAd = cardView;
        this.llUnlockContent = buttonContainer;
        this.progressBarDownload = itemOne;
        this.progressLoading = itemTwo;
        this.tvUnlockTitle = titleText;
    }

    /**
     * Returns rootLayout, the view a caller attaches to a parent or sets as content.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
