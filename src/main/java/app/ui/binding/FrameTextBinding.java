/*
 * Pairs a FrameLayout root with a text view inside it; the constructor stores both, so callers set
 * the message through messageText and attach frameRoot, which getRoot returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class FrameTextBinding implements ViewBinding {

    @NonNull
    public final FrameLayout frameRoot;

    @NonNull
    public final AppCompatTextView messageText;

    public FrameTextBinding(
            @NonNull FrameLayout frameRoot,
            @NonNull AppCompatTextView messageText) {
        this.frameRoot = frameRoot;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return frameRoot;
    }
}
