/*
 * Starts the menu screen under Robolectric and checks its first look: title, typefaces, yellow
 * button text, hidden action bar and a loading banner. It then checks that each of three screen
 * buttons, and its image twin, starts the matching activity and turns the pair white. Pausing and
 * resuming must restore yellow text and normal images on every pair. The last test checks that the
 * more button requests an interstitial and opens the ads screen. Images are compared by the
 * resource id each bitmap was decoded from.
 */
package com.quavovan.flashlightertrooper.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.quavovan.flashlightertrooper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 1 and 2: the menu as Android starts it, and where each of its buttons leads. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * ARGB values compared against getCurrentTextColor.
     */
    private static final int WHITE = 0xFFFFFFFF;
    private static final int YELLOW = 0xFFFFE81F;

    @Test
    public void menuOpensWithItsButtonsFontsAndBanner() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("Flashlighter Trooper", ((TextView) activity.findViewById(R.id.txtTitle)).getText().toString());
        assertNotNull(((TextView) activity.findViewById(R.id.txtTitle)).getTypeface());
        for (int id : new int[]{R.id.btnJediSaber, R.id.btnSkySaber, R.id.btnTrooperBlaster, R.id.btnNOO}) {
            Button button = (Button) activity.findViewById(id);
            assertNotNull(button.getTypeface());
            assertEquals(YELLOW, button.getCurrentTextColor());
        }
        assertFalse(activity.getSupportActionBar().isShowing());
        assertTrue(((AdView) activity.findViewById(R.id.banner5)).isLoading());
    }

    @Test
    public void eachButtonOpensItsScreenAndTurnsItsPairWhite() {
        // Each row is text button id, image button id, highlighted drawable, normal drawable; rows
        // line up by index with screens.
        int[][] pairs = {
                {R.id.btnJediSaber, R.id.imageBtnJediSaber, R.drawable.jedisaberwhite, R.drawable.jedisaber},
                {R.id.btnSkySaber, R.id.imageBtnSkySaber, R.drawable.skywalkersaberwhite, R.drawable.skywalkersaber},
                {R.id.btnTrooperBlaster, R.id.imageBtnTrooperBlaster, R.drawable.trooperblasterwhite,
                        R.drawable.trooperblaster}};
        Class<?>[] screens = {SwordLightActivity.class, SwordLightCustomActivity.class, BlasterActivity.class};
        for (int i = 0; i < pairs.length; i++) {
            // Both the text button and its image twin are tried, each on a freshly built activity,
            // so one click's colour change cannot leak into the next check.
            for (int clicked : new int[]{pairs[i][0], pairs[i][1]}) {
                ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
                MainActivity activity = controller.get();
                activity.findViewById(clicked).performClick();

                Intent next = shadowOf(activity).getNextStartedActivity();
                assertEquals(screens[i].getName(), next.getComponent().getClassName());
                assertEquals(WHITE, ((Button) activity.findViewById(pairs[i][0])).getCurrentTextColor());
                assertImage(pairs[i][2], (ImageButton) activity.findViewById(pairs[i][1]));

                // Pausing and resuming must return every pair, not only the clicked one, to yellow
                // text and its normal image.
                controller.pause().resume();
                for (int[] pair : pairs) {
                    assertEquals(YELLOW, ((Button) activity.findViewById(pair[0])).getCurrentTextColor());
                    assertImage(pair[3], (ImageButton) activity.findViewById(pair[1]));
                }
            }
        }
    }

    @Test
    public void theMoreButtonAsksForTheInterstitialAndOpensTheAdsScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        InterstitialAd interstitial = ReflectionHelpers.getField(activity, "mInterstitialAd");
        // The interstitial is not requested at startup, only once the button is clicked.
        assertFalse(interstitial.isLoading());

        activity.findViewById(R.id.btnNOO).performClick();

        assertTrue(interstitial.isLoading());
        assertEquals(adMobActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Robolectric's bitmap shadow records the resource a bitmap was created from, which identifies
     * the drawable without comparing pixels.
     */
    private static void assertImage(int drawableId, ImageButton button) {
        assertEquals(drawableId, shadowOf(((BitmapDrawable) button.getDrawable()).getBitmap()).getCreatedFromResId());
    }
}
