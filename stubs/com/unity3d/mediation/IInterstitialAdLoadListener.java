// Stand-in for the Unity ad SDK, which is not served here: only what the app calls.
package com.unity3d.mediation;

import com.unity3d.mediation.errors.LoadError;

public interface IInterstitialAdLoadListener {
    void onInterstitialLoaded(InterstitialAd interstitialAd);

    void onInterstitialFailedLoad(InterstitialAd interstitialAd, LoadError loadError, String errorMessage);
}
