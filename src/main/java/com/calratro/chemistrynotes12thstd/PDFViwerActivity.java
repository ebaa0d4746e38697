/*
 * Displays one PDF from the app's assets, named by the path and title passed in the launching
 * Intent, and puts a Unity banner beneath it. As pages change, the library calls back into
 * onPageChanged, which records the page and rewrites the window title with the current position.
 */
package com.calratro.chemistrynotes12thstd;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class PDFViwerActivity extends AppCompatActivity implements OnPageChangeListener, OnPageScrollListener {

    private PDFView pdfView;

    private String pdfTitle = "";
    private String filePath = "";

    /**
     * Holds the zero-based page from the viewer. It is still 0 when onCreate builds the loader, so
     * the document opens on its first page.
     */
    private int currentPage = 0;

    @Override
    public void onPageChanged(int currentPage, int pageCount) {
        this.currentPage = currentPage;
        // The library reports pages from zero, so one is added. For example, page 0 of 12 in "Ch 2
        // - Notes 1" shows "Ch 2 - Notes 1, Page 1/12".
        String pageNumberDisplay = String.format("%s, Page %s/%s", pdfTitle, currentPage + 1, pageCount);
        setTitle(pageNumberDisplay);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfviwer);

        //----------------------------------------------------------------------------------------banner unity ad
        LinearLayout bannerContainer = findViewById(R.id.banner_container);

        UnityAds.initialize(this, ChemistryApp.gameId, ChemistryApp.testMode);

        BannerView bottomBanner = new BannerView(this, ChemistryApp.pdfViewBannerPlacementId, new UnityBannerSize(320, 50));
        bottomBanner.load();
        bannerContainer.addView(bottomBanner);

        //----------------------------------------------------------------------------------------

        filePath = getIntent().getExtras().getString("filePath");
        // Both extras are written by MainActivity's child click listener. The title is shown right
        // away, before any page callback updates it.
        pdfTitle = getIntent().getExtras().getString("fileDisplayName");
        setTitle(pdfTitle);

        pdfView = findViewById(R.id.pdfView);
        pdfView.Z(true);
        // This activity is registered as both the page-change and page-scroll listener, which is
        // why it implements those two interfaces.
        pdfView.fromAsset(filePath).enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(currentPage)
                .onPageChange(this)
                .onPageScroll(this)
                .enableAnnotationRendering(false)
                .password("Ccpma;~&=9pV&7P/")
                .enableAntialiasing(true)
                .load();
    }

    @Override
    public void onPageScrolled(int page, float positionOffset) {
        pdfView.B();
    }
}
