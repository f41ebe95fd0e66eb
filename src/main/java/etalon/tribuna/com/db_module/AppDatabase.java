package etalon.tribuna.com.db_module;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/** The local cache that the repositories write after a load and read when the server can't be reached. */
@Database(entities = {CacheRecord.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public static AppDatabase create(Context context) {
        return Room.databaseBuilder(context, AppDatabase.class, "app.db").build();
    }

    public abstract CacheDao cacheDao();

    public CacheTable chatDao() {
        return new CacheTable(cacheDao(), "chat");
    }

    public CacheTable matchDao() {
        return new CacheTable(cacheDao(), "match");
    }

    public CacheTable playerStatsDao() {
        return new CacheTable(cacheDao(), "playerStats");
    }

    public CacheTable tableDao() {
        return new CacheTable(cacheDao(), "table");
    }

    public CacheTable playerDao() {
        return new CacheTable(cacheDao(), "player");
    }

    public CacheTable teamDao() {
        return new CacheTable(cacheDao(), "team");
    }

    public CacheTable newsDao() {
        return new CacheTable(cacheDao(), "news");
    }

    public CacheTable blogpostDao() {
        return new CacheTable(cacheDao(), "blogpost");
    }

    public CacheTable seasonsDao() {
        return new CacheTable(cacheDao(), "seasons");
    }
}
