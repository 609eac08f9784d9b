package web;

import android.webkit.WebView;

/** A view that hosts a web view once it has been created. */
public interface WebContainer {
    void setWebView(WebView webView);

    static void bindWebView(WebContainer container, WebView webView) {
        container.setWebView(webView);
    }
}
