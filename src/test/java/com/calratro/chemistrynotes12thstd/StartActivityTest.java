/*
 * Robolectric tests of StartActivity's launch screen: the hidden action bar and the single banner,
 * and the start button reaching MainActivity both offline and online. They also cover the network
 * check, which needs three capabilities at once, the rate button preferring a market handler over
 * the web page, the share chooser carrying the store link, and the back-key exit dialog.
 * setNetwork fakes the connectivity state and addHandler registers activities that resolve given
 * intents, both on the shared application's shadows, so each test sets them up before calling into
 * the activity.
 */
package com.calratro.chemistrynotes12thstd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unity3d.services.banners.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /**
     * The link has no scheme, so tests can add one: the rate fallback expects http and sharing
     * expects https.
     */
    private static final String STORE_LINK = "play.google.com/store/apps/details?id=com.calratro.chemistrynotes12thstd";

    /**
     * This is the application the activity runs in, so shadows set on its ConnectivityManager and
     * PackageManager are what the activity reads.
     */
    private final Application application = RuntimeEnvironment.getApplication();

    private StartActivity start() {
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    /** Makes the active network carry the given capabilities, or removes it with none. */
    private void setNetwork(int... capabilities) {
        // The same system service instance is returned to the activity, which lets the shadow
        // changes below reach it.
        ConnectivityManager connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A varargs call with no arguments passes an empty array, not null, so callers cast null
        // to int[] to reach this branch.
        if (capabilities == null) {
            shadowOf(connectivityManager).setActiveNetworkInfo(null);
            return;
        }
        NetworkCapabilities networkCapabilities = ShadowNetworkCapabilities.newInstance();
        for (int capability : capabilities) {
            shadowOf(networkCapabilities).addCapability(capability);
        }
        // The capabilities are keyed to whatever network is active right now, which is the network
        // the activity will query.
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.getActiveNetwork(), networkCapabilities);
    }

    @Test
    public void launchHidesTheActionBarAndShowsTheBanner() {
        StartActivity activity = start();

        // The manifest must name ChemistryApp as the application class for this to hold.
        assertTrue(activity.getApplication() instanceof ChemistryApp);
        assertFalse(activity.getSupportActionBar().isShowing());
        LinearLayout bannerContainer = activity.findViewById(R.id.banner_container);
        // Exactly one child: a second banner added to the container would fail here.
        assertEquals(1, bannerContainer.getChildCount());
        assertTrue(bannerContainer.getChildAt(0) instanceof BannerView);
    }

    @Test
    public void startOfflineOpensTheChapterList() {
        // The cast selects the no-network branch rather than an empty capability set.
        setNetwork((int[]) null);
        StartActivity activity = start();

        // The click handler is called directly with no view, so it must not depend on the clicked
        // view.
        activity.methodStart(null);

        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startOnlineShowsTheInterstitialThenOpensTheChapterList() {
        setNetwork(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
                NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED);
        StartActivity activity = start();

        activity.methodStart(null);

        // The online path must also have started MainActivity by the time methodStart returns.
        // With the InterstitialAd under stubs, a loaded ad's show reports closed at once.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void networkCountsOnlyWhenItHasInternetIsValidatedAndNotSuspended() {
        StartActivity activity = start();

        setNetwork(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED);
        assertFalse(activity.isNetworkAvailable());
        setNetwork(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        assertFalse(activity.isNetworkAvailable());
        setNetwork(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
                NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED);
        assertTrue(activity.isNetworkAvailable());
        setNetwork((int[]) null);
        assertFalse(activity.isNetworkAvailable());
    }

    @Test
    public void rateOpensTheStoreAppElseTheStorePage() {
        StartActivity activity = start();
        // With activity checking on, Robolectric fails any startActivity whose intent resolves to
        // no registered activity. Each branch therefore works only once its handler is added.
        shadowOf(application).checkActivities(true);

        // Only the web page can be handled at first, so the activity must fall back to the http
        // store link.
        addHandler(new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + STORE_LINK)), "browser");
        activity.methodRateus(null);
        assertEquals(Uri.parse("http://" + STORE_LINK), shadowOf(activity).getNextStartedActivity().getData());

        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + application.getPackageName()));
        addHandler(market, "store");
        activity.methodRateus(null);
        assertEquals(market.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    private void addHandler(Intent intent, String packageName) {
        ResolveInfo handler = new ResolveInfo();
        // This registers a component with the fake package manager so that the ResolveInfo points
        // at an activity that exists.
        handler.activityInfo = shadowOf(application.getPackageManager())
                .addActivityIfNotPresent(new ComponentName(packageName, packageName + ".View"));
        // Queries for an equal intent now return this handler; any other intent still resolves to
        // nothing.
        shadowOf(application.getPackageManager()).addResolveInfoForIntent(intent, handler);
    }

    @Test
    public void shareOffersTheStoreLinkAsPlainText() {
        StartActivity activity = start();

        activity.methodShareApp(null);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The send intent is wrapped in a chooser, which holds the title in EXTRA_TITLE and the
        // real intent in EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share With", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Chemistry Notes", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://" + STORE_LINK, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backAsksBeforeExitingAndNopeKeepsTheStartScreen() {
        StartActivity activity = start();

        // Returning true means the activity consumed the back key instead of passing it on to
        // finish.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        // This is the dialog shown most recently, which is the exit prompt just opened by the back
        // key.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        List<TextView> texts = new ArrayList<>();
        // The depth-first walk keeps layout order: the title, the message, then the two buttons.
        collectTexts(dialog.getWindow().getDecorView(), texts);
        List<String> words = new ArrayList<>();
        for (TextView text : texts) {
            words.add(text.getText().toString());
        }
        // An exact list, so any other view with text in the dialog, or a changed order, fails the
        // test.
        assertEquals(List.of("Confirm Exit?", "Are you sure you want to exit the app!", "Yeah, i'm sure", "Nope, wait please"), words);

        // Index 3 is "Nope, wait please". Clicking it must dismiss the dialog and leave the start
        // screen running.
        texts.get(3).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    private static void collectTexts(View view, List<TextView> texts) {
        // Empty views are skipped, so blank layout pieces don't enter the exact list. Buttons are
        // TextViews, so their labels are collected too.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
