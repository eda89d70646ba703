/*
 * Opens the ads screen and checks that its four banners are loading. It then fires each banner
 * listener's close callback and reads the stored settings row after each one. Finally it starts
 * the blaster to see it pick up the stored count through GlobalRand. A second test shows that a
 * close changes only the ad count column of an existing row.
 */
package com.quavovan.flashlightertrooper.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.util.ReflectionHelpers.getField;

import com.google.android.gms.ads.AdView;
import com.quavovan.flashlightertrooper.GreenDao.Settings;
import com.quavovan.flashlightertrooper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 11: each closed ad raises clickAdMob, which the blaster screen reads. */
@RunWith(RobolectricTestRunner.class)
public class adMobActivityTest {

    private static final int[] BANNERS = {R.id.banner1, R.id.banner2, R.id.banner3, R.id.banner4};

    @Test
    public void closedAdsRaiseTheCounterToFiveAndTheBlasterReadsIt() {
        adMobActivity activity = Robolectric.buildActivity(adMobActivity.class).setup().get();
        for (int banner : BANNERS) {
            assertTrue(((AdView) activity.findViewById(banner)).isLoading());
        }
        // After each close the row's clickAdMob reads 2, 3, 4, then 5, and a fifth close leaves it
        // at 5; i % 4 reuses the first banner for that fifth close.
        int[] expected = {2, 3, 4, 5, 5};
        for (int i = 0; i < expected.length; i++) {
            ((AdView) activity.findViewById(BANNERS[i % 4])).getAdListener().onAdClosed();
            assertEquals(Integer.valueOf(expected[i]), SwordLightCustomActivityTest.storedRow().getClickAdMob());
        }
        BlasterActivity blaster = Robolectric.buildActivity(BlasterActivity.class).setup().get();
        // The blaster must read the stored count of 5 into GlobalRand when it starts.
        assertEquals(5, (int) getField(blaster, "GlobalRand"));
    }

    @Test
    public void aClosedAdKeepsTheCustomSabersColumns() {
        // The row holds id_settings 1, hard 5, soft 2, three lights, 70 ms vibration, a colour and
        // a phrase, with a null ad count.
        Settings saved = new Settings(null, 1, 5, 2, 3, 70, 0xFF00C853, "Hello there", null);
        SwordLightCustomActivityTest.dao().insert(saved);
        adMobActivity activity = Robolectric.buildActivity(adMobActivity.class).setup().get();
        ((AdView) activity.findViewById(R.id.banner3)).getAdListener().onAdClosed();

        Settings row = SwordLightCustomActivityTest.storedRow();
        // A null count becomes 2 after one close, the same value a first close gives when there is
        // no row.
        assertEquals(Integer.valueOf(2), row.getClickAdMob());
        assertEquals(Integer.valueOf(5), row.getSensorHardMovementInteger());
        assertEquals(Integer.valueOf(2), row.getSensorSoftMovementInteger());
        assertEquals(Integer.valueOf(3), row.getNumberOfLights());
        assertEquals(Integer.valueOf(70), row.getHardVibratrion());
        assertEquals(Integer.valueOf(0xFF00C853), row.getColors());
        assertEquals("Hello there", row.getPhraseDb());
    }
}
