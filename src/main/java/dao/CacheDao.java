package dao;

import androidx.room.Dao;

// The database hands this DAO out, but no caller runs a query on it.
@Dao
public interface CacheDao {
}
