/*
 * Answers each geolocation prompt at once with the page's current geolocationEnabled value; retain
 * is false, so WebView does not remember the answer and later requests read the flag again.
 */
package com.solnelin.guidesims4;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers Custompage343440's geolocation requests with the page's geolocationEnabled flag.
 */
class Page343440ChromeClient extends WebChromeClient {

    private final Custompage343440 page;

    Page343440ChromeClient(Custompage343440 page) {
        this.page = page;
    }

    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        callback.invoke(origin, page.geolocationEnabled, false);
    }

}
