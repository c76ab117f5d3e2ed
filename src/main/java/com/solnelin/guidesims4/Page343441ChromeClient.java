/*
 * Answers each geolocation prompt at once with the page's current geolocationEnabled value; retain
 * is false, so WebView does not remember the answer and later requests read the flag again.
 */
package com.solnelin.guidesims4;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers Custompage343441's geolocation requests with the page's geolocationEnabled flag.
 */
class Page343441ChromeClient extends WebChromeClient {

    private final Custompage343441 page;

    Page343441ChromeClient(Custompage343441 page) {
        this.page = page;
    }

    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        callback.invoke(origin, page.geolocationEnabled, false);
    }

}
