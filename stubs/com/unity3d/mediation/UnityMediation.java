// Stand-in for the Unity ad SDK, which is not served here: only what the app calls.
package com.unity3d.mediation;

public final class UnityMediation {

    /** The stand-in has nothing to start, so it reports completion at once. */
    public static void initialize(InitializationConfiguration configuration) {
        if (configuration.initializationListener != null) {
            configuration.initializationListener.onInitializationComplete();
        }
    }
}
