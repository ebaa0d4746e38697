/*
 * Robolectric tests of PDFViwerActivity, launched the way MainActivity launches it, with filePath
 * and fileDisplayName extras taken from a PdfNote. The title must show the display name, then the
 * one-based page and the total, and it must follow the page as the view scrolls. Every note listed
 * by MainActivity must open with two pages, so every listed asset must exist and be readable.
 */
package com.calratro.chemistrynotes12thstd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.github.barteksc.pdfviewer.PDFView;
import com.unity3d.services.banners.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PDFViwerActivityTest {

    private PDFViwerActivity open(PdfNote note) {
        // These are the same extra keys that MainActivityTest expects on the intent a tap starts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PDFViwerActivity.class)
                .putExtra("filePath", note.getPath())
                .putExtra("fileDisplayName", note.getDisplayName());
        return Robolectric.buildActivity(PDFViwerActivity.class, intent).setup().get();
    }

    @Test
    public void titleShowsTheNoteAndFollowsThePage() {
        PDFViwerActivity activity = open(new PdfNote("ch1/1.1.notes.pdf", "Ch 1 - Notes 1"));
        assertEquals("Ch 1 - Notes 1, Page 1/2", activity.getTitle().toString());
        LinearLayout bannerContainer = activity.findViewById(R.id.banner_container);
        assertTrue(bannerContainer.getChildAt(0) instanceof BannerView);

        PDFView pdfView = activity.findViewById(R.id.pdfView);
        // The PDFView under stubs ignores scrolls while its height is 0, so the layout must have
        // given it a size first.
        assertTrue(pdfView.getHeight() > 0);
        // With that PDFView, a scroll of one full height puts page index height / height = 1 under
        // the top, shown as "Page 2/2".
        pdfView.scrollTo(0, pdfView.getHeight());

        assertEquals("Ch 1 - Notes 1, Page 2/2", activity.getTitle().toString());
    }

    @Test
    public void everyNoteInTheChapterListOpens() {
        MainActivity chapterList = Robolectric.buildActivity(MainActivity.class).setup().get();
        ExpandableListView list = chapterList.findViewById(R.id.expListView);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int group = 0; group < adapter.getGroupCount(); group++) {
            for (int child = 0; child < adapter.getChildrenCount(group); child++) {
                PdfNote note = (PdfNote) adapter.getChild(group, child);
                // The first argument is the failure message, so a note that opens wrongly is named
                // by its path.
                assertEquals(note.getPath(), note.getDisplayName() + ", Page 1/2", open(note).getTitle().toString());
            }
        }
    }
}
