// Stand-in for the PDF view's page listener, under the name the app calls.
package com.github.barteksc.pdfviewer.listener;

public interface d {
    /** The page under the top of the view has changed; page is zero-based. */
    void f(int page, int pageCount);
}
