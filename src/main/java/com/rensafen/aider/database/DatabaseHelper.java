/*
 * Sets up the Realm database and hands out one shared DatabaseService. initWithPersistenceConfig
 * or initWithMemoryConfig must run first: they initialise Realm with the context and set the
 * stored configuration as Realm's default. Both use the same file name, schema version and
 * DatabaseMigration.
 */
package com.rensafen.aider.database;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class DatabaseHelper {
    private static final String DB_NAME = "rensafen_aider.realm";
    private static DatabaseHelper mInstance;
    private DatabaseService databaseService;
    private static RealmConfiguration configuration;
    private static final int VERSION_CODE = 2;

    /**
     * Created on first call and reused after that.
     */
    public static DatabaseHelper getInstance() {
        if (mInstance == null) {
            mInstance = new DatabaseHelper();
        }
        return mInstance;
    }

    /**
     * Realm runs DatabaseMigration when the stored schema version is lower than VERSION_CODE.
     */
    private static RealmConfiguration.Builder getConfig() {
        return new RealmConfiguration.Builder()
                .name(DB_NAME)
                .schemaVersion(VERSION_CODE)
                .migration(new DatabaseMigration());
    }

    public static void initWithPersistenceConfig(Context context) {
        Realm.init(context);
        configuration = getConfig().build();
        Realm.setDefaultConfiguration(configuration);
    }

    public static void initWithMemoryConfig(Context context) {
        Realm.init(context);
        // An in-memory Realm keeps nothing on disk.
        configuration = getConfig().inMemory().build();
        Realm.setDefaultConfiguration(configuration);
    }

    /**
     * Returns null until one of the init methods has run.
     */
    public static RealmConfiguration getConfiguration() {
        return configuration;
    }

    private DatabaseHelper() {

    }

    /**
     * Created lazily and then shared by every caller of this helper.
     */
    public DatabaseService openDatabaseService() {
        if (databaseService == null) {
            databaseService = new DatabaseService();
        }
        return databaseService;
    }
}
