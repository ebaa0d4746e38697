/*
 * Runs the start screen. It initializes the ad SDKs, begins loading an interstitial, shows a
 * banner, and offers rate, share and start actions plus an exit prompt on the back key. Starting
 * checks connectivity first: online, it shows the interstitial and lets the show listener's close
 * or failure callback open MainActivity; offline, it opens MainActivity at once. interstitialAd is
 * set only in onCreate, so the button handlers depend on onCreate having run.
 */
package com.calratro.chemistrynotes12thstd;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;

import com.example.flatdialoglibrary.dialog.a;
import com.facebook.ads.AudienceNetworkAds;
import com.unity3d.ads.UnityAds;
import com.unity3d.mediation.IInitializationListener;
import com.unity3d.mediation.IInterstitialAdLoadListener;
import com.unity3d.mediation.IInterstitialAdShowListener;
import com.unity3d.mediation.InitializationConfiguration;
import com.unity3d.mediation.InterstitialAd;
import com.unity3d.mediation.UnityMediation;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.SdkInitializationError;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.Objects;

public class StartActivity extends AppCompatActivity {

    private LinearLayout bannerContainer;
    private InterstitialAd interstitialAd;

    /**
     * Kept in a field so the failure callback can pass this same listener to the next load.
     */
    private IInterstitialAdLoadListener interstitialLoadListener;

    /**
     * Both ending paths, a closed ad and an ad that fails to show, lead to MainActivity, so the
     * user reaches the chapters either way.
     */
    final IInterstitialAdShowListener interstitialShowListener = new IInterstitialAdShowListener() {
        @Override
        public void onInterstitialShowed(InterstitialAd interstitialAd) {

        }

        @Override
        public void onInterstitialClicked(InterstitialAd interstitialAd) {

        }

        @Override
        public void onInterstitialClosed(InterstitialAd interstitialAd) {
            // StartActivity is not finished here, so it stays below MainActivity on the back
            // stack.
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
        }

        @Override
        public void onInterstitialFailedShow(InterstitialAd interstitialAd, ShowError showError, String s) {
            // Go on to the chapter list even when the ad could not be shown
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
        }
    };

    private static void dismissDialog(a dialog, View v) {
        dialog.dismiss();
    }

    public void showExitDialog() {
        a dialog = new a(StartActivity.this);

        // The two lambdas passed here route to exitApp and dismissDialog respectively.
        dialog
                .n("Confirm Exit?")
                .k("Are you sure you want to exit the app!")
                .e("Yeah, i'm sure")
                .i("Nope, wait please")
                .p(v -> exitApp(v)).q(v -> dismissDialog(dialog, v))
                .show();
    }

    private void exitApp(View v) {
        finish();
        // finish alone would only close this screen; System.exit then ends the whole process,
        // including any activities still on the stack.
        System.exit(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Intercepting the back key and returning true consumes it, so back shows the exit prompt
        // instead of closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager == null) {
            return false;
        }
        // The capability path runs from API 28 because NET_CAPABILITY_NOT_SUSPENDED exists only
        // from that level; older devices fall back to NetworkInfo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork == null) {
                return false;
            }
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
            if (networkCapabilities == null) {
                return false;
            }
            boolean isSuspended = !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED);
            // All three checks must pass: internet capability, a validated connection, and not
            // suspended. A network that is connected but not validated returns false.
            return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                    && !isSuspended;
        } else {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // On older releases a connected active network is enough; no validation is checked.
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        }
    }

    public void methodRateus(View view) {
        try {
            // The market: scheme opens the store app. If no app can handle it, startActivity
            // throws ActivityNotFoundException and the web page below is opened instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    public void methodShareApp(View view) {
        String appID = getApplicationContext().getPackageName();
        String appName = getString(R.string.app_name);

        Intent sharingInt = new Intent(Intent.ACTION_SEND);
        sharingInt.setType("text/plain");

        // The shared text is just the store link built from this package name; the app name goes
        // in the subject.
        String url = "https://play.google.com/store/apps/details?id=" + appID;

        sharingInt.putExtra(Intent.EXTRA_SUBJECT, appName);
        sharingInt.putExtra(Intent.EXTRA_TEXT, url);
        startActivity(Intent.createChooser(sharingInt, "Share With"));
    }

    public void methodStart(View view) {
        // Offline there is no ad to show, so the chapter list opens directly.
        if (isNetworkAvailable()) {
            try {
                // Navigation then happens in the close or failure callback of
                // interstitialShowListener, not here.
                interstitialAd.show(interstitialShowListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MultiDex.install runs before the layout is set and before any SDK setup below.
        MultiDex.install(this);
        setContentView(R.layout.activity_start);

        // requireNonNull makes a missing action bar fail here with a NullPointerException rather
        // than later.
        Objects.requireNonNull(getSupportActionBar()).hide();

        AudienceNetworkAds.initialize(this);

        //----------------------------------------------------------------------------------------init unity ad
        UnityMediation.initialize(InitializationConfiguration.builder()
                .setGameId(ChemistryApp.gameId)
                .setInitializationListener(new IInitializationListener() {
                    @Override
                    public void onInitializationComplete() {
                    }
                    @Override
                    public void onInitializationFailed(SdkInitializationError initializationError, String message) {
                    }
                })
                .build());

        // The ad object is created and its first load started during onCreate, so a later tap on
        // start can show an ad that has already loaded.
        interstitialAd = new InterstitialAd(this, ChemistryApp.interstitialPlacementId);

        interstitialLoadListener = new IInterstitialAdLoadListener() {
            @Override
            public void onInterstitialLoaded(InterstitialAd interstitialAd) {

            }
            @Override
            public void onInterstitialFailedLoad(InterstitialAd interstitialAd, LoadError loadError, String
                    errorMessage) {
                // Each failed load starts another load with the same listener, so loading repeats
                // until one succeeds.
                StartActivity.this.interstitialAd.load(interstitialLoadListener);
            }
        };
        interstitialAd.load(interstitialLoadListener);

        //----------------------------------------------------------------------------------------banner unity ad
        bannerContainer = findViewById(R.id.banner_container);

        // Initialize the Unity Ads SDK
        UnityAds.initialize(this, ChemistryApp.gameId, ChemistryApp.testMode);

        // Uses the same 320 by 50 banner setup as the other screens, with this screen's placement
        // id, after UnityAds.initialize above.
        BannerView bottomBanner = new BannerView(this, ChemistryApp.bannerAndroidPlacementId, new UnityBannerSize(320, 50));
        bottomBanner.load();
        bannerContainer.addView(bottomBanner);

        //----------------------------------------------------------------------------------------
    }
}
