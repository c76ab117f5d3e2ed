/*
 * Answers each geolocation prompt at once with the page's current geolocationEnabled value; retain
 * is false, so WebView does not remember the answer and later requests read the flag again.
 */
package com.solnelin.guidesims4;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers Custompage343442's geolocation requests with the page's geolocationEnabled flag.
 */
class Page343442ChromeClient extends WebChromeClient {

    private final Custompage343442 page;

    Page343442ChromeClient(Custompage343442 page) {
        this.page = page;
    }

    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        callback.invoke(origin, page.geolocationEnabled, false);
    }

}
