package com.quavovan.flashlightertrooper.GENERATOR;

import android.content.Context;

import com.quavovan.flashlightertrooper.GreenDao.DaoMaster;
import com.quavovan.flashlightertrooper.GreenDao.DaoSession;

/**
 * Opens the app's SQLite database through greenDAO's DevOpenHelper and holds a session on it.
 */
public class DbHelper {

    private static final String DB_NAME = "flashlightertrooper-db";
    public DaoSession daoSession;

    public DbHelper(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME, null);
        daoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
    }
}
