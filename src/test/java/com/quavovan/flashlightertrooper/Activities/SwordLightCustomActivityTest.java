/*
 * Checks the custom saber's soft and hard swing thresholds, both as the statics hold them by
 * default and after a settings row with id_settings 1 is loaded on resume. It also checks that
 * null columns in that row leave the statics untouched. The menu and ads tests share defaults(),
 * dao() and storedRow(), so all of them reset the same statics and read the same row.
 */
package com.quavovan.flashlightertrooper.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.util.ReflectionHelpers.getField;
import static org.robolectric.util.ReflectionHelpers.getStaticField;

import com.quavovan.flashlightertrooper.GENERATOR.DbHelper;
import com.quavovan.flashlightertrooper.GreenDao.Settings;
import com.quavovan.flashlightertrooper.GreenDao.SettingsDao;
import com.quavovan.flashlightertrooper.Phone;
import com.quavovan.flashlightertrooper.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

/** Job 5: the custom saber's swings, on its defaults and on the stored settings row. */
@RunWith(RobolectricTestRunner.class)
public class SwordLightCustomActivityTest {

    @Before
    public void setUp() {
        Phone.setUp();
        defaults();
    }

    /** The statics that outlive an activity, as a fresh process holds them. */
    static void defaults() {
        // Pairs of static field name and value: hard 10, soft 4, one light and 100 ms vibration,
        // with phrase, colour, track and player cleared.
        Object[][] values = {{"auxRoundX", 0}, {"sensorHardMovementInteger", 10}, {"sensorSoftMovementInteger", 4},
                {"numberOfLights", 1}, {"hardVibratrion", 100}, {"phrase", null}, {"globalColor", 0},
                {"pathSound", null}, {"uriSound", null}, {"mp", null}};
        for (Object[] value : values) {
            ReflectionHelpers.setStaticField(SwordLightCustomActivity.class, (String) value[0], value[1]);
        }
    }

    @Test
    public void softIsExactlyFourAndHardMoreThanTenByDefault() {
        ShadowSoundPool pool = Phone.pool(getField(start(), "soundsSkyWalkerClass"));
        // With the reference at 0, 3 misses the soft step and 4 hits it once; 14 is 10 past the
        // new reference of 4, which is not above the hard threshold of 10, so nothing plays.
        swingAndCheck(pool, 3, 0, 0);
        swingAndCheck(pool, 4, 1, 0);
        swingAndCheck(pool, 14, 0, 0);
        Phone.assertHardHits(pool, 15, 4, 100);
    }

    @Test
    public void storedThresholdsLightsAndVibrationApplyOnResume() {
        // After the leading null come id_settings 1, hard 5, soft 2, three lights and 70 ms
        // vibration; colour, phrase and ad count stay null.
        Settings settings = new Settings(null, 1, 5, 2, 3, 70, null, null, null);
        dao().insert(settings);
        SwordLightCustomActivity activity = start();
        // The light count must reach the light object's own field, not only the activity's static.
        assertEquals(3, (int) getField(getField(activity, "lightSaberClass"), "numberOfLights"));

        ShadowSoundPool pool = Phone.pool(getField(activity, "soundsSkyWalkerClass"));
        // With these values 2 is one soft swing, and 7 is 5 past it, which does not exceed the
        // hard threshold of 5.
        swingAndCheck(pool, 2, 1, 0);
        swingAndCheck(pool, 7, 0, 0);
        Phone.assertHardHits(pool, 8, 2, 70);
    }

    @Test
    public void aRowOfNullColumnsLeavesTheCurrentValues() {
        // Soft is first set to a non-default 6, so finding 6 afterwards shows the null column was
        // skipped rather than replaced by a default.
        ReflectionHelpers.setStaticField(SwordLightCustomActivity.class, "sensorSoftMovementInteger", 6);
        Settings settings = new Settings();
        settings.setId_settings(1);
        dao().insert(settings);
        start();
        assertEquals(10, (int) getStaticField(SwordLightCustomActivity.class, "sensorHardMovementInteger"));
        assertEquals(6, (int) getStaticField(SwordLightCustomActivity.class, "sensorSoftMovementInteger"));
        assertEquals(1, (int) getStaticField(SwordLightCustomActivity.class, "numberOfLights"));
        assertEquals(100, (int) getStaticField(SwordLightCustomActivity.class, "hardVibratrion"));
    }

    @Test
    public void pauseAndResumeLeaveOneHumPlaying() {
        Phone.assertOneHumAfterPauseAndResume(Robolectric.buildActivity(SwordLightCustomActivity.class).setup(),
                "soundsSkyWalkerClass");
    }

    /** Swedish writes a negative number with U+2212, not an ASCII minus. */
    @Test
    @Config(qualifiers = "sv")
    public void aNegativeSwingCountsWhateverMinusSignTheLocaleWrites() {
        swingAndCheck(Phone.pool(getField(start(), "soundsSkyWalkerClass")), -4, 1, 0);
    }

    /** The app's settings table, as DbHelper opens it. */
    static SettingsDao dao() {
        // Each call opens a new helper on the same database name, so rows inserted through one
        // call are seen by the next.
        return new DbHelper(RuntimeEnvironment.getApplication()).daoSession.getSettingsDao();
    }

    static Settings storedRow() {
        // Returns the single row with id_settings 1, or null when there is none.
        return dao().queryBuilder().where(SettingsDao.Properties.Id_settings.eq(1)).unique();
    }

    private static SwordLightCustomActivity start() {
        return Robolectric.buildActivity(SwordLightCustomActivity.class).setup().get();
    }

    private static void swingAndCheck(ShadowSoundPool pool, float x, int soft, int hard) {
        // Earlier plays are cleared so the exact soft and hard counts refer to this one swing.
        pool.clearPlayed();
        Phone.swing(x);
        assertEquals(soft, Phone.played(pool, R.raw.generalslowswingsaber));
        assertEquals(hard, Phone.played(pool, Phone.HARD_HITS));
    }
}
