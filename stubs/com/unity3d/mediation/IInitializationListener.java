// Stand-in for the Unity ad SDK, which is not served here: only what the app calls.
package com.unity3d.mediation;

import com.unity3d.mediation.errors.SdkInitializationError;

public interface IInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(SdkInitializationError initializationError, String message);
}
