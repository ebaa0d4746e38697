// Stand-in for the Unity ad SDK, which is not served here: only the value the stand-in reports.
package com.unity3d.mediation.errors;

public enum ShowError {
    AD_NOT_LOADED
}
