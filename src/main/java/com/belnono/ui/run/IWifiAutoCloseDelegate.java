/*
 * Declares four callbacks that take a Context: setup when the service starts, a usefulness check,
 * and handlers for locate failure and locate success.
 */
package com.belnono.ui.run;

import android.content.Context;

public interface IWifiAutoCloseDelegate {
    void initOnServiceStarted(Context context);

    boolean isUseful(Context context);

    void onLocateFail(Context context, int state, boolean oldState, boolean autoOpened);

    void onLocateSuccess(Context context, boolean oldState, boolean autoOpened);


}
