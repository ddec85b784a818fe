/*
 * Opens the download database file "download.db" once per process and gives out new greenDAO
 * sessions over it. The single instance is created lazily with double-checked locking, and the
 * volatile field lets other threads see it fully built. Each getNewSession call returns a separate
 * session with its own identity cache.
 */
package com.talrivel.caidiantong.course96k.download.greendao;

import com.talrivel.caidiantong.DemoApplication;

public class GreenDaoManager {
    private static volatile GreenDaoManager instance;
    private final DaoMaster daoMaster;

    private GreenDaoManager() {
        // DevOpenHelper means a schema version change wipes the table, and getWritableDb opens or
        // creates the file at this point.
        daoMaster = new DaoMaster(new DaoMaster.DevOpenHelper(DemoApplication.getAppContext(), "download.db").getWritableDb());
    }

    public static GreenDaoManager getInstance() {
        if (instance == null) {
            synchronized (GreenDaoManager.class) {
                if (instance == null) {
                    instance = new GreenDaoManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns a new session on every call, so callers that call this repeatedly do not share
     * cached entities.
     */
    public DaoSession getNewSession() {
        return daoMaster.newSession();
    }
}
