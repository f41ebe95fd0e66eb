package etalon.tribuna.com.db_module;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/** One cached object as JSON: kind names the local data source, id the object; time orders pages. */
@Entity(tableName = "cache", primaryKeys = {"kind", "id"})
public class CacheRecord {
    @NonNull
    public String kind;
    @NonNull
    public String id;
    @NonNull
    public String json;
    public long time;

    public CacheRecord(@NonNull String kind, @NonNull String id, @NonNull String json, long time) {
        this.kind = kind;
        this.id = id;
        this.json = json;
        this.time = time;
    }
}
