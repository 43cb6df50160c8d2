/*
 * Shows a single news feed on its own screen, set up from a JSON string in the launching intent's
 * "params" extra. onCreate reads columnid, focus, maxTopType and maxFocusType from it. It builds a
 * NewsChannel with an empty title and fixed isManList and cardType values, and passes it to a
 * NewsView that fills the content area.
 */
package com.weltator.onfire.ui.news;

import android.os.Bundle;

import com.weltator.onfire.model.NewsChannel;
import com.weltator.onfire.base.ToolbarActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsFeedsActivity extends ToolbarActivity {

    private NewsView newsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        newsView = new NewsView(this);
        setContentView(newsView);
        String params = getIntent().getStringExtra("params");
        JSONObject obj = null;
        try {
            obj = new JSONObject(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (obj != null) {
            // optString returns an empty string for a missing key, so absent values reach the
            // channel as "" rather than null.
            String columnid = obj.optString("columnid");
            String focus = obj.optString("focus");
            String maxTopType = obj.optString("maxTopType");
            String maxFocusType = obj.optString("maxFocusType");

            NewsChannel column = new NewsChannel();
            column.columnId = columnid;
            column.title = "";
            column.focus = focus;
            column.isManList = false;
            column.cardType = 1;
            column.maxTopType = maxTopType;
            column.maxFocusType = maxFocusType;

            newsView.setNewsColumn(column);
            // markIdle is called right away here, whereas NewsFragment waits until its view exists
            // and is visible.
            newsView.markIdle();
        }
    }

}
