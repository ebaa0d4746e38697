// Stand-in for the Unity ad SDK, which is not served here: only what the app calls.
package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/** A plain solid box of the banner's size, so that the banner's place shows. */
public class BannerView extends View {

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(Math.round(size.width * density), Math.round(size.height * density)));
        setBackgroundColor(Color.LTGRAY);
    }

    /** The stand-in has no ad to fetch. */
    public void load() {
    }
}
