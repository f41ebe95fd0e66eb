/*
 * Builds the Room database behind the cache and hands out CacheTable views over its single table,
 * one view per content kind. create builds the database and keeps the Gson that every CacheTable
 * uses. Each accessor wraps the same CacheDao with a fixed kind string, and that string is all
 * that keeps the kinds apart.
 */
package etalon.tribuna.com.db_module;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.google.gson.Gson;

/** The local cache that the repositories write after a load and read when the server can't be reached. */
@Database(entities = {CacheRecord.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    /** Writes and reads the cached objects' JSON. */
    private Gson gson;

    public static AppDatabase create(Context context, Gson gson) {
        AppDatabase database = Room.databaseBuilder(context, AppDatabase.class, "app.db").build();
        // Tables need a database made by create, because gson is set only here, after Room builds
        // the instance.
        database.gson = gson;
        return database;
    }

    public abstract CacheDao cacheDao();

    // Each call makes a fresh CacheTable over shared rows, so two tables of one kind see the same
    // data.
    public CacheTable chatDao() {
        return new CacheTable(cacheDao(), "chat", gson);
    }

    public CacheTable matchDao() {
        return new CacheTable(cacheDao(), "match", gson);
    }

    public CacheTable playerStatsDao() {
        return new CacheTable(cacheDao(), "playerStats", gson);
    }

    public CacheTable tableDao() {
        return new CacheTable(cacheDao(), "table", gson);
    }

    public CacheTable playerDao() {
        return new CacheTable(cacheDao(), "player", gson);
    }

    public CacheTable teamDao() {
        return new CacheTable(cacheDao(), "team", gson);
    }

    public CacheTable newsDao() {
        return new CacheTable(cacheDao(), "news", gson);
    }

    public CacheTable blogpostDao() {
        return new CacheTable(cacheDao(), "blogpost", gson);
    }

    public CacheTable seasonsDao() {
        return new CacheTable(cacheDao(), "seasons", gson);
    }
}
