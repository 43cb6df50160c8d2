package com.weltator.onfire;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.component.injector.AppComponent;
import com.weltator.onfire.component.injector.AppInjector;
import com.weltator.onfire.di.AppModule;

/**
 * The application: builds the app component, injects itself and starts the image pipeline. The
 * component is built on first use, so that a receiver the system creates before onCreate can
 * inject itself too.
 */
public class App extends Application {
    private static App instance;

    private AppInjector component;

    ApiService api;

    public App() {
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
        getComponent();
    }

    public AppInjector getComponent() {
        if (component == null) {
            component = AppComponent.builder().appModule(new AppModule(this)).build();
            component.inject(this);
        }
        return component;
    }

    public ApiService getApi() {
        return api;
    }

    /**
     * The name of the process this code runs in, or null when the system does not list it.
     */
    public static String currentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                return process.processName;
            }
        }
        return null;
    }
}
