/*
 * Robolectric tests that drive the plugin through GodotHostExample.call and check that each screen
 * opens only once its precondition holds. The profile comparison needs a Google account on the
 * device. The review needs the Play Store recorded as the app's installer.
 */
package valmemex.com.godotomilib;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static valmemex.com.godotomilib.GodotHostExample.call;

import android.accounts.Account;
import android.accounts.AccountManager;
import org.godotengine.godot.Godot;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class OmiAndroidPluginTest {
    /**
     * JUnit builds a new instance for each test method, so accounts or installers added in one
     * test don't carry into the other.
     */
    private final Godot godot = Robolectric.buildActivity(Godot.class).setup().get();

    @Test
    public void showProfileCompareOpensTheProfileOnceSignedIn() throws Exception {
        // With no Google account yet, no screen is expected.
        assertNull(call(godot, "showProfileCompare", "p1"));
        shadowOf(AccountManager.get(godot)).addAccount(new Account("me@example.com", "com.google"));
        assertEquals("p1", call(godot, "showProfileCompare", "p1").getStringExtra("playerId"));
        assertEquals(OmiAndroidPlugin.RC_SHOW_PROFILE, shadowOf(godot).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void showReviewDialogOpensThePlayStoreOnlyForAnAppItInstalled() throws Exception {
        // The installer is still unset here, so the review must open nothing.
        assertNull(call(godot, "showReviewDialog"));
        godot.getPackageManager().setInstallerPackageName(godot.getPackageName(), "com.android.vending");
        assertEquals("com.android.vending", call(godot, "showReviewDialog").getPackage());
        // init opens nothing, so only its log line under the plugin's tag is checked.
        call(godot, "init", "data", "123");
        assertTrue(ShadowLog.getLogsForTag(OmiAndroidPlugin.TAG).stream().anyMatch(log -> log.msg.equals("init()")));
    }
}
