/*
 * Declares the User table's queries for Room as annotated abstract methods on a BaseDao<User>
 * subclass; every read returns a LiveData that its observers keep watching.
 */
package com.branorix.vehiclerequest.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.branorix.vehiclerequest.domain.model.User;
import com.branorix.vehiclerequest.domain.model.relationship.PassengerWithRides;

import java.util.List;

@Dao
public abstract class UserDao extends BaseDao<User> {
    /**
     * Emits null when no row has this login, and only the first row when several do.
     */
    @Query("SELECT * FROM User WHERE login = :login")
    public abstract LiveData<User> findByLogin(String login);

    @Query("SELECT * FROM User WHERE id = :id")
    public abstract LiveData<User> findById(int id);

    /**
     * Users whose name or login contains the query. The caller passes it in lower case.
     */
    @Query("SELECT * FROM User WHERE LOWER(name) LIKE '%' || :query || '%' OR LOWER(login) LIKE '%' || :query || '%'")
    public abstract LiveData<List<User>> search(String query);

    /**
     * Users with a NULL officeId never match, and an office with no users gives an empty list.
     */
    @Query("SELECT * FROM User WHERE officeId = :officeId")
    public abstract LiveData<List<User>> getOfficeUsers(int officeId);

    /**
     * The user with the rides they board, through Boarding.
     */
    @Transaction
    @Query("SELECT * FROM User WHERE id = :passengerId")
    public abstract LiveData<PassengerWithRides> getPassengerWithRides(int passengerId);

    /**
     * Removes every User row in one statement and returns nothing.
     */
    @Query("DELETE FROM User")
    public abstract void deleteAllRecords();
}
