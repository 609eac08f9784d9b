/*
 * Binds the DIY unlock dialog's views. inflate builds layout dialog_diy_unlock, adds it to the
 * parent when asked, and hands the root to bind. bind finds each required child by id and builds
 * the binding through the private constructor. The progress area goes through
 * ProgressLayoutBinding.bind and is held as a nested binding. If any child is absent, bind throws
 * instead of returning a partial binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.aesthetic.butterfly.R;

/** The DIY unlock dialog (layout dialog_diy_unlock). */
public final class DialogDiyUnlockBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnApply;

    @NonNull
    public final ImageView ivUnlockState;

    @NonNull
    public final LinearLayout llUnlockNumber;

    @NonNull
    public final ProgressLayoutBinding proDownload;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final TextView tvUnlockTitle;

    @NonNull
    public final TextView tvUnlockedNumber;

    private DialogDiyUnlockBinding(@NonNull LinearLayout rootView, @NonNull Button btnApply,
            @NonNull ImageView ivUnlockState, @NonNull LinearLayout llUnlockNumber,
            @NonNull ProgressLayoutBinding proDownload, @NonNull RecyclerView recyclerList,
            @NonNull TextView tvUnlockTitle, @NonNull TextView tvUnlockedNumber) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.ivUnlockState = ivUnlockState;
        this.llUnlockNumber = llUnlockNumber;
        this.proDownload = proDownload;
        this.recyclerList = recyclerList;
        this.tvUnlockTitle = tvUnlockTitle;
        this.tvUnlockedNumber = tvUnlockedNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDiyUnlockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach set to false even when attachToParent is true. The
        // parent still supplies layout params for the root, and the addView below then attaches
        // it.
        View root = inflater.inflate(R.layout.dialog_diy_unlock, parent, false);
        // attachToParent set to true needs a non-null parent to add the root to.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end in bind, so the same missing-view check applies to each.
        return bind(root);
    }

    @NonNull
    public static DialogDiyUnlockBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up, so when a lookup fails, the code after
        // the nested checks knows which view was missing.
        int id = R.id.btnApply;
        Button btnApply = ViewBindings.findChildViewById(rootView, id);
        if (btnApply != null) {
            id = R.id.ivUnlockState;
            ImageView ivUnlockState = ViewBindings.findChildViewById(rootView, id);
            if (ivUnlockState != null) {
                id = R.id.llUnlockNumber;
                LinearLayout llUnlockNumber = ViewBindings.findChildViewById(rootView, id);
                if (llUnlockNumber != null) {
                    id = R.id.proDownload;
                    // proDownload is found as a plain View and wrapped by
                    // ProgressLayoutBinding.bind before the remaining lookups go on.
                    View proDownload = ViewBindings.findChildViewById(rootView, id);
                    if (proDownload != null) {
                        ProgressLayoutBinding proDownloadBinding = ProgressLayoutBinding.bind(proDownload);
                        id = R.id.recyclerList;
                        RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
                        if (recyclerList != null) {
                            id = R.id.tvUnlockTitle;
                            TextView tvUnlockTitle = ViewBindings.findChildViewById(rootView, id);
                            if (tvUnlockTitle != null) {
                                id = R.id.tvUnlockedNumber;
                                TextView tvUnlockedNumber = ViewBindings.findChildViewById(rootView, id);
                                if (tvUnlockedNumber != null) {
                                    // Reached only when all seven children were found. The root is
                                    // cast to LinearLayout, so the layout's top element must be
                                    // one.
                                    return new DialogDiyUnlockBinding((LinearLayout) rootView, btnApply,
                                            ivUnlockState, llUnlockNumber, proDownloadBinding,
                                            recyclerList, tvUnlockTitle, tvUnlockedNumber);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to here. For example, if tvUnlockTitle is absent, id is
        // R.id.tvUnlockTitle and the message gives that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
