/*
 * Declares an activity that adds nothing to BaseActivity.
 */
package com.weltator.onfire.ui.ucloud;

import com.weltator.onfire.base.BaseActivity;

public class UCloudPlayActivity extends BaseActivity {
}
