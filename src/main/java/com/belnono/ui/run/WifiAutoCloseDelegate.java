package com.belnono.ui.run;

import android.content.Context;

/**
 * The services would use this to turn Wi-Fi back on when the phone switched it off with the
 * screen, since Wi-Fi helps positioning. Apps may not switch Wi-Fi since Android 10, so the
 * delegate reports itself as not useful and its callbacks do nothing.
 */
public class WifiAutoCloseDelegate implements IWifiAutoCloseDelegate {

    @Override
    public void initOnServiceStarted(Context context) {
    }

    @Override
    public boolean isUseful(Context context) {
        return false;
    }

    @Override
    public void onLocateFail(Context context, int state, boolean oldState, boolean autoOpened) {
    }

    @Override
    public void onLocateSuccess(Context context, boolean oldState, boolean autoOpened) {
    }
}
