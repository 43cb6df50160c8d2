/*
 * Shows one ranking page: a title for day, week or month, the signed-in user's name, avatar and
 * score, and a list of ranked entries. newInstance stores date_num and position as arguments;
 * onViewCreated reads them, requests the rank with type position + 1, then on success fills the
 * header, rebuilds the list adapter, sets the title's date range from the first entry's createTime
 * and takes the response's share object as currentGame. It then reports currentGame and position
 * to the host RankActivity. Pressing a row's avatar swaps that row to its lineup view until
 * release.
 */
package com.weltator.onfire.ui.game;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.model.Article;
import com.weltator.onfire.model.BetRecord;
import com.weltator.onfire.model.ScoreResponse;
import com.weltator.onfire.base.BaseFragment;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.util.ScreenUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RankFragment extends BaseFragment
{

    @Bind(R.id.list_view)
    ListView mListView;
    @Bind(R.id.tv_rank)
    TextView mTvRank;
    @Bind(R.id.iv_my_avatar)
    SimpleDraweeView mMyAvatar;
    @Bind(R.id.tv_my_name)
    TextView mTvMyName;
    @Bind(R.id.tv_my_score)
    TextView mTvMyScore;

    /**
     * apiService and userManager are filled by the injection in onCreateView, so both are set
     * before onViewCreated issues the request.
     */
    ApiService apiService;
    AppSettings userManager;

    private String dateNum;
    private int position;
    /**
     * Shared between the response callback, which refills it, and RankAdapter, which reads it for
     * every row.
     */
    private List<BetRecord> rankItems = new ArrayList<>();
    /**
     * Share data for this page; it is assigned only when a load returns at least one entry, and
     * may still be null then. RankActivity reads it directly on page change.
     */
    Article currentGame = null;
    /**
     * Set only when attached to a RankActivity; otherwise loaded results are not reported
     * anywhere.
     */
    Activity hostActivity = null;

    /**
     * Date and position go into the arguments Bundle, which Android keeps when it recreates the
     * fragment, so the page needs no constructor parameters.
     */
    public static RankFragment newInstance(String dateNum, int position)
    {
        RankFragment fragment = new RankFragment();

        Bundle bundle = new Bundle();
        bundle.putString("date_num", dateNum);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        if (activity instanceof RankActivity)
        {
            hostActivity = activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_rank, container, false);

        // Views are bound and dependencies injected here, both before onViewCreated runs the
        // request that uses them.
        ButterKnife.bind(this, view);
        AppComponentProvider.getComponent().inject(this);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // position is 0, 1 or 2 as created by RankActivity; another value leaves the title unset
        // and still requests type position + 1.
        dateNum = getArguments().getString("date_num");
        position = getArguments().getInt("position");

        // Placeholder title while loading; a successful response replaces it with a version that
        // has a date range or a not-yet-published note.
        if (position == 0)
        {
            mTvRank.setText("日榜");
        }
        if (position == 1)
        {
            mTvRank.setText("周榜");
        }
        if (position == 2)
        {
            mTvRank.setText("月榜");
        }

        // The type sent is position + 1, so position 0 sends "1" and position 2 sends "3", the
        // same value used in the share link below.
        apiService.getGameRank(dateNum, String.valueOf(position + 1)).enqueue(new ApiCallback<ScoreResponse>()
        {
            @Override
            public void handleResponse(ApiResponse<ScoreResponse> response)
            {
                // A failed response changes nothing: the placeholder title stays, the list stays
                // as it was and the host is not notified.
                if (response.isSuccessful())
                {

                    // The own name and avatar come from locally stored user info, not from the
                    // response.
                    if (userManager.isLoggedIn())
                    {
                        mTvMyName.setText(userManager.getUserInfo().nickname);
                        // An empty avatar string leaves the avatar view as it was.
                        if (!TextUtils.isEmpty(userManager.getUserInfo().avatar))
                        {
                            mMyAvatar.setImageURI(Uri.parse(userManager.getUserInfo().avatar));
                        }
                    }
                    else
                    {
                        mTvMyName.setText("未登录");
                    }

                    // The score text comes from the response and is shown whether or not the user
                    // is logged in.
                    mTvMyScore.setText(response.getData().userScore.info);

                    // Items replace whatever rankItems held from an earlier load.
                    rankItems.clear();
                    rankItems.addAll(response.getData().scores);
                    mListView.setAdapter(new RankAdapter());

                    // With no entries the title gets a not-yet-published suffix and currentGame
                    // keeps its previous value, null on a first load.
                    if (rankItems.size() == 0)
                    {
                        if (position == 0)
                        {
                            mTvRank.setText("日榜(暂未公布)");
                        }
                        if (position == 1)
                        {
                            mTvRank.setText("周榜(暂未公布)");
                        }
                        if (position == 2)
                        {
                            mTvRank.setText("月榜(暂未公布)");
                        }
                    }
                    else
                    {
                        // The share link is built from dateNum and the type sent in the request,
                        // overwriting the url on the returned share object.
                        currentGame = response.getData().share;
                        if (currentGame != null)
                        {
                            currentGame.url = String.format("http://nba.hoops.example/share/rank/%s/%s", dateNum, String.valueOf(position + 1));
                        }
                        // createTime is parsed as yyyyMMdd; the day title shows the full
                        // year-month-day while the week and month titles show a month-day range.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
                        SimpleDateFormat sdf3 = new SimpleDateFormat("MM-dd");
                        Date date1 = null;
                        try
                        {
                            // Only the first entry's createTime decides the dates shown for the
                            // whole page.
                            date1 = sdf.parse(rankItems.get(0).createTime);
                        }
                        catch (ParseException e)
                        {
                            e.printStackTrace();
                        }

                        // All four bounds come from ScreenUtils around date1 and are computed
                        // whatever the position; each title below uses only the pair it needs.
                        Date startOfWeek = ScreenUtils.getWeekStart(date1);
                        Date endOfWeek = ScreenUtils.getWeekEnd(date1);
                        Date startOfMonth = ScreenUtils.getMonthStart(date1);
                        Date endOfMonth = ScreenUtils.getMonthEnd(date1);

                        if (position == 0)
                        {
                            mTvRank.setText(String.format("日榜(%s)", sdf2.format(date1)));
                        }

                        if (position == 1)
                        {
                            mTvRank.setText(String.format("周榜(%s至%s)", sdf3.format(startOfWeek), sdf3.format(endOfWeek)));
                        }

                        if (position == 2)
                        {
                            mTvRank.setText(String.format("月榜(%s至%s)", sdf3.format(startOfMonth), sdf3.format(endOfMonth)));

                        }
                    }

                    // Every successful load reports, even with a null currentGame, so the host can
                    // disable sharing for an empty page it is showing.
                    if (hostActivity != null)
                    {
                        ((RankActivity) hostActivity).onRankLoaded(currentGame, position);
                    }
                }
            }
        });
    }

    /**
     * Turns rankItems into rows, one per entry in list order, with the displayed rank being the
     * index plus one.
     */
    class RankAdapter extends BaseAdapter
    {

        @Override
        public int getCount()
        {
            return rankItems.size();
        }

        @Override
        public Object getItem(int position)
        {
            return rankItems.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            ViewHolder holder;
            // A new row view gets its holder stored in the tag; a recycled one reuses the holder
            // already there.
            if (convertView == null)
            {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rank_list_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            else
            {
                holder = (ViewHolder) convertView.getTag();
            }

            // A recycled row may still be in the pressed state or show another entry's lineup, so
            // every visible state is reset before this item is filled in.
            holder.mLayoutItem.setBackgroundColor(getResources().getColor(R.color.rank_item));
            holder.mTvPosition.setVisibility(View.VISIBLE);
            holder.mTvName.setVisibility(View.VISIBLE);
            holder.mTvScore1.setVisibility(View.VISIBLE);
            holder.mLayoutAvatars.setVisibility(View.INVISIBLE);
            holder.mIvAvatar1.setImageURI((Uri) null);
            holder.mIvAvatar2.setImageURI((Uri) null);
            holder.mIvAvatar3.setImageURI((Uri) null);
            holder.mIvAvatar4.setImageURI((Uri) null);
            holder.mIvAvatar5.setImageURI((Uri) null);
            // Clears the previous entry's touch listener so a row without a lineup does not keep
            // one from an older item.
            holder.mIvAvatar.setOnTouchListener(null);

            final BetRecord item = (BetRecord) getItem(position);

            // The top three rows, indexes 0 to 2, show their rank in red and the rest in white.
            if (position < 3)
            {
                holder.mTvPosition.setTextColor(parent.getResources().getColor(R.color.colorRed));
            }
            else
            {
                holder.mTvPosition.setTextColor(parent.getResources().getColor(R.color.white));
            }
            // Index 0 shows rank 1, index 9 shows rank 10.
            holder.mTvPosition.setText(String.valueOf(position + 1));
            // An empty avatar string clears the image instead of keeping the recycled row's
            // picture.
            holder.mIvAvatar.setImageURI(TextUtils.isEmpty(item.userInfo.avatar) ? null : Uri.parse(item.userInfo.avatar));
            holder.mTvName.setText(item.userInfo.nickname);
            holder.mTvScore1.setText(item.bonus);

            // Without a lineup the avatar gets no touch listener, so pressing it leaves the row
            // unchanged.
            if (item.lineup != null)
            {
                // Each slot loads a player image only when it exists and has a non-empty id; other
                // slots stay cleared from the reset above.
                if (item.lineup.slot1 != null && !TextUtils.isEmpty(item.lineup.slot1.id))
                {
                    String PHOTO_PREFIX = "http://oss.hoops.example/stats/playerimages/%s.png";
                    holder.mIvAvatar1.setImageURI(Uri.parse(String.format(PHOTO_PREFIX, item.lineup.slot1.id)));
                }
                if (item.lineup.slot2 != null && !TextUtils.isEmpty(item.lineup.slot2.id))
                {
                    String PHOTO_PREFIX = "http://oss.hoops.example/stats/playerimages/%s.png";
                    holder.mIvAvatar2.setImageURI(Uri.parse(String.format(PHOTO_PREFIX, item.lineup.slot2.id)));
                }
                if (item.lineup.slot3 != null && !TextUtils.isEmpty(item.lineup.slot3.id))
                {
                    String PHOTO_PREFIX = "http://oss.hoops.example/stats/playerimages/%s.png";
                    holder.mIvAvatar3.setImageURI(Uri.parse(String.format(PHOTO_PREFIX, item.lineup.slot3.id)));
                }
                if (item.lineup.slot4 != null && !TextUtils.isEmpty(item.lineup.slot4.id))
                {
                    String PHOTO_PREFIX = "http://oss.hoops.example/stats/playerimages/%s.png";
                    holder.mIvAvatar4.setImageURI(Uri.parse(String.format(PHOTO_PREFIX, item.lineup.slot4.id)));
                }
                if (item.lineup.slot5 != null && !TextUtils.isEmpty(item.lineup.slot5.id))
                {
                    String PHOTO_PREFIX = "http://oss.hoops.example/stats/playerimages/%s.png";
                    holder.mIvAvatar5.setImageURI(Uri.parse(String.format(PHOTO_PREFIX, item.lineup.slot5.id)));
                }

                // The listener captures this row's holder, which belongs to the same row view, so
                // the swap always affects the row that was touched.
                holder.mIvAvatar.setOnTouchListener((v, event) -> onItemTouch(holder, v, event));
            }

            return convertView;
        }

        // While the avatar is pressed the lineup avatars replace the rank, name and score
        final boolean onItemTouch(ViewHolder holder, View view, MotionEvent event)
        {

            // Returning true for every action, including ACTION_DOWN, keeps the gesture on the
            // avatar, so the following UP or CANCEL arrives here to undo the swap.
            if (event.getAction() == MotionEvent.ACTION_DOWN)
            {
                holder.mLayoutItem.setBackgroundColor(getResources().getColor(R.color.game_item_press));
                holder.mTvPosition.setVisibility(View.INVISIBLE);
                holder.mTvName.setVisibility(View.INVISIBLE);
                holder.mTvScore1.setVisibility(View.INVISIBLE);
                holder.mLayoutAvatars.setVisibility(View.VISIBLE);
            }

            // A cancelled gesture, for example when the list starts scrolling, restores the same
            // default state that getView sets.
            if (event.getAction() == MotionEvent.ACTION_CANCEL)
            {
                holder.mLayoutItem.setBackgroundColor(getResources().getColor(R.color.rank_item));
                holder.mTvPosition.setVisibility(View.VISIBLE);
                holder.mTvName.setVisibility(View.VISIBLE);
                holder.mTvScore1.setVisibility(View.VISIBLE);
                holder.mLayoutAvatars.setVisibility(View.INVISIBLE);
            }

            // Release also restores the default state, so the lineup shows only while the finger
            // is down.
            if (event.getAction() == MotionEvent.ACTION_UP)
            {
                holder.mLayoutItem.setBackgroundColor(getResources().getColor(R.color.rank_item));
                holder.mTvPosition.setVisibility(View.VISIBLE);
                holder.mTvName.setVisibility(View.VISIBLE);
                holder.mTvScore1.setVisibility(View.VISIBLE);
                holder.mLayoutAvatars.setVisibility(View.INVISIBLE);
            }

            return true;
        }

        /**
         * Holds one row's views; its constructor binds them once when the row view is first
         * inflated.
         */
        class ViewHolder
        {
            @Bind(R.id.iv_avatar)
            SimpleDraweeView mIvAvatar;
            @Bind(R.id.tv_name)
            TextView mTvName;
            @Bind(R.id.tv_score)
            TextView mTvScore1;
            @Bind(R.id.tv_position)
            TextView mTvPosition;
            @Bind(R.id.layout_avatars)
            View mLayoutAvatars;
            @Bind(R.id.iv_avatar1)
            SimpleDraweeView mIvAvatar1;
            @Bind(R.id.iv_avatar2)
            SimpleDraweeView mIvAvatar2;
            @Bind(R.id.iv_avatar3)
            SimpleDraweeView mIvAvatar3;
            @Bind(R.id.iv_avatar4)
            SimpleDraweeView mIvAvatar4;
            @Bind(R.id.iv_avatar5)
            SimpleDraweeView mIvAvatar5;
            @Bind(R.id.layout_item)
            View mLayoutItem;

            ViewHolder(View view)
            {
                ButterKnife.bind(this, view);
            }
        }
    }
}
