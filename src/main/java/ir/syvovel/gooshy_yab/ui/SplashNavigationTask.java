/*
 * Leaves the splash screen. When AppPrefs.isCommented is true for the application context it opens
 * RemoteTabActivity, otherwise GuideActivity, and in both cases it finishes the splash activity so
 * Back does not return to it.
 */
package ir.syvovel.gooshy_yab.ui;

import android.content.Intent;

import unnamed.AppPrefs;

final class SplashNavigationTask implements Runnable {

    final SplashActivity activity;

    SplashNavigationTask(final SplashActivity paramSplashActivity) {
        activity = paramSplashActivity;
    }

    @Override
    public final void run() {
        if (AppPrefs.isCommented(activity.getApplicationContext())) {
            final Intent tabsIntent = new Intent(activity,
                    RemoteTabActivity.class);
            activity.startActivity(tabsIntent);
            activity.finish();
        } else {
            final Intent guideIntent = new Intent(activity,
                    GuideActivity.class);
            activity.startActivity(guideIntent);
            activity.finish();
        }
    }
}
