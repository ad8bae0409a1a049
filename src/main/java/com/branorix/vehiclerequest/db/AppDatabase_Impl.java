/*
 * Builds the app's SQLite database through Room: createOpenHelper supplies the callbacks that
 * create, drop, check and open the fourteen tables, and createInvalidationTracker names the same
 * tables so that LiveData queries rerun when those tables change. clearAllTables empties every
 * table in one transaction and then compacts the file. Each DAO getter hands out one shared DAO
 * instance built around this database object, so all DAOs run their SQL through the same open
 * helper and transaction state. The table list appears in five places (create, drop, validate,
 * track, clear), and a table added to one must be added to the others.
 */
package com.branorix.vehiclerequest.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The database Room.databaseBuilder loads by name (AppDatabase + "_Impl"). Schema version 1; the
 * tables follow the entities of domain.model. Each DAO is built once, on first use.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {

  // Each DAO field starts null and is set once, by its getter below. Volatile ensures that a
  // thread which sees a non-null reference also sees the fully built DAO, which the unlocked first
  // check in each getter relies on.
  private volatile FleetManagerDao _fleetManagerDao;

  private volatile UserDao _userDao;

  private volatile VehicleDao _vehicleDao;

  private volatile LogbookDao _logbookDao;

  private volatile OfficeDao _officeDao;

  private volatile FleetManagerOfficeDao _fleetManagerOfficeDao;

  private volatile PlaceDao _placeDao;

  private volatile DriverDao _driverDao;

  private volatile RideDao _rideDao;

  private volatile BoardingDao _boardingDao;

  private volatile LandingDao _landingDao;

  private volatile AvailableDriversForRideDao _availableDriversForRideDao;

  private volatile AvailableVehiclesForRideDao _availableVehiclesForRideDao;

  private volatile MessageDao _messageDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper drives the anonymous delegate: it calls createAllTables for a new file, runs
    // migrations or dropAllTables when the stored version differs from 1, and compares the stored
    // identity hash with the two hash arguments passed after the delegate. A mismatch means the
    // file's schema does not match these tables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each table is created with IF NOT EXISTS, so running this against a file that already
        // holds some of the tables adds only the missing ones. Columns without NOT NULL accept
        // nulls, which the DAOs read back as null fields.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER NOT NULL, `name` TEXT, `email` TEXT, `phoneNumber` TEXT, `login` TEXT, `position` TEXT, `officeId` INTEGER, `role` TEXT, `profileImageUrl` TEXT, `isActive` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Driver` (`driverId` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`driverId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FleetManager` (`userId` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FleetManagerOffice` (`fleetManagerId` INTEGER NOT NULL, `officeId` INTEGER NOT NULL, PRIMARY KEY(`fleetManagerId`, `officeId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Office` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Place` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Vehicle` (`id` INTEGER NOT NULL, `brand` TEXT, `model` TEXT, `registrationNumber` TEXT, `officeId` INTEGER, PRIMARY KEY(`id`))");
        // from and to are SQL keywords, so the backquotes are required. The three date columns are
        // INTEGER because AppDbTypeConverters stores a Date as its millisecond time.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Ride` (`id` INTEGER NOT NULL, `title` TEXT, `type` TEXT, `from` TEXT, `to` TEXT, `departureDate` INTEGER, `arrivalDate` INTEGER, `tag` TEXT, `status` TEXT, `comment` TEXT, `officeId` INTEGER, `userId` INTEGER, `vehicleId` INTEGER, `driverId` INTEGER, `requestDate` INTEGER, PRIMARY KEY(`id`))");
        // Boarding and Landing use the pair (passengerId, rideId) as key, so each table holds at
        // most one row for a passenger on a ride.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Boarding` (`passengerId` INTEGER NOT NULL, `rideId` INTEGER NOT NULL, `done` INTEGER NOT NULL, `date` INTEGER, PRIMARY KEY(`passengerId`, `rideId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Landing` (`passengerId` INTEGER NOT NULL, `rideId` INTEGER NOT NULL, `done` INTEGER NOT NULL, `date` INTEGER, PRIMARY KEY(`passengerId`, `rideId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Logbook` (`id` INTEGER NOT NULL, `rideId` INTEGER NOT NULL, `departureMileage` INTEGER NOT NULL, `arrivalMileage` INTEGER NOT NULL, `fuelVolume` INTEGER NOT NULL, `comment` TEXT, `date` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Message` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `rootId` INTEGER, `title` TEXT, `body` TEXT, `date` INTEGER, `readDate` INTEGER, PRIMARY KEY(`id`))");
        // The id lists are stored in a single TEXT column produced by
        // AppDbTypeConverters.intListToString, with one row per (rideId, fleetManagerId) pair.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AvailableDriversForRide` (`rideId` INTEGER NOT NULL, `fleetManagerId` INTEGER NOT NULL, `driverIds` TEXT, PRIMARY KEY(`rideId`, `fleetManagerId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AvailableVehiclesForRide` (`rideId` INTEGER NOT NULL, `fleetManagerId` INTEGER NOT NULL, `vehicleIds` TEXT, PRIMARY KEY(`rideId`, `fleetManagerId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here must equal the hash given to RoomOpenHelper. OR REPLACE keeps the
        // master table at a single row with this fixed id, however often this runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8c1f4b6e2d9a7035e1b4c8d2f6a09e37')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the entity tables. room_master_table stays, and its row is overwritten when
        // createAllTables runs again.
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `Driver`");
        _db.execSQL("DROP TABLE IF EXISTS `FleetManager`");
        _db.execSQL("DROP TABLE IF EXISTS `FleetManagerOffice`");
        _db.execSQL("DROP TABLE IF EXISTS `Office`");
        _db.execSQL("DROP TABLE IF EXISTS `Place`");
        _db.execSQL("DROP TABLE IF EXISTS `Vehicle`");
        _db.execSQL("DROP TABLE IF EXISTS `Ride`");
        _db.execSQL("DROP TABLE IF EXISTS `Boarding`");
        _db.execSQL("DROP TABLE IF EXISTS `Landing`");
        _db.execSQL("DROP TABLE IF EXISTS `Logbook`");
        _db.execSQL("DROP TABLE IF EXISTS `Message`");
        _db.execSQL("DROP TABLE IF EXISTS `AvailableDriversForRide`");
        _db.execSQL("DROP TABLE IF EXISTS `AvailableVehiclesForRide`");
        // Registered callbacks are told after the tables are gone, so they can react to the lost
        // data.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs only when the file was first created, after createAllTables, to let registered
        // callbacks seed or inspect the new tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference must be stored before the invalidation tracker is set up, because
        // the tracker works on this database. Callbacks run last, so they see a tracker that is
        // already active.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before any migration step runs. Room recreates them after the
        // migration as needed.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      /**
       * Runs only for a database that has no identity hash yet. It checks that every table
       * exists, not each column.
       */
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // TableInfo.read returns an empty column set for a table that does not exist, so an empty
        // set here means the table is absent. The first missing table stops the check and is named
        // in the error.
        for (String _table : new String[]{"User","Driver","FleetManager","FleetManagerOffice","Office","Place","Vehicle","Ride","Boarding","Landing","Logbook","Message","AvailableDriversForRide","AvailableVehiclesForRide"}) {
          final TableInfo _existing = TableInfo.read(_db, _table);
          if (_existing.columns.isEmpty()) {
            return new RoomOpenHelper.ValidationResult(false, _table + " is missing.");
          }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8c1f4b6e2d9a7035e1b4c8d2f6a09e37", "8c1f4b6e2d9a7035e1b4c8d2f6a09e37");
    // The database name from the builder selects the file that the factory's helper opens. The
    // callback built above handles create, upgrade and open events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views. The varargs names
    // are the tables whose changes notify observers, so a table left out would never refresh its
    // LiveData queries.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "User","Driver","FleetManager","FleetManagerOffice","Office","Place","Vehicle","Ride","Boarding","Landing","Logbook","Message","AvailableDriversForRide","AvailableVehiclesForRide");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries,
    // because the deletes and the VACUUM can block for a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All fourteen deletes share one transaction, so a failure part-way rolls back and no table
      // is left half-cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `Driver`");
      _db.execSQL("DELETE FROM `FleetManager`");
      _db.execSQL("DELETE FROM `FleetManagerOffice`");
      _db.execSQL("DELETE FROM `Office`");
      _db.execSQL("DELETE FROM `Place`");
      _db.execSQL("DELETE FROM `Vehicle`");
      _db.execSQL("DELETE FROM `Ride`");
      _db.execSQL("DELETE FROM `Boarding`");
      _db.execSQL("DELETE FROM `Landing`");
      _db.execSQL("DELETE FROM `Logbook`");
      _db.execSQL("DELETE FROM `Message`");
      _db.execSQL("DELETE FROM `AvailableDriversForRide`");
      _db.execSQL("DELETE FROM `AvailableVehiclesForRide`");
      super.setTransactionSuccessful();
    } finally {
      // The checkpoint folds the write-ahead log into the main file. VACUUM then shrinks the file,
      // but SQLite refuses to VACUUM inside a transaction, so it is skipped when a caller's outer
      // transaction is still open.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes it needs instantiated. Room checks these
    // against the converters registered on the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FleetManagerDao.class, FleetManagerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VehicleDao.class, VehicleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LogbookDao.class, LogbookDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OfficeDao.class, OfficeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FleetManagerOfficeDao.class, FleetManagerOfficeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlaceDao.class, PlaceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DriverDao.class, DriverDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RideDao.class, RideDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BoardingDao.class, BoardingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LandingDao.class, LandingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AvailableDriversForRideDao.class, AvailableDriversForRideDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AvailableVehiclesForRideDao.class, AvailableVehiclesForRideDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageDao.class, MessageDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public FleetManagerDao fleetManagerDao() {
    // Double-checked locking: the unlocked read serves every call after the first. The second null
    // check inside the lock stops two threads that both saw null from building two instances. All
    // getters lock on this same object.
    if (_fleetManagerDao != null) {
      return _fleetManagerDao;
    } else {
      synchronized(this) {
        if(_fleetManagerDao == null) {
          _fleetManagerDao = new FleetManagerDao_Impl(this);
        }
        return _fleetManagerDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public VehicleDao vehicleDao() {
    if (_vehicleDao != null) {
      return _vehicleDao;
    } else {
      synchronized(this) {
        if(_vehicleDao == null) {
          _vehicleDao = new VehicleDao_Impl(this);
        }
        return _vehicleDao;
      }
    }
  }

  @Override
  public LogbookDao logbookDao() {
    if (_logbookDao != null) {
      return _logbookDao;
    } else {
      synchronized(this) {
        if(_logbookDao == null) {
          _logbookDao = new LogbookDao_Impl(this);
        }
        return _logbookDao;
      }
    }
  }

  @Override
  public OfficeDao officeDao() {
    if (_officeDao != null) {
      return _officeDao;
    } else {
      synchronized(this) {
        if(_officeDao == null) {
          _officeDao = new OfficeDao_Impl(this);
        }
        return _officeDao;
      }
    }
  }

  @Override
  public FleetManagerOfficeDao fleetManagerOfficeDao() {
    if (_fleetManagerOfficeDao != null) {
      return _fleetManagerOfficeDao;
    } else {
      synchronized(this) {
        if(_fleetManagerOfficeDao == null) {
          _fleetManagerOfficeDao = new FleetManagerOfficeDao_Impl(this);
        }
        return _fleetManagerOfficeDao;
      }
    }
  }

  @Override
  public PlaceDao placeDao() {
    if (_placeDao != null) {
      return _placeDao;
    } else {
      synchronized(this) {
        if(_placeDao == null) {
          _placeDao = new PlaceDao_Impl(this);
        }
        return _placeDao;
      }
    }
  }

  @Override
  public DriverDao driverDao() {
    if (_driverDao != null) {
      return _driverDao;
    } else {
      synchronized(this) {
        if(_driverDao == null) {
          _driverDao = new DriverDao_Impl(this);
        }
        return _driverDao;
      }
    }
  }

  @Override
  public RideDao rideDao() {
    if (_rideDao != null) {
      return _rideDao;
    } else {
      synchronized(this) {
        if(_rideDao == null) {
          _rideDao = new RideDao_Impl(this);
        }
        return _rideDao;
      }
    }
  }

  @Override
  public BoardingDao boardingDao() {
    if (_boardingDao != null) {
      return _boardingDao;
    } else {
      synchronized(this) {
        if(_boardingDao == null) {
          _boardingDao = new BoardingDao_Impl(this);
        }
        return _boardingDao;
      }
    }
  }

  @Override
  public LandingDao landingDao() {
    if (_landingDao != null) {
      return _landingDao;
    } else {
      synchronized(this) {
        if(_landingDao == null) {
          _landingDao = new LandingDao_Impl(this);
        }
        return _landingDao;
      }
    }
  }

  @Override
  public AvailableDriversForRideDao availableDriversForRideDao() {
    if (_availableDriversForRideDao != null) {
      return _availableDriversForRideDao;
    } else {
      synchronized(this) {
        if(_availableDriversForRideDao == null) {
          _availableDriversForRideDao = new AvailableDriversForRideDao_Impl(this);
        }
        return _availableDriversForRideDao;
      }
    }
  }

  @Override
  public AvailableVehiclesForRideDao availableVehiclesForRideDao() {
    if (_availableVehiclesForRideDao != null) {
      return _availableVehiclesForRideDao;
    } else {
      synchronized(this) {
        if(_availableVehiclesForRideDao == null) {
          _availableVehiclesForRideDao = new AvailableVehiclesForRideDao_Impl(this);
        }
        return _availableVehiclesForRideDao;
      }
    }
  }

  @Override
  public MessageDao messageDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }
}
