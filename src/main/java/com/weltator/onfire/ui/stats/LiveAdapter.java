/*
 * Feeds a sticky-header list with schedule matches and one extra footer row that shows the paging
 * state. setItems and appendItems flatten match days into a TreeSet, so duplicates and order
 * follow Match's own comparison, and the flat list is rebuilt from that set. updateItems copies
 * live scores and status onto matches already listed with the same id. Headers group rows by each
 * match's parsed yyyyMMdd date. The footer's LoadState, set through setLoadState, decides whether
 * the footer calls the load-more listener, offers a tap to retry or reports that everything is
 * loaded.
 */
package com.weltator.onfire.ui.stats;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.model.ArticleListResponse;
import com.weltator.onfire.model.ScheduleResponse;
import com.weltator.onfire.util.Logger;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class LiveAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    /**
     * Positions index this list, and the footer sits at position items.size().
     */
    private List<ScheduleResponse.Match> items = new ArrayList<>();

    /**
     * Accumulates matches across appendItems calls and is only cleared by setItems; it is the
     * source each rebuild of items copies from.
     */
    private TreeSet<ScheduleResponse.Match> itemSet = new TreeSet<>();

    /**
     * Match count of the first day in the last non-empty setItems call; appendItems leaves it
     * unchanged.
     */
    private int pageSize = 0;

    private List<ArticleListResponse.Article> liveTags = new ArrayList<>();

    /**
     * Starts as error, so the footer shows the tap-to-load prompt until another state is set.
     */
    private LoadState loadState = LoadState.error;

    private OnLoadMoreListener loadMoreListener;

    /**
     * A null or empty list leaves the adapter with only the footer row.
     */
    public LiveAdapter(List<ScheduleResponse.MatchDay> items) {
        setItems(items);
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {

        // The footer position gets a new invisible placeholder view with no header holder.
        if (position < items.size()) {
            HeadViewHolder headViewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_live_stick_header_header, parent, false);
                headViewHolder = new HeadViewHolder(convertView);
                convertView.setTag(headViewHolder);
            } else {
                headViewHolder = (HeadViewHolder) convertView.getTag();
            }

            // A dateNum that fails to parse is skipped silently, leaving whatever text the reused
            // header already showed.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd"); //指定输入时间格式
            SimpleDateFormat output = new SimpleDateFormat("MM月dd日"); //输出时间格式
            try {
                Date date = sdf.parse(items.get(position).dateNum);

                String dt = output.format(date);
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                // Calendar numbers Sunday as 1 through Saturday as 7, so a value of 6 appends the
                // Friday label to the month-day text.
                switch (cal.get(Calendar.DAY_OF_WEEK)) {
                    case 1:
                        headViewHolder.dateText.setText(dt + " (周日)");
                        break;
                    case 2:
                        headViewHolder.dateText.setText(dt + " (周一)");
                        break;
                    case 3:
                        headViewHolder.dateText.setText(dt + " (周二)");
                        break;
                    case 4:
                        headViewHolder.dateText.setText(dt + " (周三)");
                        break;
                    case 5:
                        headViewHolder.dateText.setText(dt + " (周四)");
                        break;
                    case 6:
                        headViewHolder.dateText.setText(dt + " (周五)");
                        break;
                    case 7:
                        headViewHolder.dateText.setText(dt + " (周六)");
                        break;
                    default:
                        break;
                }
            } catch (ParseException e) {
            }
        } else {
            convertView = new View(parent.getContext());
            convertView.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // The header id is the parsed day's start in milliseconds, so matches with the same
        // dateNum share one header. The footer and unparseable dates get 0.
        if (position < items.size()) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd"); //指定输入时间格式
            ScheduleResponse.Match stats = items.get(position);
            try {
                Date date = sdf.parse(stats.dateNum);
                return date.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    @Override
    public int getCount() {
        // One more than the match count, for the footer row.
        return items.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Notifying the list rebinds the footer so the new state shows at once.
     */
    public void setLoadState(LoadState loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Matches use type 0 and the footer uses type 1, which keeps recycled views with the right
        // holder.
        return position < items.size() ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        if (type == 1) {
            LoadMoreViewHolder loadMoreViewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pending_large, parent, false);
                loadMoreViewHolder = new LoadMoreViewHolder(convertView);
                convertView.setTag(loadMoreViewHolder);
            } else {
                loadMoreViewHolder = (LoadMoreViewHolder) convertView.getTag();
            }
            // With idle, bindState calls the listener once. setLoadState(loading) then redraws,
            // and the next bind only shows the loading text, so one footer appearance triggers at
            // most one request.
            loadMoreViewHolder.bindState(loadState, loadMoreListener);
            // The listener is cleared on every bind because footer views are reused; only the
            // error state puts it back.
            loadMoreViewHolder.mContent.setOnClickListener(null);
            if (loadState == LoadState.idle) {
                // 自动加载
                setLoadState(LoadState.loading);
            } else if (loadState == LoadState.error) {
                loadMoreViewHolder.mContent.setOnClickListener(this::onLoadMoreClick);
            }
        } else {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_live_list_item, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            ScheduleResponse.Match match = (ScheduleResponse.Match) getItem(position);

            // Each logo URL is built from the team id followed by ".png".
            viewHolder.oneLogoImage.setImageURI(Uri.parse("http://cdn.sportsapp.example/stats/teamimages/" + match.homeId + ".png"));
            viewHolder.oneNameText.setText(match.homeTeam.name);
            viewHolder.twoNameText.setText(match.awayTeam.name);
            viewHolder.twoLogoImage.setImageURI(Uri.parse("http://cdn.sportsapp.example/stats/teamimages/" + match.awayId + ".png"));
            if (match.hasLottery) {
                viewHolder.hasLottery.setVisibility(View.VISIBLE);
            } else {
                viewHolder.hasLottery.setVisibility(View.INVISIBLE);
            }
            // Hidden on every bind; only the not-started branch below can show it again.
            viewHolder.takeTicksText.setVisibility(View.GONE);
            viewHolder.hotText.setText(match.hotIndex + "");
            // 80 is the cutoff: a hot index of 80 gets the red icon and text, while 79 gets blue.
            if (match.hotIndex >= 80) {
                viewHolder.hotImage.setImageResource(R.drawable.icon_wenduji_hot_red);
                viewHolder.hotText.setTextColor(Color.parseColor("#fd0002"));
            } else {
                viewHolder.hotImage.setImageResource(R.drawable.icon_wenduji_blue);
                viewHolder.hotText.setTextColor(Color.parseColor("#44b1ec"));
            }
            // 2 进行中，3 已结束
            if (match.status.equals("3")) {
                viewHolder.shipinImage.setVisibility(View.VISIBLE);
                // The score is written away first, then home, e.g. "98 - 102".
                viewHolder.scoreText.setText(match.awayScore + " - " + match.homeScore);
                viewHolder.scoreText.setTextColor(Color.BLACK);

                viewHolder.sourceText.setText("集锦");
                viewHolder.sourceText.setTextColor(Color.parseColor("#44b1ec"));
                viewHolder.shipinImage.setImageResource(R.drawable.shipin_1);
            } else if (match.status.equals("2")) {
                viewHolder.shipinImage.setVisibility(View.VISIBLE);
                viewHolder.scoreText.setText(match.awayScore + " - " + match.homeScore);
                viewHolder.scoreText.setTextColor(Color.parseColor("#fd0002"));

                // Periods up to 4 show the quarter number; above 4 show the overtime count, so a
                // period of 6 reads "加时2". A non-numeric period throws here.
                int p = Integer.valueOf(match.period);
                if (p <= 4) {
                    viewHolder.sourceText.setText("第" + p + "节");
                } else {
                    viewHolder.sourceText.setText("加时" + (p - 4));
                }
                // No live sources shows the text-live icon; otherwise the video icon is used.
                if (match.liveSource.size() == 0)
                    viewHolder.shipinImage.setImageResource(R.drawable.wenzi_live_icon);
                else viewHolder.shipinImage.setImageResource(R.drawable.shipin_2);
                viewHolder.sourceText.setTextColor(Color.parseColor("#606060"));
            } else {
                // startTime is in seconds, so it is scaled to milliseconds; the time is then
                // formatted as HH:mm in the device's default time zone.
                Date date = new Date(match.startTime * 1000L);

                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm"); //输出时间格式
                viewHolder.scoreText.setText(sdf.format(date));
                viewHolder.scoreText.setTextColor(Color.BLACK);

                viewHolder.shipinImage.setVisibility(View.GONE);
                String str = "";
                // Source names are joined with "|": two sources A and B become "A|B", and none
                // leaves an empty string that is replaced by "图文直播".
                for (ScheduleResponse.LiveSource liveSource : match.liveSource) {
                    str += liveSource.liveName + "|";
                }
                if (str.endsWith("|")) {//去掉最后一个字符'|'
                    str = str.substring(0, str.length() - 1);
                }
                viewHolder.sourceText.setText(str);
                if ("".equals(str)) viewHolder.sourceText.setText("图文直播");

                viewHolder.sourceText.setTextColor(Color.parseColor("#606060"));

                // The ticket link only appears for matches that have not started and whose home
                // team has a ticket URL.
                String url = match.homeTeam.ticketUrl;
                if (!TextUtils.isEmpty(url)) {
                    viewHolder.takeTicksText.setVisibility(View.VISIBLE);
                    viewHolder.takeTicksText.setOnClickListener(v -> openUrl(url, parent, v));
                } else {
                    viewHolder.takeTicksText.setVisibility(View.GONE);
                }
            }
        }
        return convertView;
    }

    /**
     * Tapping the error footer moves to loading and asks the listener for the next page.
     */
    void onLoadMoreClick(View view) {
        setLoadState(LiveAdapter.LoadState.loading);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    /**
     * Opens the path with an ACTION_VIEW intent started from the list's context.
     */
    static void openUrl(String path, ViewGroup parent, View view) {
        Uri uri = Uri.parse(path);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        parent.getContext().startActivity(intent);
    }

    /**
     * Replaces all content with the given days. A null or empty list is ignored, so the current
     * rows remain.
     */
    public void setItems(List<ScheduleResponse.MatchDay> items) {
        if (items != null && items.size() != 0) {
            pageSize = items.get(0).matches.size();
            itemSet.clear();
            this.items.clear();
            for (int i = 0; i < items.size(); i++) {
                ArrayList<ScheduleResponse.Match> stats = items.get(i).matches;
                itemSet.addAll(stats);
            }
            this.items.addAll(itemSet);
            notifyDataSetChanged();
        }
    }

    /**
     * Merges new days into the existing set, so a match already present collapses into one row,
     * and the list is rebuilt in set order.
     */
    public void appendItems(List<ScheduleResponse.MatchDay> items) {
        for (int i = 0; i < items.size(); i++) {
            ArrayList<ScheduleResponse.Match> stats = items.get(i).matches;
            itemSet.addAll(stats);
        }
        this.items.clear();
        this.items.addAll(itemSet);
        notifyDataSetChanged();
    }

    /**
     * 更新列表中已有的比赛
     */
    public void updateItems(List<ScheduleResponse.MatchDay> items) {
        // Each incoming match is compared with every listed match by id. Matches not already
        // listed are ignored. Only the scores, status and period are copied, and the list is
        // notified for each hit.
        for (int i = 0; i < items.size(); i++) {
            List<ScheduleResponse.Match> stats = items.get(i).matches;
            for (int j = 0; j < stats.size(); j++) {
                ScheduleResponse.Match newMatch = stats.get(j);//获得最新信息

                for (int m = 0; m < this.items.size(); m++) {
                    ScheduleResponse.Match oldMatch = this.items.get(m);
                    if (oldMatch.id.equals(newMatch.id)) {
                        oldMatch.homeScore = newMatch.homeScore;
                        oldMatch.awayScore = newMatch.awayScore;
                        oldMatch.status = newMatch.status;
                        oldMatch.period = newMatch.period;
                        notifyDataSetChanged();
                        Logger.event("pull","我更新了今天的数据");
                    }
                }
            }

        }
    }

    /**
     * Reflects only the last setItems call.
     */
    public int getPageSize() {
        return pageSize;
    }

    /**
     * After set ordering this is the first listed day, or "" when empty.
     */
    public String getFirstDate() {
        return items.size() != 0 ? items.get(0).dateNum : "";
    }

    /**
     * The last listed day, or "" when empty.
     */
    public String getLastDate() {
        return items.size() != 0 ? items.get(items.size() - 1).dateNum : "";
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * idle means the footer should request the next page by itself as soon as it is shown.
     */
    public enum LoadState {
        idle,
        // 开始加载
        loading,
        // 加载出错
        error,
        // 全部加载完毕
        disable
    }

    /**
     * Holder kept in a header view's tag so reused headers skip the lookup.
     */
    static class HeadViewHolder {
        @Bind(R.id.live_sticky_list_header_text)
        TextView dateText;

        public HeadViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for one match row, stored in the row view's tag for reuse.
     */
    static class ViewHolder {
        @Bind(R.id.live_team_one_image)
        SimpleDraweeView oneLogoImage;
        @Bind(R.id.live_team_one_name)
        TextView oneNameText;
        @Bind(R.id.live_team_two_image)
        SimpleDraweeView twoLogoImage;
        @Bind(R.id.live_team_two_name)
        TextView twoNameText;
        @Bind(R.id.live_team_score)
        TextView scoreText;
        @Bind(R.id.match_live_shipin)
        ImageView shipinImage;
        @Bind(R.id.match_live_one_text)
        TextView sourceText;
        @Bind(R.id.hot_index_container)
        ViewGroup container;
        @Bind(R.id.hot_index_image)
        ImageView hotImage;
        @Bind(R.id.hot_index_text)
        TextView hotText;
        @Bind(R.id.math_take_ticks)
        TextView takeTicksText;
        @Bind(R.id.match_has_lottery)
        ImageView hasLottery;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the footer row; mContent is the area that receives retry taps.
     */
    static class LoadMoreViewHolder {
        @Bind(R.id.load_more_progressBar)
        ProgressBar mProgressBar1;
        @Bind(R.id.load_more_text)
        TextView mText1;
        @Bind(R.id.load_more_content)
        View mContent;

        LoadMoreViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Only idle calls the listener; loading and idle show the spinner, while error and disable
         * hide it and show their messages.
         */
        void bindState(LoadState loadState, OnLoadMoreListener loadMoreListener) {
            switch (loadState) {
                case loading:
                    mProgressBar1.setVisibility(View.VISIBLE);
                    mText1.setText("加载中...");
                    break;
                case idle:
                    mProgressBar1.setVisibility(View.VISIBLE);
                    mText1.setText("加载中...");
                    if (loadMoreListener != null) loadMoreListener.onLoadMore();
                    break;
                case error:
                    mProgressBar1.setVisibility(View.GONE);
                    mText1.setText("点击加载更多");
                    break;
                case disable:
                    mProgressBar1.setVisibility(View.GONE);
                    mText1.setText("『全部赛程加载完毕』");
                    break;
            }
        }
    }
}
