/*
 * Hands each download that the page's WebView starts to another app as an ACTION_VIEW intent with
 * the URL and MIME type.
 */
package com.solnelin.guidesims4;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands Custompage343441's download links to the system as a viewer intent.
 */
class Page343441DownloadListener implements DownloadListener {

    private final Custompage343441 page;

    Page343441DownloadListener(Custompage343441 page) {
        this.page = page;
    }

    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType,
                                long contentLength) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // One call sets both, since Intent.setData clears the type and setType clears the data.
        intent.setDataAndType(Uri.parse(url), mimeType);
        page.startActivity(intent);
    }

}
