package picker;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

/**
 * Picks an image for a fragment: once the storage permissions are granted it opens the image
 * picker through {@link #imageLauncher}; texts come from the fragment.
 */
public final class PermissionHelper {
    public final Fragment compatFragment;
    public final ActivityResultLauncher<String> imageLauncher;

    public PermissionHelper(Fragment compatFragment, ActivityResultLauncher<String> imageLauncher) {
        this.compatFragment = compatFragment;
        this.imageLauncher = imageLauncher;
    }

    public String getString(int resId) {
        return compatFragment.getString(resId);
    }

    public String getString(int resId, Object... formatArgs) {
        return compatFragment.getString(resId, formatArgs);
    }
}
