/* Stand-in for the AppLovin MAX SDK, which no registry serves: only the members the app calls. */
package com.applovin.impl.sdk.utils;

import android.net.Uri;
import android.widget.ImageView;

/** The SDK's image helper: shows a loaded image in its view. */
public final class l_2 {
    public static void d(Uri uri, ImageView imageView) {
        imageView.setImageURI(uri);
    }
}
