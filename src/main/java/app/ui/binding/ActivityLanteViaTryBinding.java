/*
 * Holds the views of the sound-pack try screen. The constructor is private, so inflate is the only
 * way to build it, and it finds each view by id once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.aesthetic.butterfly.R;

/** Views of activity_lante_via_try, the screen where a sound pack is tried on the keyboard. */
public final class ActivityLanteViaTryBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView bgIV;
    @NonNull
    public final LinearLayout actionBar;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final SeekBar sbVolume;
    @NonNull
    public final EditText etTry;

    private ActivityLanteViaTryBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.bgIV = rootView.findViewById(R.id.bgIV);
        this.actionBar = rootView.findViewById(R.id.actionBar);
        this.ivBack = rootView.findViewById(R.id.ivBack);
        this.sbVolume = rootView.findViewById(R.id.sbVolume);
        this.etTry = rootView.findViewById(R.id.etTry);
    }

    @NonNull
    public static ActivityLanteViaTryBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent, so the root's layout params are not resolved
        // against a container. The caller attaches getRoot itself, for example with
        // setContentView.
        return new ActivityLanteViaTryBinding(inflater.inflate(R.layout.activity_lante_via_try, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        // This is the top view of the inflated layout, the one to attach.
        return rootView;
    }
}
