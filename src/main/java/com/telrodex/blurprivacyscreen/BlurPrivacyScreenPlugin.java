/*
 * Keeps the app's screen out of screenshots and the recent-apps preview by toggling FLAG_SECURE on
 * the Cordova activity window. The flag is added in onPause and cleared in onResume, so the window
 * is only protected while the app is leaving or away from the foreground. A receiver for
 * close-system-dialogs broadcasts also adds the flag when the reason is the home key or recent
 * apps, without waiting for onPause. initialize registers that receiver and onDestroy unregisters
 * it.
 */
package com.telrodex.blurprivacyscreen;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.WindowManager;

import java.util.Objects;

import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;

public class BlurPrivacyScreenPlugin extends CordovaPlugin {
    // the main activity
    private Activity activity;

    // receiver receiving events
    private ScreenBroadcastReceiver broadcastReceiver;

    @Override
    public void initialize(final CordovaInterface cordova, final CordovaWebView webView) {
        super.initialize(cordova, webView);

        this.activity = this.cordova.getActivity();

        this.broadcastReceiver = new ScreenBroadcastReceiver();
        final IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);

        // RECEIVER_NOT_EXPORTED only exists from API 33, so older versions use the overload
        // without flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(broadcastReceiver, filter);
        }
    }

    @Override
    public void onResume(final boolean multitasking) {
        super.onResume(multitasking);

        // Clearing the flag lets screenshots and screen capture work again while the app is in the
        // foreground.
        this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void onPause(final boolean multitasking) {
        super.onPause(multitasking);

        // With FLAG_SECURE set, the window content is blanked in screenshots and in the
        // recent-apps thumbnail.
        this.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Guards against onDestroy running when initialize never created the receiver.
        if (broadcastReceiver != null) {
            this.activity.unregisterReceiver(broadcastReceiver);
        }
    }

    private class ScreenBroadcastReceiver extends BroadcastReceiver {
        final String SYSTEM_DIALOG_REASON_KEY = "reason";
        final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
        final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (Objects.equals(intent.getAction(), Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                // Only the home-key and recent-apps reasons secure the window; a missing reason or
                // any other value leaves the window flags unchanged.
                final String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);

                if (reason != null) {
                    if (reason.equals(SYSTEM_DIALOG_REASON_HOME_KEY)) {
                        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    } else if (reason.equals(SYSTEM_DIALOG_REASON_RECENT_APPS)) {
                        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    }
                }
            }
        }
    }
}
