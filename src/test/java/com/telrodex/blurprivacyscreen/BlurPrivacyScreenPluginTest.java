/*
 * Checks that the plugin sets FLAG_SECURE on a Robolectric activity's window in response to
 * Cordova lifecycle calls and to close-system-dialogs broadcasts. setUp initializes the plugin
 * with a lambda supplying the activity and a null web view. The broadcast tests rely on the plugin
 * listening for those broadcasts from then on until onDestroy.
 */
package com.telrodex.blurprivacyscreen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BlurPrivacyScreenPluginTest {
    private Activity activity;
    private BlurPrivacyScreenPlugin plugin;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        plugin = new BlurPrivacyScreenPlugin();
        plugin.initialize(() -> activity, null);
    }

    private boolean secure() {
        // The window is secure when the FLAG_SECURE bit is set in its layout flags.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
    }

    private void closeSystemDialogs(String reason) {
        Intent intent = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // A null reason sends the intent with no "reason" extra at all, which is one of the cases
        // under test.
        if (reason != null) {
            intent.putExtra("reason", reason);
        }
        activity.sendBroadcast(intent);
        // Idling the main looper delivers the pending broadcast before the caller checks the flag.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pauseSecuresWindowAndResumeClearsIt() {
        plugin.onPause(false);
        assertEquals(true, secure());
        plugin.onResume(false);
        assertEquals(false, secure());
    }

    @Test
    public void onlyHomeAndRecentAppsReasonsSecureWindow() {
        String[] reasons = {"homekey", "recentapps", "assist", null};
        boolean[] expected = {true, true, false, false};
        for (int i = 0; i < reasons.length; i++) {
            // Resuming first clears any flag left by the previous case, so each reason is judged
            // on its own.
            plugin.onResume(false);
            closeSystemDialogs(reasons[i]);
            // String.valueOf turns the null reason into "null" for the failure message.
            assertEquals(String.valueOf(reasons[i]), expected[i], secure());
        }
    }

    @Test
    public void destroyUnregistersReceiver() {
        plugin.onDestroy();
        closeSystemDialogs("homekey");
        // The window staying unsecured after a "homekey" broadcast shows that no receiver is still
        // handling it.
        assertEquals(false, secure());
    }

    @Test
    public void destroyWithoutInitializeDoesNotThrow() {
        // This plugin never had initialize called, so it has no activity.
        new BlurPrivacyScreenPlugin().onDestroy();
    }
}
