package links;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** The ad page's client: a tap that leaves the page opens its target in the browser, not over the player. */
public class RedirectHandler extends WebViewClient {

    private final LinkHandler linkHandler;

    public RedirectHandler(LinkHandler linkHandler) {
        this.linkHandler = linkHandler;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (!request.hasGesture()) {
            return false;
        }
        linkHandler.open(request.getUrl().toString());
        return true;
    }
}
