/*
 * Drives the alarm actions under Robolectric: a SirenAction with the ring key or the dozdgir key,
 * and a FlasherAction, each executed against the TestHost application. Each test checks the screen
 * the action starts, the shared MediaPlayer or camera, the cached AppPrefs flag, and what that
 * screen's button undoes. Every action is executed twice, to prove that a second trigger reuses
 * the running alarm and starts no second screen. SirenAction.player and the static flags of
 * UnFlashActionActivity outlive a single test, so setUp clears them along with TestHost before
 * each test.
 */
package ir.syvovel.gooshy_yab.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import ir.oxin.gooshy_yab.R;
import ir.syvovel.gooshy_yab.TestHost;
import ir.syvovel.gooshy_yab.action.FlasherAction;
import ir.syvovel.gooshy_yab.action.SirenAction;
import unnamed.AppPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 15 to 17: the ring, the flasher and the dozdgir siren with its ringer guard.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmActionsTest {
    /**
     * Every FlasherAction here gets this same key, so a second execute finds it cached by the
     * first one and opens no new screen.
     */
    private static final String FLASH = "FLASHER_AND_SCREEN_SHARED_KEY";

    @Before
    public void setUp() throws Exception {
        TestHost.reset();
        TestHost.alarmSoundAvailable();
        // These static flags survive from one test to the next in the same JVM. Clearing them
        // stops waitFor in the flasher test from returning at once on an earlier test's state.
        UnFlashActionActivity.flashOn = false;
        UnFlashActionActivity.screenOn = false;
    }

    /**
     * Pops the oldest activity intent the application started, or returns null when none is
     * queued. Each call consumes one intent, so two calls see two separate starts.
     */
    private static Intent nextStarted() {
        return shadowOf(TestHost.app()).getNextStartedActivity();
    }

    /**
     * Checks that the next started intent targets the given screen and carries
     * FLAG_ACTIVITY_NEW_TASK, which a start from the application context needs. It then builds and
     * sets up that activity with the same intent, so the activity sees the extras the action put
     * on it.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Silences the phone as the user would and returns the ringer mode after the broadcast.
     */
    private static int silence() {
        AudioManager audio = TestHost.app().getSystemService(AudioManager.class);
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        // The broadcast and the looper idle let any ringer-mode receiver on the main thread run
        // before the mode is read back. A guard that restores the ringer therefore shows up as
        // RINGER_MODE_NORMAL instead of SILENT.
        TestHost.app().sendBroadcast(new Intent(AudioManager.RINGER_MODE_CHANGED_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        return audio.getRingerMode();
    }

    private static void assertStopped(MediaPlayer player) {
        // Expecting STOPPED, rather than released or idle, shows that the screen called stop on
        // the same player it shares with SirenAction.
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(player).getState());
        assertFalse(player.isPlaying());
    }

    @Test
    public void ringPlaysOnceOpensItsScreenWhoseButtonAloneStopsIt() {
        new SirenAction("RING_SHARED_KEY").execute(TestHost.app(), null, null);
        MediaPlayer player = SirenAction.player;
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        assertTrue(AppPrefs.isCached("RING_SHARED_KEY"));
        UnRingActionActivity screen = open(UnRingActionActivity.class);

        // A second ring while the first still plays must keep the same static player and queue no
        // second screen.
        new SirenAction("RING_SHARED_KEY").execute(TestHost.app(), null, null);
        assertSame(player, SirenAction.player);
        assertNull(nextStarted());

        // A full back press, down then up, must be ignored: the screen stays open and the sound
        // keeps playing.
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP})
            screen.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
        assertFalse(screen.isFinishing());
        assertTrue(player.isPlaying());

        screen.findViewById(R.id.un_ring_action_un_ring_btn).performClick();
        assertStopped(player);
        assertFalse(AppPrefs.isCached("RING_SHARED_KEY"));
        assertTrue(screen.isFinishing());
        // After the plain ring is stopped, silencing holds, so no ringer guard is left behind,
        // unlike with the dozdgir siren.
        assertEquals(AudioManager.RINGER_MODE_SILENT, silence());
    }

    @Test
    public void dozdgirSirenGuardsTheRingerUntilTheRightPasswordUnlocks() {
        // Sets the password to 1234 and the support number; the dozdgir screen shows that number
        // under its text.
        TestHost.protect("1234", "09121234567");
        new SirenAction("TURN_ON_DOZDGIR_SHARED_KEY").execute(TestHost.app(), null, null);
        MediaPlayer player = SirenAction.player;
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        // While the dozdgir siren plays, a silence attempt is undone and the mode reads back
        // NORMAL.
        assertEquals(AudioManager.RINGER_MODE_NORMAL, silence());
        DozdGirUnRingActivity screen = open(DozdGirUnRingActivity.class);
        // The expected text is the string resource, then a space, a newline and the support
        // number.
        assertEquals(screen.getString(R.string.this_phone_is_gomshede) + " \n09121234567",
                ((TextView) screen.findViewById(R.id.dozd_gir_un_ring_gomshede_text_tv)).getText().toString());

        EditText password = (EditText) screen.findViewById(R.id.dozd_gir_un_ring_password_et);
        // A wrong password only raises a toast. The player, the screen and the ringer guard all
        // stay active.
        password.setText("4321");
        screen.findViewById(R.id.dozd_gir_un_ring_finish_btn).performClick();
        assertEquals(screen.getString(R.string.ramze_rahe_door_not_corect), ShadowToast.getTextOfLatestToast());
        assertTrue(player.isPlaying());
        assertFalse(screen.isFinishing());
        assertEquals(AudioManager.RINGER_MODE_NORMAL, silence());

        // The right password stops the player, clears the cached key, finishes the screen and
        // drops the guard, so silencing holds again.
        password.setText("1234");
        screen.findViewById(R.id.dozd_gir_un_ring_finish_btn).performClick();
        assertStopped(player);
        assertFalse(AppPrefs.isCached("TURN_ON_DOZDGIR_SHARED_KEY"));
        assertTrue(screen.isFinishing());
        assertEquals(AudioManager.RINGER_MODE_SILENT, silence());
    }

    @Test
    public void flasherOpensOnceAlternatesAndTheButtonReleasesTheCameraForTheNext() throws Exception {
        // Declares the camera-flash feature so the action has a flash to drive.
        shadowOf(TestHost.app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        new FlasherAction(FLASH).execute(TestHost.app(), null, null);
        UnFlashActionActivity screen = open(UnFlashActionActivity.class);
        new FlasherAction(FLASH).execute(TestHost.app(), null, null);
        assertNull(nextStarted());
        assertTrue(AppPrefs.isCached(FLASH));
        // The shadow is kept now so that the camera's release can still be checked after the
        // screen has finished.
        ShadowCamera camera = shadowOf(screen.camera);

        // the timer ticks at once, then every 3 s: bright with the torch off, then dim with it on
        TestHost.waitFor(() -> UnFlashActionActivity.screenOn);
        // A delta of 0 demands exact equality with the screen's own brightness field.
        assertEquals(screen.brightness, screen.getWindow().getAttributes().screenBrightness, 0f);
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, screen.camera.getParameters().getFlashMode());
        assertFalse(camera.isPreviewing());
        TestHost.waitFor(() -> !UnFlashActionActivity.screenOn);
        assertEquals(screen.dimLevel, screen.getWindow().getAttributes().screenBrightness, 0f);
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, screen.camera.getParameters().getFlashMode());
        assertTrue(camera.isPreviewing());

        // The click finishes the screen and clears the key at once, but the camera is only
        // released on the timer's next tick.
        screen.findViewById(R.id.un_flash_action_activity_finish_btn).performClick();
        assertTrue(screen.isFinishing());
        assertFalse(AppPrefs.isCached(FLASH));
        // the next tick releases the camera and frees the flasher; until then a new one is refused
        Intent[] next = new Intent[1];
        TestHost.waitFor(() -> {
            if (next[0] == null) {
                new FlasherAction(FLASH).execute(TestHost.app(), null, null);
                next[0] = nextStarted();
            }
            return next[0] != null;
        });
        assertTrue(camera.isReleased());
    }
}
