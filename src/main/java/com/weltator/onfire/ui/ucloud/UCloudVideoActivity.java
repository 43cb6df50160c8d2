/*
 * Activity that adds nothing to BaseActivity and inherits all of its behaviour.
 */
package com.weltator.onfire.ui.ucloud;

import com.weltator.onfire.base.BaseActivity;

public class UCloudVideoActivity extends BaseActivity {
}
