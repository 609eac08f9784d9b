package zallerio.list;

import android.view.View;

import androidx.fragment.app.Fragment;

/** The cool-font list screen: a content view and a placeholder shown instead of it. */
public class SettingsFragment extends Fragment {
    public static int $r8$clinit;

    public View contentView;
    public View placeholderView;
}
