/*
 * Shows a game room for one date number: a header lists that day's matches, the room's lineup with
 * its summed onfire score and the room rules, above a pull-to-refresh list of room members. Room
 * id, channel, dates and rules arrive as intent extras in initViews; loadRoomMembers then fetches
 * the room detail, and bindRoomData fills the header, wires the bottom buttons and hands the
 * members to the list adapter. A pull gesture or a posted FlagHolder event repeats that fetch. The
 * toolbar menu opens a bottom popup whose items, like the bottom buttons, branch on isCreator and
 * lead to invites, sharing, the renew dialog, the ranking or comments through ApiService or
 * IntentRouter.
 */
package com.weltator.onfire.ui.game;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.model.Article;
import com.weltator.onfire.model.BaseResponse2;
import com.weltator.onfire.model.MatchDetailResponse;
import com.weltator.onfire.model.PlayerStats;
import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.event.FlagHolder;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.share.ShareDialog;
import com.weltator.onfire.util.Logger;
import com.weltator.onfire.util.DensityUtils;
import com.weltator.onfire.util.ScreenUtils;
import com.weltator.onfire.util.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import de.greenrobot.event.EventBus;

public class NewGameRoomBeforeActivity extends ToolbarActivity {
    private Activity activity;
    private NewGameMemberAdapter memberAdapter;
    private PullToRefreshListView listView;
    private LinearLayout matchContainer;
    private GridView lineUpGrid;
    private TextView onfireView;
    private TextView noLineupView;
    private TextView memberCountView;
    private TextView expiredView;
    private View headerView;
    /**
     * These defaults only last until initViews, which overwrites them with intent extras;
     * Intent.getStringExtra returns null for any extra that is missing.
     */
    private String roomId = "";
    private String channelId = "";
    private String playerCount = "";
    private String dateNum = "";
    private String extraInfo = "";
    private String rules = "";
    private TextView matchTitleView;
    private TextView ruleView;
    private ShareDialog shareHelper;
    private String roomName = "";
    /**
     * Keeps showPopupMenu from opening a second popup; it is set when a popup opens and cleared by
     * every popup item handler and again when the dim layer finishes fading out.
     */
    private boolean popupShowing = false;
    private ViewGroup bottomContainer;
    @Inject
    ApiService apiService;
    @Inject
    AppSettings userManager;
    private TextView yesterdayLineupButton;
    private TextView applyButton;
    private TextView createButton;
    /**
     * True only when the last room response carried an owner with a non-empty userId; it picks the
     * popup labels, the popup actions and which bottom buttons show.
     */
    private boolean isCreator = false;
    private String lastDateNum = "";
    private String nextDateNum = "";
    /**
     * Renewal length passed to rechargeRoom, either "60" or "200"; the dialog buttons change it
     * and, as a field, it keeps the last choice for later dialogs while this activity lives.
     */
    private String renewOption = "60";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_game_room_before);
        // Injection has to come before initViews, because initViews calls loadRoomMembers, which
        // uses apiService.
        AppComponentProvider.getComponent().inject(this);
        activity = this;
        // Undone in onDestroy; while registered, every posted FlagHolder reaches onEvent.
        EventBus.getDefault().register(this);
        initViews();
    }

    private void initViews() {
        getRightMenu().setVisibility(View.VISIBLE);
        getRightMenu().setText(Html.fromHtml("&#xe62a;"));
        getRightMenu().setOnClickListener(this::onMoreClick);
        memberAdapter = new NewGameMemberAdapter();

        roomName = getIntent().getStringExtra("name");
        roomId = getIntent().getStringExtra("roomId");
        channelId = getIntent().getStringExtra("channelId");
        playerCount = getIntent().getStringExtra("playerCount");
        dateNum = getIntent().getStringExtra("date_num");
        rules = getIntent().getStringExtra("rules");
        lastDateNum = getIntent().getStringExtra("lastDateNum");
        nextDateNum = getIntent().getStringExtra("nextDateNum");
        setTitle(roomName);
        listView = (PullToRefreshListView) findViewById(R.id.new_game_room_before_list_view);

        yesterdayLineupButton = (TextView) findViewById(R.id.room_before_match_yesterday_lineup);
        bottomContainer = (ViewGroup) findViewById(R.id.new_game_room_before_bottom_container);
        applyButton = (TextView) findViewById(R.id.room_before_match_apply);
        createButton = (TextView) findViewById(R.id.room_before_match_create);

        listView.setAdapter(memberAdapter);
        ListView refreshableView = listView.getRefreshableView();
        // The header is inflated against the inner ListView without attaching and then added as a
        // header view, so it scrolls together with the members.
        this.headerView = LayoutInflater.from(activity).inflate(R.layout.layout_room_before_header, refreshableView, false);
        refreshableView.addHeaderView(headerView);

        matchTitleView = (TextView) headerView.findViewById(R.id.room_before_match_title);
        matchContainer = (LinearLayout) headerView.findViewById(R.id.room_before_match_container);
        ruleView = (TextView) headerView.findViewById(R.id.room_before_rule);

        lineUpGrid = (GridView) headerView.findViewById(R.id.new_game_line_up_container);
        onfireView = (TextView) headerView.findViewById(R.id.room_before_onfire);
        noLineupView = (TextView) headerView.findViewById(R.id.room_before_no_lineup);
        memberCountView = (TextView) headerView.findViewById(R.id.room_before_member_count);
        expiredView = (TextView) headerView.findViewById(R.id.room_before_expired);

        if (!TextUtils.isEmpty(rules)) {
            // Rules come as one string with ';' between entries, so each entry is put on its own
            // line; a null or empty extra leaves the layout's own text.
            ruleView.setText(rules.replace(";", "\n"));
        }

        loadRoomMembers();

        // The request is asynchronous, so this loading state is set before its response arrives
        // and is later switched to disable by the response handler.
        memberAdapter.setLoadState(NewGameMemberAdapter.LoadState.loading);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // Positions include the header row, so the item is read through the ListView's
                // getItemAtPosition, which accounts for headers, rather than by indexing the
                // adapter.
                MatchDetailResponse.MemberUser user = (MatchDetailResponse.MemberUser) parent.getItemAtPosition(position);
                // The plain header row yields null, so tapping it opens nothing.
                if (user != null) {
                    IntentRouter.openSomeUser(activity, user.userId, 0);
                }
            }
        });

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Each pull reloads the whole room detail, header and buttons included, not only
                // the member list.
                loadRoomMembers();
            }
        });
    }

    final void onMoreClick(View v) {
        showPopupMenu();
    }

    private void loadRoomMembers() {
        // Pulling is limited to the start edge both before the request and again after it
        // completes.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        apiService.getMatchBefore(roomId, channelId, dateNum).enqueue(new ApiCallback<MatchDetailResponse>() {
            @Override
            public void handleResponse(ApiResponse<MatchDetailResponse> response) {
                if (response.isSuccessful()) {
                    // Only the detail part of a successful response is bound; on failure a toast
                    // shows the server's message and the views keep their earlier content.
                    bindRoomData(response.getData().detail);
                } else {
                    ToastUtils.showToastMessage(activity, response.getErrorMessage());
                }

                // Runs on success and failure alike, so the list always leaves its refreshing
                // state after a response.
                memberAdapter.setLoadState(NewGameMemberAdapter.LoadState.disable);
                listView.onRefreshComplete();
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
        });
    }

    private void bindRoomData(MatchDetailResponse.TeamDetail teamDetail) {
        bottomContainer.setVisibility(View.VISIBLE);
        if (teamDetail.owner != null && !TextUtils.isEmpty(teamDetail.owner.userId)) {
            isCreator = true;
            // The owner is put at index 0 of members, so it heads the member list and is counted
            // in the total shown below: three members plus an owner show as 4.
            teamDetail.members.add(0, teamDetail.owner);
            memberCountView.setVisibility(View.VISIBLE);
            expiredView.setVisibility(View.VISIBLE);
            // dateNum must be in yyyyMMdd form; if parsing fails the stack trace is printed and
            // expiredView keeps its previous text.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd");
            try {
                Date date = sdf.parse(dateNum);
                expiredView.setText(String.format("房号: %s, 过期时间: %s", roomId, dateFormat.format(date)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            isCreator = false;
            memberCountView.setVisibility(View.GONE);
        }

        // The title uses only the first match's start time; Calendar.MONTH counts from zero, hence
        // the +1, so January shows as 1, and the number in parentheses is the size of matchList.
        if (teamDetail.matchList.size() != 0) {
            MatchDetailResponse.MatchSummary summary = teamDetail.matchList.get(0);
            Calendar calendar = Calendar.getInstance();
            // startTime counts seconds; multiplying by 1000L gives milliseconds as a long, as Date
            // expects, so the product cannot overflow an int.
            calendar.setTime(new Date(summary.startTime * 1000L));
            String title = (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DATE) + "日比赛 (" + teamDetail.matchList.size() + "场)";
            matchTitleView.setText(title);
        }

        // "HH" is the 24-hour field, so 13:30 is shown as 13:30.
        SimpleDateFormat timeformat = new SimpleDateFormat("HH:mm");
        // Old rows are removed first, so a refresh rebuilds the match list instead of appending a
        // second copy.
        matchContainer.removeAllViews();
        for (int i = 0; i < teamDetail.matchList.size(); i++) {
            View parent2 = LayoutInflater.from(activity).inflate(R.layout.layout_new_game_match_item, matchContainer, false);
            matchContainer.addView(parent2);
            MatchDetailResponse.MatchSummary match = teamDetail.matchList.get(i);
            SimpleDraweeView awayTeamLogo = (SimpleDraweeView) parent2.findViewById(R.id.new_game_match_away_team);
            TextView awayTeamName = (TextView) parent2.findViewById(R.id.new_game_match_away_name);
            TextView time = (TextView) parent2.findViewById(R.id.new_game_match_time);
            TextView homeTeamName = (TextView) parent2.findViewById(R.id.new_game_match_home_name);
            SimpleDraweeView homeTeamLogo = (SimpleDraweeView) parent2.findViewById(R.id.new_game_match_home_team);
            awayTeamName.setText(match.awayTeam.name);
            homeTeamName.setText(match.homeTeam.name);
            // Each logo URL is built from the team's id with a .png suffix.
            awayTeamLogo.setImageURI(Uri.parse("http://oss.sports.example/stats/teamimages/" + match.awayId + ".png"));
            homeTeamLogo.setImageURI(Uri.parse("http://oss.sports.example/stats/teamimages/" + match.homeId + ".png"));
            time.setText(timeformat.format(new Date(match.startTime * 1000L)));
        }

        // The total is summed before any padding is inserted, and players without lateStats add
        // nothing to it.
        float totalOnfire = 0.0f;
        for (int i = 0; i < teamDetail.lineup.size(); i++) {
            PlayerStats stats = teamDetail.lineup.get(i).lateStats;
            if (stats != null) {
                totalOnfire += stats.onfire;
            }
        }

        ArrayList<MatchDetailResponse.LineupPlayer> players = new ArrayList<>();
        players.addAll(teamDetail.lineup);
        this.onfireView.setText(String.format("%.1f", totalOnfire));
        this.onfireView.setVisibility(View.VISIBLE);
        noLineupView.setVisibility(View.GONE);
        // Empty placeholders are inserted so the lineup lines up in the grid
        boolean hasTeam = false;
        // Only lineups of 1, 5 or 8 players count as a team. One player gets two blanks in front,
        // so it fills the third of three cells; eight players get a blank at index 5, giving nine
        // cells with the sixth empty. Any other size, zero included, leaves hasTeam false.
        if (teamDetail.lineup.size() == 0) {
            hasTeam = false;
        } else if (teamDetail.lineup.size() == 1) {
            teamDetail.lineup.add(0, new MatchDetailResponse.LineupPlayer());
            teamDetail.lineup.add(0, new MatchDetailResponse.LineupPlayer());
            hasTeam = true;
        } else if (teamDetail.lineup.size() == 5) {
            hasTeam = true;
        } else if (teamDetail.lineup.size() == 8) {
            teamDetail.lineup.add(5, new MatchDetailResponse.LineupPlayer());
            hasTeam = true;
        }

        // Without a team the score is hidden and the create button goes to onCreateRoomClick,
        // which checks login first; with a team it goes to onOpenRoomClick, which opens the same
        // lineup screen with no login check.
        if (!hasTeam) {
            this.onfireView.setVisibility(View.INVISIBLE);
            noLineupView.setVisibility(View.VISIBLE);
            createButton.setOnClickListener(this::onCreateRoomClick);
        } else {
            createButton.setOnClickListener(this::onOpenRoomClick);
        }

        yesterdayLineupButton.setOnClickListener(this::onYesterdayLineupClick);

        // For non-creators the visibility of these three buttons is left as the layout or an
        // earlier bind set it.
        if (isCreator) {
            if (teamDetail.isIn) {
                applyButton.setVisibility(View.GONE);
                createButton.setVisibility(View.VISIBLE);
                yesterdayLineupButton.setVisibility(View.VISIBLE);
            } else {
                applyButton.setVisibility(View.VISIBLE);
                createButton.setVisibility(View.GONE);
                yesterdayLineupButton.setVisibility(View.GONE);
                applyButton.setOnClickListener(this::onLeftMenuClick);
            }
        }

        // The count includes the owner added at index 0 above.
        memberCountView.setText(String.format("房间成员(%s人)", teamDetail.members.size()));
        LineUpAdapter la = new LineUpAdapter();
        // The grid gets the same lineup list that was padded above, so blank entries become grid
        // cells.
        la.setItems(teamDetail.lineup);
        this.lineUpGrid.setAdapter(la);
        extraInfo = teamDetail.memberOffset;
        memberAdapter.setMembers(teamDetail.members);
    }

    final void onCreateRoomClick(View v) {
        if (!userManager.isLoggedIn()) {
            ToastUtils.showToastMessage(activity, "请先登陆");
        } else {
            // The last argument is an empty string; the other values come straight from the intent
            // extras.
            IntentRouter.openCreateLineUp(activity, playerCount, channelId, dateNum, roomId, "");
        }
    }

    final void onOpenRoomClick(View v) {
        IntentRouter.openCreateLineUp(activity, playerCount, channelId, dateNum, roomId, "");
    }

    void onYesterdayLineupClick(View v) {
        // lastDateNum is passed in two argument slots, as the date to open and as the previous
        // date, together with the current isCreator and nextDateNum.
        IntentRouter.openNewGameRooming(activity, roomId, "昨日阵容", channelId, lastDateNum, isCreator, lastDateNum, nextDateNum, playerCount, true);
    }

    void onLeftMenuClick(View v) {
        // Reached only from the apply button, which bindRoomData wires for creators whose detail
        // has isIn false.
        sendApplyRequest();
    }

    private void showPopupMenu() {
        Activity hostActivity = activity;
        // With no window token the decor view is not attached to a window yet, so nothing is shown
        // and the attempt is only logged.
        if (hostActivity.getWindow().getDecorView().getWindowToken() == null) {
            Logger.event("pull", "为空");
            return;
        } else if (popupShowing) {
            return;
        } else {
            popupShowing = true;
            View popupView = LayoutInflater.from(hostActivity).inflate(R.layout.popupwindow_new_game, null, false);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the popup spans the screen width;
            // the last argument makes it focusable.
            PopupWindow popupWindow = new PopupWindow(popupView, -1, -2, true);
            popupWindow.setAnimationStyle(R.style.anim_menu_bottom_bar);
            TextView invitationView = (TextView) popupView.findViewById(R.id.popup_window_invitation);
            TextView shareView = (TextView) popupView.findViewById(R.id.popup_window_share);
            TextView moneyView = (TextView) popupView.findViewById(R.id.popup_window_money);
            TextView cancelView = (TextView) popupView.findViewById(R.id.popup_window_cancel);
            // For non-creators only these two labels change; the click handlers below check
            // isCreator to match them.
            if (!isCreator) {
                invitationView.setText("查看周榜");
                moneyView.setText("讨论");
            }

            // Only on API 21 with a navigation bar, the bottom padding equals the bar's height so
            // the lowest item is not hidden behind it.
            if (Build.VERSION.SDK_INT == 21 && ScreenUtils.hasNavigationBar(hostActivity)) {
                popupView.setPadding(0, 0, 0, ScreenUtils.getNavigationBarHeight(hostActivity));
            }

            FrameLayout backgroundLayout = new FrameLayout(hostActivity);
            // A full-screen layer with a 20% black foreground dims the activity behind the popup;
            // it fades in over 200 ms below.
            backgroundLayout.setForeground(new ColorDrawable(hostActivity.getResources().getColor(R.color.black_alpha_20)));
            backgroundLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // setAttachedInDecor exists from API 22 on, hence the version check.
            if (Build.VERSION.SDK_INT >= 22) {
                popupWindow.setAttachedInDecor(true);
            }

            invitationView.setOnClickListener(v -> onInvitationClick(popupWindow, v));
            shareView.setOnClickListener(v -> onShareClick(popupWindow, v));
            moneyView.setOnClickListener(v -> onMoneyClick(popupWindow, v));
            cancelView.setOnClickListener(v -> onCancelClick(popupWindow, v));
            // A non-null background drawable is set so the focusable popup can be closed by
            // touches outside it and by the back key.
            popupWindow.setBackgroundDrawable(new BitmapDrawable(hostActivity.getResources(), (Bitmap) null));
            // Any dismissal, including back or an outside touch, fades the dim layer out and
            // removes it from the decor view.
            popupWindow.setOnDismissListener(() -> dismissPopupBackground(hostActivity, backgroundLayout));

            AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(200L);
            backgroundLayout.setAnimation(anim);
            ViewGroup decorView = (ViewGroup) hostActivity.getWindow().getDecorView();
            decorView.removeView(backgroundLayout);
            decorView.addView(backgroundLayout);

            View decorRoot = hostActivity.getWindow().getDecorView();
            // popupWindow is a non-null PopupWindow, so this test is always true and the popup is
            // shown through VdsAgent with 80, the value of Gravity.BOTTOM, at offset 0, 0.
            if (!(popupWindow instanceof PopupWindow)) {
                popupWindow.showAtLocation(decorRoot, Gravity.BOTTOM, 0, 0);
            } else {
                VdsAgent.showAtLocation((PopupWindow) popupWindow, decorRoot, 80, 0, 0);
            }
        }
    }

    final void onInvitationClick(PopupWindow popupWindow, View v) {
        popupWindow.dismiss();
        popupShowing = false;
        // Creators open the friend picker; others open the room ranking for this date number,
        // matching the label set in showPopupMenu.
        if (isCreator) {
            IntentRouter.openAtFriends(activity);
        } else {
            IntentRouter.openNewGameRank(activity, roomId, dateNum);
        }
    }

    void onShareClick(PopupWindow popupWindow, View v) {
        popupWindow.dismiss();
        popupShowing = false;
        shareRoom();
    }

    void onMoneyClick(PopupWindow popupWindow, View v) {
        popupWindow.dismiss();
        popupShowing = false;
        // Creators get the renew dialog; others open comments for this room with type "11".
        if (isCreator) {
            showRenewDialog();
        } else {
            IntentRouter.openCommentsWithType(activity, roomId, "11");
        }
    }

    void onCancelClick(PopupWindow popupWindow, View v) {
        popupWindow.dismiss();
        popupShowing = false;
    }

    /**
     * Each item handler clears popupShowing on its own; this listener clears it again once the
     * fade-out ends and the dim layer has left the decor view.
     */
    void dismissPopupBackground(final Activity activity, final FrameLayout backgroundLayout) {
        AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(200L);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
                decorView.removeView(backgroundLayout);
                popupShowing = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        backgroundLayout.startAnimation(anim);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 23 is handled, reading the chosen user's id from the "id" extra and
        // sending that user an invite to this room.
        if (resultCode == 23) {
            String userId = data.getStringExtra("id");
            sendInvitation(userId);
        }
    }

    private void sendInvitation(String userId) {
        apiService.inviteToRoom(roomId, userId).enqueue(new ApiCallback<BaseResponse2>() {
            @Override
            public void handleResponse(ApiResponse<BaseResponse2> response) {
                if (response.isSuccessful()) {
                    // A success toast only means the invite was sent; the list is not reloaded
                    // here.
                    ToastUtils.showToastMessage(activity, "邀请已发出,请等待接受");
                } else {
                    ToastUtils.showToastMessage(activity, response.getErrorMessage());
                }
            }
        });
    }

    /**
     * EventBus calls this for each posted FlagHolder; showing the refresh state triggers the
     * refresh listener set in initViews, which reloads the room.
     */
    public void onEvent(FlagHolder holder) {
        listView.setRefreshing(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void sendApplyRequest() {
        // Logs the room id under the same "pull" tag used when the popup cannot be shown.
        Logger.event("pull", "roomId" + roomId);
        apiService.askToJoin(roomId).enqueue(new ApiCallback<BaseResponse2>() {
            @Override
            public void handleResponse(ApiResponse<BaseResponse2> response) {
                if (response.isSuccessful()) {
                    // On success only a toast is shown; the buttons stay as they are until the
                    // next reload.
                    ToastUtils.showToastMessage(activity, "申请已发出,请等待房主同意");
                } else {
                    ToastUtils.showToastMessage(activity, response.getErrorMessage());
                }
            }
        });

    }

    /**
     * Grid adapter over the lineup list, padding entries included; items starts null, so setItems
     * must run before the grid asks for a count, as bindRoomData does before setAdapter.
     */
    private class LineUpAdapter extends BaseAdapter {
        List<MatchDetailResponse.LineupPlayer> items;

        public void setItems(List<MatchDetailResponse.LineupPlayer> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so blank padding cells get distinct ids too.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_new_game_line_up_item, parent, false);
            SimpleDraweeView avatar = (SimpleDraweeView) view.findViewById(R.id.line_up_avatar);
            TextView nameView = (TextView) view.findViewById(R.id.line_up_name);
            TextView onfireView = (TextView) view.findViewById(R.id.line_up_onfire);
            MatchDetailResponse.LineupPlayer player = (MatchDetailResponse.LineupPlayer) getItem(position);
            nameView.setText(player.lastName);
            // Without lateStats the onfire text keeps the layout's default.
            if (player.lateStats != null) {
                onfireView.setText(String.format("%.1f", player.lateStats.onfire));
            }

            // Padding entries have an empty id. They are made INVISIBLE (value 4) rather
            // than GONE, so they still take up their grid cell and keep the real players in place.
            if (TextUtils.isEmpty(player.id)) {
                view.setVisibility(View.INVISIBLE);
            } else {
                view.setVisibility(View.VISIBLE);
                avatar.setImageURI(Uri.parse("http://oss.sports.example/stats/playerimages/" + player.id + ".png"));
            }
            return view;
        }
    }

    private void showRenewDialog() {
        // The dialog is fixed to 280 dp wide with wrapped height, centred, and closes on an
        // outside touch.
        final Dialog renewDialog = new Dialog(activity, R.style.dialog_theme);
        renewDialog.setContentView(R.layout.dialog_new_game_renew);
        Window window = renewDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(DensityUtils.dpToPx(activity, 280.0f), -2);
        renewDialog.setCanceledOnTouchOutside(true);
        // renewDialog is a non-null Dialog, so this test is always true and the dialog is shown
        // through VdsAgent.
        if (!(renewDialog instanceof Dialog)) {
            renewDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) renewDialog);
        }

        // The views are looked up after setContentView, so findViewById resolves them from the
        // dialog's own layout.
        TextView enterView = (TextView) renewDialog.findViewById(R.id.new_game_renew_enter);
        TextView cancelView = (TextView) renewDialog.findViewById(R.id.new_game_renew_cancel);
        final TextView sixView = (TextView) renewDialog.findViewById(R.id.dialog_renew_six);
        final TextView twoView = (TextView) renewDialog.findViewById(R.id.dialog_renew_two);
        sixView.setOnClickListener(v -> selectSixtyDays(sixView, twoView, v));
        twoView.setOnClickListener(v -> selectTwoHundredDays(twoView, sixView, v));
        enterView.setOnClickListener(v -> onRenewConfirm(renewDialog, v));
        cancelView.setOnClickListener(v -> dismissDialog(renewDialog, v));
    }

    /**
     * Marks the 60 option green with white text, resets the other to black on transparent, and
     * records "60" for onRenewConfirm.
     */
    final void selectSixtyDays(TextView sixView, TextView twoView, View v) {
        sixView.setTextColor(Color.WHITE);
        sixView.setBackgroundColor(Color.parseColor("#36a01b"));
        twoView.setTextColor(Color.BLACK);
        twoView.setBackgroundColor(Color.TRANSPARENT);
        renewOption = "60";
    }

    /**
     * The mirror of selectSixtyDays for the 200 option, recording "200".
     */
    void selectTwoHundredDays(TextView twoView, TextView sixView, View v) {
        twoView.setTextColor(Color.WHITE);
        twoView.setBackgroundColor(Color.parseColor("#36a01b"));
        sixView.setTextColor(Color.BLACK);
        sixView.setBackgroundColor(Color.TRANSPARENT);
        renewOption = "200";
    }

    void onRenewConfirm(Dialog renewDialog, View v) {
        // The dialog closes before the request, so the result appears only as a toast.
        renewDialog.dismiss();
        renewRoom(renewOption);
    }

    static void dismissDialog(Dialog renewDialog, View v) {
        renewDialog.dismiss();
    }

    private void renewRoom(String day) {
        // The length goes first and the room id second in this call.
        apiService.rechargeRoom(day, roomId).enqueue(new ApiCallback<BaseResponse2>() {
            @Override
            public void handleResponse(ApiResponse<BaseResponse2> response) {
                if (response.isSuccessful()) {
                    ToastUtils.showToastMessage(activity, "续费成功");
                } else {
                    ToastUtils.showToastMessage(activity, response.getErrorMessage());
                }
            }
        });
    }

    private void shareRoom() {
        // The share link is built from roomId alone; the room name only appears in the share text.
        String url = "http://www.sports.example/api//room/detail?p=fantasy&roomid=" + roomId;
        Article article = new Article();
        article.url = url;
        article.title = "Courtside范特西";
        article.content = String.format("快来『%s』，跟我一起战斗吧！", roomName);
        // The share dialog is created once, with option 1 hidden, and reused for later shares
        // while this activity lives.
        if (shareHelper == null) {
            shareHelper = new ShareDialog(this);
            shareHelper.setOption1Visible(false);
        }
        shareHelper.show(article, url, false, "game");
    }
}
