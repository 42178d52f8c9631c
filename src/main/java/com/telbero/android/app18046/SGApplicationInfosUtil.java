/*
 * Holds one process-wide flag, false until set, that MainActivity writes and SplashScreen reads to
 * pick tablet layouts.
 */
package com.telbero.android.app18046;

public class SGApplicationInfosUtil {

    static private boolean isTabletApp;

    public static boolean isIsTabletApp() {
        return SGApplicationInfosUtil.isTabletApp;
    }

    public static void setIsTabletApp(boolean isTabletApp) {
        SGApplicationInfosUtil.isTabletApp = isTabletApp;
    }
}
