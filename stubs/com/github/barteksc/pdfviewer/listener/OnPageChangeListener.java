// Stand-in for the PDF view's page listener.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    /** The page under the top of the view has changed; page is zero-based. */
    void onPageChanged(int page, int pageCount);
}
