/*
 * Shows four banner ads and, each time one of them is closed, bumps a click counter kept in the
 * settings row with id 1. Every banner gets its own listener and its own ad request, and all four
 * listeners go through save(), which reads the row through getSettings() and then either updates
 * it or inserts it. The counter is read again by setSettings() once all the banners have started
 * loading.
 */
package com.quavovan.flashlightertrooper.Activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.quavovan.flashlightertrooper.GENERATOR.DbHelper;
import com.quavovan.flashlightertrooper.GreenDao.Settings;
import com.quavovan.flashlightertrooper.GreenDao.SettingsDao;
import com.quavovan.flashlightertrooper.R;

public class adMobActivity extends AppCompatActivity {
    private AdView banner1, banner2, banner3, banner4;
    private TextView clickForMore;
    private DbHelper dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admobs);
        this.dbHelper = new DbHelper(this);
        Typeface swars = Typeface.createFromAsset(getAssets(), "fonts/swars.ttf");
        clickForMore = (TextView) findViewById(R.id.clickForMore);
        clickForMore.setTypeface(swars);
        banner1 = (AdView) findViewById(R.id.banner1);
        // The same listener body is attached to all four banners, so closing any of them counts
        // once toward the shared counter.
        banner1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                save();
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        banner1.loadAd(adRequest);
        banner2 = (AdView) findViewById(R.id.banner2);
        banner2.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                save();
            }
        });
        AdRequest adRequest2 = new AdRequest.Builder().build();

        banner2.loadAd(adRequest2);
        banner3 = (AdView) findViewById(R.id.banner3);
        banner3.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                save();
            }
        });
        AdRequest adRequest3 = new AdRequest.Builder().build();

        banner3.loadAd(adRequest3);
        banner4 = (AdView) findViewById(R.id.banner4);
        banner4.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                save();
            }
        });
        AdRequest adRequest4 = new AdRequest.Builder().build();
        banner4.loadAd(adRequest4);
        setSettings();
        getSupportActionBar().hide();

    }

    private void save() {

        // The counter only rises until it reaches 5 and then stays there. For example, a stored 3
        // becomes 4, then 5, and later closes leave it at 5.
        Settings settings = getSettings();
        if (settings != null) {
            if (settings.getClickAdMob() != null) {
                if (settings.getClickAdMob() < 5) {
                    settings.setClickAdMob(settings.getClickAdMob() + 1);
                    dbHelper.daoSession.getSettingsDao().update(settings);
                }
            } else {
                // A row with no counter yet starts at 2 rather than 1, the same value a newly
                // inserted row gets.
                settings.setClickAdMob(2);
                dbHelper.daoSession.getSettingsDao().update(settings);
            }

        } else {
            Settings mSettings = new Settings();
            mSettings.setClickAdMob(2);
            // Id 1 is the only row getSettings() queries. This new row sets just the counter and
            // the id, so its other fields stay unset until another screen writes them.
            mSettings.setId_settings(1);
            dbHelper.daoSession.getSettingsDao().insert(mSettings);
        }
    }

    /**
     * This Set Settings with the settings of the user in the database , it only happens in the onCreate();
     */

    public void setSettings() {
        Settings settings = getSettings();
        if (settings != null) {
            if (settings.getClickAdMob() != null) {
                if (settings.getClickAdMob() > 0) {


                }
            }
        }
    }

    /**
     * This get the Settings with the settings of the user in the database
     */

    public Settings getSettings() {
        // The query gives null when no row has id 1, which is the case save() handles by inserting
        // one.
        return dbHelper.daoSession.getSettingsDao().queryBuilder().where(SettingsDao.Properties.Id_settings.eq(1)).unique();
    }
}
