/*
 * Binds an already inflated progress layout: bind looks up the text view below the given root and
 * passes both to the private constructor, which only stores them. A missing text view stops
 * binding with an exception rather than yielding a binding with a null field.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.aesthetic.butterfly.R;

/** The included save progress (layout progress_layout): a spinner and its text. */
public final class ProgressLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView progressText;

    private ProgressLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView progressText) {
        this.rootView = rootView;
        this.progressText = progressText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressLayoutBinding bind(@NonNull View rootView) {
        TextView progressText = ViewBindings.findChildViewById(rootView, R.id.progressText);
        if (progressText == null) {
            // getResourceName turns the numeric id into its full resource name so the exception
            // message names the view that was not found.
            String missingId = rootView.getResources().getResourceName(R.id.progressText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the given root to be a LinearLayout; any other view type throws
        // ClassCastException.
        return new ProgressLayoutBinding((LinearLayout) rootView, progressText);
    }
}
