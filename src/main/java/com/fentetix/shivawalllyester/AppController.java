package com.fentetix.shivawalllyester;

import android.app.Application;

public class AppController extends Application {

    private static AppController instance;

    // Used to load the 'native-lib' library on application startup.
    static {
        System.loadLibrary("native-lib");
    }

    public int startOffset;

    public static AppController getInstance() {
        return instance;
    }

    public String getNativeMessage() {
        return invokeNativeFunctionGInter();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance() returns null until this line has run, so callers must wait for application
        // creation.
        instance = this;

        // Register app open ad feature
        new AppOpenManager(this);
    }

    /**
     * A native method that is implemented by the 'native-lib' native library,
     * which is packaged with this application.
     */
    private native String invokeNativeFunctionGInter();

}
