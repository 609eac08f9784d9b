/*
 * Binds an already inflated progress row. bind checks that the tips text exists, then casts the
 * given view to LinearLayout and builds the binding through the private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.aesthetic.butterfly.R;

/** The included progress row (layout included_layout): a spinner and a tips text. */
public final class IncludedLayoutBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tips;

    private IncludedLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tips) {
        this.rootView = rootView;
        this.tips = tips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludedLayoutBinding bind(@NonNull View rootView) {
        TextView tips = ViewBindings.findChildViewById(rootView, R.id.tips);
        // A missing view fails here with the id's full resource name, of the form package:id/tips,
        // rather than later as a bare null.
        if (tips == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tips);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws ClassCastException if the root is not a LinearLayout.
        return new IncludedLayoutBinding((LinearLayout) rootView, tips);
    }
}
