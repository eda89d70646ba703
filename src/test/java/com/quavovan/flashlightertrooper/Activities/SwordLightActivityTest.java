package com.quavovan.flashlightertrooper.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.media.MediaPlayer;

import com.quavovan.flashlightertrooper.Phone;
import com.quavovan.flashlightertrooper.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** Job 3: the Jedi saber. */
@RunWith(RobolectricTestRunner.class)
public class SwordLightActivityTest {

    @Before
    public void setUp() {
        Phone.setUp();
        ReflectionHelpers.setStaticField(SwordLightActivity.class, "auxRoundX", 0);
    }

    @Test
    public void saberHumsSoundsVibratesFlashesOnSwingsAndTurnsOffOnStop() throws Exception {
        ActivityController<SwordLightActivity> controller = Robolectric.buildActivity(SwordLightActivity.class).setup();
        SwordLightActivity activity = controller.get();
        Object sounds = getField(activity, "soundsJediClass");
        ShadowSoundPool pool = Phone.pool(sounds);
        MediaPlayer hum = ((List<MediaPlayer>) getField(sounds, "musicStreamListMediaPlayerSounds")).get(0);
        assertTrue(pool.wasResourcePlayed(R.raw.generalsaberon));
        assertTrue(hum.isPlaying());
        assertTrue(Phone.sensors().hasListener(activity));
        Object lights = getField(activity, "lightSaberClass");

        pool.clearPlayed();
        Phone.swing(3);
        assertEquals(1, Phone.played(pool, R.raw.generalslowswingsaber));
        assertEquals(50, Phone.vibrator().getMilliseconds());

        pool.clearPlayed();
        ShadowVibrator.reset();
        Phone.swing(9);
        assertEquals(0, Phone.played(pool, R.raw.generalslowswingsaber) + Phone.played(pool, Phone.HARD_HITS));
        assertFalse(Phone.vibrator().isVibrating());
        assertFalse(Phone.blinked(lights));

        Phone.assertHardHits(pool, -2, 9, 100);
        assertTrue(Phone.blinked(lights));

        pool.clearPlayed();
        controller.pause().stop();
        assertTrue(pool.wasResourcePlayed(R.raw.generaloffsaber));
        assertFalse(hum.isPlaying());
        assertFalse(Phone.sensors().hasListener(activity));
        assertTrue(shadowOf(Phone.camera(lights)).isReleased());
    }
}
