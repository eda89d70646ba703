/*
 * Turns motion along the device's x axis into saber effects. Each accelerometer reading is
 * rounded, and a move of exactly 3 rounded units from the previous different reading plays a soft
 * hit with a short vibration. A move of more than 10 plays a hard hit with a longer vibration and
 * a light flash. onResume rebuilds the sound, light and vibration helpers and onPause releases or
 * stops all three, so they exist only while the activity is in front.
 */
package com.quavovan.flashlightertrooper.Activities;

import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TextView;

import com.quavovan.flashlightertrooper.Effects.LightClass;
import com.quavovan.flashlightertrooper.Effects.SoundSwordLightClass;
import com.quavovan.flashlightertrooper.Effects.VibraSenseClass;
import com.quavovan.flashlightertrooper.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class SwordLightActivity extends AppCompatActivity implements SensorEventListener
{
	private SoundSwordLightClass soundsJediClass;
	private LightClass lightSaberClass;
	private VibraSenseClass vibraSword;

	/**
	 * Static baseline shared by all instances and kept across visits; unlike the blaster screen,
	 * it moves on every change in the rounded reading.
	 */
	private static int auxRoundX = 0;
	private int sensorHardMovementInteger = 10;
	private int sensorSoftMovementInteger = 3;
	private int numberOfLights = 2;
	private int simpleVibratrion = 50;
	private int hardVibratrion = 100;
	private int delayLightSaber = 15;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lightsword);

		setGUIComponents();
		getSupportActionBar().hide();
	}


	/**
	 * Called from every onResume, so each resume gets fresh helpers built from the current field
	 * values and re-adds keep-screen-on.
	 */
	private void initialClasses()
	{
		// Sounds Clase
		soundsJediClass = new SoundSwordLightClass(this, this);

		// Light class
		lightSaberClass = new LightClass(numberOfLights, delayLightSaber);

		// Vibration Sword Class
		vibraSword = new VibraSenseClass(this);
		vibraSword.haveSensor();

		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	private void setGUIComponents()
	{
		Typeface swars = Typeface.createFromAsset(getAssets(), "fonts/swars.ttf");

		TextView txtFeelTheForceJedi = (TextView)findViewById(R.id.txtFeelTheForceJedi);
		txtFeelTheForceJedi.setTypeface(swars);

		TextView txtMoveYourCellPhone = (TextView)findViewById(R.id.txtMoveYourCellPhone);
		txtMoveYourCellPhone.setTypeface(swars);

		TextView txtTurnLight = (TextView)findViewById(R.id.txtTurnLight);
		txtTurnLight.setTypeface(swars);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		initialClasses();

		vibraSword.resumeActivity();
	}

	@Override
	protected void onPause()
	{
		// Each helper made in initialClasses is released or stopped here; the next onResume builds
		// new ones.
		lightSaberClass.release();
		vibraSword.stopActivity();
		soundsJediClass.stopSaber();
		super.onPause();
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{
	}

	@Override
	public void onSensorChanged(SensorEvent event)
	{
		// Holding the activity's monitor keeps one event's compare and update of auxRoundX from
		// interleaving with another's.
		synchronized (this)
		{
			float x;
			int roundX;
			switch (event.sensor.getType())
			{
				case Sensor.TYPE_ACCELEROMETER:
				{
					x = event.values[0];

					DecimalFormat df = new DecimalFormat("#", DecimalFormatSymbols.getInstance(Locale.US));
					roundX = Integer.parseInt(df.format(x));

					// Called on every accelerometer event, before any hit check and whether or not
					// a hit follows.
					soundsJediClass.soundLoopReset();

					if (auxRoundX != roundX)
					{
						// Only an exact difference of 3 counts as soft, for example 2 to 5 or 5 to
						// 2, and a difference of 11 or more is hard; differences of 1, 2 and 4 to
						// 10 play nothing but still move the baseline.
						if (auxRoundX - roundX == sensorSoftMovementInteger || auxRoundX - roundX == -sensorSoftMovementInteger)
						{
							if (soundsJediClass.playSoftHit())
								vibraSword.vibrationSword(simpleVibratrion);
						}
						else if (auxRoundX - roundX > sensorHardMovementInteger || auxRoundX - roundX < -sensorHardMovementInteger)
						{
							if (soundsJediClass.playHardHit())
							{
								vibraSword.vibrationSword(hardVibratrion);
								lightSaberClass.myAsyncronicLights();
							}
						}

						// Updated after any change, so hits are measured against the previous
						// reading rather than the last hit: 0 to 3 is soft, and then 3 to 6 is
						// soft again.
						auxRoundX = roundX;
					}
					break;
				}
			}
		}
	}
}
