/*
 * Holds the wallpaper manager page's views, found by id under an inflated root. bind looks up each
 * required view in turn and builds the binding only when all four are found. The first view that
 * is missing ends the search, and its resource name goes into the thrown exception.
 */
package com.bralerix.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.ad.AdContainerView;
import com.ikeyboard.theme.aesthetic.butterfly.R;

/**
 * Views of the wallpaper manager page (layout fragment_wallpaper_management): the grid, its empty
 * state with a "find more" link, and the banner container.
 */
public final class AdListBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AdContainerView adContainer;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final View llFindMore;

    @NonNull
    public final RecyclerView recyclerView;

    private AdListBinding(@NonNull View rootView, @NonNull AdContainerView adContainer, @NonNull LinearLayout llEmpty,
            @NonNull View llFindMore, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.llEmpty = llEmpty;
        this.llFindMore = llFindMore;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AdListBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so after a failure it names the view that was missing.
        // E.g. a layout without llEmpty fails with that id's resource name.
        int id = R.id.adContainer;
        // ViewBindings.findChildViewById searches the root's children, not the root view itself.
        AdContainerView adContainer = ViewBindings.findChildViewById(rootView, id);
        if (adContainer != null) {
            id = R.id.llEmpty;
            LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty != null) {
                id = R.id.llFindMore;
                View llFindMore = ViewBindings.findChildViewById(rootView, id);
                if (llFindMore != null) {
                    id = R.id.recyclerView;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        return new AdListBinding(rootView, adContainer, llEmpty, llFindMore, recyclerView);
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form of the id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // bind either returns a full binding or throws; it never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
