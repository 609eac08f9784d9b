package vl;

import android.view.View;

import androidx.fragment.app.Fragment;

/** A list screen with a content view and a placeholder shown instead of it. */
public class ThemeFragment extends Fragment {
    public View contentView;
    public View placeholderView;
}
