/*
 * Drives the custom saber's options menu and its MaterialDialog popups: the settings seek bars,
 * the colour picker, the phrase field, the reset item and the music chooser. Each change is
 * checked in two places, the activity's statics and the stored settings row. Several tests then
 * reset the statics with defaults() and build a new activity, to show the values come back from
 * the row. open() clicks a menu item and returns the newest dialog's custom view, and
 * dialogButton() presses a button on that same newest dialog, so a popup must be opened before its
 * buttons are used.
 */
package com.quavovan.flashlightertrooper.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getStaticField;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.quavovan.flashlightertrooper.GreenDao.Settings;
import com.quavovan.flashlightertrooper.Phone;
import com.quavovan.flashlightertrooper.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 6 to 10: the custom saber's menu. */
@RunWith(RobolectricTestRunner.class)
public class SwordLightCustomMenuTest {

    /**
     * Background colour expected before any colour is accepted and after a reset.
     */
    private static final int BLUE = 0xFF0D47A1;

    private ActivityController<SwordLightCustomActivity> controller;
    private SwordLightCustomActivity activity;

    @Before
    public void setUp() {
        Phone.setUp();
        SwordLightCustomActivityTest.defaults();
        controller = Robolectric.buildActivity(SwordLightCustomActivity.class).setup();
        activity = controller.get();
    }

    @Test
    public void settingsPopupSavesEachChangeAndDefaultResetsThem() {
        View popup = open(R.id.changeSettings);
        // At the default thresholds the bars open at vibration 100, sensitivity position 3 and one
        // light.
        assertEquals(100, seek(popup, R.id.seekVibration).getProgress());
        assertEquals(3, seek(popup, R.id.seekSensibility).getProgress());
        assertEquals(1, seek(popup, R.id.seekNumberOfLights).getProgress());

        seek(popup, R.id.seekVibration).setProgress(60);
        // Position 1 maps to hard 20 and soft 8, as the table in the next test lists.
        seek(popup, R.id.seekSensibility).setProgress(1);
        seek(popup, R.id.seekNumberOfLights).setProgress(3);
        assertSettings(SwordLightCustomActivityTest.storedRow(), 20, 8, 3, 60);

        // With the statics cleared, the new activity must put 20, 8, 3 and 60 back from the stored
        // row.
        SwordLightCustomActivityTest.defaults();
        Robolectric.buildActivity(SwordLightCustomActivity.class).setup();
        assertSettings(null, 20, 8, 3, 60);

        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        // The popup from the first activity is still the latest dialog, since the new one opened
        // none; its negative button restores and saves 10, 4, 1 and 100.
        assertSettings(SwordLightCustomActivityTest.storedRow(), 10, 4, 1, 100);
    }

    @Test
    public void sensitivityPositionsMapToThresholdsAndThePopupOpensAtTheStoredOne() {
        // Each row is bar position, then the hard and soft thresholds it must store; position 3
        // gives the defaults 10 and 4, and position 0 stores 1000 for both.
        int[][] positions = {{4, 5, 2}, {3, 10, 4}, {2, 15, 6}, {1, 20, 8}, {0, 1000, 1000}};
        for (int[] position : positions) {
            seek(open(R.id.changeSettings), R.id.seekSensibility).setProgress(position[0]);
            assertSettings(SwordLightCustomActivityTest.storedRow(), position[1], position[2], 1, 100);
            // Reopening the popup must show the same position, so the bar is set back from the
            // stored thresholds.
            assertEquals(position[0], seek(open(R.id.changeSettings), R.id.seekSensibility).getProgress());
        }
    }

    @Test
    public void acceptedColourPaintsTheBackgroundOpaqueAndIsSavedAndCancelLeavesIt() {
        ColorPicker picker = (ColorPicker) open(R.id.changeColor).findViewById(R.id.picker);
        // A half-transparent colour; cancelling must leave the background at BLUE.
        picker.setColor(0x8000C853);
        dialogButton(DialogAction.NEGATIVE);
        assertEquals(BLUE, background());

        picker = (ColorPicker) open(R.id.changeColor).findViewById(R.id.picker);
        picker.setColor(0x8000C853);
        dialogButton(DialogAction.POSITIVE);
        // Accepting forces full alpha, so 0x8000C853 is painted as 0xFF00C853.
        assertEquals(0xFF000000 | picker.getColor(), background());
        assertEquals(0xFF00C853, background());

        SwordLightCustomActivityTest.defaults();
        activity = Robolectric.buildActivity(SwordLightCustomActivity.class).setup().get();
        // The statics were cleared, so this colour can only come from the saved row.
        assertEquals(0xFF00C853, background());
    }

    @Test
    public void phraseIsSavedShownAndKeptWhenTheFieldIsEmptiedOrTheAppRestarts() {
        phrase("May the force be with you");
        assertEquals("May the force be with you", SwordLightCustomActivityTest.storedRow().getPhraseDb());
        assertEquals("May the force be with you", text());

        // An empty phrase is not applied, so the shown text stays as it was.
        phrase("");
        assertEquals("May the force be with you", text());

        SwordLightCustomActivityTest.defaults();
        activity = Robolectric.buildActivity(SwordLightCustomActivity.class).setup().get();
        assertEquals("May the force be with you", text());
        // Saving another setting later must keep the phrase column intact.
        seek(open(R.id.changeSettings), R.id.seekVibration).setProgress(60);
        assertEquals("May the force be with you", SwordLightCustomActivityTest.storedRow().getPhraseDb());
    }

    @Test
    public void defaultSettingsResetEverythingStopTheTrackAndAreSaved() {
        ((ColorPicker) open(R.id.changeColor).findViewById(R.id.picker)).setColor(0xFF00C853);
        dialogButton(DialogAction.POSITIVE);
        assertEquals(0xFF00C853, background());
        phrase("Hello there");
        seek(open(R.id.changeSettings), R.id.seekSensibility).setProgress(4);
        // A track is left playing so the reset can be seen to stop it.
        pick(Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/track/1")));
        MediaPlayer track = getStaticField(SwordLightCustomActivity.class, "mp");
        assertTrue(track.isPlaying());

        // The reset item restores thresholds, lights and vibration in both row and statics, the
        // default phrase and BLUE, and stops the track.
        shadowOf(activity).clickMenuItem(R.id.inicialConfig);
        assertSettings(SwordLightCustomActivityTest.storedRow(), 10, 4, 1, 100);
        assertEquals("Feel the force", text());
        assertEquals(BLUE, background());
        assertFalse(track.isPlaying());
    }

    @Test
    public void pickedTrackLoopsWhileTheScreenShowsAndStopsOnPause() {
        // A cancelled result and an OK result without data must both leave no player behind.
        pick(Activity.RESULT_CANCELED, new Intent().setData(Uri.parse("content://media/track/1")));
        pick(Activity.RESULT_OK, new Intent());
        assertNull(getStaticField(SwordLightCustomActivity.class, "mp"));

        pick(Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/track/2")));
        MediaPlayer track = getStaticField(SwordLightCustomActivity.class, "mp");
        assertTrue(track.isPlaying());
        assertTrue(track.isLooping());
        // The player is pointed at the picked content URI.
        assertEquals(Uri.parse("content://media/track/2"), shadowOf(track).getSourceUri());

        controller.pause();
        // Pausing the screen must stop the looping track.
        assertFalse(track.isPlaying());
    }

    /** Opens the chooser from the menu, then returns to the screen with the given result. */
    private void pick(int resultCode, Intent data) {
        shadowOf(activity).clickMenuItem(R.id.searchMusic);
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, chooser.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        assertEquals("audio/*", ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        // The result is delivered between pause and resume, the order the platform uses when
        // returning from another activity.
        controller.pause();
        shadowOf(activity).receiveResult(chooser.intent, resultCode, data);
        controller.resume();
    }

    private void phrase(String text) {
        ((EditText) open(R.id.changePhrase).findViewById(R.id.editTextPhrase)).setText(text);
        dialogButton(DialogAction.POSITIVE);
    }

    private View open(int menuItem) {
        shadowOf(activity).clickMenuItem(menuItem);
        // The screen's popups are MaterialDialogs, whose custom view holds the controls.
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView();
    }

    private static void dialogButton(DialogAction which) {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(which).performClick();
    }

    private static SeekBar seek(View popup, int id) {
        return (SeekBar) popup.findViewById(id);
    }

    private String text() {
        return ((TextView) activity.findViewById(R.id.txtSpeakYoda)).getText().toString();
    }

    private int background() {
        return ((ColorDrawable) activity.findViewById(R.id.allLinear).getBackground()).getColor();
    }

    /** Checks the stored row, when given, and the values the screen now uses. */
    private static void assertSettings(Settings row, int hard, int soft, int lights, int vibration) {
        int[] expected = {hard, soft, lights, vibration};
        String[] fields = {"sensorHardMovementInteger", "sensorSoftMovementInteger", "numberOfLights", "hardVibratrion"};
        for (int i = 0; i < fields.length; i++) {
            // The field name is the failure message, so a mismatch names the static that differs.
            assertEquals(fields[i], expected[i], (int) getStaticField(SwordLightCustomActivity.class, fields[i]));
        }
        // A null row skips the row check, for cases where only the statics matter.
        if (row != null) {
            assertEquals(new Integer(hard), row.getSensorHardMovementInteger());
            assertEquals(new Integer(soft), row.getSensorSoftMovementInteger());
            assertEquals(new Integer(lights), row.getNumberOfLights());
            assertEquals(new Integer(vibration), row.getHardVibratrion());
        }
    }
}
