/*
 * Shows a launch screen, then moves on to HomeActivity. onCreate binds the views, injects
 * apiService and appSettings, and posts two delayed steps on the image view. After 2 seconds,
 * loadSplash shows the cached launch image and title, or a bundled resource, and asks the server
 * for the current launch config. After 4 seconds, goToHome starts HomeActivity and finishes. A
 * changed config's image is downloaded and saved for later launches rather than shown now, and
 * onDestroy removes both pending steps.
 */
package com.weltator.onfire.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.AppSettings;
import com.weltator.onfire.model.LaunchScreen;
import com.weltator.onfire.component.AppComponentProvider;
import com.weltator.onfire.util.DownloadUtils;
import com.weltator.onfire.util.FileUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

/**
 * Splash
 */
public class SplashActivity extends android.support.v7.app.AppCompatActivity {
    @Bind(R.id.iv_splash)
    SimpleDraweeView mIvSplash;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    ApiService apiService;
    AppSettings appSettings;
    private LaunchScreen splashInfo;
    private Runnable mLoadRunnable;
    private Runnable mGoHomeRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // Fills apiService and appSettings, which the delayed loadSplash needs.
        AppComponentProvider.getComponent().inject(this);

        // The title stays invisible until loadSplash makes it visible two seconds later.
        mTvTitle.setVisibility(View.INVISIBLE);

        // The splash directory is made before loadSplash looks for a cached image in it.
        ensureSplashDirectory();
        scheduleSplashSteps();

        MobclickAgent.setCatchUncaughtExceptions(true);
    }

    private void scheduleSplashSteps() {
        mLoadRunnable = SplashLoadRunnable.create(this);
        mGoHomeRunnable = SplashGoHomeRunnable.create(this);
        // Both delays count from the same moment, so the loaded image is visible for about 4000 -
        // 2000 = 2000 ms before HomeActivity starts; the view runs both runnables on the main
        // thread.
        mIvSplash.postDelayed(mLoadRunnable, 2000);
        mIvSplash.postDelayed(mGoHomeRunnable, 4000);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    final void loadSplash() {
        splashInfo = appSettings.getLaunchImage();
        mTvTitle.setVisibility(View.VISIBLE);
        // The title text is replaced only when a non-empty launchTitle was saved; otherwise the
        // layout's own text is shown.
        if (splashInfo != null && !TextUtils.isEmpty(splashInfo.launchTitle)) {
            mTvTitle.setText(splashInfo.launchTitle);
        }

        if (splashInfo != null) {
            File dicrctory = getExternalFilesDir("/onfire/image/splash/");
            // The cached file is looked up under a name taken from the saved image URL; a null
            // external directory leaves imgFile null and leads to the fallback.
            File imgFile = dicrctory == null ? null : new File(dicrctory.getAbsolutePath(), FileUtils.getFileNameFromUrl(splashInfo.launchImage));
            if (imgFile != null && imgFile.exists()) {
                mIvSplash.setImageURI(Uri.parse("file://" + imgFile.getAbsolutePath()));
            } else {
                // image missing: forget the saved info so it gets downloaded again
                splashInfo = null;
                mIvSplash.setImageURI(Uri.parse("res://com.weltator.onfire/2130837605"));
            }
        } else {
            // With no saved info, the same bundled resource URI as in the missing-file case is
            // shown.
            mIvSplash.setImageURI(Uri.parse("res://com.weltator.onfire/2130837605"));
        }

        // The request runs on every launch whatever the cache holds; its result never changes the
        // current screen and only feeds later launches.
        apiService.getLaunchConfig().enqueue(new ApiCallback<LaunchScreen>() {
            @Override
            public void handleResponse(ApiResponse<LaunchScreen> response) {
                if (response.isSuccessful()) {
                    LaunchScreen info = response.getData();
                    // Downloading and saving happen only when there was no usable cached entry or
                    // the image URL changed. For example, if the cached file was missing,
                    // splashInfo was set to null above, so the same config is fetched and saved
                    // again.
                    if (splashInfo == null || !info.launchImage.equals(splashInfo.launchImage)) {
                        try {
                            // The download comes before the save, so an exception from it skips
                            // saveLaunchImage and the previous info stays stored.
                            DownloadUtils.downloadSplashImage(SplashActivity.this, info);
                            appSettings.saveLaunchImage(info);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    private void ensureSplashDirectory() {
        File directory = getExternalFilesDir("/onfire/image/splash/");
        // mkdirs also creates any missing parent directories; a null result from
        // getExternalFilesDir, as when external storage is unavailable, is skipped.
        if (directory != null && !directory.exists()) {
            directory.mkdirs();
        }
    }

    final void goToHome() {
        Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
        startActivity(intent);
        // finish removes the splash from the back stack, so Back from HomeActivity does not return
        // here.
        finish();
        //close the page fade effect
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        // Removing both runnables keeps loadSplash and goToHome from running after the activity is
        // destroyed, which would otherwise start HomeActivity after the user left.
        mIvSplash.removeCallbacks(mLoadRunnable);
        mIvSplash.removeCallbacks(mGoHomeRunnable);
        super.onDestroy();
    }
}
