/*
 * Holds a web view and its SDK info for a bridge whose content type is always HTML. The
 * constructor leaves base URL, page URL and error message null. The callbacks map and pendingCalls
 * list start empty and are not filled here.
 */
package app.webbridge;

import android.webkit.WebView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;

public final class WebBridge {

    public final String                baseUrl;
    public final HashMap               callbacks    = new HashMap<>();
    public final MarkupType            contentType;
    @Nullable
    public final String                errorMessage;
    public final SdkInfo               sdkInfo;
    public final ArrayList             pendingCalls = new ArrayList<>();
    public final String                pageUrl;
    public final WebView               webView;

    public WebBridge(SdkInfo sdkInfo, WebView webView) {
        MarkupType markupType = MarkupType.HTML;
        this.sdkInfo = sdkInfo;
        this.webView = webView;
        this.baseUrl = null;
        this.contentType = markupType;
        this.errorMessage = null;
        this.pageUrl = null;
    }
}
