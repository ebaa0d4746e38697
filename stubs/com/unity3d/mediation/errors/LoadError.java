// Stand-in for the Unity ad SDK, which is not served here: the stand-in never fails a load.
package com.unity3d.mediation.errors;

public enum LoadError {
}
