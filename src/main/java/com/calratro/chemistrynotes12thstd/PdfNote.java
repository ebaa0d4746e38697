/*
 * Pairs an asset-relative PDF path with the label shown for it in the chapter list and in the
 * viewer title.
 */
package com.calratro.chemistrynotes12thstd;

public class PdfNote {
    String path;
    String displayName;

    public PdfNote(String path, String displayName) {
        this.path = path;
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPath() {
        return path;
    }
}
