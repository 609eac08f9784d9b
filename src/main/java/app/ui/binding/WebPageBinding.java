/*
 * Holds the views of an in-app web page under a RelativeLayout root: a toolbar layout, an icon, a
 * title, a progress bar, an error text view and a web view. The constructor stores its seven
 * arguments in matching fields. No inflation happens here, so callers build the tree and pass each
 * view in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.bralerix.widget.LollipopFixedWebView;

public final class WebPageBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final LinearLayoutCompat toolbarLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView errorText;

    @NonNull
    public final LollipopFixedWebView webView;

    public WebPageBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull ImageView iconView,
            @NonNull LinearLayoutCompat toolbarLayout,
            @NonNull TextView titleText,
            @NonNull ProgressBar progressBar,
            @NonNull AppCompatTextView errorText,
            @NonNull LollipopFixedWebView webView) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.toolbarLayout = toolbarLayout;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.errorText = errorText;
        this.webView = webView;
    }

    /**
     * Returns the RelativeLayout root, which a caller passes to setContentView or adds to a
     * container.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
