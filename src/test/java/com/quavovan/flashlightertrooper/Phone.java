package com.quavovan.flashlightertrooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Vibrator;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowVibrator;

import java.util.List;

/**
 * Plays the phone for the swing screens: an accelerometer, sounds that its MediaPlayer knows,
 * swings on x, and what a swing set off (pool clips, vibration, the flash).
 */
public final class Phone {

    /** The hard hits of both sabers' sound classes, at pool indices 3 to 7. */
    public static final int[] HARD_HITS = {R.raw.generalhitsaber1, R.raw.generalhitsaber2, R.raw.generalhitsaber3,
            R.raw.skywalkerhit, R.raw.darthvaderhit};

    private static Sensor accelerometer;

    private Phone() {
    }

    /** Call before an activity starts: it gets an accelerometer and every sound is playable. */
    public static void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors().addSensor(accelerometer);
    }

    public static ShadowSensorManager sensors() {
        return shadowOf((SensorManager) context().getSystemService(Context.SENSOR_SERVICE));
    }

    public static void swing(float x) {
        sensors().sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{x, 0, 0}).build());
    }

    /** The pool of an Effects sound class, whose SoundGeneralClass holds it. */
    public static ShadowSoundPool pool(Object sounds) {
        return shadowOf((SoundPool) getField(getField(sounds, "soundGeneral"), "soundPool"));
    }

    public static int played(ShadowSoundPool pool, int... clips) {
        int count = 0;
        for (int clip : clips) {
            count += pool.getResourcePlaybacks(clip).size();
        }
        return count;
    }

    public static ShadowVibrator vibrator() {
        return shadowOf((Vibrator) context().getSystemService(Context.VIBRATOR_SERVICE));
    }

    public static Camera camera(Object lightClass) {
        return getField(lightClass, "mycam");
    }

    /**
     * Waits, with the main thread left free, for the blinks that LightClass runs on its own
     * threads; true once the flash, "auto" while it never blinked, was lit and turned off again.
     */
    public static boolean blinked(Object lightClass) throws InterruptedException {
        Camera camera = camera(lightClass);
        for (int i = 0; i < 200 && !Camera.Parameters.FLASH_MODE_OFF.equals(camera.getParameters().getFlashMode()); i++) {
            Thread.sleep(5);
        }
        return Camera.Parameters.FLASH_MODE_OFF.equals(camera.getParameters().getFlashMode());
    }

    /** Swings between a and b, each a hard hit from the other, and checks what each sets off. */
    public static void assertHardHits(ShadowSoundPool pool, float a, float b, int vibration) {
        int hits = 0;
        for (int i = 0; i < 40; i++) {
            pool.clearPlayed();
            ShadowVibrator.reset();
            swing(i % 2 == 0 ? a : b);
            int played = played(pool, HARD_HITS);
            assertEquals(0, played(pool, R.raw.generalslowswingsaber));
            assertEquals(played == 1 ? vibration : 0, vibrator().getMilliseconds());
            hits += played;
        }
        assertTrue(hits > 0);
    }

    /** The hum of a saber's sound class. */
    public static MediaPlayer hum(Object sounds) {
        return ((List<MediaPlayer>) getField(sounds, "musicStreamListMediaPlayerSounds")).get(0);
    }

    /** Pauses and resumes a saber screen: the hum it played stops, and one new hum plays. */
    public static void assertOneHumAfterPauseAndResume(ActivityController<?> controller, String sounds) {
        MediaPlayer first = hum(getField(controller.get(), sounds));
        controller.pause().resume();
        assertFalse(first.isPlaying());
        assertTrue(hum(getField(controller.get(), sounds)).isPlaying());
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
