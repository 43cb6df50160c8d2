/*
 * Shows one game room for one date as a pull-to-refresh list of members, each with rank, score and
 * player avatars, under a header that holds the current user's lineup grid and total score.
 * onCreate finds the list and the bottom buttons and runs the injection that fills roomApi and
 * userSession. initViews then reads the room, channel, date and flag values from the launching
 * Intent and starts the first loadRoomData; each later pull repeats that call. bindRoomData fills
 * both adapters and sets which bottom buttons show. The share menu opens a bottom PopupWindow over
 * a dimmed overlay added to the decor view, and its entries lead to ranking, comments, friend
 * picking, sharing or a renew dialog depending on isPrivate, with popupShowing and renewDuration
 * as the state those handlers share.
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
import com.weltator.onfire.model.FeedResponse2;
import com.weltator.onfire.model.PlayerStatsResponse;
import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.share.ShareDialog;
import com.weltator.onfire.util.Logger;
import com.weltator.onfire.util.DensityUtils;
import com.weltator.onfire.util.ScreenUtils;
import com.weltator.onfire.util.ToastUtils;
import com.weltator.onfire.widget.FlowLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class NewGameRoomingActivity extends ToolbarActivity {

    /**
     * Filled by the injection call in onCreate. That call must run before initViews, because
     * initViews starts loadRoomData, which uses this field at once.
     */
    ApiService roomApi;
    /**
     * Read only in onCreateClick, where it stops a logged-out user from opening lineup creation.
     */
    AppSettings userSession;

    private ViewGroup bottomContainer;
    private TextView createButton;
    private TextView applyButton;
    private TextView yesterdayLineupButton;

    /**
     * Replaced in initViews by the Intent extra, so it is null rather than empty when the launcher
     * gives no roomId. Every API call and route in this class passes it on as it is.
     */
    private String roomId = "";
    private Dialog progressDialog;
    private PullToRefreshListView listView;
    private MemberAdapter memberAdapter;
    private View headerView;
    private TextView noLineupView;
    private GridView lineUpGrid;
    private ViewGroup championContainer;
    private TextView scoreView;
    private TextView titleView2;
    private TextView noUserJoinView;

    private String channelId = "";
    /**
     * dateNum picks the day that loadRoomData and the ranking route use. lastDateNum feeds the
     * yesterday-lineup route, and nextDateNum feeds the create route. playerCount is only passed
     * on to that route. All four are replaced by Intent extras in initViews.
     */
    private String dateNum="";
    private String lastDateNum="";
    private String nextDateNum="";
    private String playerCount="";
    /**
     * Starts at the value selectRenewSix sets, so confirming the renew dialog without tapping a
     * choice sends "60". showRenewDialog does not reset it, so a later dialog starts from the last
     * choice.
     */
    private String renewDuration = "60";

    /**
     * Decides which bottom buttons bindRoomData shows and what the first and third popup entries
     * do.
     */
    private boolean isPrivate;
    private Activity activity;
    /**
     * Keeps showSharePopup from stacking a second popup. It is set when a popup opens and cleared
     * by each entry handler, and again when the overlay fade-out ends.
     */
    private boolean popupShowing;

    /**
     * Built on the first share and reused for every later share in this screen.
     */
    private ShareDialog shareHelper;
    private String roomName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views are found before initViews runs, since initViews may hide bottomContainer and
        // sets the list adapter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_game_rooming);

        activity = this;

        listView = (PullToRefreshListView) findViewById(R.id.new_game_room_before_list_view);

        yesterdayLineupButton = (TextView) findViewById(R.id.room_before_match_yesterday_lineup);
        applyButton = (TextView) findViewById(R.id.room_before_match_apply);
        createButton = (TextView) findViewById(R.id.room_before_match_create);
        bottomContainer = (ViewGroup) findViewById(R.id.new_game_room_before_bottom_container);

        AppComponentProvider.getComponent().inject(this);

        initViews();
    }

    private void initViews() {

        // Shown once here. The first response of loadRoomData dismisses it and sets it to null, so
        // later pull refreshes show no dialog.
        progressDialog = ScreenUtils.showLoadingDialog(activity);

        // The right toolbar item becomes the share button, with its glyph set from an HTML
        // character entity.
        getRightMenu().setVisibility(View.VISIBLE);
        getRightMenu().setText(Html.fromHtml("&#xe62a;"));
        getRightMenu().setOnClickListener(view -> onShareClick(view));

        memberAdapter = new MemberAdapter();

        // Each extra that is absent comes back null (false for the booleans) and replaces the
        // field's initial value.
        Intent bundle = getIntent();
        roomName = bundle.getStringExtra("roomName");
        roomId = bundle.getStringExtra("roomId");
        channelId =  bundle.getStringExtra("channelId");

        dateNum =  bundle.getStringExtra("date_num");
        nextDateNum =  bundle.getStringExtra("nextDateNum");
        lastDateNum =  bundle.getStringExtra("lastDateNum");
        playerCount =  bundle.getStringExtra("playerCount");


        isPrivate = bundle.getBooleanExtra("isPrivate", false);

        boolean isHistory = bundle.getBooleanExtra("isHistory", false);

        // In history mode the whole bottom bar is hidden, so none of its buttons can be reached,
        // even though bindRoomData still sets their listeners.
        if (isHistory) {
            bottomContainer.setVisibility(View.GONE);
        }

        setTitle(roomName);
        listView.setAdapter(memberAdapter);

        ListView lv = listView.getRefreshableView();

        // Inflated with lv as parent but not attached, so the header gets layout params that fit a
        // list row.
        headerView = LayoutInflater.from(activity).inflate(R.layout.layout_new_game_rooming_header, lv, false);

        lv.addHeaderView(headerView);

        lineUpGrid = (GridView) headerView.findViewById(R.id.new_game_in_lineup);
        scoreView = (TextView) headerView.findViewById(R.id.new_game_rooming_score);
        titleView2 = (TextView) headerView.findViewById(R.id.new_game_rooming_title);

        championContainer = (ViewGroup) headerView.findViewById(R.id.new_game_champion_container);
        noLineupView = (TextView) headerView.findViewById(R.id.new_game_rooming_no_lineup);
        noUserJoinView = (TextView) headerView.findViewById(R.id.new_game_rooming_no_user_join);

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Each pull reloads with the same roomId, channelId and dateNum.
                loadRoomData();
            }
        });
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        loadRoomData();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);

                // The click position counts header rows, so the entry is resolved through
                // parent.getItemAtPosition rather than by adapter index. A header row yields null,
                // which the check below skips.
                PlayerStatsResponse.LineupEntry p = (PlayerStatsResponse.LineupEntry) parent.getItemAtPosition(position);
                if (p != null) {
                    FeedResponse2.UserRef u = p.userInfo;
                    if (u != null) {
                        IntentRouter.openSomeUser(activity, u.userId, 0);
                    }
                }
            }
        });

    }

    final void onShareClick(View view) {
        // Opens the popup only; the guards live in showSharePopup.
        showSharePopup();

    }

    private void loadRoomData() {

        // On success, the inner data object of the payload goes to bindRoomData; otherwise the
        // server's error message is shown as a toast.
        roomApi.getMatchIn(roomId, channelId, dateNum).enqueue(new ApiCallback<PlayerStatsResponse>() {
            @Override
            public void handleResponse(ApiResponse<PlayerStatsResponse> response) {
                if (response.isSuccessful()) {
                    bindRoomData(response.getData().data);
                } else {
                    ToastUtils.showToastMessage(activity, response.getErrorMessage());
                }
                // Runs on success and failure alike, so a failed refresh does not leave the pull
                // indicator spinning.
                listView.onRefreshComplete();
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

                // The null check means only the first response dismisses the loading dialog.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            }
        });
    }


    /**
     * Runs after every load and sets each view both ways, so a later result can show or hide what
     * an earlier one set.
     */
    private void bindRoomData(PlayerStatsResponse.LineupResult result) {


        // Starts true and is cleared by every branch where the header has no usable lineup. It
        // alone decides whether noLineupView shows.
        boolean hasChampion = true;

        List<PlayerStatsResponse.LineupEntry> lineupList = result.lineupList;
        // On a null or empty list the adapter is cleared, so rows from an earlier load do not stay
        // in the list under the no-members view.
        if (lineupList!=null&&lineupList.size()!=0){
            noUserJoinView.setVisibility(View.GONE);
            memberAdapter.setItems(lineupList);
        }else{

            noUserJoinView.setVisibility(View.VISIBLE);
            memberAdapter.setItems(new ArrayList<PlayerStatsResponse.LineupEntry>());

        }

        // A null userLineup or a null players list skips the whole header lineup block. The
        // champion container then keeps whatever visibility it had before.
        if (result.userLineup != null && result.userLineup.players != null) {

            championContainer.setVisibility(View.VISIBLE);

            PlayerStatsResponse.LineupEntry c = result.userLineup ;
            scoreView.setText("总分: " + c.onfire);
            titleView2.setText("我的阵容");

            // empty entries pad the grid; the grid adapter hides them
            if (c.players.size() == 0) {
                lineUpGrid.setVisibility(View.GONE);
                hasChampion = false;
            } else if (c.players.size() == 1) {
                lineUpGrid.setVisibility(View.VISIBLE);
                // These inserts change result.userLineup.players in place, so the padded list is
                // what the grid adapter holds.
                c.players.add(0, new PlayerStatsResponse.PlayerBrief());
                c.players.add(0, new PlayerStatsResponse.PlayerBrief());
            } else if (c.players.size() == 5) {
                lineUpGrid.setVisibility(View.VISIBLE);
            } else if (c.players.size() == 8) {
                lineUpGrid.setVisibility(View.VISIBLE);
                c.players.add(5, new PlayerStatsResponse.PlayerBrief());
            } else {
                hasChampion = false;
            }

            // A new adapter is made on each load. It holds the same list object rather than a
            // copy.
            LineUpAdapter adapter = new LineUpAdapter();

            adapter.setItems(c.players);
            lineUpGrid.setAdapter(adapter);
        } else {
            hasChampion = false;
        }

        // Shows the view when there is no lineup and hides it again when a later load has one.
        if (!hasChampion){
            noLineupView.setVisibility(View.VISIBLE);
        } else {
            noLineupView.setVisibility(View.GONE);
        }

        // Set again on each load, replacing the previous listener each time.
        createButton.setOnClickListener(view -> onCreateClick(view));
        yesterdayLineupButton.setOnClickListener(view -> onYesterdayLineupClick(view));

        // Button visibility changes only for private rooms; for public rooms the layout's own
        // visibility stays.
        if (isPrivate) {

            // A member can create a lineup or open yesterday's lineup. A non-member sees only the
            // apply button.
            if (result.isIn) {
                applyButton.setVisibility(View.GONE);
                createButton.setVisibility(View.VISIBLE);
                yesterdayLineupButton.setVisibility(View.VISIBLE);
            } else {
                applyButton.setVisibility(View.VISIBLE);
                createButton.setVisibility(View.GONE);
                yesterdayLineupButton.setVisibility(View.GONE);

                // This is the only place the apply button gets a listener, so it reacts only when
                // a private room says the user is not in it.
                applyButton.setOnClickListener(view -> onLeftMenuClick(view));
            }

        }
    }

    final void onCreateClick(View view) {
        // Two guards run in order: the login check first, then the date check. Either one stops
        // with a toast.
        if (!userSession.isLoggedIn()) {
            ToastUtils.showToastMessage(activity, "请先登陆");
            return;
        }

        if (TextUtils.isEmpty(nextDateNum)){
            ToastUtils.showToastMessage(activity, "赛季已结束");
            return;
        }

        // The lineup is created for nextDateNum, not for the shown dateNum, and the last argument
        // is passed empty.
        IntentRouter.openCreateLineUp(activity, playerCount, channelId, nextDateNum, roomId, "");

    }

    void onYesterdayLineupClick(View view) {
        // Passes lastDateNum in two argument slots, keeps the other values, and passes true as the
        // last argument.
        IntentRouter.openNewGameRooming(activity, roomId, "昨日阵容", channelId, lastDateNum, isPrivate, lastDateNum, nextDateNum,playerCount, true);
    }

    void onLeftMenuClick(View v) {
        // Bound only for a private room whose user is not in it, as bindRoomData sets up.
        applyToJoin();
    }

    private void applyToJoin() {
        // Logs the room id, then sends the join request. The result is only shown as a toast, and
        // no view changes until the next reload.
        Logger.event("pull", "roomId" + roomId);
        roomApi.askToJoin(roomId).enqueue(new ApiCallback<BaseResponse2>() {
            @Override
            public void handleResponse(ApiResponse<BaseResponse2> response) {
                if (response.isSuccessful()) {
                    ToastUtils.showToastMessage(activity, "申请已发出,请等待房主同意");
                } else {
                    ToastUtils.showToastMessage(activity, response.getErrorMessage());
                }
            }
        });
    }

    private void showSharePopup() {

        // The local copy is captured by the dismiss listener below, which needs it to reach the
        // decor view.
        Activity activity = this.activity;

        // With no window token the decor view is not attached to a window yet, and showing a popup
        // needs one, so the method logs and returns.
        if (activity.getWindow().getDecorView().getWindowToken() == null) {
            Logger.event("pull", "为空");
            return;
        }

        if (popupShowing) {
            return;
        }

        // Set before anything is built, so a second tap during setup returns at the check above.
        popupShowing = true;

        LayoutInflater inflater = LayoutInflater.from(activity);

        View v = inflater.inflate(R.layout.popupwindow_new_game, null, false);

        // Full width and content height; the last argument makes the popup focusable.
        PopupWindow popup = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popup.setAnimationStyle(R.style.anim_menu_bottom_bar);

        TextView inviteFriendView = (TextView) v.findViewById(R.id.popup_window_invitation);
        TextView shareView = (TextView) v.findViewById(R.id.popup_window_share);
        TextView paidInvitationView = (TextView) v.findViewById(R.id.popup_window_money);
        TextView cancelView = (TextView) v.findViewById(R.id.popup_window_cancel);

        // Public rooms relabel the first and third entries. Their click handlers branch on
        // isPrivate in the same way.
        if (!isPrivate){
            inviteFriendView.setText("查看周榜");
            paidInvitationView.setText("讨论");
        }

        // on API 21, keep the popup clear of the navigation bar
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP && ScreenUtils.hasNavigationBar(activity)) {
            v.setPadding(0, 0, 0, ScreenUtils.getNavigationBarHeight(activity));
        }

        // A full-screen FrameLayout with a translucent black foreground dims the screen. It is
        // added to the decor view, not to the popup, and fades in over 200 ms.
        final FrameLayout root = new FrameLayout(activity);
        root.setForeground(new ColorDrawable(activity.getResources().getColor(R.color.black_alpha_20)));
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // On API 22 and above, the popup is attached inside the decor view.
            popup.setAttachedInDecor(true);
        }

        inviteFriendView.setOnClickListener(view -> onPopupInviteClick(popup, view));
        shareView.setOnClickListener(view -> onPopupShareClick(popup, view));
        paidInvitationView.setOnClickListener(view -> onPopupMoneyClick(popup, view));
        cancelView.setOnClickListener(view -> onPopupCancelClick(popup, view));

        // The popup gets a background drawable, even one with no bitmap, so outside touches and
        // the back key can dismiss it on older platform versions.
        popup.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));

        // Every dismissal runs this listener, whether it comes from an entry, an outside touch or
        // back, so the overlay is always faded out and removed.
        popup.setOnDismissListener(() -> dismissPopup(activity, root));

        AlphaAnimation anim = new AlphaAnimation(0f, 1f);
        anim.setDuration(200);
        root.setAnimation(anim);

        // The overlay is attached only after its fade-in animation is set, so the animation starts
        // when the overlay first draws.
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        decorView.removeView(root);
        decorView.addView(root);

        View decor = activity.getWindow().getDecorView();

        if (!(popup instanceof PopupWindow)) {
            popup.showAtLocation(decor, Gravity.BOTTOM, 0, 0);
        } else {
            // The popup is shown at the bottom of the decor view through VdsAgent.
            VdsAgent.showAtLocation((PopupWindow) popup, decor, Gravity.BOTTOM, 0, 0);
        }


    }

    /**
     * Each popup entry dismisses the popup and clears popupShowing before it acts. Here, a private
     * room opens friend picking and a public room opens the ranking for dateNum.
     */
    final void onPopupInviteClick(PopupWindow popup, View view) {
        popup.dismiss();
        popupShowing = false;

        if (isPrivate) {
            IntentRouter.openAtFriends(activity);
        } else {
            IntentRouter.openNewGameRank(activity, roomId, dateNum);
        }
    }

    void onPopupShareClick(PopupWindow popup, View view) {
        // Sharing starts after the popup is closed.
        popup.dismiss();
        popupShowing = false;
        shareRoom();
    }

    /**
     * A private room opens the renew dialog. A public room opens comments for this room with type
     * "11".
     */
    void onPopupMoneyClick(PopupWindow popup, View view) {
        popup.dismiss();
        popupShowing = false;

        if (isPrivate) {
            showRenewDialog();
        } else {
            IntentRouter.openCommentsWithType(activity, roomId, "11");
        }
    }

    void onPopupCancelClick(PopupWindow popup, View view) {
        // Only closes the popup; the dismiss listener still removes the overlay.
        popup.dismiss();
        popupShowing = false;
    }

    /**
     * Fades the overlay from opaque to clear over 200 ms. Only when the fade ends does it remove
     * the overlay and clear popupShowing, so after an outside-touch dismiss a new popup can open
     * only once the fade is done.
     */
    void dismissPopup(final Activity activity, final FrameLayout root) {
        AlphaAnimation anim = new AlphaAnimation(1f, 0f);
        anim.setDuration(200);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
                decorView.removeView(root);

                popupShowing = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        root.startAnimation(anim);
    }


    /**
     * Builds a 280dp wide, centered dialog that closes on outside touch. The buttons are looked up
     * after it is shown and wired with lambdas that capture the dialog and both choice buttons.
     */
    private void showRenewDialog() {


        Dialog dialog = new Dialog(activity, R.style.dialog_theme);

        dialog.setContentView(R.layout.dialog_new_game_renew);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(DensityUtils.dpToPx(activity, 280f), ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.setCanceledOnTouchOutside(true);

        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog(dialog);
        }

        TextView renewButton = (TextView) dialog.findViewById(R.id.new_game_renew_enter);
        TextView cancelButton = (TextView) dialog.findViewById(R.id.new_game_renew_cancel);

        TextView renewSixDaysButton = (TextView) dialog.findViewById(R.id.dialog_renew_six);
        TextView renewTwoDaysButton = (TextView) dialog.findViewById(R.id.dialog_renew_two);

        renewSixDaysButton.setOnClickListener(view -> selectRenewSix(renewSixDaysButton, renewTwoDaysButton, view));
        renewTwoDaysButton.setOnClickListener(view -> selectRenewTwo(renewTwoDaysButton, renewSixDaysButton, view));

        renewButton.setOnClickListener(view -> onRenewConfirmClick(dialog, view));
        cancelButton.setOnClickListener(view -> dismissDialog(dialog, view));
    }

    /**
     * Highlights this choice with a green background and white text, resets the other choice to
     * black text on a clear background, and stores "60". Nothing is sent until the confirm button.
     */
    final void selectRenewSix(TextView renewSixDaysButton, TextView renewTwoDaysButton, View view) {

        renewSixDaysButton.setTextColor(Color.WHITE);
        renewSixDaysButton.setBackgroundColor(Color.parseColor("#36a01b"));

        renewTwoDaysButton.setTextColor(Color.BLACK);
        renewTwoDaysButton.setBackgroundColor(Color.TRANSPARENT);

        renewDuration = "60";
    }

    /**
     * Mirrors selectRenewSix: it highlights this button and stores "200" instead.
     */
    void selectRenewTwo(TextView renewTwoDaysButton, TextView renewSixDaysButton, View view) {

        renewTwoDaysButton.setTextColor(Color.WHITE);
        renewTwoDaysButton.setBackgroundColor(Color.parseColor("#36a01b"));

        renewSixDaysButton.setTextColor(Color.BLACK);
        renewSixDaysButton.setBackgroundColor(Color.TRANSPARENT);

        renewDuration = "200";
    }

    /**
     * Sends whatever renewDuration holds at the moment of the tap.
     */
    void onRenewConfirmClick(Dialog dialog, View view) {
        dialog.dismiss();
        renewRoom(renewDuration);
    }

    /**
     * Static because it touches only the dialog it is given.
     */
    static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void renewRoom(String duration) {
        // Duration goes first, then roomId. The result is only shown as a toast.
        roomApi.rechargeRoom(duration, roomId).enqueue(new ApiCallback<BaseResponse2>() {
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
        // The room id is appended as the last query value of the share link.
        String url = "http://www.sports-app.example/api//room/detail?p=fantasy&roomid=" + roomId;
        Article article = new Article();
        article.url = url;
        article.title = "SportsApp范特西";
        // String.format writes a null roomName as the text "null".
        article.summary = String.format("快来『%s』，跟我一起战斗吧！", roomName);

        // Built on first use; it is created with this activity and has its first option hidden.
        if (shareHelper == null) {
            shareHelper = new ShareDialog(this);
            shareHelper.setOption1Visible(false);
        }
        shareHelper.show(article, url, false, "game");
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 23 is handled, whatever the requestCode. The returned "id" extra
        // becomes the invitee.
        if (resultCode == 23) {
            String id = data.getStringExtra("id");
            inviteUser(id);
        }

    }

    private void inviteUser(String userId) {
        // Sends roomId first, then the user id. The outcome is only shown as a toast.
        roomApi.inviteToRoom(roomId, userId).enqueue(new ApiCallback<BaseResponse2>() {
            @Override
            public void handleResponse(ApiResponse<BaseResponse2> response) {
                if (response.isSuccessful()) {

                    ToastUtils.showToastMessage(activity, "邀请已发出,请等待接受");

                } else {
                    ToastUtils.showToastMessage(activity, response.getErrorMessage());
                }
            }
        });
    }

    /**
     * Keeps its own list, and setItems copies into it. Later changes to the list that was passed
     * do not reach the rows until setItems runs again.
     */
    private class MemberAdapter extends BaseAdapter {
        private List<PlayerStatsResponse.LineupEntry> players = new ArrayList<>();

        /**
         * Clears, copies and notifies in that order, so the list view redraws with only the new
         * entries. bindRoomData never passes null.
         */
        public void setItems(List<PlayerStatsResponse.LineupEntry> f) {
            players.clear();
            players.addAll(f);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return players.size();
        }

        @Override
        public Object getItem(int position) {
            return players.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Rows are reused through the ViewHolder kept in the view's tag. The holder is made only
         * when a new row is inflated.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            boolean create = convertView == null;

            if (create) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_new_game_room_in_after, parent, false);

                ViewHolder holder = new ViewHolder();
                holder.nameView = (TextView) convertView.findViewById(R.id.new_game_member_name);
                holder.scoreView = (TextView) convertView.findViewById(R.id.new_game_member_score);
                holder.lineUpContainer = (FlowLayout) convertView.findViewById(R.id.new_game_line_up_container);

                convertView.setTag(holder);
            }

            ViewHolder holder = (ViewHolder) convertView.getTag();
            PlayerStatsResponse.LineupEntry p = (PlayerStatsResponse.LineupEntry) getItem(position);

            FeedResponse2.UserRef u = p.userInfo;

            // A reused row still holds the previous member's avatars, so it is emptied before one
            // avatar per player is added.
            holder.lineUpContainer.removeAllViews();
            for (int i = 0; i < p.players.size(); i++) {
                SimpleDraweeView imageView = (SimpleDraweeView) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_new_game_player_avatar, holder.lineUpContainer, false);
                // Each avatar URL is built from the player's id.
                imageView.setImageURI(Uri.parse(String.format("http://oss.sports-app.example/stats/playerimages/%s.png", p.players.get(i).id)));
                holder.lineUpContainer.addView(imageView);
            }

            // The rank is the adapter position plus one: position 0 shows as "1. " followed by the
            // screen name.
            holder.nameView.setText("" + (position + 1) + ". " + u.screenName);
            holder.scoreView.setText(p.onfire);

            return convertView;
        }

        class ViewHolder {
            TextView nameView;
            TextView scoreView;
            FlowLayout lineUpContainer;

        }
    }

    /**
     * Holds the caller's list by reference, and setItems does not notify, so bindRoomData sets the
     * items before calling setAdapter.
     */
    private class LineUpAdapter extends BaseAdapter {

        List<PlayerStatsResponse.PlayerBrief> items;

        public void setItems(List<PlayerStatsResponse.PlayerBrief> c) {
            items = c;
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Inflates a new view on every call instead of reusing convertView, so visibility set
            // for one cell never carries over to another.
            View itemView = LayoutInflater.from(activity).inflate(R.layout.layout_new_game_line_up_item, parent, false);

            SimpleDraweeView avatarImageView = (SimpleDraweeView) itemView.findViewById(R.id.line_up_avatar);
            TextView nameView = (TextView) itemView.findViewById(R.id.line_up_name);
            TextView scoreView = (TextView) itemView.findViewById(R.id.line_up_onfire);

            PlayerStatsResponse.PlayerBrief p = (PlayerStatsResponse.PlayerBrief) getItem(position);

            scoreView.setText(p.onfire);
            nameView.setText(p.lastName);

            // Padding entries added in bindRoomData have no id. Making them INVISIBLE rather than
            // GONE keeps their cell's space, which pushes the real players into the intended
            // cells.
            boolean hasId = !TextUtils.isEmpty(p.id);

            if (hasId) {
                itemView.setVisibility(View.VISIBLE);
                avatarImageView.setImageURI(Uri.parse("http://oss.sports-app.example/stats/playerimages/" + p.id + ".png"));
            } else {
                itemView.setVisibility(View.INVISIBLE);
            }

            return itemView;
        }
    }
}
