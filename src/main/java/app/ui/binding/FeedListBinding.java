/*
 * Groups the views of a feed screen under a LinearLayoutCompat root: an action button, a content
 * frame, a thumbnail, a footer, a nested header binding, the feed list and two text views. The
 * constructor stores each argument unchanged. The header is kept as a binding object, so its views
 * are reached through headerBinding rather than through fields here. Nothing in this class
 * inflates or looks up views, so the caller must supply all of them together.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FeedListBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final AppCompatImageView thumbnailView;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final HeaderBinding headerBinding;

    @NonNull
    public final RecyclerView feedList;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    public FeedListBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatButton actionButton,
            @NonNull FrameLayout contentContainer,
            @NonNull AppCompatImageView thumbnailView,
            @NonNull LinearLayout footerLayout,
            @NonNull HeaderBinding headerBinding,
            @NonNull RecyclerView feedList,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.contentContainer = contentContainer;
        this.thumbnailView = thumbnailView;
        this.footerLayout = footerLayout;
        this.headerBinding = headerBinding;
        this.feedList = feedList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Returns rootView, the outer layout a caller attaches to a parent or passes to
     * setContentView.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
