/*
 * Hosts a user page: it builds the view in code, makes it the content, then passes it the user id
 * and the starting tab from the launching intent.
 */
package com.weltator.onfire.ui.circle;

import android.content.Intent;
import android.os.Bundle;

import com.weltator.onfire.base.BaseActivity;

public class SomeUserActivity extends BaseActivity {

    private SomeUserView userView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userView = new SomeUserView(this);
        setContentView(userView);

        Intent intent = getIntent();
        String userId = intent.getStringExtra("userId");
        // If the tab extra is missing, it falls back to 0.
        int position = intent.getIntExtra("tab", 0);
        userView.setUserId(userId);
        userView.selectTab(position);
    }

}
