// Stand-in for the Unity ad SDK, which is not served here: only what the app calls.
package com.unity3d.mediation;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.mediation.errors.ShowError;

/** Loads at once on the main thread; once loaded, a show has nothing to display and closes. */
public class InterstitialAd {
    private boolean loaded;

    /**
     * Both arguments are ignored; the real SDK loads the ad of this ad unit ID.
     */
    public InterstitialAd(Activity activity, String adUnitId) {
    }

    public void load(IInterstitialAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            listener.onInterstitialLoaded(this);
        });
    }

    public void show(IInterstitialAdShowListener listener) {
        if (!loaded) {
            listener.onInterstitialFailedShow(this, ShowError.AD_NOT_LOADED, "The ad is not loaded");
            return;
        }
        listener.onInterstitialShowed(this);
        listener.onInterstitialClosed(this);
    }
}
