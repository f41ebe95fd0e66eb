/*
 * Declares Room's queries over the cache table for CacheTable to call, with each query scoped to
 * one kind.
 */
package etalon.tribuna.com.db_module;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface CacheDao {
    /**
     * Writing an existing kind and id replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<CacheRecord> records);

    @Query("SELECT * FROM cache WHERE kind = :kind AND id = :id")
    CacheRecord get(String kind, String id);

    @Query("SELECT * FROM cache WHERE kind = :kind ORDER BY rowid")
    List<CacheRecord> getAll(String kind);

    /**
     * Passing the oldest time of one page as before fetches the next older page; rows at exactly
     * that time are skipped.
     */
    @Query("SELECT * FROM cache WHERE kind = :kind AND time < :before ORDER BY time DESC LIMIT :limit")
    List<CacheRecord> getPage(String kind, long before, int limit);

    @Query("DELETE FROM cache WHERE kind = :kind")
    void clear(String kind);

    @Query("DELETE FROM cache WHERE kind = :kind AND id = :id")
    void delete(String kind, String id);
}
