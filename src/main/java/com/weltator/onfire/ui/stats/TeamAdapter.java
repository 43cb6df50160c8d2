/*
 * Adapter for a sticky-header list of box-score rows. setData flattens each BoxScoreSection of a
 * response into a single rows list, tagging every cell with its section index (rowIndex) and its
 * place within the section (colIndex), and keeps each section's header strings. A non-empty
 * summary takes list position 0 and shifts every row down by one; getCount, getItem,
 * getItemViewType and getHeaderId all apply this same offset. Header ids are section indexes, so
 * rows are grouped by section, and getHeaderView draws that section's titles. Tapping a header's
 * sort image calls appendData with the last data, which rebuilds the rows with each section's
 * cells reversed.
 */
package com.weltator.onfire.ui.stats;

import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.model.BoxScoreResponse;
import com.weltator.onfire.model.BoxScoreResponse.BoxScoreCell;
import com.weltator.onfire.model.BoxScoreResponse.BoxScoreSection;
import com.facebook.drawee.view.SimpleDraweeView;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TeamAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    /**
     * One string list per section, looked up by a cell's rowIndex. Element 0 is the header title
     * and the remaining elements are column labels.
     */
    private final List<List<String>> headers = new ArrayList<>();

    private final List<BoxScoreCell> rows = new ArrayList<>();

    /**
     * When null or empty there is no summary row, and positions map directly to rows.
     */
    private String summary;

    /**
     * Last response given to setData; onSortClick passes it back to appendData.
     */
    private BoxScoreResponse data;

    /**
     * setData clears this flag and appendData sets it. While it is set, appendData leaves rowIndex
     * and colIndex as they are.
     */
    private boolean indexed = false;

    /**
     * Replaces all content. For example, two sections with 2 and 3 cells give 5 rows tagged (0,0),
     * (0,1), (1,0), (1,1), (1,2). The indexes are written into the response's own cell objects.
     */
    public void setData(BoxScoreResponse response) {
        indexed = false;
        this.data = response;
        this.summary = response.summary;
        headers.clear();
        rows.clear();
        int i = 0;
        while (i < response.data.size()) {
            BoxScoreSection section = response.data.get(i);
            headers.add(section.sectionHeaders);
            List<BoxScoreCell> cells = section.cells;
            int j = 0, cellCount = cells.size();
            while (j < cellCount) {
                BoxScoreCell cell = cells.get(j);
                cell.rowIndex = i;
                cell.colIndex = j;
                rows.add(cell);
                ++j;
            }
            ++i;
        }
        // Notifies the list so the rebuilt rows are shown.
        notifyDataSetChanged();
    }

    /**
     * Replaces headers and rows rather than adding to them, and keeps any indexes the cells
     * already carry.
     */
    public void appendData(BoxScoreResponse data) {
        this.summary = data.summary;
        headers.clear();
        rows.clear();
        int i = 0;
        while (i < data.data.size()) {
            BoxScoreSection section = data.data.get(i);
            headers.add(section.sectionHeaders);
            List<BoxScoreCell> cells = section.cells;
            if (!indexed) {
                int j = 0, cellCount = cells.size();
                while (j < cellCount) {
                    BoxScoreCell cell = cells.get(j);
                    cell.rowIndex = i;
                    cell.colIndex = j;
                    ++j;
                }
            }
            indexed = true;
            // The section's own cell list is reversed in place, so the new order stays in the
            // response. Cells A, B, C become C, B, A, and a second call restores A, B, C. Each
            // cell keeps its colIndex, so the rank shown in getView moves with the cell.
            Collections.reverse(cells);
            rows.addAll(cells);
            ++i;
        }
        notifyDataSetChanged();
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        // A negative id marks the summary position; a hidden empty FrameLayout is returned so no
        // header appears above it.
        if (getHeaderId(position) < 0) {
            FrameLayout layout = new FrameLayout(parent.getContext());
            layout.setVisibility(View.GONE);
            return layout;
        }
        // A new header view is inflated on every call; convertView is never reused.
        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_team_header, parent, false);
        HeaderViewHolder holder = new HeaderViewHolder(convertView);
        convertView.setTag(holder);
        holder.mHeaderRoot.setVisibility(View.VISIBLE);
        // For a position outside the list, the inflated header is returned without a title or
        // columns.
        if (position < 0 || position >= getCount()) {
            return convertView;
        }
        BoxScoreCell cell = (BoxScoreCell) getItem(position);
        // The header is found through the cell's rowIndex. Element 0 is the title, and elements
        // from index 1 onward become equal-width columns in the loop below.
        List<String> header = headers.get(cell.rowIndex);
        holder.mTvHeaderTitle.setText(header.get(0));
        holder.mLayoutData.removeAllViews();
        // Player rows get an extra left-aligned column with a fixed label, matching the team-name
        // column that getView adds to player cells.
        if (cell.player != null) {
            TextView textView = new TextView(parent.getContext());
            textView.setTextSize(12);
            textView.setTextColor(parent.getResources().getColor(R.color.white));
            textView.setText("球队");
            textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
            lp.weight = 1;
            holder.mLayoutData.addView(textView, lp);
        }

        holder.mSortImg.setVisibility(View.VISIBLE);
        // Each rebuilt header gets a listener that calls onSortClick.
        holder.mSortImg.setOnClickListener(TeamAdapterClickListener.create(this));

        for (int i = 1; i < header.size(); i++) {
            TextView textView = new TextView(parent.getContext());
            textView.setTextSize(12);
            textView.setTextColor(parent.getResources().getColor(R.color.white));
            textView.setText(header.get(i));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            lp.weight = 1;
            textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            holder.mLayoutData.addView(textView, lp);
        }
        return convertView;
    }

    void onSortClick(View view) {
        // Feeds the last setData response back through appendData, which reverses each section's
        // cells and rebuilds the list.
        appendData(data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Type 0 is the summary row and type 1 is a cell row. Because getViewTypeCount returns 2,
        // a recycled convertView always comes from the same type, so its tag matches the holder
        // cast here.
        int type = getItemViewType(position);
        if (type == 0) {
            SummaryViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_stats_summary, parent, false);
                holder = new SummaryViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (SummaryViewHolder) convertView.getTag();
            }
            holder.mTvStatsSummary.setText(summary);
        } else {
            CellViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_team_cell, parent, false);
                holder = new CellViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (CellViewHolder) convertView.getTag();
            }
            // Rows alternate between white and a second background colour based on list position,
            // which includes the summary offset.
            if (position % 2 == 0) {
                holder.mLayoutRoot.setBackgroundColor(Color.WHITE);
            } else {
                holder.mLayoutRoot.setBackgroundColor(0xfff1f9ff);
            }
            BoxScoreCell cell = (BoxScoreCell) getItem(position);
            // The first three cells of each section (colIndex 0 to 2) use the red colour. The rank
            // shown is colIndex + 1, so colIndex 2 is shown as "3" in red.
            if (cell.colIndex < 3) {
                holder.mTvTeamIndex.setTextColor(parent.getResources().getColor(R.color.colorRed));
                holder.mTvTeamName.setTextColor(parent.getResources().getColor(R.color.colorRed));
            } else {
                holder.mTvTeamIndex.setTextColor(parent.getResources().getColor(R.color.userMenuText));
                holder.mTvTeamName.setTextColor(parent.getResources().getColor(R.color.userMenuText));
            }
            holder.mTvTeamIndex.setText(String.valueOf(cell.colIndex + 1));
            // Player cells show the player's name and an image keyed by player id. Team cells show
            // the team name, with " - " and playoffDesc appended when playoffDesc is non-empty,
            // and an image keyed by team id.
            if (cell.player != null) {
                holder.mTvTeamName.setText(cell.player.name);
                holder.mIvIcon.setImageURI(Uri.parse("http://oss.stats-images.example/stats/playerimages/" + cell.player.id + ".png"));
            } else {
                if (!TextUtils.isEmpty(cell.team.playoffDesc)) {
                    holder.mTvTeamName.setText(cell.team.name + " - " + cell.team.playoffDesc);
                } else {
                    holder.mTvTeamName.setText(cell.team.name);
                }
                holder.mIvIcon.setImageURI(Uri.parse("http://oss.stats-images.example/stats/teamimages/" + cell.team.id + ".png"));
            }
            // Recycled views still hold the previous row's columns, so the container is emptied
            // first.
            holder.mLayoutData.removeAllViews();
            // The team name becomes a leading left-aligned column, lined up with the header's
            // extra column for player rows.
            if (cell.player != null) {
                TextView textView = createDataView(parent, cell.team.name);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                lp.weight = 1;
                textView.setLayoutParams(lp);
                textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                holder.mLayoutData.addView(textView);
            }
            // Each data string becomes one equal-weight column.
            for (String str : cell.data) {
                TextView textView = createDataView(parent, str);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.CENTER;
                lp.weight = 1;
                holder.mLayoutData.addView(textView, lp);
            }
        }
        return convertView;
    }

    /**
     * Builds a right-aligned 12sp text view in the userMenuText colour; callers supply the layout
     * params.
     */
    private TextView createDataView(ViewGroup parent, String text) {
        TextView textView = new TextView(parent.getContext());
        textView.setTextSize(12);
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        textView.setTextColor(parent.getResources().getColor(R.color.userMenuText));
        textView.setText(text);
        return textView;
    }

    @Override
    public long getHeaderId(int position) {
        // With a summary, position 0 returns -1 and position 3 returns rows[2].rowIndex. Without a
        // summary, position 3 returns rows[3].rowIndex.
        int count = 0;
        if (!TextUtils.isEmpty(summary)) {
            count = 1;
        }
        if (count > 0 && position == 0) {
            return -1;
        }
        return rows.get(position - count).rowIndex;
    }

    @Override
    public int getCount() {
        int offset = 0;
        if (!TextUtils.isEmpty(summary)) {
            offset = 1;
        }
        // For example, 5 rows plus a summary give a count of 6.
        return offset + rows.size();
    }

    @Override
    public Object getItem(int position) {
        int offset = 0;
        if (!TextUtils.isEmpty(summary)) {
            offset = 1;
        }
        // Returns the summary String at position 0 when there is one, and a BoxScoreCell
        // everywhere else. Callers that cast to BoxScoreCell must skip the summary position.
        return offset > 0 && position == 0 ? summary : rows.get(position - offset);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        int offset = 0;
        if (!TextUtils.isEmpty(summary)) {
            offset = 1;
        }
        // Only position 0 with a non-empty summary has type 0.
        return offset > 0 && position == 0 ? 0 : 1;
    }

    /**
     * Each holder binds its views with ButterKnife in its constructor and is stored as the tag of
     * its row or header view.
     */
    static class SummaryViewHolder {
        @Bind(R.id.tv_stats_summary)
        TextView mTvStatsSummary;

        public SummaryViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class CellViewHolder {
        @Bind(R.id.tv_team_index)
        TextView mTvTeamIndex;
        @Bind(R.id.tv_team_name)
        TextView mTvTeamName;
        @Bind(R.id.iv_icon)
        SimpleDraweeView mIvIcon;
        @Bind(R.id.layout_data)
        LinearLayout mLayoutData;
        @Bind(R.id.layout_root)
        LinearLayout mLayoutRoot;

        CellViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class HeaderViewHolder {
        @Bind(R.id.tv_header_title)
        TextView mTvHeaderTitle;
        @Bind(R.id.team_header_sort)
        ImageView mSortImg;

        @Bind(R.id.layout_data)
        LinearLayout mLayoutData;

        @Bind(R.id.layout_header_root)
        View mHeaderRoot;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
