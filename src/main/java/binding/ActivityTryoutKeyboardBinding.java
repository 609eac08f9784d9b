package binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
