/*
 * Shows one match attached to a news article as a compact row: date, title, two team logos and
 * names, a score or start time, and a status-dependent icon and caption. The constructors inflate
 * the layout into this RelativeLayout and bind the fields. setNews must be called afterwards to
 * fill them from the article's first match and to install a click handler. A click copies that
 * match into a ScheduleResponse.Match and passes it to IntentRouter.openMatchLive.
 */
package com.weltator.onfire.ui.news;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public class SingleMatchView extends RelativeLayout {

    @Bind(R.id.one_title)
    TextView titleText;
    @Bind(R.id.one_time)
    TextView timeText;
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

    public SingleMatchView(Context context) {
        this(context, null);
    }

    public SingleMatchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so each instance inflates and binds exactly once.
     * Binding must come after inflate because the fields are looked up among the inflated
     * children.
     */
    public SingleMatchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_nwes_sigle_match, this);
        ButterKnife.bind(this);
    }

    /**
     * Reads only article.matches.get(0), so an empty matches list throws IndexOutOfBoundsException
     * and any further matches are ignored.
     */
    public void setNews(final Article article) {
        final Match match = article.matches.get(0);
        // Uses the default locale and time zone. For example, a start on March 5 is shown as
        // "03-05".
        SimpleDateFormat formater = new SimpleDateFormat("MM-dd");
        String timeS = formater.format(match.startTime);
        timeText.setText(timeS);
        titleText.setText(match.title);
        // Each team logo URL is the fixed prefix plus the team id plus ".png". The away logo below
        // is built the same way from awayId.
        String onn = "http://images.example/stats/teamimages/" + match.homeId + ".png";
        oneLogoImage.setImageURI(Uri.parse(onn));
        oneNameText.setText(match.homeTeam.name);
        twoNameText.setText(match.awayTeam.name);
        String twoo = "http://images.example/stats/teamimages/" + match.awayId + ".png";
        twoLogoImage.setImageURI(Uri.parse(twoo));
        // Status "3" is treated as finished and "2" as in progress. Any other value, including
        // unknown codes, falls to the not-started branch. A null status throws here because equals
        // is called on it.
        if (match.status.equals("3")) { //完场
            shipinImage.setVisibility(VISIBLE);
            // The away score is printed first, so away 98 and home 102 display as "98 - 102". The
            // in-progress branch uses the same order.
            scoreText.setText(match.awayScore + " - " + match.homeScore);
            scoreText.setTextColor(Color.parseColor("#000000"));
            sourceText.setText("集锦");
            sourceText.setTextColor(Color.parseColor("#44b1ec"));
            shipinImage.setImageResource(R.drawable.shipin_1);
        } else if (match.status.equals("2")) { //比赛中
            shipinImage.setVisibility(VISIBLE);
            scoreText.setText(match.awayScore + " - " + match.homeScore);
            scoreText.setTextColor(Color.parseColor("#fd0002"));
            // Integer.valueOf throws NumberFormatException if period is not numeric. Periods 1 to
            // 4 show as that quarter. Higher values count overtime from 1, so period 6 gives
            // "加时2".
            int quater = Integer.valueOf(match.period);
            if (quater <= 4) {
                String quaterS = "第" + quater + "节";
                sourceText.setText(quaterS);
            } else {
                String quaterS = "加时" + (quater - 4);
                sourceText.setText(quaterS);
            }
            // With no live sources the text-live icon is shown, otherwise the video icon.
            if (match.liveSources.size() == 0) {
                shipinImage.setImageResource(R.drawable.wenzi_live_icon);
            } else {
                shipinImage.setImageResource(R.drawable.shipin_2);
            }
            sourceText.setTextColor(Color.parseColor("#606060"));
        } else { //未开始
            // Before the start, the score slot shows the clock time instead, for example "19:30",
            // and the video icon is hidden.
            SimpleDateFormat timer = new SimpleDateFormat("HH:mm");
            String time = timer.format(match.startTime);
            scoreText.setText(time);
            scoreText.setTextColor(Color.parseColor("#000000"));
            String live = "";
            shipinImage.setVisibility(View.GONE);
            // Joins the source names with "|" and then strips the final separator. Names A and B
            // give "A|B", and a single source gives just its name.
            for (Match.LiveSource liveSource : match.liveSources) {
                live = live + liveSource.liveName + "|";
            }
            if (live.endsWith("|")) {
                live = live.substring(0, live.length() - 1);
            }
            sourceText.setText(live);
            // When the joined names are empty, for example with no sources at all, the caption
            // falls back to the picture-and-text live label.
            if ("".equals(live)) {
                sourceText.setText("图文直播");
            }
            sourceText.setTextColor(Color.parseColor("#606060"));
        }
        // The listener is replaced on every call, so a click always opens the article most
        // recently bound, which matters when rows are reused.
        setOnClickListener(view -> onItemClick(article, view));
    }

    final void onItemClick(final Article article, View view) {
        openMatchDetail(article);
    }

    /**
     * Reads matches.get(0) again and copies status, ids, scores, period, season type, both teams
     * and the live sources into the schedule model that the live screen receives.
     */
    private void openMatchDetail(Article article) {
        Match match = article.matches.get(0);
        ScheduleResponse.Match match1 = new ScheduleResponse.Match();
        match1.status = match.status;
        match1.id = match.matchId;
        match1.awayScore = match.awayScore;
        match1.homeScore = match.homeScore;
        match1.homeId = match.homeId;
        match1.awayId = match.awayId;
        match1.period = match.period;
        match1.seasonType = match.seasonType;
        ScheduleResponse.TicketTeam ticketTeam1 = new ScheduleResponse.TicketTeam();
        ticketTeam1.id = match.homeTeam.id;
        ticketTeam1.name = match.homeTeam.name;
        match1.homeTeam = ticketTeam1;
        // Odds are copied into postVs only when seasonType is "3"; otherwise postVs is left unset
        // and match.odds is never read.
        if("3".equals(match1.seasonType)) {
            ScheduleResponse.PostVs ticketTeam4 = new ScheduleResponse.PostVs();
            ticketTeam4.homeWin = match.odds.homeWin;
            ticketTeam4.homeId = match.odds.homeId;
            ticketTeam4.awayId = match.odds.awayId;
            ticketTeam4.awayWin = match.odds.awayWin;
            match1.postVs = ticketTeam4;
        }
        ScheduleResponse.Team ticketTeam2 = new ScheduleResponse.Team();
        ticketTeam2.id = match.awayTeam.id;
        ticketTeam2.name = match.awayTeam.name;
        match1.awayTeam = ticketTeam2;
        // Copies each live source's name and URL in their original order.
        for (int i = 0; i < match.liveSources.size(); i++) {
            ScheduleResponse.LiveSource liveSource = new ScheduleResponse.LiveSource();
            liveSource.liveName = match.liveSources.get(i).liveName;
            liveSource.liveUrl = match.liveSources.get(i).liveUrl;
            match1.liveSource.add(liveSource);
        }
        IntentRouter.openMatchLive(getContext(), match1);
    }
}
