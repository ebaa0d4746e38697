/*
 * Feeds an ExpandableListView from two shared structures: an ordered list of chapter titles
 * supplies the groups, and a map from each title to its PdfNote list supplies that group's
 * children. Every child lookup goes from position to title to list, so each title must have a map
 * entry. Rows are recycled through convertView, and only their text is rebound.
 */
package com.calratro.chemistrynotes12thstd;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

public class ChapterAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * The order of this list sets group positions. Its strings are also the map keys, so two equal
     * titles would share one note list.
     */
    private List<String> chapterTitles; // header titles
    private HashMap<String, List<PdfNote>> chapterNotes;

    public ChapterAdapter(Context context, List<String> chapterTitles, HashMap<String, List<PdfNote>> chapterNotes) {
        this.context = context;
        this.chapterTitles = chapterTitles;
        this.chapterNotes = chapterNotes;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Resolves the position to a title, then the title to its note list. A title with no entry
        // gets null from the map, and this call then throws.
        return this.chapterNotes.get(chapterTitles.get(groupPosition)).get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are just positions, which matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        String childText = ((PdfNote) getChild(groupPosition, childPosition)).getDisplayName();

        // Inflates only when the list offers no recycled row; otherwise the old row is reused and
        // only its text is replaced.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_item, null);
        }

        TextView txtListChild =  convertView.findViewById(R.id.lblListItem);

        txtListChild.setText(childText);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.chapterNotes.get(this.chapterTitles.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.chapterTitles.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.chapterTitles.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        String headerTitle = (String) getGroup(groupPosition);

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_group, null);
        }

        TextView lblListHeader =  convertView.findViewById(R.id.lblListHeader);
        // Bold is set on every bind, so recycled header rows also show bold.
        lblListHeader.setTypeface(null, Typeface.BOLD);
        lblListHeader.setText(headerTitle);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
