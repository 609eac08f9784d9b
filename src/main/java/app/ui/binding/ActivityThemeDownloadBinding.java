/*
 * Holds the views of the theme download page, found by id once in the private constructor, so
 * inflate is the way to build it. The progress row is a nested binding. Its own views are reached
 * through progressBarDownload, not looked up here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ikeyboard.theme.aesthetic.butterfly.R;

/** Views of activity_theme_download: the download header over the recommendations. */
public final class ActivityThemeDownloadBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final AppBarLayout appActionBar;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final ImageView ivLight;
    @NonNull
    public final ImageView ivDownloadLotte;
    @NonNull
    public final ImageView ivDoneLotte;
    @NonNull
    public final ProgressBarBinding progressBarDownload;
    @NonNull
    public final TextView tvDownloadPercent;
    @NonNull
    public final FrameLayout contentView;
    @NonNull
    public final TextView tvApply;
    @NonNull
    public final View sweepView;
    /** The glow behind the apply button; the page starts it one width off to the left. */
    @NonNull
    public final View background;
    @NonNull
    public final FrameLayout adDownloadContainer;
    @NonNull
    public final FrameLayout adBannerContainer;

    private ActivityThemeDownloadBinding(@NonNull CoordinatorLayout rootView) {
        this.rootView = rootView;
        appActionBar = rootView.findViewById(R.id.appActionBar);
        toolBar = rootView.findViewById(R.id.toolBar);
        ivLight = rootView.findViewById(R.id.ivLight);
        ivDownloadLotte = rootView.findViewById(R.id.ivDownloadLotte);
        ivDoneLotte = rootView.findViewById(R.id.ivDoneLotte);
        // The included row is bound here, during construction, so any lookup that
        // ProgressBarBinding.bind makes happens as soon as inflate runs.
        progressBarDownload = ProgressBarBinding.bind(rootView.findViewById(R.id.progressBarDownload));
        tvDownloadPercent = rootView.findViewById(R.id.tvDownloadPercent);
        contentView = rootView.findViewById(R.id.contentView);
        tvApply = rootView.findViewById(R.id.tvApply);
        sweepView = rootView.findViewById(R.id.sweepView);
        background = rootView.findViewById(R.id.background);
        adDownloadContainer = rootView.findViewById(R.id.adDownloadContainer);
        adBannerContainer = rootView.findViewById(R.id.adBannerContainer);
    }

    @Override
    @NonNull
    public View getRoot() {
        // rootView is public, for callers that need the CoordinatorLayout type. getRoot returns it
        // as a plain View.
        return rootView;
    }

    @NonNull
    public static ActivityThemeDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent, so its root layout params are dropped and the
        // caller attaches getRoot itself. If the layout's root is not a CoordinatorLayout, this
        // cast throws ClassCastException.
        return new ActivityThemeDownloadBinding(
                (CoordinatorLayout) inflater.inflate(R.layout.activity_theme_download, null, false));
    }
}
