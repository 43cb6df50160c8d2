/*
 * Shows a full-screen live view of one match. It inflates activity_match_live and passes the
 * ScheduleResponse.Match from the intent's "match" extra to MatchLiveView.
 */
package com.weltator.onfire.ui.stats;

import android.os.Bundle;

import com.weltator.onfire.R;
import com.weltator.onfire.model.ScheduleResponse;

public class MatchLiveActivity extends android.support.v7.app.AppCompatActivity {
    private MatchLiveView matchLiveView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_live);
        matchLiveView = (MatchLiveView) findViewById(R.id.match_live);
        // If the extra is missing, getSerializableExtra gives null and setMatch receives null.
        ScheduleResponse.Match match = (ScheduleResponse.Match) getIntent().getSerializableExtra("match");
        matchLiveView.setMatch(match);
    }
}
