/*
 * Drives the blaster screen under Robolectric, using Phone's simulated sensor, sound pool,
 * vibrator and camera. It checks that swings fire one clip from the spinner's chosen set with a 50
 * ms buzz, and that a small swing leaves the reference reading alone. It also checks that negative
 * readings fire under a Swedish locale, that pause and resume cycle the camera, and that the
 * legend button opens the ads screen. setUp resets Phone and the static auxRoundX before each
 * activity is built, so every test starts from the same reference.
 */
package com.quavovan.flashlightertrooper.Activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.hardware.Camera;
import android.os.Looper;
import android.widget.Spinner;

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

/** Job 4: the blaster. */
@RunWith(RobolectricTestRunner.class)
public class BlasterActivityTest {

    /**
     * Every clip the screen can play; a swing's count over this set must equal its count over the
     * chosen subset, so nothing outside the selection sounds.
     */
    private static final int[] CLIPS = {R.raw.blastersdroideka, R.raw.blastersdroideka2, R.raw.blastershangsoloblaster,
            R.raw.blastersimperialblaster, R.raw.blastersimperialblaster2, R.raw.blastersricochet};
    /**
     * Row n holds the clips for spinner position n, in the order of the names asserted below; only
     * the first choice has two clips.
     */
    private static final int[][] CHOSEN = {{R.raw.blastersdroideka, R.raw.blastersdroideka2},
            {R.raw.blastershangsoloblaster}, {R.raw.blastersimperialblaster}, {R.raw.blastersimperialblaster2},
            {R.raw.blastersricochet}};

    private BlasterActivity activity;
    private ShadowSoundPool pool;

    @Before
    public void setUp() {
        Phone.setUp();
        // A static keeps its value between activities, so it is zeroed before the activity is
        // built.
        ReflectionHelpers.setStaticField(BlasterActivity.class, "auxRoundX", 0);
        activity = Robolectric.buildActivity(BlasterActivity.class).setup().get();
        // The sound pool is reached through the activity's private field so plays can be counted
        // per resource.
        pool = Phone.pool(getField(activity, "soundBlasterClass"));
    }

    @Test
    public void swingPastFivePlaysTheChosenBlasterAndVibrates() {
        Spinner spinner = (Spinner) activity.findViewById(R.id.spinnerSounds);
        String[] names = new String[spinner.getCount()];
        for (int i = 0; i < names.length; i++) {
            names[i] = (String) spinner.getItemAtPosition(i);
        }
        assertArrayEquals(new String[]{"Fire blaster", "Laser blaster", "Mortal blaster", "Storm blaster",
                "Thunder blaster"}, names);

        for (int choice = 0; choice < CHOSEN.length; choice++) {
            spinner.setSelection(choice);
            // Idling the main looper runs the posted selection callback, so the new choice is in
            // place before the first swing.
            shadowOf(Looper.getMainLooper()).idle();
            int shots = 0;
            for (int i = 0; i < 30; i++) {
                // Plays and vibration are cleared before each swing so each assertion sees only
                // that one swing.
                pool.clearPlayed();
                ShadowVibrator.reset();
                // Alternating 6 and 0 keeps each reading 6 away from the one before it.
                Phone.swing(i % 2 == 0 ? 6 : 0);
                int played = Phone.played(pool, CHOSEN[choice]);
                assertEquals(played, Phone.played(pool, CLIPS));
                // A swing that played one clip buzzed for exactly 50 ms; a swing that played
                // nothing left the vibrator at 0.
                assertEquals(played == 1 ? 50 : 0, Phone.vibrator().getMilliseconds());
                shots += played;
            }
            // A single swing may play nothing, so the test only demands at least one shot per
            // choice over the 30 swings.
            assertTrue(shots > 0);
        }
    }

    @Test
    public void referenceMovesOnlyWhenASwingPassesTheThreshold() {
        int shots = 0;
        for (int i = 0; i < 20; i++) {
            pool.clearPlayed();
            // A swing of 3 plays nothing; if it moved the reference, the next 6 or 0 would lie
            // only 3 from it, so shots above zero show the reference stays where it was.
            Phone.swing(3);
            assertEquals(0, Phone.played(pool, CLIPS));
            Phone.swing(i % 2 == 0 ? 6 : 0);
            shots += Phone.played(pool, CLIPS);
        }
        assertTrue(shots > 0);
    }

    /** Swedish writes a negative number with U+2212, not an ASCII minus. */
    @Test
    @Config(qualifiers = "sv")
    public void negativeSwingsFireWhateverMinusSignTheLocaleWrites() {
        int shots = 0;
        for (int i = 0; i < 20; i++) {
            pool.clearPlayed();
            Phone.swing(i % 2 == 0 ? -6 : 0);
            shots += Phone.played(pool, CLIPS);
        }
        assertTrue(shots > 0);
    }

    @Test
    public void pauseReleasesTheFlashThatResumeOpensAgain() {
        ActivityController<BlasterActivity> controller = Robolectric.buildActivity(BlasterActivity.class).setup();
        Camera first = Phone.camera(getField(controller.get(), "lightSaberClass"));
        // Pause must release the camera obtained at creation, and resume must acquire one again
        // through the same field.
        controller.pause();
        assertTrue(shadowOf(first).isReleased());
        controller.resume();
        assertNotNull(Phone.camera(getField(controller.get(), "lightSaberClass")));
    }

    @Test
    public void legendButtonOpensTheAdsScreen() {
        activity.findViewById(R.id.leyendTrooper).performClick();
        assertEquals(adMobActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
