/*
 * Turns motion along the device's x axis into blaster shots: each accelerometer reading is rounded
 * to a whole number, and when it moves more than five steps from the last reading that fired, the
 * sound picked in the spinner plays. Vibration and a light flash follow when that play call
 * returns true. onResume reads the settings row and rebuilds the sound, light and vibration
 * helpers, and onPause releases the light and stops the vibration helper. The spinner and the
 * leyendTrooper button also drive interstitial display and a separate ad screen.
 */
package com.quavovan.flashlightertrooper.Activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.quavovan.flashlightertrooper.Effects.LightClass;
import com.quavovan.flashlightertrooper.Effects.SoundBlasterClass;
import com.quavovan.flashlightertrooper.Effects.VibraSenseClass;
import com.quavovan.flashlightertrooper.GENERATOR.DbHelper;
import com.quavovan.flashlightertrooper.GreenDao.Settings;
import com.quavovan.flashlightertrooper.GreenDao.SettingsDao;
import com.quavovan.flashlightertrooper.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BlasterActivity extends AppCompatActivity implements SensorEventListener {

    /**
     * Compile-time switch for every ad branch in this class; when false, no interstitial is
     * created or requested.
     */
    private static final boolean haveAdMob = true;

    private SoundBlasterClass soundBlasterClass;
    private LightClass lightSaberClass;
    private VibraSenseClass vibraSword;
    private InterstitialAd mInterstitialAd;
    Spinner spinnerSounds;

    private Button leyendTrooper;

    /**
     * Static, so the last firing reading is shared by every instance of this activity and survives
     * leaving and re-entering it; it starts at 0.
     */
    private static int auxRoundX = 0;
    /**
     * Static sound index 1..5 set from the spinner position; it keeps the last choice across
     * instances, and any other value falls to the switch's default.
     */
    private static int randomBlaster = 1;
    /**
     * Threshold in rounded units: a shot needs the new reading to differ from auxRoundX by more
     * than 5, that is by at least 6.
     */
    private int sensorHardMovementInteger = 5;
    private int numberOfLights = 1;
    private int vibratrion = 50;
    private int delayLightSaber = 0;
    private DbHelper dbHelper;
    /**
     * Filled by setSettings from the settings row's click value; stays 1 when the row or the value
     * is missing, or the value is not positive.
     */
    private int GlobalRand = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trooper);

        setGUIComponents();

        // The helper must exist before setSettings, which queries through its session.
        dbHelper = new DbHelper(this);
        setSettings();

        if (haveAdMob) {
            // Create the interstitial.
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getString(R.string.ad_unit_id3));

            // Create and set the AdListener.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {

                    // Reload only when no request is pending and no ad is ready, so closing an ad
                    // queues the next one without stacking requests.
                    if (!(mInterstitialAd.isLoading()) && !(mInterstitialAd.isLoaded())) {
                        AdRequest adRequest = new AdRequest.Builder().build();
                        mInterstitialAd.loadAd(adRequest);
                    }
                }
            });
        }

        getSupportActionBar().hide();
    }

    /**
     * Shows a ready ad, otherwise starts a load if none is in flight; onCreate never loads one, so
     * the first call only requests an ad and a later call shows it.
     */
    private void showInterstitial() {
        if(haveAdMob)
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
            else if (!(mInterstitialAd.isLoading()) && !(mInterstitialAd.isLoaded() )){
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);
            }
    }

    /**
     * Builds fresh sound, light and vibration helpers from the current field values; because it
     * runs on every resume, changes to numberOfLights or delayLightSaber take effect on the next
     * resume.
     */
    private void initialClasses() {
        // Sounds
        soundBlasterClass = new SoundBlasterClass(this, this);
        lightSaberClass = new LightClass(numberOfLights, delayLightSaber);
        vibraSword = new VibraSenseClass(this);
        vibraSword.haveSensor();
    }

    private void setGUIComponents(){

        Typeface swars = Typeface.createFromAsset(getAssets(), "fonts/swars.ttf");

        spinnerSounds = (Spinner) findViewById(R.id.spinnerSounds);
        leyendTrooper = (Button)findViewById(R.id.leyendTrooper);
        leyendTrooper.setTypeface(swars);
        leyendTrooper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BlasterActivity.this, adMobActivity.class));
            }
        });

        setSpinner();
    }

    /**
     * Fills the spinner with five sound names in a fixed order; that order must match the 1..5
     * cases in onSensorChanged, since position 0 maps to case 1.
     */
    private void setSpinner(){
        List<String> itemSpinner = new ArrayList<String>();
        itemSpinner.clear();
        itemSpinner.add(getString(R.string.fireBlaster));
        itemSpinner.add(getString(R.string.laserBlaster));
        itemSpinner.add(getString(R.string.mortalBlaster));
        itemSpinner.add(getString(R.string.stormBlaster));
        itemSpinner.add(getString(R.string.thunderBlaster));

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.activity_spinner_detail, itemSpinner);
        adapter.setDropDownViewResource(R.layout.activity_spinner_detail_dropdown);
        spinnerSounds.setAdapter(adapter);
        spinnerSounds.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Blaster sounds are numbered from 1
                randomBlaster = position + 1;
                // Each selection also tries to show an interstitial, or queues one if none is
                // ready.
                showInterstitial();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Returns true without adding items, so no menu entries are created here.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Looks up the settings row whose id is 1 and returns a single object; setSettings treats a
     * null result as absent settings.
     */
    public Settings getSettings(){
        return dbHelper.daoSession
                .getSettingsDao()
                .queryBuilder()
                .where(SettingsDao.Properties.Id_settings.eq(1))
                .unique();
    } //if one. not a collection!!!

    /**
     * Falls back to 1 in each missing case: no row, a null click value, or a value of 0 or below;
     * for example a stored 3 gives 3, and a stored 0 gives 1.
     */
    public void setSettings(){
        Settings settings = this.getSettings();

        if (settings != null) {
            if(settings.getClickAdMob() != null) {
                if(settings.getClickAdMob() > 0) {
                    GlobalRand = settings.getClickAdMob();
                } else {
                    GlobalRand = 1;
                }
            } else {
                GlobalRand = 1;
            }
        } else {
            GlobalRand = 1;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setSettings();
        // Settings are read before the effect objects are rebuilt. The objects are recreated on
        // every resume and released in onPause.
        initialClasses();
        // Paired with stopActivity in onPause, on the helper just rebuilt.
        vibraSword.resumeActivity();
        // Keeps the display on while this activity is in front.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onPause()
    {
        // Releases the light helper built in onResume; a new one is made on the next resume.
        lightSaberClass.release();
        vibraSword.stopActivity();
        super.onPause();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {}

    /**
     * Handles readings delivered to this listener; only accelerometer events act, and other sensor
     * types fall through.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        // Holding the activity's monitor keeps one event's read, compare and update of the
        // baseline from interleaving with another's.
        synchronized (this) {
            Boolean outSwitch;
            float x;
            int roundX;
            switch (event.sensor.getType()) {
                case Sensor.TYPE_ACCELEROMETER: {
                    x = event.values[0];
                    // Rounds to the nearest whole number with US symbols so parseInt gets plain
                    // digits and minus sign; ties round to even, so 2.5 gives 2, 3.5 gives 4, and
                    // -0.4 gives -0, which parses as 0.
                    DecimalFormat df = new DecimalFormat("#", DecimalFormatSymbols.getInstance(Locale.US));
                    roundX = Integer.parseInt(df.format(x));

                    if (auxRoundX != roundX) {
                        // Fires only when the jump from the last firing reading exceeds the
                        // threshold in either direction: with auxRoundX at 0, a reading of 6 or -6
                        // fires and 5 does not. Small moves add up, so 0 then 3 then 6 fires at 6.
                        if (auxRoundX - roundX > sensorHardMovementInteger || auxRoundX - roundX < -sensorHardMovementInteger) {
                            outSwitch = false;

                            // Maps the spinner choice to a sound; values outside 1..5 use the same
                            // sound as case 4.
                            switch (randomBlaster) {
                                case 1:
                                    outSwitch = soundBlasterClass.playDroideka();
                                    break;
                                case 2:
                                    outSwitch = soundBlasterClass.playHangSolo();
                                    break;
                                case 3:
                                    outSwitch = soundBlasterClass.playImperialBlaster();
                                    break;
                                case 4:
                                    outSwitch = soundBlasterClass.playImperialBlaster2();
                                    break;
                                case 5:
                                    outSwitch = soundBlasterClass.playRicochet();
                                    break;
                                default:
                                    outSwitch = soundBlasterClass.playImperialBlaster2();
                            }

                            // Vibration and the light flash follow only when the play call returns
                            // true.
                            if (outSwitch) {
                                vibraSword.vibrationSword(vibratrion);
                                lightSaberClass.myAsyncronicLights();
                            }
                            // The baseline moves only when a shot fires, which is why smaller
                            // movements accumulate toward the threshold.
                            auxRoundX = roundX;
                        }
                    }
                    break;
                }
            }
        }
    }
}
