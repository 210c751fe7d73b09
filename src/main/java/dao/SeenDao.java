/*
 * A Room DAO for the resume table. save replaces any row with the same primary key. Four reads
 * return the same LiveData row by mediaId under different names, and one also narrows by profile.
 * deleteAll clears the table.
 */
package dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.calmenix.makkitvseries.data.model.media.Resume;

/**
 * The resume points the player keeps on the device, by movie or episode id.
 */
@Dao
public interface SeenDao {

    /**
     * A save for a key already stored overwrites it, so each key keeps only the latest position.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(Resume resume);

    /**
     * Room's LiveData emits null while no row has this mediaId, and again after the row is
     * deleted.
     */
    @Query("SELECT * FROM resume WHERE mediaId = :id")
    LiveData<Resume> getResume(int id);

    @Query("SELECT * FROM resume WHERE mediaId = :id")
    LiveData<Resume> getResumeById(int id);

    @Query("SELECT * FROM resume WHERE mediaId = :id")
    LiveData<Resume> getEpisodeLiveData(int id);

    @Query("SELECT * FROM resume WHERE mediaId = :id")
    LiveData<Resume> findResume(int id);

    // Signed out the profile id is null, and no resume point matches it.
    @Query("SELECT * FROM resume WHERE mediaId = :id AND profileId = :profileId")
    LiveData<Resume> getResumeForProfile(int id, Integer profileId);

    @Query("DELETE FROM resume")
    void deleteAll();
}
