/*
 * Shows the comments for one article. onCreate sets the layout, binds the list view, passes it the
 * article id and type from the launching intent, then puts the list into its idle loading state.
 */
package com.weltator.onfire.ui.commit;

import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.base.ToolbarActivity;

public class LotteryOrGuessCommentsActivity extends ToolbarActivity {

    @Bind(R.id.comments_list_view)
    LotteryOrGuessCommentsListView mCommentsListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_guess_comments);

        ButterKnife.bind(this);
        String articleid = getIntent().getStringExtra("articleid");
        // A missing "type" extra gives -1, and a missing "articleid" extra gives null; both go
        // unchanged to setTarget.
        int type = getIntent().getIntExtra("type", -1);
        mCommentsListView.setTarget(articleid, type);
        mCommentsListView.setLoadingIdle();
    }

}
