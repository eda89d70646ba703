/*
 * Loads six blaster clips into SoundGeneralClass's pool and calls playMicroSoundRandom many times.
 * Each call must play one clip when it returns true and none when it returns false. With bounds 2
 * and 4, only clips at list positions 2, 3 and 4 may ever sound. With bounds 1 and 1 and a false
 * flag, the call must return true and play the second clip every time.
 */
package com.quavovan.flashlightertrooper.Effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.SoundPool;

import com.quavovan.flashlightertrooper.Phone;
import com.quavovan.flashlightertrooper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;

/** The random pick that every swing screen plays its clips through. */
@RunWith(RobolectricTestRunner.class)
public class SoundGeneralClassTest {

    /**
     * An Integer array so Arrays.asList yields the list of resource ids addSounds takes; positions
     * in this array are the indices the bounds refer to.
     */
    private static final Integer[] CLIPS = {R.raw.blastersdroideka, R.raw.blastersdroideka2,
            R.raw.blastershangsoloblaster, R.raw.blastersimperialblaster, R.raw.blastersimperialblaster2,
            R.raw.blastersricochet};

    @Test
    public void playsOnlyInsideItsRangeAndNeverSkipsASoftSound() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SoundGeneralClass sounds = new SoundGeneralClass();
        sounds.initialSoundPool(activity);
        sounds.addSounds(activity, new ArrayList<>(Arrays.asList(CLIPS)));
        // The pool is read from the private field so plays can be counted per resource.
        ShadowSoundPool pool = shadowOf((SoundPool) ReflectionHelpers.getField(sounds, "soundPool"));

        int[] played = new int[CLIPS.length];
        for (int i = 0; i < 200; i++) {
            pool.clearPlayed();
            boolean result = sounds.playMicroSoundRandom(2, 4, true);
            int count = 0;
            for (int clip = 0; clip < CLIPS.length; clip++) {
                int times = Phone.played(pool, CLIPS[clip]);
                played[clip] += times;
                count += times;
            }
            assertEquals(result ? 1 : 0, count);
        }
        // Positions 0, 1 and 5 lie outside 2 to 4 and must never sound, while each of 2, 3 and 4
        // is expected to sound at least once in 200 calls.
        assertEquals(0, played[0] + played[1] + played[5]);
        assertTrue(played[2] > 0 && played[3] > 0 && played[4] > 0);

        pool.clearPlayed();
        for (int i = 0; i < 50; i++) {
            assertTrue(sounds.playMicroSoundRandom(1, 1, false));
        }
        // Fifty true returns must line up with exactly fifty plays of the clip at position 1.
        assertEquals(50, Phone.played(pool, CLIPS[1]));
    }
}
