/*
 * Adds Landing queries keyed by ride and passenger to the shared BaseDao operations, returning
 * reads as LiveData that follow table changes.
 */
package com.branorix.vehiclerequest.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.branorix.vehiclerequest.domain.model.Landing;

import java.util.List;

/**
 * Manages access to the database
 * for the Landing db entity
 */
@Dao
public abstract class LandingDao extends BaseDao<Landing> {

  /**
   * Ordered oldest first by date.
   */
  @Query("SELECT * FROM Landing WHERE rideId = :rideId ORDER BY date ASC")
  public abstract LiveData<List<Landing>> getRideLandings(int rideId);

  /**
   * Parameters come passengerId first, then rideId.
   */
  @Query("SELECT * FROM Landing WHERE rideId = :rideId AND passengerId = :passengerId")
  public abstract LiveData<Landing> findById(int passengerId, int rideId);

  @Query("DELETE FROM Landing WHERE rideId =:rideId")
  public abstract void deleteRideLandings(int rideId);

  /**
   * userId is matched against the passengerId column.
   */
  @Query("DELETE FROM Landing WHERE passengerId =:userId")
  public abstract void deletePassengerLandings(int userId);

  @Query("DELETE FROM Landing")
  public abstract void deleteAllRecords();
}
