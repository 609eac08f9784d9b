/*
 * inflate builds layout activity_tryout_keyboard and looks up the text field by its id, and
 * getRoot returns the inflated root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.aesthetic.butterfly.R;

/**
 * Views of the keyboard tryout screen that its tasks use: the text field the keyboard types into.
 */
public final class ActivityTryoutKeyboardBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final EditText inputView;

    public ActivityTryoutKeyboardBinding(@NonNull View rootView, @NonNull EditText inputView) {
        this.rootView = rootView;
        this.inputView = inputView;
    }

    /** Inflates layout activity_tryout_keyboard. */
    @NonNull
    public static ActivityTryoutKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent passed, the layout parameters declared on the XML root are not applied
        // here; the root gets parameters only when it is attached.
        View root = inflater.inflate(R.layout.activity_tryout_keyboard, null, false);
        // The generic findViewById infers EditText from the constructor's parameter type.
        return new ActivityTryoutKeyboardBinding(root, root.findViewById(R.id.inputView));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
