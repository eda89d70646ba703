package com.quavovan.flashlightertrooper.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.quavovan.flashlightertrooper.Effects.LightClass;
import com.quavovan.flashlightertrooper.Effects.SoundSwordLightCustomClass;
import com.quavovan.flashlightertrooper.Effects.VibraSenseClass;
import com.quavovan.flashlightertrooper.GENERATOR.DbHelper;
import com.quavovan.flashlightertrooper.GreenDao.Settings;
import com.quavovan.flashlightertrooper.GreenDao.SettingsDao;
import com.quavovan.flashlightertrooper.R;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;
import com.larswerkman.holocolorpicker.SaturationBar;
import com.larswerkman.holocolorpicker.ValueBar;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 *decription of this class
 *
 * on the onCreat() method: You need to create the components GUI  - setGUIComponents(); -  and the interstitial ad.
 *
 * on the onResume() method: You need to call initialClasses();
 * it reads the settings of the user in the database with setSettings(); and creates the sound, light
 * and vibration classes, avoiding null exception errors; then the selected music is started.
 *
 * onPause() method just stops the proper functionality.
 *
 * uses menu to organize the settings using popups;
 * the functionality controls the music and preference for movement to sound, turn on lights and vibration
 *
 */

public class SwordLightCustomActivity extends AppCompatActivity implements SensorEventListener {

    /**
     * Static fields outlive any one instance, so these values survive the activity being recreated
     * while the process lives. auxRoundX is the rounded X reading that the last detected hit was
     * measured from.
     */
    private static int auxRoundX = 0;
    /**
     * Thresholds are in whole units of the accelerometer's X value. The defaults 10 and 4 match
     * seek bar position 3 in setGuiComponentsSettings, and defaulSettings resets to the same
     * values.
     */
    private static int sensorHardMovementInteger = 10;
    private static int sensorSoftMovementInteger = 4;
    private static String phrase;
    private static int numberOfLights = 1;
    /**
     * Soft hits pass 0 to vibrationSword.
     */
    private static int simpleVibratrion = 0;
    private static int hardVibratrion = 100;
    private static int delayLightSaber = 10;
    private static Uri uriSound;
    private static int globalColor = 0;
    private static String pathSound;
    private static MediaPlayer mp;
    private DbHelper dbHelper;
    TextView txtFeelTheForceJedi;
    private SoundSwordLightCustomClass soundsSkyWalkerClass;
    private LightClass lightSaberClass;
    private VibraSenseClass vibraSword;
    private SeekBar seekSensibility;
    private SeekBar seekNumberOfLights;
    private SeekBar seekVibration;
    private LinearLayout allLinear;
    private InterstitialAd mInterstitialAd;
    private final static boolean haveAdMob = true;
    //  This method  onCreate () create the activity
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lightsword_custom);
        setGUIComponents();
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(this.getString(R.string.ad_unit_id2));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // A new request is made only when none is in flight and none is waiting, so
                // closing an ad never starts a second load.
                if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mInterstitialAd.loadAd(adRequest);
                }
            }
        });

        this.getSupportActionBar().show();

        // globalColor is static and may already hold a colour before onResume reads the database.
        // Masking with 0xFFFFFF drops the alpha byte, so the background is always opaque:
        // 0x80FF0000 gives "#FF0000".
        if (SwordLightCustomActivity.globalColor != 0) {
            String hex = String.format("#%06X", 0xFFFFFF & SwordLightCustomActivity.globalColor);
            allLinear.setBackgroundColor(Color.parseColor(hex));
        }
    }

    //  This method  showInterstitial () create the intersticial in the activy
    private void showInterstitial() {
        // Show the ad if it's ready. Otherwise reload the ad.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }
    }


    //  This method  initialClasses () create the classes that provide the application functionality
    private void initialClasses() {
        //create instances for the folding classes interface

        this.dbHelper = new DbHelper(this);
        // This must run after dbHelper is created and before LightClass is built, so the stored
        // number of lights is used.
        setSettings();
        soundsSkyWalkerClass = new SoundSwordLightCustomClass(this, this);
        lightSaberClass = new LightClass(numberOfLights, delayLightSaber);
        vibraSword = new VibraSenseClass(this);
        vibraSword.haveSensor();
        // The screen stays on for as long as this window shows.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
    //  This method  setGUIComponents () create the GUI components and assign functionality to each other
    private void setGUIComponents() {


        Typeface swars = Typeface.createFromAsset(getAssets(), "fonts/swars.ttf");
        txtFeelTheForceJedi = (TextView) findViewById(R.id.txtSpeakYoda);
        txtFeelTheForceJedi.setTypeface(swars);
        TextView txtMoveYourCellPhone = (TextView) findViewById(R.id.txtMoveYourCellPhone);
        txtMoveYourCellPhone.setTypeface(swars);
        TextView txtTurnLight = (TextView) findViewById(R.id.txtTurnLight);
        txtTurnLight.setTypeface(swars);
        allLinear = (LinearLayout) findViewById(R.id.allLinear);
    }

    /**
     * This methods use al the aplication for save all . Only works with the database
     */
    private void save() {

        // Row id 1 is the single settings row. It is updated if present, otherwise inserted with
        // id 1. simpleVibratrion is not written here.
        Settings settings = getSettings();
        if (settings != null) {
            settings.setNumberOfLights(numberOfLights);
            settings.setSensorHardMovementInteger(sensorHardMovementInteger);
            settings.setSensorSoftMovementInteger(sensorSoftMovementInteger);
            settings.setHardVibratrion(hardVibratrion);
            settings.setPhraseDb(phrase);
            settings.setColors(globalColor);
            dbHelper.daoSession.getSettingsDao().update(settings);
        } else {
            Settings mSettings = new Settings();
            mSettings.setNumberOfLights(numberOfLights);
            mSettings.setSensorHardMovementInteger(sensorHardMovementInteger);
            mSettings.setSensorSoftMovementInteger(sensorSoftMovementInteger);
            mSettings.setHardVibratrion(hardVibratrion);
            mSettings.setPhraseDb(phrase);
            mSettings.setColors(globalColor);
            mSettings.setId_settings(1);
            dbHelper.daoSession.getSettingsDao().insert(mSettings);
        }
    }

    /**
     * This get the Settings with the settings of the user in the database
     */

    public Settings getSettings() {
        // unique() yields null when no row with id 1 exists, and callers handle that case.
        return dbHelper.daoSession.getSettingsDao().queryBuilder().where(SettingsDao.Properties.Id_settings.eq(1)).unique();
    }

    /**
     * This Set Settings with the settings of the user in the database , it only happens in the onResume();
     */

    public void setSettings() {
        // A null column keeps the current static value, so a partly filled row only overrides what
        // it holds.
        Settings settings = getSettings();
        if (settings != null) {
            if (settings.getSensorHardMovementInteger() != null) {
                sensorHardMovementInteger = settings.getSensorHardMovementInteger();
            }
            if (settings.getSensorSoftMovementInteger() != null) {
                sensorSoftMovementInteger = settings.getSensorSoftMovementInteger();
            }
            if (settings.getNumberOfLights() != null) {
                numberOfLights = settings.getNumberOfLights();
            }
            if (settings.getHardVibratrion() != null) {
                hardVibratrion = settings.getHardVibratrion();
            }
            // Colour 0 is treated as "not chosen", so fully transparent black can never be
            // restored as a choice.
            if (settings.getColors() != null && !(settings.getColors().equals(0))) {
                globalColor = settings.getColors();
                String hex = String.format("#%06X", 0xFFFFFF & SwordLightCustomActivity.globalColor);
                allLinear.setBackgroundColor(Color.parseColor(hex));
            }
            // An empty stored phrase keeps the layout's text. A stored one is also kept in phrase,
            // so that the next save() writes it back.
            if (settings.getPhraseDb() != null && !settings.getPhraseDb().equals("")) {
                txtFeelTheForceJedi.setText(settings.getPhraseDb());
                phrase = settings.getPhraseDb();
            }
        }
    }

    /**
     * This set the setting to default value in the application
     */
    private void defaulSettings() {

        sensorHardMovementInteger = 10;
        sensorSoftMovementInteger = 4;
        numberOfLights = 1;
        simpleVibratrion = 0;
        hardVibratrion = 100;
        delayLightSaber = 10;
        txtFeelTheForceJedi.setText(R.string.fellTheForce);
        phrase = getString(R.string.fellTheForce);
        // Clearing pathSound stops onResume from starting the track again.
        if (mp != null) {
            mp.stop();
            pathSound = null;
        }
        // The old LightClass is released before it is replaced, so two instances never hold the
        // lights at once.
        lightSaberClass.release();
        lightSaberClass = new LightClass(numberOfLights, delayLightSaber);
        // The non-zero blue is stored in globalColor so that onCreate can restore it if the
        // activity is recreated.
        allLinear.setBackgroundColor(this.getResources().getColor(R.color.colorBlue));
        globalColor = this.getResources().getColor(R.color.colorBlue);
        if (haveAdMob)
            showInterstitial();

    }

    // call by deafult the sensor do not use this method yet
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * method call by sensor when increases your sensitivity , In this project was set with 5 values ("0","1","2","3","4")
     * the values represent the sensitivity of "off" and "more sensitivity"
     * the number Accelerometer manages spaces defined by sensor ranging from 4 to 10 (soft mass blow with high collision )
     * when he perceives the shock (hardMovement or softMovement )
     * Reproduce music with the properties and set values
     * Call the methods that turn on the sensor vibrator and on if you wish.
     */

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Holds the activity's lock while one reading updates auxRoundX and triggers effects.
        synchronized (this) {
            switch (event.sensor.getType()) {
                //call the hardwere change
                //in this case only call accelerometer change detectoror in axes: X , Y , Z
                case Sensor.TYPE_ACCELEROMETER:
                    float x = event.values[0];
                    // Pattern "#" rounds X to a whole number using half-even rounding: 2.5 gives
                    // 2, 3.5 gives 4, and -2.7 gives -3.
                    DecimalFormat df = new DecimalFormat("#", DecimalFormatSymbols.getInstance(Locale.US));
                    int roundX = Integer.parseInt(df.format(x));
                    // This is called for every accelerometer event, including readings that
                    // trigger nothing.
                    soundsSkyWalkerClass.soundLoopReset();
                    if (auxRoundX != roundX) {
                        // A soft hit needs the difference to equal the threshold exactly. With
                        // soft 4, a previous 0 and a new 4 or -4 count, but 3 or 5 do not.
                        if (auxRoundX - roundX == sensorSoftMovementInteger || auxRoundX - roundX == -sensorSoftMovementInteger) {
                            if (soundsSkyWalkerClass.playSoftHit()) {
                                vibraSword.vibrationSword(simpleVibratrion);

                            }
                            // The reference moves only after a detected hit. Other changes leave
                            // it alone, so slow drift can add up to a hit later.
                            auxRoundX = roundX;

                        } else if (auxRoundX - roundX > sensorHardMovementInteger || auxRoundX - roundX < -sensorHardMovementInteger) {
                            if (soundsSkyWalkerClass.playHardHit()) {
                                vibraSword.vibrationSword(hardVibratrion);
                                lightSaberClass.myAsyncronicLights();
                            }
                            auxRoundX = roundX;
                        }
                    }
                    break;
            }
        }
    }

    /**
     * method that brings: popUp change phrase
     * create a popUp with a text field to write the phrase
     * @return View  this View is AlertDialog -> getCustomView()
     */

    private View upThePopUpToChangePhrase(int xml) {


        Typeface swars = Typeface.createFromAsset(getAssets(), "fonts/swars.ttf");
        MaterialDialog mDialog = new MaterialDialog.Builder(this)
                .title(R.string.selectYourPhrase)
                .typeface(swars, swars)
                .customView(xml, true)
                .positiveText(R.string.btnAcept)
                .negativeText(R.string.btnCancel)
                .autoDismiss(true)
                .backgroundColor(this.getResources().getColor(R.color.colorPrimary))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // save() stores the static phrase kept up to date by the text watcher. If
                        // nothing was typed, the previous phrase is saved and shown.
                        dialog.dismiss();
                        dialog.cancel();
                        save();
                        txtFeelTheForceJedi.setText(phrase);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.cancel();
                        dialog.dismiss();
                    }
                })
                .show();


        // The custom view is returned so the caller can wire its widgets after the dialog is
        // shown.
        return mDialog.getCustomView();
    }

    //set the gui of the element details and the effect on each element and call method to find all GUI  details

    private void setGuiPopUpPhrase(View view) {

        Typeface swars = Typeface.createFromAsset(getAssets(), "fonts/swars.ttf");
        EditText editTextPhrase = (EditText) view.findViewById(R.id.editTextPhrase);
        editTextPhrase.setTypeface(swars);
        editTextPhrase.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Deleting all text leaves phrase at its last non-empty value.
                if (charSequence.length() != 0) {
                    phrase = charSequence.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * method that brings: popUp colors
     * create a popUp with a color picker
     * @return View  this View is AlertDialog -> getCustomView()
     */

    private View upThePopUpToChangeColor(int xml) {
        Typeface swars = Typeface.createFromAsset(getAssets(), "fonts/swars.ttf");
        MaterialDialog mDialog = new MaterialDialog.Builder(this)
                .title(R.string.changeColor)
                .typeface(swars, swars)
                .customView(xml, true)
                .positiveText(R.string.btnAcept)
                .negativeText(R.string.btnCancel)
                .autoDismiss(true)
                .backgroundColor(this.getResources().getColor(R.color.colorPrimary))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        dialog.cancel();
                        // Alpha is dropped here as well, so an opacity chosen with the bar does
                        // not reach the background.
                        String hex = String.format("#%06X", 0xFFFFFF & SwordLightCustomActivity.globalColor);
                        allLinear.setBackgroundColor(Color.parseColor(hex));
                        save();

                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.cancel();
                        dialog.dismiss();
                    }
                })
                .show();


        return mDialog.getCustomView();
    }

    //set the gui of the element details and the effect on each element and call method to find all GUI  details

    private void setGuiPopUpColor(View view) {
        ColorPicker picker = (ColorPicker) view.findViewById(R.id.picker);
        SVBar svBar = (SVBar) view.findViewById(R.id.svbar);
        OpacityBar opacityBar = (OpacityBar) view.findViewById(R.id.opacitybar);
        SaturationBar saturationBar = (SaturationBar) view.findViewById(R.id.saturationbar);
        ValueBar valueBar = (ValueBar) view.findViewById(R.id.valuebar);

        picker.addSVBar(svBar);
        picker.addOpacityBar(opacityBar);
        picker.addSaturationBar(saturationBar);
        picker.addValueBar(valueBar);
        // 0 means "not chosen", so the picker keeps its own initial colour. globalColor takes that
        // colour at once, even if the dialog is cancelled.
        if (globalColor != 0) {
            picker.setColor(globalColor);
        }
        globalColor = picker.getColor();

        picker.setOldCenterColor(picker.getColor());
        // Every change is written straight into globalColor. Cancel does not restore it; only
        // Accept repaints the background.
        picker.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                SwordLightCustomActivity.globalColor = color;
            }
        });

        picker.setShowOldCenterColor(false);
    }


    /**
     * method that brings: popUp change settings
     * create a popUp with the seek bars for vibration, sensibility and number of lights
     * @return View  this View is AlertDialog -> getCustomView()
     */

    private View upThePopUpToChangeSetting(int xml) {

        Typeface swars = Typeface.createFromAsset(getAssets(), "fonts/swars.ttf");
        // The negative button here is "default settings", not cancel, and it resets everything.
        MaterialDialog mDialog = new MaterialDialog.Builder(this)
                .title(this.getString(R.string.changeSettings))
                .typeface(swars, swars)
                .customView(xml, true)
                .positiveText(this.getString(R.string.btnAcept))
                .negativeText(this.getString(R.string.btnDefaultSettings2))
                .autoDismiss(true)
                .backgroundColor(this.getResources().getColor(R.color.colorPrimary))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        dialog.cancel();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.cancel();
                        dialog.dismiss();
                        defaulSettings();
                        save();
                    }
                })
                .show();


        return mDialog.getCustomView();
    }

    //set the gui of the element details and the effect on each element and call method to find all GUI  details

    private void setGuiComponentsSettings(View view) {
        Typeface swars = Typeface.createFromAsset(getAssets(), "fonts/swars.ttf");

        TextView txtVibration = (TextView) view.findViewById(R.id.txtVibration);
        txtVibration.setTypeface(swars);
        TextView txtSensibility = (TextView) view.findViewById(R.id.txtSensibility);
        txtSensibility.setTypeface(swars);
        TextView txtNumberOfLights = (TextView) view.findViewById(R.id.txtNumberOfLights);
        txtNumberOfLights.setTypeface(swars);

        seekNumberOfLights = (SeekBar) view.findViewById(R.id.seekNumberOfLights);
        seekVibration = (SeekBar) view.findViewById(R.id.seekVibration);
        seekSensibility = (SeekBar) view.findViewById(R.id.seekSensibility);
        // The listeners are attached only after these setProgress calls, so filling in the current
        // values does not trigger save().
        seekVibration.setProgress(hardVibratrion);


        // This inverts the sensitivity mapping below. Soft 4 → 2 → position 3, and the "off" value
        // 1000 → 500 → position 0.
        int auxSensor = sensorSoftMovementInteger / 2;

        if (auxSensor == 4) {
            auxSensor = 1;
        } else if (auxSensor == 3) {
            auxSensor = 2;
        } else if (auxSensor == 2) {
            auxSensor = 3;
        } else if (auxSensor == 1) {
            auxSensor = 4;
        } else if (auxSensor <= 0) {
            auxSensor = 0;
        } else if (auxSensor == 500) {
            auxSensor = 0;
        }
        seekSensibility.setProgress(auxSensor);

        seekNumberOfLights.setProgress(numberOfLights);
        // Each step of a drag writes to the database, not only the final value.
        seekVibration.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                hardVibratrion = progress;
                save();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

        });
        seekSensibility.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Positions are reversed so that further right means more sensitive. Position 4
                // gives hard 5 and soft 2; position 1 gives hard 20 and soft 8.
                if (progress == 4) {
                    progress = 1;
                } else if (progress == 3) {
                    progress = 2;
                } else if (progress == 2) {
                    progress = 3;
                } else if (progress == 1) {
                    progress = 4;
                }
                if (progress > 0) {
                    sensorHardMovementInteger = progress * 5;
                    sensorSoftMovementInteger = progress * 2;
                } else {
                    // Position 0 sets both thresholds to 1000, which effectively switches
                    // detection off.
                    sensorHardMovementInteger = 1000;
                    sensorSoftMovementInteger = 1000;
                }
                save();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

        });
        seekNumberOfLights.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                numberOfLights = progress;
                // The light count is fixed when LightClass is built, so each change releases it
                // and builds a new one.
                lightSaberClass.release();
                lightSaberClass = new LightClass(numberOfLights, delayLightSaber);
                save();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        boolean handled = true;
        int id = item.getItemId();
        switch (id) {
            case R.id.inicialConfig:
                // The defaults are saved right away so the next onResume does not restore the old
                // values.
                defaulSettings();
                save();
                break;
            case R.id.changeSettings:
                setGuiComponentsSettings(upThePopUpToChangeSetting(R.layout.activity_popup_settings));
                break;
            case R.id.changeColor:
                setGuiPopUpColor(upThePopUpToChangeColor(R.layout.activity_popup_color));
                break;
            case R.id.searchMusic:
                searchMusic();
                break;
            case R.id.changePhrase:
                setGuiPopUpPhrase(upThePopUpToChangePhrase(R.layout.activity_popup_phrase));
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    private void searchMusic() {

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("audio/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            // Request code 1 is matched in onActivityResult. If no app can pick audio, the
            // exception is swallowed and nothing happens.
            startActivityForResult(Intent.createChooser(intent, "Select a File to Upload"), 1);
        } catch (ActivityNotFoundException ex) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {  // RESULT_OK = -1
                    if (data != null && data.getData() != null) {
                        Uri uri = data.getData();
                        // The Uri is what MediaPlayer plays. pathSound only serves as a non-empty
                        // flag that tells onResume to start playback.
                        uriSound = uri;
                        pathSound = uri.getPath();
                    }
                }
                break;
        }
    }
    // on pause method: stops the selected music and the classes that already run
    @Override
    public void onPause() {
        super.onPause();
        // Clearing pathSound means a chosen track plays once, in the resume that follows
        // selection. After a pause it must be picked again.
        if (mp != null) {
            mp.stop();
            mp.release();
            mp = null;
            pathSound = null;

        }
        // These objects are created in initialClasses on every onResume, and onPause always
        // follows a resume, so they exist here.
        lightSaberClass.release();
        vibraSword.stopActivity();
        soundsSkyWalkerClass.stopSaber();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the database helper and effect objects are rebuilt each
        // time, and settings from the database override the static values.
        initialClasses();
        vibraSword.resumeActivity();
        if (pathSound!=null && !pathSound.trim().equals("")) {
            // Playback starts here, because the picker result arrives before the resume that
            // follows it.
            mp = new MediaPlayer();
            mp.setLooping(true);
            try {
                mp.setDataSource(this, uriSound);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                mp.prepare();
                mp.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
