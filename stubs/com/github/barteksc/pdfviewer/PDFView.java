// Stand-in for the PDF view, whose served fork draws through native libraries that can't load
// here: it draws no pages. It reads the document from the app's assets with PDFBox,
// lays the pages one view-height apart, top to bottom, and reports the page under the top.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;

import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.IOException;
import java.io.InputStream;

public class PDFView extends View {
    private OnPageChangeListener pageListener;
    private OnPageScrollListener scrollListener;
    private int pageCount;
    private int currentPage;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A drawing option: nothing to change in the stand-in. */
    public void Z(boolean enabled) {
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    /** Redraws the view. */
    public void B() {
        invalidate();
    }

    private void load(String assetName, String password, int firstPage) {
        // The file is read synchronously here, and onPageChanged fires before load() returns. The
        // real library decodes the file on a background task and reports afterwards.
        try (InputStream in = getContext().getAssets().open(assetName);
             PDDocument document = PDDocument.load(in, password)) {
            pageCount = document.getNumberOfPages();
        } catch (IOException e) {
            Log.e("PDFView", "Cannot read " + assetName, e);
            return;
        }
        currentPage = firstPage;
        if (pageListener != null) {
            pageListener.onPageChanged(currentPage, pageCount);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int height = getHeight();
        if (pageCount == 0 || height == 0) {
            return;
        }
        int page = Math.max(0, Math.min(t / height, pageCount - 1));
        float offsetPixels = t - page * height;
        if (scrollListener != null) {
            scrollListener.onPageScrolled(page, offsetPixels / height);
        }
        if (page != currentPage) {
            currentPage = page;
            if (pageListener != null) {
                pageListener.onPageChanged(page, pageCount);
            }
        }
    }

    public class Configurator {
        private final String assetName;
        private int firstPage;
        private String password;

        private Configurator(String assetName) {
            this.assetName = assetName;
        }

        /** Options that change drawing or gestures: nothing to change in the stand-in. */
        public Configurator enableSwipe(boolean enabled) {
            return this;
        }

        /**
         * The flag is ignored and pages always stack vertically here, while the real view lays
         * them side by side when it is true.
         */
        public Configurator swipeHorizontal(boolean enabled) {
            return this;
        }

        public Configurator enableDoubletap(boolean enabled) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enabled) {
            return this;
        }

        public Configurator enableAntialiasing(boolean enabled) {
            return this;
        }

        public Configurator defaultPage(int page) {
            firstPage = page;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            pageListener = listener;
            return this;
        }

        public Configurator onPageScroll(OnPageScrollListener listener) {
            scrollListener = listener;
            return this;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        public void load() {
            PDFView.this.load(assetName, password, firstPage);
        }
    }
}
