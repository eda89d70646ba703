/*
 * Runs the Jedi saber screen through one life cycle. On start it must play the ignition clip,
 * start a humming MediaPlayer and register as a sensor listener. A swing of 3 gives one slow swing
 * sound and a 50 ms buzz, a swing to 9 gives nothing, and Phone.assertHardHits then checks hard
 * hits with 100 ms buzzes and a blink. Pause plus stop must play the off clip, stop the hum,
 * unregister the listener and release the camera.
 */
package com.quavovan.flashlightertrooper.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.hardware.Camera;
import android.media.MediaPlayer;

import com.quavovan.flashlightertrooper.Phone;
import com.quavovan.flashlightertrooper.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.util.ReflectionHelpers;

/** Job 3: the Jedi saber. */
@RunWith(RobolectricTestRunner.class)
public class SwordLightActivityTest {

    @Before
    public void setUp() {
        Phone.setUp();
        // The static reference is zeroed so swings are measured from the same starting reading in
        // each test.
        ReflectionHelpers.setStaticField(SwordLightActivity.class, "auxRoundX", 0);
    }

    @Test
    public void saberHumsSoundsVibratesFlashesOnSwingsAndTurnsOffOnStop() throws Exception {
        ActivityController<SwordLightActivity> controller = Robolectric.buildActivity(SwordLightActivity.class).setup();
        SwordLightActivity activity = controller.get();
        Object sounds = getField(activity, "soundsJediClass");
        ShadowSoundPool pool = Phone.pool(sounds);
        MediaPlayer hum = Phone.hum(sounds);
        assertTrue(pool.wasResourcePlayed(R.raw.generalsaberon));
        assertTrue(hum.isPlaying());
        assertTrue(Phone.sensors().hasListener(activity));
        Object lights = getField(activity, "lightSaberClass");
        Camera camera = Phone.camera(lights);

        // Clears the ignition play so the count covers only this swing.
        pool.clearPlayed();
        Phone.swing(3);
        assertEquals(1, Phone.played(pool, R.raw.generalslowswingsaber));
        assertEquals(50, Phone.vibrator().getMilliseconds());

        pool.clearPlayed();
        ShadowVibrator.reset();
        // From the reading of 3, a swing to 9 must neither sound, buzz nor blink; the vibrator is
        // reset first so the earlier 50 ms does not count.
        Phone.swing(9);
        assertEquals(0, Phone.played(pool, R.raw.generalslowswingsaber) + Phone.played(pool, Phone.HARD_HITS));
        assertFalse(Phone.vibrator().isVibrating());
        assertFalse(Phone.blinked(lights));

        Phone.assertHardHits(pool, -2, 9, 100);
        // A blink is expected only after the hard hits, which is why it was checked false just
        // above.
        assertTrue(Phone.blinked(lights));

        // Cleared so the off clip found below comes from stopping and not from earlier plays.
        pool.clearPlayed();
        controller.pause().stop();
        assertTrue(pool.wasResourcePlayed(R.raw.generaloffsaber));
        assertFalse(hum.isPlaying());
        assertFalse(Phone.sensors().hasListener(activity));
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void pauseAndResumeLeaveOneHumPlaying() {
        Phone.assertOneHumAfterPauseAndResume(Robolectric.buildActivity(SwordLightActivity.class).setup(), "soundsJediClass");
    }

    /** Swedish writes a negative number with U+2212, not an ASCII minus. */
    @Test
    @Config(qualifiers = "sv")
    public void aNegativeSwingCountsWhateverMinusSignTheLocaleWrites() {
        SwordLightActivity activity = Robolectric.buildActivity(SwordLightActivity.class).setup().get();
        ShadowSoundPool pool = Phone.pool(getField(activity, "soundsJediClass"));
        // With the reference at 0, a reading of -3 must count as a soft swing, just as 3 did in
        // the first test.
        Phone.swing(-3);
        assertEquals(1, Phone.played(pool, R.raw.generalslowswingsaber));
    }
}
