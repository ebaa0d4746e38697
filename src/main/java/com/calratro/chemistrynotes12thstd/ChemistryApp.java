/*
 * Holds app-wide static ad settings: the game id, the placement id for each screen's banner and
 * for the interstitial, and the test-mode flag passed to each ad initialization.
 */
package com.calratro.chemistrynotes12thstd;

import android.app.Application;

public class ChemistryApp extends Application {
    public static String gameId = "YOUR_UNITY_GAME_ID";

    public static String bannerAndroidPlacementId="Banner_Android";
    public static String chapterListBannerPlacementId="Banner_ChapterList";
    public static String pdfViewBannerPlacementId="Banner_PDFView";

    public static String interstitialPlacementId = "Interstitial_Android";

    public static Boolean testMode = false;
}
