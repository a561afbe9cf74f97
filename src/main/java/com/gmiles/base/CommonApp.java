/*
 * Makes this running application reachable from anywhere in the process. onCreate stores the
 * instance, gives its application context to AppHolder's holder and initialises the utility
 * library.
 */
package com.gmiles.base;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

import unnamed.AppHolder;

/** The Application: makes its context reachable through getInstance() and AppHolder. */
public class CommonApp extends Application {

    /**
     * Stays null until onCreate runs, so getInstance() returns null before then.
     */
    private static CommonApp instance;

    public static CommonApp getInstance() {
        return instance;
    }

    public Context getContext() {
        return getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppHolder.Holder.instance.context = getApplicationContext();
        Utils.init(this);
    }
}
