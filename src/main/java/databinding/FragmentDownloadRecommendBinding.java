/*
 * Inflates the recommend page and collects its scroll view, four drag containers and five lists
 * into final fields. inflate is the only way in: it builds the view tree, adds it to the parent
 * only when asked, then hands the root to the private constructor. The constructor finds each
 * child by id once, so later reads of these fields do no lookup.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.aesthetic.butterfly.R;

import drawer.DragContainerLayout;

/**
 * The theme download page's recommend part (layout fragment_download_recommend): the theme,
 * sticker, cool font and text art rows in their drag containers, and the wallpaper grid.
 */
public final class FragmentDownloadRecommendBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final DragContainerLayout dcTheme;
    @NonNull
    public final DragContainerLayout dcSticker;
    @NonNull
    public final DragContainerLayout dcZalleRio;
    @NonNull
    public final DragContainerLayout dcTextArt;
    @NonNull
    public final RecyclerView rvTheme;
    @NonNull
    public final RecyclerView rvSticker;
    @NonNull
    public final RecyclerView rvZalleRio;
    @NonNull
    public final RecyclerView rvTextArt;
    @NonNull
    public final RecyclerView rvWallpaper;

    private FragmentDownloadRecommendBinding(@NonNull NestedScrollView rootView) {
        this.rootView = rootView;
        // The layout's root is the scroll view itself, so this field and rootView hold one object
        // and no child lookup is needed.
        this.nestedScrollView = rootView;
        // findViewById searches the whole tree below the root, so each id must be unique within
        // the layout for the intended view to be bound.
        this.dcTheme = rootView.findViewById(R.id.dcTheme);
        this.dcSticker = rootView.findViewById(R.id.dcSticker);
        this.dcZalleRio = rootView.findViewById(R.id.dcZalleRio);
        this.dcTextArt = rootView.findViewById(R.id.dcTextArt);
        this.rvTheme = rootView.findViewById(R.id.rvTheme);
        this.rvSticker = rootView.findViewById(R.id.rvSticker);
        this.rvZalleRio = rootView.findViewById(R.id.rvZalleRio);
        this.rvTextArt = rootView.findViewById(R.id.rvTextArt);
        this.rvWallpaper = rootView.findViewById(R.id.rvWallpaper);
    }

    @NonNull
    public static FragmentDownloadRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets parent supply the root's layout params;
        // adding is left to the next step so it happens only when asked.
        View root = inflater.inflate(R.layout.fragment_download_recommend, parent, false);
        // With a null parent nothing is added even when attachToParent is true, and the caller
        // must place the returned root itself.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The cast requires the layout's root element to be a NestedScrollView; any other root
        // type throws ClassCastException here.
        return new FragmentDownloadRecommendBinding((NestedScrollView) root);
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }
}
