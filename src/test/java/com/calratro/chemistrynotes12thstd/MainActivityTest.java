/*
 * Robolectric tests of MainActivity's chapter list, each on a fresh activity from start(). They
 * check that the action bar is hidden and the banner is placed, and that there are sixteen chapter
 * groups of two notes each with their exact labels. They also check that tapping a note starts
 * PDFViwerActivity with the note's asset path and display name as extras, and that back finishes
 * the activity.
 */
package com.calratro.chemistrynotes12thstd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unity3d.services.banners.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() drives the activity through create, start and resume, so the views and the list
     * adapter exist before any lookup.
     */
    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void chapterListShowsSixteenChaptersOfTwoNotesEach() {
        MainActivity activity = start();
        assertFalse(activity.getSupportActionBar().isShowing());
        LinearLayout bannerContainer = activity.findViewById(R.id.banner_container);
        assertTrue(bannerContainer.getChildAt(0) instanceof BannerView);

        ExpandableListView list = activity.findViewById(R.id.expListView);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertEquals(16, adapter.getGroupCount());
        for (int group = 0; group < 16; group++) {
            // A null convertView makes the adapter build a new row each time; the cast assumes
            // that group and child rows are TextViews.
            TextView header = (TextView) adapter.getGroupView(group, false, null, list);
            // Only the prefix is fixed per chapter: for example, group 0 must begin "Chapter 1: ".
            // One full title is checked further down.
            assertTrue(header.getText().toString().startsWith("Chapter " + (group + 1) + ": "));
            assertEquals(2, adapter.getChildrenCount(group));
            for (int note = 0; note < 2; note++) {
                TextView row = (TextView) adapter.getChildView(group, note, false, null, list);
                assertEquals("Ch " + (group + 1) + " - Notes " + (note + 1), row.getText().toString());
            }
        }
        assertEquals("Chapter 16: Chemistry in Everyday Life", adapter.getGroup(15));
        // expandGroup returns true only when the group was collapsed, so this also shows that
        // Chapter 7 starts closed.
        assertTrue(list.expandGroup(6));
    }

    @Test
    public void tappingANoteOpensItInTheViewer() {
        MainActivity activity = start();
        ExpandableListView list = activity.findViewById(R.id.expListView);
        // Children of a collapsed group have no flat list position, so the chapter must be opened
        // before its note can be clicked.
        list.expandGroup(2);

        // With groups 0 and 1 closed and group 2 open, the flat rows are 0, 1 and 2 for the
        // headers and 3 and 4 for group 2's children, so child 1 sits at position 4.
        int position = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(2, 1));
        // The list turns a flat position inside an expanded group into a child click, so the note
        // opens through the child-click path.
        list.performItemClick(null, position, 1);

        // Robolectric records started intents instead of launching them; this takes the latest
        // one.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFViwerActivity.class.getName(), intent.getComponent().getClassName());
        // Group 2, child 1 maps to chapter 3, note 2 in both the path and the name.
        assertEquals("ch3/3.2.notes.pdf", intent.getStringExtra("filePath"));
        assertEquals("Ch 3 - Notes 2", intent.getStringExtra("fileDisplayName"));
    }

    @Test
    public void backClosesTheChapterList() {
        MainActivity activity = start();

        activity.onBackPressed();

        assertTrue(activity.isFinishing());
    }
}
