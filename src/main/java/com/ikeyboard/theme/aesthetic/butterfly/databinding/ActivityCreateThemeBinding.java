/*
 * Binds the activity_create_theme layout to typed fields. inflate inflates it with no parent and
 * looks up seven required child views one by one. The binding is built only when every lookup
 * succeeds, and its root is cast to CoordinatorLayout. The first view that is missing stops the
 * process with a NullPointerException naming its resource. getRoot hands back the root view for
 * the caller to attach.
 */
package com.ikeyboard.theme.aesthetic.butterfly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bralerix.plugin.ad.AdContainerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.ikeyboard.theme.aesthetic.butterfly.R;

/** The DIY maker (layout activity_create_theme). */
public final class ActivityCreateThemeBinding implements ViewBinding {

    /**
     * The root stays private, and getRoot is the way to reach it.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AdContainerView adContainer;

    @NonNull
    public final FloatingActionButton fbPreview;

    @NonNull
    public final FrameLayout flPreviewContent;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The constructor is private, so only inflate creates a binding and every field is non-null by
     * the time it exists.
     */
    private ActivityCreateThemeBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AdContainerView adContainer, @NonNull FloatingActionButton fbPreview,
            @NonNull FrameLayout flPreviewContent, @NonNull AppCompatImageView ivBack,
            @NonNull TabLayout tabLayout, @NonNull TextView tvSave, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.fbPreview = fbPreview;
        this.flPreviewContent = flPreviewContent;
        this.ivBack = ivBack;
        this.tabLayout = tabLayout;
        this.tvSave = tvSave;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateThemeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root gets no layout params from a parent, so
        // the caller must place it, for example by passing getRoot to setContentView.
        View rootView = inflater.inflate(R.layout.activity_create_theme, null, false);
        // The id is set before each lookup, so after a failed lookup it still holds the id that
        // failed. If tvSave is missing, for example, the id is R.id.tvSave when the throw is
        // reached.
        int id = R.id.adContainer;
        // The search covers the root's descendants, and a null result means the layout has no view
        // with that id.
        AdContainerView adContainer = ViewBindings.findChildViewById(rootView, id);
        if (adContainer != null) {
            id = R.id.fbPreview;
            FloatingActionButton fbPreview = ViewBindings.findChildViewById(rootView, id);
            if (fbPreview != null) {
                id = R.id.flPreviewContent;
                FrameLayout flPreviewContent = ViewBindings.findChildViewById(rootView, id);
                if (flPreviewContent != null) {
                    id = R.id.ivBack;
                    AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
                    if (ivBack != null) {
                        id = R.id.tabLayout;
                        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
                        if (tabLayout != null) {
                            id = R.id.tvSave;
                            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
                            if (tvSave != null) {
                                id = R.id.viewPager;
                                ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
                                if (viewPager != null) {
                                    // The cast relies on the layout's root being a
                                    // CoordinatorLayout, and any other root type throws a
                                    // ClassCastException here.
                                    return new ActivityCreateThemeBinding((CoordinatorLayout) rootView,
                                            adContainer, fbPreview, flPreviewContent, ivBack,
                                            tabLayout, tvSave, viewPager);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The resource name takes the package:type/entry form, such as a name ending in
        // "id/tvSave", which makes the missing view easy to find.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException marks a required non-null view that could not be bound.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
