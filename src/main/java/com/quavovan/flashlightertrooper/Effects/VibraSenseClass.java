/*
 * Wraps an activity to vibrate the device and to register or unregister that activity as the
 * accelerometer listener. Each sensor method casts the activity to SensorEventListener, so the
 * activity must implement it or the cast throws.
 */
package com.quavovan.flashlightertrooper.Effects;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;

import java.util.List;

public class VibraSenseClass {

    private Activity privateActivity;

    public VibraSenseClass(Activity activity){
        privateActivity = activity;
    }

    public void vibrationSword(int vibration) {
        Vibrator vibrator = (Vibrator) privateActivity.getSystemService(Context.VIBRATOR_SERVICE);
        // The argument is the vibration length in milliseconds.
        vibrator.vibrate(vibration);
    }

    public void haveSensor(){
        // Locks the screen to portrait before listening at the normal sensor rate; with no
        // accelerometer, nothing is registered.
        privateActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        SensorManager sensorManager = (SensorManager) privateActivity.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensorMovement = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensorMovement != null){
            sensorManager.registerListener((SensorEventListener) privateActivity, sensorMovement, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void stopActivity(){
        SensorManager sm = (SensorManager) privateActivity.getSystemService(Context.SENSOR_SERVICE);
        // Removes the activity from every sensor it listens to.
        sm.unregisterListener((SensorEventListener) privateActivity);
    }

    public void resumeActivity(){
        SensorManager sm = (SensorManager) privateActivity.getSystemService(Context.SENSOR_SERVICE);
        List sensors = sm.getSensorList(Sensor.TYPE_ACCELEROMETER);
        if (sensors.size() > 0){
            // Registers with the first accelerometer at the faster game rate; an empty list leaves
            // the activity unregistered.
            sm.registerListener((SensorEventListener) privateActivity, (Sensor) sensors.get(0), SensorManager.SENSOR_DELAY_GAME);
        }
    }

}
