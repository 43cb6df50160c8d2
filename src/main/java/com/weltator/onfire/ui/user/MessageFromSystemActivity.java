/*
 * Uses a SystemMessagesView as this toolbar activity's whole content and calls its onLoadMore
 * once, right after setting it.
 */
package com.weltator.onfire.ui.user;

import android.os.Bundle;

import com.weltator.onfire.base.ToolbarActivity;

public class MessageFromSystemActivity extends ToolbarActivity {
    private SystemMessagesView messagesView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        messagesView = new SystemMessagesView(this);
        setContentView(messagesView);

        messagesView.onLoadMore();
    }
}
