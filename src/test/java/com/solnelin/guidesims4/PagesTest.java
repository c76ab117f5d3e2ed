/*
 * Robolectric tests that take the four page activities through create, start and resume with
 * setup(). They then check, through shadows of each page's WebView and activity, what the pages
 * load, log, show and start. Pages come from the app's assets, one folder per page named by the
 * page's simple class name. The welcome test relies on the launched preference surviving between
 * two activities built in the same test.
 */
package com.solnelin.guidesims4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.Window;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    private static final String ASSETS = "file:///android_asset/";

    private static WebView webView(Activity page) {
        return (WebView) page.findViewById(R.id.webView1);
    }

    /**
     * Fills a fake menu by calling the activity's own options-panel creation, so the result holds
     * whatever items the page adds at the time of the call.
     */
    private static Menu optionsMenu(Activity page) {
        Menu menu = new RoboMenu(page);
        page.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        return menu;
    }

    @Test
    public void eachPageOpensItsSectionUnderTheThemedActionBarAndIsTracked() {
        Class<?>[] pages = {Custompage343439.class, Custompage343440.class, Custompage343441.class,
                Custompage343442.class};
        for (Class<?> pageClass : pages) {
            Activity page = Robolectric.buildActivity(pageClass.asSubclass(Activity.class)).setup().get();
            String name = pageClass.getSimpleName();
            assertEquals(ASSETS + name + "/index.html", shadowOf(webView(page)).getLastLoadedUrl());
            // ShadowLog keeps the logs of every activity built in this test, so the match includes
            // the page's name. ActivityTracker writes the local class name, which for classes in
            // the app package is the simple name.
            assertTrue(ShadowLog.getLogsForTag(ActivityTracker.TAG).stream()
                    .anyMatch(log -> log.msg.equals(name + " onResume")));
        }
        Activity page = Robolectric.buildActivity(Custompage343439.class).setup().get();
        // The action bar container is a framework view found by the id
        // android:id/action_bar_container, and its background is read from its private mBackground
        // field by reflection.
        int container = Resources.getSystem().getIdentifier("action_bar_container", "id", "android");
        ColorDrawable bar = ReflectionHelpers.getField(page.getWindow().getDecorView().findViewById(container),
                "mBackground");
        // Custompage343439's bar must carry the colour resource classic, which is the drawable
        // that ThemeProvider builds for the name classic.
        assertEquals(page.getResources().getColor(R.color.classic), bar.getColor());
    }

    @Test
    public void navigationExtraOpensThatPageAndAnEmptyOneFallsBack() {
        // The extra's value is appended to the page folder, so /tips.html loads
        // Custompage343441/tips.html; with an empty value the page falls back to index.html.
        Intent intent = new Intent().putExtra("com.solnelin.guidesims4.NAVIGATION_PAGE", "/tips.html");
        Activity page = Robolectric.buildActivity(Custompage343441.class, intent).setup().get();
        assertEquals(ASSETS + "Custompage343441/tips.html", shadowOf(webView(page)).getLastLoadedUrl());

        intent.putExtra("com.solnelin.guidesims4.NAVIGATION_PAGE", "");
        page = Robolectric.buildActivity(Custompage343441.class, intent).setup().get();
        assertEquals(ASSETS + "Custompage343441/index.html", shadowOf(webView(page)).getLastLoadedUrl());
    }

    @Test
    public void backStepsThroughHistoryThenLeaves() {
        Activity page = Robolectric.buildActivity(Custompage343439.class).setup().get();
        ShadowWebView web = shadowOf(webView(page));
        // Two entries give the page one step back. The first press calls goBack and the page
        // stays; the second finds no earlier entry, so goBack is not called again and the page
        // finishes.
        web.pushEntryToHistory(ASSETS + "Custompage343439/index.html");
        web.pushEntryToHistory(ASSETS + "Custompage343439/tips.html");

        pressBack(page);
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(page.isFinishing());

        pressBack(page);
        assertEquals(1, web.getGoBackInvocations());
        assertTrue(page.isFinishing());
    }

    private static void pressBack(Activity page) {
        // Both key down and key up are sent, so the press is handled whether the activity acts on
        // down or on up.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void stateIsSavedAndRestoredWhenRecreated() {
        ActivityController<Custompage343440> controller = Robolectric.buildActivity(Custompage343440.class).setup();
        // The pushed entry is the current URL when state is saved; a new activity given that
        // bundle must show that URL again rather than index.html.
        shadowOf(webView(controller.get())).pushEntryToHistory(ASSETS + "Custompage343440/tips.html");
        Bundle state = new Bundle();
        controller.saveInstanceState(state);

        Activity page = Robolectric.buildActivity(Custompage343440.class).setup(state).get();
        assertEquals(ASSETS + "Custompage343440/tips.html", webView(page).getUrl());
    }

    @Test
    public void firstLaunchShowsTheWelcomeDialogOnce() {
        Robolectric.buildActivity(Custompage343439.class).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(dialog.getContext().getString(R.string.welcome_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // Preferences persist within a test, so the second activity finds the launched flag set
        // and shows no dialog, leaving one shown dialog.
        Robolectric.buildActivity(Custompage343439.class).setup();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void refreshReloadsAndShowsProgressWhileAPageLoads() {
        Custompage343439 page = Robolectric.buildActivity(Custompage343439.class).setup().get();
        WebView web = webView(page);
        // The WebView client is driven directly, and the menu is built after loading starts, so
        // its refresh item shows a ProgressBar; after loading finishes, the action view is
        // cleared.
        shadowOf(web).getWebViewClient().onPageStarted(web, ASSETS + "Custompage343439/index.html", null);
        Menu menu = optionsMenu(page);
        assertTrue(menu.findItem(R.id.refresh).getActionView() instanceof ProgressBar);

        shadowOf(web).getWebViewClient().onPageFinished(web, ASSETS + "Custompage343439/index.html");
        assertNull(menu.findItem(R.id.refresh).getActionView());

        // clickMenuItem returns what the page's menu handling returned, and the refresh item must
        // reload the WebView exactly once.
        assertTrue(shadowOf(page).clickMenuItem(R.id.refresh));
        assertEquals(1, shadowOf(web).getReloadInvocations());
    }

    @Test
    public void downloadLinkStartsTheViewer() {
        Activity page = Robolectric.buildActivity(Custompage343442.class).setup().get();
        shadowOf(webView(page)).getDownloadListener()
                .onDownloadStart("http://localhost/guide.pdf", "agent", "attachment", "application/pdf", 10);
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("http://localhost/guide.pdf", started.getDataString());
        assertEquals("application/pdf", started.getType());
    }

    @Test
    public void geolocationIsAnsweredWithThePageFlag() {
        Custompage343440 page = Robolectric.buildActivity(Custompage343440.class).setup().get();
        // A one-element array carries the answer out of the lambda, whose captured locals must be
        // effectively final; geolocationEnabled starts false.
        boolean[] answer = new boolean[1];
        GeolocationPermissions.Callback callback = (origin, allow, retain) -> answer[0] = allow;
        shadowOf(webView(page)).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://localhost", callback);
        assertFalse(answer[0]);

        page.geolocationEnabled = true;
        shadowOf(webView(page)).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://localhost", callback);
        assertTrue(answer[0]);
    }

    @Test
    public void menuOpensAnotherPageAndLeavesOtherItemsToTheSuperclass() {
        Activity page = Robolectric.buildActivity(Custompage343439.class).setup().get();
        optionsMenu(page);
        // The shared menu item starts Custompage343441. android.R.id.home is not one of the shared
        // page items, so it is left unhandled and no activity starts.
        assertTrue(shadowOf(page).clickMenuItem(R.id.page343441));
        assertEquals(Custompage343441.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        assertFalse(shadowOf(page).clickMenuItem(android.R.id.home));
        assertNull(shadowOf(page).getNextStartedActivity());
    }

}
