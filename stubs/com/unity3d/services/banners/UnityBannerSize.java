// Stand-in for the Unity ad SDK, which is not served here: only what the app calls.
package com.unity3d.services.banners;

/** A banner's width and height in dp. */
public class UnityBannerSize {
    final int width;
    final int height;

    public UnityBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
