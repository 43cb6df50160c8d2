/*
 * FrameLayout holding five child views that RankView$$ViewBinder fills by id; the fields are
 * package-private so that binder, in the same package, can assign them.
 */
package com.weltator.onfire.ui.game;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.weltator.onfire.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class RankView extends FrameLayout {

    @Bind(R.id.layout_users)
    LinearLayout mLayoutUsers;
    @Bind(R.id.tv_rank)
    TextView mTvRank;
    @Bind(R.id.tv_award)
    TextView mTvAward;
    @Bind(R.id.iv_award)
    SimpleDraweeView mIvAward;
    @Bind(R.id.layout_content)
    View mLayoutContent;

    protected RankView() {
        super(null);
    }
}
