package com.talvotra.xkr.app.helper;

import com.facebook.soloader.SoLoader;

/**
 * The Application that Robolectric uses in place of CartHelper: Fresco's SoLoader has no native
 * library folder here, so it runs in test mode.
 */
public class TestCartHelper extends CartHelper {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
