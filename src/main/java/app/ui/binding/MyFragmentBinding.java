/*
 * Builds the my tab's views in one call. inflate creates fragment_my against the given parent
 * without attaching it, checks for the title, the empty note and the list in that order, and stops
 * at the first one missing. The public constructor also lets a caller supply views it found
 * itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.aesthetic.butterfly.R;

/**
 * Binding for the "my" tab: its title, the list of the user's downloads and the empty note.
 */
public final class MyFragmentBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvMyTitle;

    @NonNull
    public final TextView tvMyEmpty;

    @NonNull
    public final RecyclerView rvMyItems;

    public MyFragmentBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvMyTitle,
            @NonNull TextView tvMyEmpty,
            @NonNull RecyclerView rvMyItems) {
        this.rootView = rootView;
        this.tvMyTitle = tvMyTitle;
        this.tvMyEmpty = tvMyEmpty;
        this.rvMyItems = rvMyItems;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // A null parent is allowed. The root is never attached here, so the caller must add it to
        // a parent itself.
        View root = inflater.inflate(R.layout.fragment_my, parent, false);
        // missingId tracks the lookup in progress. If tvMyEmpty is absent, missingId is
        // R.id.tvMyEmpty when the code drops out to the throw.
        int missingId = R.id.tvMyTitle;
        TextView tvMyTitle = ViewBindings.findChildViewById(root, missingId);
        if (tvMyTitle != null) {
            missingId = R.id.tvMyEmpty;
            TextView tvMyEmpty = ViewBindings.findChildViewById(root, missingId);
            if (tvMyEmpty != null) {
                missingId = R.id.rvMyItems;
                RecyclerView rvMyItems = ViewBindings.findChildViewById(root, missingId);
                if (rvMyItems != null) {
                    // The cast assumes the layout's root is a LinearLayout and throws
                    // ClassCastException otherwise.
                    return new MyFragmentBinding((LinearLayout) root, tvMyTitle, tvMyEmpty, rvMyItems);
                }
            }
        }
        // Turns the id of the first missing view into its full resource name for the exception
        // message.
        String missingName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
