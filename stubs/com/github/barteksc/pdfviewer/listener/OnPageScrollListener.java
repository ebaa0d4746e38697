// Stand-in for the PDF view's scroll listener.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageScrollListener {
    /** The view was scrolled; the offset is the part of the page under the top of the view. */
    void onPageScrolled(int page, float positionOffset);
}
