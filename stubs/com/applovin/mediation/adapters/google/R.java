/* Stand-in for the AppLovin MAX Google adapter's resources, which no registry serves: the ids the app looks up, kept in the app's own resources. */
package com.applovin.mediation.adapters.google;

public final class R {
    public static final class id {
        public static final int image_view = com.ikeyboard.theme.aesthetic.butterfly.R.id.image_view;
    }
}
