// Stand-in for the Unity ad SDK, which is not served here: only what the app calls.
package com.unity3d.ads;

import android.content.Context;

public final class UnityAds {

    /** The stand-in has no ad service to start. */
    public static void initialize(Context context, String gameId, boolean testMode) {
    }
}
