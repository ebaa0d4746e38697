// Stand-in for the PDF view's scroll listener, under the name the app calls.
package com.github.barteksc.pdfviewer.listener;

public interface g {
    /** The view was scrolled; the offsets are within the page under the top of the view. */
    void i(int page, float positionOffset, float positionOffsetPixels);
}
