/*
 * Shows the comment list for one article. onCreate sets the layout, binds the list view, hands it
 * the articleid and type intent extras, then calls markLoadIdle.
 */
package com.weltator.onfire.ui.commit;

import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.base.ToolbarActivity;

public class CommentsActivity extends ToolbarActivity {

    @Bind(R.id.comments_list_view)
    CommentsListView mCommentsListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_comments);

        // Must follow setContentView, since binding searches the content view for the list.
        ButterKnife.bind(this);

        // Either extra is null if the starting intent omits it; both are passed to the list
        // unchecked.
        String articleid = getIntent().getStringExtra("articleid");
        String type = getIntent().getStringExtra("type");

        mCommentsListView.setArticleid(articleid);
        mCommentsListView.setType(type);

        mCommentsListView.markLoadIdle();
    }

}
