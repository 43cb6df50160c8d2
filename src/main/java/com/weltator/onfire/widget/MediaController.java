package com.weltator.onfire.widget;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

/**
 * The play controls over the live player. A live stream has no end to seek to, so with
 * disableProgress the progress bar is hidden.
 */
public class MediaController extends android.widget.MediaController {
    private final boolean disableProgress;

    public MediaController(Context context, boolean useFastForward, boolean disableProgress) {
        super(context, useFastForward);
        this.disableProgress = disableProgress;
    }

    @Override
    public void setAnchorView(View view) {
        super.setAnchorView(view);
        int progressId = Resources.getSystem().getIdentifier("mediacontroller_progress", "id", "android");
        if (disableProgress && progressId != 0) {
            findViewById(progressId).setVisibility(GONE);
        }
    }
}
