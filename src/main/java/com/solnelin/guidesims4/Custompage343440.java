/*
 * Hosts one guide page in a WebView, which loads a bundled asset named by an intent extra,
 * restores the state saved before the activity was recreated, or loads a URL from a string
 * resource. onCreate sets up the layout, action bar theme, cookie syncing, WebView clients,
 * settings and download listener, and then picks the page. Later callbacks depend on the webView
 * and cookie manager created there. The start, resume, pause, stop, destroy and back callbacks
 * also report to ActivityTracker, and the options menu offers a refresh item that can show a
 * spinner.
 */
package com.solnelin.guidesims4;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

public class Custompage343440 extends SherlockActivity {

    /**
     * Static, so the one ThemeProvider built in the static block is shared by every instance of
     * this activity.
     */
    private static ThemeProvider themeProvider;
    WebView webView;
    /**
     * -1 marks the theme as not yet known; onCreate asks ActionBarHelper for it only while it
     * still holds -1.
     */
    int themeId;
    private int savedIndex;
    boolean reloadOnResume;
    boolean showRefreshProgress;
    boolean geolocationEnabled;

    private boolean zoomEnabled;
    private MenuItem refreshItem;

    static {
        themeProvider = new ThemeProvider();
    }

    public Custompage343440() {
        super();
        themeId = -1;
        savedIndex = -1;
        reloadOnResume = true;
        showRefreshProgress = false;
        geolocationEnabled = false;
        // This one flag drives all four zoom and viewport settings in onCreate, so true gives
        // built-in zoom controls and a wide, overview-scaled viewport together.
        zoomEnabled = true;
    }

    // Calls a no-argument WebView method by name, ignoring it when unavailable.
    private void invokeWebViewMethod(String methodName) {
        // Returns quietly before onCreate has assigned the WebView. The method is looked up by
        // name, so no direct reference to it is needed. An exception thrown inside the invoked
        // method is also dropped, through InvocationTargetException.
        if (webView == null) return;
        try {
            WebView.class.getMethod(methodName).invoke(webView);
        } catch (NoSuchMethodException ignored) {
        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException ignored) {
        }
    }

    protected final void showProgress() {
        // Has no effect before the menu exists, so onCreateOptionsMenu shows the spinner again
        // when showRefreshProgress is set.
        if (refreshItem != null)
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
    }

    protected final void hideProgress() {
        if (refreshItem != null)
            refreshItem.setActionView(null);
    }

    public void onBackPressed() {
        ActivityTracker.onBackPressed(this);
        super.onBackPressed();
    }

    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custompage343440);

        // A theme already set on this instance is kept; only the constructor's -1 triggers the
        // lookup.
        if (themeId == -1) {
            themeId = ActionBarHelper.getThemeId(this);
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ActionBarHelper.applyTheme(actionBar, themeProvider.resolve(this, "classic"));
        }

        // Must come before onResume and onPause call CookieSyncManager.getInstance, which fails if
        // no instance was created.
        CookieSyncManager.createInstance(this);

        webView = (WebView) findViewById(R.id.webView1);
        webView.setWebChromeClient(new Page343440ChromeClient(this));
        // Geolocation stays off unless geolocationEnabled is true at this point; the constructor
        // sets it false.
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }
        webView.setWebViewClient(new Page343440ViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);

        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);

        // ECLAIR_MR1 is API level 7, so plugins are turned on only from API level 8 upward.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        // download listener for supporting download links such as file save links in web pages
        webView.setDownloadListener(new Page343440DownloadListener(this));

        // A non-empty extra wins over saved state, so a recreated activity that was started with
        // the extra reloads the asset page instead of restoring its history.
        String navigationPage = "";
        Intent intent = getIntent();
        if (intent != null) {
            navigationPage = intent.getStringExtra("com.solnelin.guidesims4.NAVIGATION_PAGE");
        }
        if (navigationPage != null && !navigationPage.equals("")) {
            webView.loadUrl("file:///android_asset/Custompage343440" + navigationPage);
        } else {
            // With no usable extra, a recreated activity restores what onSaveInstanceState stored,
            // and a first launch loads the resource URL.
            if (savedInstanceState != null) {
                webView.restoreState(savedInstanceState);
            } else {
                webView.loadUrl(getString(R.string.Custompage343440_webview_content));
            }
        }

        ActivityTracker.setupLayout(this, (LinearLayout) findViewById(R.id.contentLayout), LayoutStyle.NONE);

        AppInitializer.initialize(this);
    }

    /**
     * Only id 0 leaves the switch and reaches DialogFactory; every other id goes to the
     * superclass.
     */
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            default:
                return super.onCreateDialog(id);
            case 0:
        }
        return DialogFactory.create(this);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getSupportMenuInflater();
        menuInflater.inflate(R.menu.webview_options_menu, menu);
        ActionBarHelper.addMenuItems(menuInflater, menu);
        refreshItem = menu.findItem(R.id.refresh);
        if (showRefreshProgress) {
            showProgress();
        }
        return super.onCreateOptionsMenu(menu);
    }

    protected void onDestroy() {
        ActivityTracker.onDestroy(this);
        super.onDestroy();
    }

    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        boolean handled = true;
        // Back steps through the WebView history and consumes the key; only when no history is
        // left does the superclass handle it.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
        } else {
            handled = super.onKeyDown(keyCode, keyEvent);
        }
        return handled;
    }

    /**
     * For other items the result is true when ActionBarHelper or the superclass handles the item,
     * and false when neither does.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            default:
                handled = true;
                if (!ActionBarHelper.handleMenuItem(this, item)) {
                    if (!super.onOptionsItemSelected(item)) {
                        handled = false;
                    }
                }
                break;
            // Reports the item as handled even when webView is null and nothing reloads.
            case R.id.refresh:
                if (webView != null)
                    webView.reload();
                handled = true;
                break;
        }
        return handled;
    }

    /**
     * The tracker is notified before the superclass pauses and the WebView pauses after it, the
     * reverse of the order in onResume.
     */
    protected void onPause() {
        ActivityTracker.onPause(this);
        super.onPause();
        invokeWebViewMethod("onPause");
        // Cookie syncing stops while the activity is paused, and onResume starts it again.
        CookieSyncManager.getInstance().stopSync();
    }

    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
    }

    protected void onResume() {
        super.onResume();
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        ActivityTracker.onResume(this);
    }

    protected void onSaveInstanceState(Bundle outState) {
        // The superclass saves the views and managed dialogs; the WebView state is added, and
        // onCreate restores it when no page extra is given.
        super.onSaveInstanceState(outState);
        // Requires onCreate to have assigned webView first.
        webView.saveState(outState);
    }

    protected void onStart() {
        super.onStart();
        ActivityTracker.onStart(this);
        getSupportActionBar();
    }

    protected void onStop() {
        super.onStop();
        ActivityTracker.onStop(this);
    }

}
