/*
 * Shows two matches from one Article side by side and can open a match's live screen through
 * IntentRouter. setNews stores the article and calls bindMatches. bindMatches fills the first half
 * (the one* views, team slots one and two) from matches.get(0) and the second half (the two*
 * views, team slots three and four) from matches.get(1). For each match it picks either a score
 * layout or a start-time layout based on its status. Each half's container gets a listener built
 * from this view and its match. openMatchDetail and openMatchDetailAlt turn a news Match into a
 * ScheduleResponse.Match for IntentRouter.openMatchLive.
 */
package com.weltator.onfire.ui.news;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.model.Article;
import com.weltator.onfire.model.Match;
import com.weltator.onfire.model.ScheduleResponse;
import com.weltator.onfire.router.IntentRouter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.SimpleDateFormat;

public class MatchItemView extends FrameLayout {

    /**
     * Team slots one and two belong to the first match, and slots three and four to the second. In
     * each pair the first slot holds the away team and the second the home team.
     */
    @Bind(R.id.one_time)
    TextView oneTimeText;
    @Bind(R.id.one_title)
    TextView oneTitleText;
    @Bind(R.id.live_team_one_name)
    TextView oneTeamNameText;
    @Bind(R.id.live_team_one_image)
    SimpleDraweeView oneTeamLogoImage;
    @Bind(R.id.live_team_one_score)
    TextView oneTeamScoreText;
    @Bind(R.id.live_team_two_name)
    TextView twoTeamNameText;
    @Bind(R.id.live_team_two_image)
    SimpleDraweeView twoTeamLogoImage;
    @Bind(R.id.live_team_two_score)
    TextView twoTeamScoreText;
    @Bind(R.id.one_live_source)
    LinearLayout oneLiveSource;
    @Bind(R.id.one_match_status)
    ImageView oneStatusIamge;
    @Bind(R.id.one_live_container)
    ViewGroup oneContainer;

    @Bind(R.id.two_live_container)
    ViewGroup twoContainer;
    @Bind(R.id.two_time)
    TextView twoTimeText;

    @Bind(R.id.two_title)
    TextView twoTitleText;
    @Bind(R.id.live_team_three_name)
    TextView threeTeamNameText;
    @Bind(R.id.live_team_three_image)
    SimpleDraweeView threeTeamLogoImage;
    @Bind(R.id.live_team_three_score)
    TextView threeTeamScoreText;
    @Bind(R.id.live_team_four_name)
    TextView fourTeamNameText;
    @Bind(R.id.live_team_four_image)
    SimpleDraweeView fourTeamLogoImage;
    @Bind(R.id.live_team_four_score)
    TextView fourTeamScoreText;
    @Bind(R.id.two_live_source)
    LinearLayout twoLiveSource;
    @Bind(R.id.two_match_status)
    ImageView twoStatusIamge;


    /**
     * Holds the last article passed to setNews; only bindMatches reads it.
     */
    private Article news;

    public MatchItemView(Context context) {
        this(context, null);
    }

    public MatchItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_match_item, this);
        ButterKnife.bind(this);
    }

    /**
     * Can be called again on the same view with another article. bindMatches rewrites the texts,
     * images and visibilities it uses, so views hidden or shown for the previous article are set
     * again.
     */
    public void setNews(Article news) {
        this.news = news;
        bindMatches();
    }

    private void bindMatches() {

        // Requires at least two entries in news.matches. With fewer, get(1) throws before any view
        // is updated.
        Match oneMatch = news.matches.get(0);
        Match twoMatch = news.matches.get(1);


        oneTitleText.setText(oneMatch.title);
        twoTitleText.setText(twoMatch.title);

        // Team images load from a URI made of a fixed base plus the team id and ".png", so awayId
        // 12 gives a path ending in "/12.png". Slot one gets the first match's away team and slot
        // two its home team.
        oneTeamLogoImage.setImageURI(Uri.parse("http://oss.sports.example/stats/teamimages/" + oneMatch.awayId + ".png"));
        twoTeamLogoImage.setImageURI(Uri.parse("http://oss.sports.example/stats/teamimages/" + oneMatch.homeId + ".png"));

        oneTeamNameText.setText(oneMatch.awayTeam.name);
        twoTeamNameText.setText(oneMatch.homeTeam.name);

        // Every view that the branches below may hide is made visible first. Without this, a view
        // hidden for an earlier article's status would stay hidden when this article's status
        // needs it.
        oneStatusIamge.setVisibility(VISIBLE);
        oneTeamScoreText.setVisibility(VISIBLE);
        twoTeamScoreText.setVisibility(VISIBLE);
        oneTimeText.setVisibility(VISIBLE);
        oneLiveSource.setVisibility(VISIBLE);

        // Status "2" and "3" both show the scores and hide the start time and the live-source
        // list; they differ only in the status icon. Any other status, including null, goes to the
        // else branch.
        if ("2".equals(oneMatch.status)) {
            oneStatusIamge.setImageResource(R.drawable.icon_top_live);
            // The away score goes to slot one and the home score to slot two, in the same order as
            // the names above.
            oneTeamScoreText.setText(oneMatch.awayScore);
            twoTeamScoreText.setText(oneMatch.homeScore);
            oneTimeText.setVisibility(GONE);
            oneLiveSource.setVisibility(GONE);
        } else if ("3".equals(oneMatch.status)) {
            oneStatusIamge.setImageResource(R.drawable.icon_top_jijin);
            oneTeamScoreText.setText(oneMatch.awayScore);
            twoTeamScoreText.setText(oneMatch.homeScore);
            oneTimeText.setVisibility(GONE);
            oneLiveSource.setVisibility(GONE);
        } else {
            oneStatusIamge.setVisibility(GONE);
            oneTeamScoreText.setVisibility(GONE);
            twoTeamScoreText.setVisibility(GONE);

            // Formats with the default locale and time zone; a start at 14:30 on 5 March prints as
            // "03月05日 14:30". A new formatter is built on each bind.
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
            oneTimeText.setText(dateFormat.format(oneMatch.startTime));

            // Labels from an earlier bind are removed first; otherwise each setNews would append
            // another set.
            oneLiveSource.removeAllViews();
            // liveSources must be non-null here. With an empty list, one fixed 12sp label is added
            // so the row is not empty.
            if (0 == oneMatch.liveSources.size()) {
                TextView liveSource = new TextView(getContext());
                liveSource.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                liveSource.setText("文字直播");
                liveSource.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                oneLiveSource.addView(liveSource);
            } else {
                // Adds one wrap_content, 12sp TextView per live source, in list order, showing its
                // liveName. Two sources give two labels.
                for (int j = 0; j < oneMatch.liveSources.size(); j++) {
                    Match.LiveSource ls = oneMatch.liveSources.get(j);
                    TextView liveSource = new TextView(getContext());
                    liveSource.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    liveSource.setText(ls.liveName);
                    liveSource.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    oneLiveSource.addView(liveSource);
                }
            }
        }


        // The second half repeats the same steps for matches.get(1). It uses slots three (away)
        // and four (home) and the two* views.
        threeTeamLogoImage.setImageURI(Uri.parse("http://oss.sports.example/stats/teamimages/" + twoMatch.awayId + ".png"));
        fourTeamLogoImage.setImageURI(Uri.parse("http://oss.sports.example/stats/teamimages/" + twoMatch.homeId + ".png"));

        threeTeamNameText.setText(twoMatch.awayTeam.name);
        fourTeamNameText.setText(twoMatch.homeTeam.name);
        twoStatusIamge.setVisibility(VISIBLE);
        threeTeamScoreText.setVisibility(VISIBLE);
        fourTeamScoreText.setVisibility(VISIBLE);
        twoLiveSource.setVisibility(VISIBLE);
        twoTimeText.setVisibility(VISIBLE);
        if ("2".equals(twoMatch.status)) {
            twoStatusIamge.setImageResource(R.drawable.icon_top_live);
            threeTeamScoreText.setText(twoMatch.awayScore);
            fourTeamScoreText.setText(twoMatch.homeScore);
            twoTimeText.setVisibility(GONE);
            twoLiveSource.setVisibility(GONE);
        } else if ("3".equals(twoMatch.status)) {
            twoStatusIamge.setImageResource(R.drawable.icon_top_jijin);
            threeTeamScoreText.setText(twoMatch.awayScore);
            fourTeamScoreText.setText(twoMatch.homeScore);
            twoLiveSource.setVisibility(GONE);
            twoTimeText.setVisibility(GONE);
        } else {
            twoStatusIamge.setVisibility(GONE);
            threeTeamScoreText.setVisibility(GONE);
            fourTeamScoreText.setVisibility(GONE);
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
            twoTimeText.setText(dateFormat.format(twoMatch.startTime));
            twoLiveSource.removeAllViews();
            if (0 == twoMatch.liveSources.size()) {
                TextView liveSource = new TextView(getContext());
                liveSource.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                liveSource.setText("文字直播");
                twoLiveSource.addView(liveSource);
                liveSource.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            }else {
                for (int j = 0; j < twoMatch.liveSources.size(); j++) {
                    Match.LiveSource ls = twoMatch.liveSources.get(j);
                    TextView liveSource = new TextView(getContext());
                    liveSource.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    liveSource.setText(ls.liveName);
                    liveSource.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    twoLiveSource.addView(liveSource);
                }
            }
        }

        // Listeners are replaced on every bind, so each container refers to the match from the
        // latest article. The two containers use different listener classes, each created with
        // this view and its match.
        oneContainer.setOnClickListener(MatchItemClickListener.create(MatchItemView.this, oneMatch));
        twoContainer.setOnClickListener(MatchItemOptionClickListener.create(MatchItemView.this, twoMatch));
    }

    /**
     * Package-private, so other code in this package can call it. It copies the fields passed to
     * the live screen from a news Match into a new ScheduleResponse.Match, then routes with this
     * view's context.
     */
    final void openMatchDetailAlt(Match match, View v) {
        ScheduleResponse.Match m = new ScheduleResponse.Match();
        m.status = match.status;
        m.id = match.matchId;
        m.awayId = match.awayId;
        m.homeScore = match.homeScore;
        m.awayScore = match.awayScore;
        m.homeId = match.homeId;
        m.period = match.period;
        m.seasonType = match.seasonType;
        // The home team is copied into a TicketTeam and the away team, further down, into a Team,
        // matching the types that m.homeTeam and m.awayTeam accept.
        ScheduleResponse.TicketTeam ht = new ScheduleResponse.TicketTeam();
        ht.id = match.homeTeam.id;
        ht.name = match.homeTeam.name;
        m.homeTeam = ht;
        // postVs is filled only when seasonType is "3". In that case match.odds must be non-null,
        // since four of its fields are read. For other season types, postVs is left as the new
        // object has it.
        if ("3".equals(m.seasonType)) {
            ScheduleResponse.PostVs pv = new ScheduleResponse.PostVs();
            pv.awayWin = match.odds.awayWin;
            pv.homeWin = match.odds.homeWin;
            pv.homeId = match.odds.homeId;
            pv.awayId = match.odds.awayId;
            m.postVs = pv;
        }


        ScheduleResponse.Team at = new ScheduleResponse.Team();
        at.name = match.awayTeam.name;
        at.id = match.awayTeam.id;
        m.awayTeam = at;
        // Copies each live source's name and URL into m.liveSource, keeping the original order.
        // With no sources, nothing is appended.
        for (int j = 0; j < match.liveSources.size(); j++) {
            ScheduleResponse.LiveSource liveSource = new ScheduleResponse.LiveSource();
            liveSource.liveName = match.liveSources.get(j).liveName;
            liveSource.liveUrl = match.liveSources.get(j).liveUrl;
            m.liveSource.add(liveSource);
        }
        // getContext() is the context this view was created with; the match is passed exactly as
        // built above.
        IntentRouter.openMatchLive(getContext(), m);
    }

    /**
     * Builds the same ScheduleResponse.Match as openMatchDetailAlt from the same fields, assigned
     * in a different order, including the seasonType "3" odds copy and the live-source loop. It
     * then routes the same way.
     */
    final void openMatchDetail(Match match, View v) {
        ScheduleResponse.Match m = new ScheduleResponse.Match();
        m.status = match.status;
        m.id = match.matchId;
        m.seasonType = match.seasonType;
        m.awayScore = match.awayScore;
        m.homeScore = match.homeScore;
        m.homeId = match.homeId;
        m.awayId = match.awayId;
        m.period = match.period;
        ScheduleResponse.TicketTeam ht = new ScheduleResponse.TicketTeam();
        ht.id = match.homeTeam.id;
        ht.name = match.homeTeam.name;
        m.homeTeam = ht;
        if ("3".equals(m.seasonType)) {
            ScheduleResponse.PostVs pv = new ScheduleResponse.PostVs();
            pv.awayWin = match.odds.awayWin;
            pv.homeWin = match.odds.homeWin;
            pv.homeId = match.odds.homeId;
            pv.awayId = match.odds.awayId;
            m.postVs = pv;
        }


        ScheduleResponse.Team at = new ScheduleResponse.Team();
        at.name = match.awayTeam.name;
        at.id = match.awayTeam.id;
        m.awayTeam = at;
        for (int j = 0; j < match.liveSources.size(); j++) {
            ScheduleResponse.LiveSource liveSource = new ScheduleResponse.LiveSource();
            liveSource.liveName = match.liveSources.get(j).liveName;
            liveSource.liveUrl = match.liveSources.get(j).liveUrl;
            m.liveSource.add(liveSource);
        }
        IntentRouter.openMatchLive(getContext(), m);
    }

}
