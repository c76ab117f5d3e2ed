/*
 * Marks the page as loading while its WebView loads: it sets showRefreshProgress and calls
 * showProgress when loading starts, and clears the flag and calls hideProgress when loading
 * finishes.
 */
package com.solnelin.guidesims4;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the refresh item's progress view while Custompage343440 loads a page.
 */
class Page343440ViewClient extends WebViewClient {

    private final Custompage343440 page;

    Page343440ViewClient(Custompage343440 page) {
        this.page = page;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Set before showProgress runs, so that call already sees true.
        page.showRefreshProgress = true;
        page.showProgress();
    }

    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        page.showRefreshProgress = false;
        page.hideProgress();
    }

}
