/*
 * Shows the chapter list screen. It builds a fixed table of sixteen chapter titles and their PDF
 * notes, hands those structures to ChapterAdapter for an ExpandableListView, and places a Unity
 * banner below. Tapping a note row packs its asset path and display name into an Intent and opens
 * PDFViwerActivity. loadChapters must run before the adapter is built, because the adapter keeps
 * references to this same title list and note map rather than building its own.
 */
package com.calratro.chemistrynotes12thstd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    private ChapterAdapter chapterAdapter;
    private ExpandableListView expListView;
    /**
     * Sets the group order for the list. The same strings are the keys of chapterNotes, so each
     * entry here must be unique and must have a map entry.
     */
    private List<String> chapterTitles;
    /**
     * Filled entirely by loadChapters; both the adapter and ChildClickListener read notes from
     * this one map.
     */
    private HashMap<String, List<PdfNote>> chapterNotes;

    /**
     * Builds both structures from scratch on each call, so calling it again replaces the
     * references the adapter was built with rather than updating them.
     */
    private void loadChapters() {
        chapterTitles = new ArrayList<>();
        chapterNotes = new HashMap<>();

        // Display chapter list
        chapterTitles.add("Chapter 1: Solid State");
        // Positions here become group positions, so the index passed to get for each chapter below
        // depends on this insertion order.
        chapterTitles.add("Chapter 2: Solutions");
        chapterTitles.add("Chapter 3: Electrochemistry");
        chapterTitles.add("Chapter 4: Chemical Kinetics");
        chapterTitles.add("Chapter 5: Surface Chemistry");
        chapterTitles.add("Chapter 6: General Principles and Processes of Isolation of Elements");
        chapterTitles.add("Chapter 7: The p – Block Elements");
        chapterTitles.add("Chapter 8: The d – and f – Block Elements");
        chapterTitles.add("Chapter 9: Coordinate Compounds");
        chapterTitles.add("Chapter 10: Haloalkanes and Haloarenes");
        chapterTitles.add("Chapter 11: Alcohols, Phenols and Ethers");
        chapterTitles.add("Chapter 12: Aldehydes, Ketones and Carboxylic Acids");
        chapterTitles.add("Chapter 13: Amines");
        chapterTitles.add("Chapter 14: Biomolecules");
        chapterTitles.add("Chapter 15: Polymers");
        chapterTitles.add("Chapter 16: Chemistry in Everyday Life");

        // Do chapter 1 notes
        List<PdfNote> chapter1Notes = new ArrayList<>();

        // Each path is relative to the app's assets, because PDFViwerActivity opens it with
        // fromAsset; the second argument is the row label.
        chapter1Notes.add(new PdfNote("ch1/1.1.notes.pdf", "Ch 1 - Notes 1"));
        chapter1Notes.add(new PdfNote("ch1/1.2.notes.pdf", "Ch 1 - Notes 2"));

        // Do chapter 2 notes
        List<PdfNote> chapter2Notes = new ArrayList<>();

        chapter2Notes.add(new PdfNote("ch2/2.1.notes.pdf", "Ch 2 - Notes 1"));
        chapter2Notes.add(new PdfNote("ch2/2.2.notes.pdf", "Ch 2 - Notes 2"));

        // Do chapter 3 notes
        List<PdfNote> chapter3Notes = new ArrayList<>();

        chapter3Notes.add(new PdfNote("ch3/3.1.notes.pdf", "Ch 3 - Notes 1"));
        chapter3Notes.add(new PdfNote("ch3/3.2.notes.pdf", "Ch 3 - Notes 2"));

        // Do chapter 4 notes
        List<PdfNote> chapter4Notes = new ArrayList<>();

        chapter4Notes.add(new PdfNote("ch4/4.1.notes.pdf", "Ch 4 - Notes 1"));
        chapter4Notes.add(new PdfNote("ch4/4.2.notes.pdf", "Ch 4 - Notes 2"));

        // Do chapter 5 notes
        List<PdfNote> chapter5Notes = new ArrayList<>();

        chapter5Notes.add(new PdfNote("ch5/5.1.notes.pdf", "Ch 5 - Notes 1"));
        chapter5Notes.add(new PdfNote("ch5/5.2.notes.pdf", "Ch 5 - Notes 2"));

        // Do chapter 6 notes
        List<PdfNote> chapter6Notes = new ArrayList<>();

        chapter6Notes.add(new PdfNote("ch6/6.1.notes.pdf", "Ch 6 - Notes 1"));
        chapter6Notes.add(new PdfNote("ch6/6.2.notes.pdf", "Ch 6 - Notes 2"));

        // Do chapter 7 notes
        List<PdfNote> chapter7Notes = new ArrayList<>();

        chapter7Notes.add(new PdfNote("ch7/7.1.notes.pdf", "Ch 7 - Notes 1"));
        chapter7Notes.add(new PdfNote("ch7/7.2.notes.pdf", "Ch 7 - Notes 2"));

        // Do chapter 8 notes
        List<PdfNote> chapter8Notes = new ArrayList<>();

        chapter8Notes.add(new PdfNote("ch8/8.1.notes.pdf", "Ch 8 - Notes 1"));
        chapter8Notes.add(new PdfNote("ch8/8.2.notes.pdf", "Ch 8 - Notes 2"));

        // Do chapter 9 notes
        List<PdfNote> chapter9Notes = new ArrayList<>();

        chapter9Notes.add(new PdfNote("ch9/9.1.notes.pdf", "Ch 9 - Notes 1"));
        chapter9Notes.add(new PdfNote("ch9/9.2.notes.pdf", "Ch 9 - Notes 2"));

        // Do chapter 10 notes
        List<PdfNote> chapter10Notes = new ArrayList<>();

        chapter10Notes.add(new PdfNote("ch10/10.1.notes.pdf", "Ch 10 - Notes 1"));
        chapter10Notes.add(new PdfNote("ch10/10.2.notes.pdf", "Ch 10 - Notes 2"));

        // Do chapter 11 notes
        List<PdfNote> chapter11Notes = new ArrayList<>();

        chapter11Notes.add(new PdfNote("ch11/11.1.notes.pdf", "Ch 11 - Notes 1"));
        chapter11Notes.add(new PdfNote("ch11/11.2.notes.pdf", "Ch 11 - Notes 2"));

        // Do chapter 12 notes
        List<PdfNote> chapter12Notes = new ArrayList<>();

        chapter12Notes.add(new PdfNote("ch12/12.1.notes.pdf", "Ch 12 - Notes 1"));
        chapter12Notes.add(new PdfNote("ch12/12.2.notes.pdf", "Ch 12 - Notes 2"));

        // Do chapter 13 notes
        List<PdfNote> chapter13Notes = new ArrayList<>();

        chapter13Notes.add(new PdfNote("ch13/13.1.notes.pdf", "Ch 13 - Notes 1"));
        chapter13Notes.add(new PdfNote("ch13/13.2.notes.pdf", "Ch 13 - Notes 2"));

        // Do chapter 14 notes
        List<PdfNote> chapter14Notes = new ArrayList<>();

        chapter14Notes.add(new PdfNote("ch14/14.1.notes.pdf", "Ch 14 - Notes 1"));
        chapter14Notes.add(new PdfNote("ch14/14.2.notes.pdf", "Ch 14 - Notes 2"));

        // Do chapter 15 notes
        List<PdfNote> chapter15Notes = new ArrayList<>();

        chapter15Notes.add(new PdfNote("ch15/15.1.notes.pdf", "Ch 15 - Notes 1"));
        // Every chapter gets exactly two notes, so each group shows two rows. Adding a row means
        // adding a PdfNote to the matching list.
        chapter15Notes.add(new PdfNote("ch15/15.2.notes.pdf", "Ch 15 - Notes 2"));

        // Do chapter 16 notes
        List<PdfNote> chapter16Notes = new ArrayList<>();

        chapter16Notes.add(new PdfNote("ch16/16.1.notes.pdf", "Ch 16 - Notes 1"));
        chapter16Notes.add(new PdfNote("ch16/16.2.notes.pdf", "Ch 16 - Notes 2"));

        // Add pdf files into chapters
        chapterNotes.put(chapterTitles.get(0), chapter1Notes); //Chapter 1 notes

        // Keys are fetched by index from chapterTitles instead of retyping the string, so a
        // renamed title stays matched to its notes. Reordering the titles would pair them with the
        // wrong list.
        chapterNotes.put(chapterTitles.get(1), chapter2Notes); //Chapter 2 notes

        chapterNotes.put(chapterTitles.get(2), chapter3Notes); //Chapter 3 notes

        chapterNotes.put(chapterTitles.get(3), chapter4Notes); //Chapter 4 notes

        chapterNotes.put(chapterTitles.get(4), chapter5Notes); //Chapter 5 notes

        chapterNotes.put(chapterTitles.get(5), chapter6Notes); //Chapter 6 notes

        chapterNotes.put(chapterTitles.get(6), chapter7Notes); //Chapter 7 notes

        chapterNotes.put(chapterTitles.get(7), chapter8Notes); //Chapter 8 notes

        chapterNotes.put(chapterTitles.get(8), chapter9Notes); //Chapter 9 notes

        chapterNotes.put(chapterTitles.get(9), chapter10Notes); //Chapter 10 notes

        chapterNotes.put(chapterTitles.get(10), chapter11Notes); //Chapter 11 notes

        chapterNotes.put(chapterTitles.get(11), chapter12Notes); //Chapter 12 notes

        chapterNotes.put(chapterTitles.get(12), chapter13Notes); //Chapter 13 notes

        chapterNotes.put(chapterTitles.get(13), chapter14Notes); //Chapter 14 notes

        chapterNotes.put(chapterTitles.get(14), chapter15Notes); //Chapter 15 notes

        // The sixteen titles and sixteen puts must match one for one. A title left without a put
        // makes the adapter throw when the list asks for that group's children.
        chapterNotes.put(chapterTitles.get(15), chapter16Notes); //Chapter 16 notes

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come first, because every findViewById below reads views from this
        // layout.
        setContentView(R.layout.activity_main);

        getSupportActionBar().hide();

        expListView = findViewById(R.id.expListView);  //initialising expandable list view

        //----------------------------------------------------------------------------------------banner unity ad
        LinearLayout bannerContainer = findViewById(R.id.banner_container);

        // Initializes Unity Ads with the shared game id and test flag from ChemistryApp before the
        // banner below is created and loaded.
        UnityAds.initialize(this, ChemistryApp.gameId, ChemistryApp.testMode);

        // The banner is requested at 320 by 50 for this screen's own placement id, then loaded and
        // attached to the container from the layout.
        BannerView bottomBanner = new BannerView(this, ChemistryApp.chapterListBannerPlacementId, new UnityBannerSize(320, 50));
        bottomBanner.load();
        bannerContainer.addView(bottomBanner);

        //----------------------------------------------------------------------------------------

        loadChapters();
        // Runs after loadChapters, so the adapter receives the filled list and map rather than
        // null fields.
        chapterAdapter = new ChapterAdapter(MainActivity.this, chapterTitles, chapterNotes);
        expListView.setAdapter(chapterAdapter);

        // ListView Group click listener
        expListView.setOnGroupClickListener(new GroupClickListener());
        // ListView Group expand listener
        expListView.setOnGroupExpandListener(new GroupExpandListener());
        // ListView Group collapse listener
        expListView.setOnGroupCollapseListener(new GroupCollapseListener());
        // ListView on child click listener
        expListView.setOnChildClickListener(new ChildClickListener());
    }

    class GroupClickListener implements ExpandableListView.OnGroupClickListener {

        @Override
        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
            // Returning false leaves the click unhandled, so the ExpandableListView performs its
            // default expand or collapse of the group.
            return false;
        }
    }

    /**
     * Registered but has no effect; expanding and collapsing groups is handled only by the list
     * itself.
     */
    class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {
        @Override
        public void onGroupExpand(int groupPosition) {

        }
    }

    class GroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
        @Override
        public void onGroupCollapse(int groupPosition) {

        }
    }

    /**
     * Finds the tapped note through the same title-to-notes path the adapter uses, so the click's
     * positions map to the row that was shown.
     */
    class ChildClickListener implements ExpandableListView.OnChildClickListener {

        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                    int childPosition, long id) {

            // Example: tapping the second row under the first group reads chapterNotes for
            // "Chapter 1: Solid State" at index 1. It sends the path ch1/1.2.notes.pdf with the
            // name Ch 1 - Notes 2.
            Intent intentPdfView = new Intent();
            // PDF view
            intentPdfView.setClass(MainActivity.this.getApplicationContext(), PDFViwerActivity.class).putExtra("filePath", chapterNotes.get(chapterTitles.get(groupPosition)).get(childPosition).getPath());
            // The extra keys "filePath" and "fileDisplayName" must match the keys PDFViwerActivity
            // reads in its onCreate; both extras end up on the one Intent.
            intentPdfView.setClass(MainActivity.this.getApplicationContext(), PDFViwerActivity.class).putExtra("fileDisplayName", chapterNotes.get(chapterTitles.get(groupPosition)).get(childPosition).getDisplayName());
            // Starts the viewer on top of this activity, which stays on the back stack underneath.
            startActivity(intentPdfView);
            // Returns false, which reports the click as not consumed by this listener.
            return false;
        }
    }
}
