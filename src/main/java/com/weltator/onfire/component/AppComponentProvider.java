/*
 * Exposes the application's injector statically by asking the App singleton for its component.
 */
package com.weltator.onfire.component;

import com.weltator.onfire.App;
import com.weltator.onfire.component.injector.AppInjector;

public class AppComponentProvider {

    public static AppInjector getComponent(){
        return App.getInstance().getComponent();
    }

}
