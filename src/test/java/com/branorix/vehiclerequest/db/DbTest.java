/*
 * Base for database tests. Each test opens a fresh Room database in test.db with main-thread
 * queries allowed, then closes it and deletes the file so no rows carry over to the next test.
 * Helpers read the first value of a LiveData by polling through UiTest.waitFor, gather ids into
 * sorted sets so comparisons ignore order, and build User, Ride, Boarding and Driver rows with
 * only the fields the tests need.
 */
package com.branorix.vehiclerequest.db;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.room.Room;

import com.branorix.vehiclerequest.UiTest;
import com.branorix.vehiclerequest.domain.model.Boarding;
import com.branorix.vehiclerequest.domain.model.Driver;
import com.branorix.vehiclerequest.domain.model.Ride;
import com.branorix.vehiclerequest.domain.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.ToIntFunction;

/**
 * Opens the database as the app does (Room loads AppDatabase_Impl by name) and reads LiveData by
 * observing it until Room's background query posts its first value.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class DbTest {
    AppDatabase db;

    @Before
    public void openDb() {
        // allowMainThreadQueries lets tests call DAO methods directly on the test thread.
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "test.db")
                .allowMainThreadQueries().build();
    }

    @After
    public void closeDb() {
        db.close();
        // The file is deleted as well as closed, so the next test's database starts empty.
        RuntimeEnvironment.getApplication().deleteDatabase("test.db");
    }

    static <T> T get(LiveData<T> live) {
        List<T> values = new ArrayList<>();
        Observer<T> observer = values::add;
        // observeForever needs no lifecycle owner; the observer is removed after the first value
        // so it does not outlive the call.
        live.observeForever(observer);
        UiTest.waitFor(() -> !values.isEmpty());
        live.removeObserver(observer);
        // Only the first value is returned, even if more arrived while waiting.
        return values.get(0);
    }

    static <T> Set<Integer> ids(Collection<T> items, ToIntFunction<T> id) {
        // A TreeSet drops duplicates and sorts, so set(3, 1) equals the ids of rows 1 and 3 in any
        // order.
        Set<Integer> set = new TreeSet<>();
        for (T item : items) {
            set.add(id.applyAsInt(item));
        }
        return set;
    }

    /** A list BaseDao may strip of nulls in place (List.of would throw). */
    @SafeVarargs
    static <T> List<T> list(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    static Set<Integer> set(Integer... ids) {
        // List.of throws on a null id.
        return new TreeSet<>(List.of(ids));
    }

    static User user(int id, String name, String login, Integer officeId) {
        User user = new User();
        user.setId(id);
        user.setName(name);
        user.setLogin(login);
        user.setOfficeId(officeId);
        return user;
    }

    /**
     * departure is in epoch milliseconds.
     */
    static Ride ride(int id, Integer officeId, Integer driverId, String status, long departure) {
        Ride ride = new Ride();
        ride.setId(id);
        ride.setOfficeId(officeId);
        ride.setDriverId(driverId);
        ride.setStatus(status);
        ride.setDepartureDate(new Date(departure));
        return ride;
    }

    static Boarding boarding(int passengerId, int rideId) {
        Boarding boarding = new Boarding();
        boarding.setPassengerId(passengerId);
        boarding.setRideId(rideId);
        return boarding;
    }

    static Driver driver(int id, boolean deleted) {
        Driver driver = new Driver();
        driver.setDriverId(id);
        driver.setDeleted(deleted);
        return driver;
    }
}
