/*
 * Holds the single generated Settings DAO and registers it with the session base class, so lookups
 * by entity class reach SettingsDao.
 */
package com.quavovan.flashlightertrooper.GreenDao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * Master of DAO (schema version 1): knows all DAOs.
*/
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig settingsDaoConfig;

    private final SettingsDao settingsDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone gives this session its own identity scope, apart from the shared config map
        // and from other sessions.
        settingsDaoConfig = daoConfigMap.get(SettingsDao.class).clone();
        settingsDaoConfig.initIdentityScope(type);

        settingsDao = new SettingsDao(settingsDaoConfig, this);

        registerDao(Settings.class, settingsDao);
    }
    
    /**
     * This empties only the cached Settings objects. Database rows are not touched.
     */
    public void clear() {
        settingsDaoConfig.getIdentityScope().clear();
    }

    public SettingsDao getSettingsDao() {
        return settingsDao;
    }

}
