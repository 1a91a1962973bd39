package com.belnono.ui.run;

import android.content.Intent;

/**
 * Helpers shared by the location services.
 */
public class Utils {

    /**
     * Action of the broadcast that tells the running location services to stop.
     */
    public static final String CLOSE_BRODECAST_INTENT_ACTION_NAME = "com.belnono.ui.run.CloseService";

    public static Intent getCloseBrodecastIntent() {
        return new Intent(CLOSE_BRODECAST_INTENT_ACTION_NAME);
    }
}
