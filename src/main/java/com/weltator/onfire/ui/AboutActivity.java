/*
 * Shows the about screen. onCreate sets the layout, binds views through ButterKnife and writes the
 * app name with a fixed version into the name label. Each of four tappable rows hands off to
 * IntentRouter: two open an article page by a fixed id and two start an email to a fixed address.
 */
package com.weltator.onfire.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltator.onfire.R;
import com.weltator.onfire.base.ToolbarActivity;
import com.weltator.onfire.router.IntentRouter;

public class AboutActivity extends ToolbarActivity {

    @Bind(R.id.name)
    TextView mTvName;

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_about);
        // Binding has to follow setContentView, otherwise the views would not yet be in the tree
        // to look up.
        ButterKnife.bind(this);
        this.mTvName.setText("OnFire" + " v" + "2.5.6");
    }

    @OnClick(R.id.about)
    void onAboutClick() {
        IntentRouter.openArticleWebView(this, "61");
    }

    @OnClick(R.id.recruitment)
    void onRecruitmentClick() {
        IntentRouter.openArticleWebView(this, "1706");
    }

    @OnClick(R.id.report)
    void onRepprtClick() {
        IntentRouter.sendEmail(this, "mailto:feedback@mail.example");
    }

    @OnClick(R.id.cooperation)
    void onCooperationClick() {
        IntentRouter.sendEmail(this, "mailto:partner@mail.example");
    }
}
