/*
 * Serves offices from a Room cache refreshed from the web service through NetworkBoundResource,
 * with one one-second rate limiter keyed per query. getAll replaces the whole cached table with
 * the server's list, while getById inserts the fetched office into it.
 */
package com.branorix.vehiclerequest.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.branorix.vehiclerequest.AppExecutors;
import com.branorix.vehiclerequest.api.ApiResponse;
import com.branorix.vehiclerequest.api.WebService;
import com.branorix.vehiclerequest.db.AppDatabase;
import com.branorix.vehiclerequest.domain.core.Resource;
import com.branorix.vehiclerequest.domain.model.Office;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class OfficeRepository {

  private final AppExecutors appExecutors;
  private final AppDatabase database;
  private final WebService webService;
  private final RateLimiter<String> rateLimiter = new RateLimiter<>(1, TimeUnit.SECONDS);

  public OfficeRepository(
      AppExecutors appExecutors,
      AppDatabase database,
      WebService webService) {
    this.appExecutors = appExecutors;
    this.database = database;
    this.webService = webService;
  }

  public LiveData<Resource<List<Office>>> getAll() {
    return new NetworkBoundResource<List<Office>, List<Office>>(appExecutors) {
      @Override
      protected void saveCallResult(List<Office> item) {
        // Deleting and inserting in one transaction means offices missing from the response are
        // removed and an empty response empties the table. A failed insert leaves the previous
        // rows in place.
        database.runInTransaction(() -> {
          database.officeDao().deleteAllRecords();
          database.officeDao().insert(item);
        });
      }

      @Override
      protected boolean shouldFetch(@Nullable List<Office> data) {
        // An empty table always fetches; otherwise the rate limiter decides under the key "all".
        return (data == null) || data.isEmpty() || rateLimiter.shouldFetch("all");
      }

      @NonNull
      @Override
      protected LiveData<List<Office>> loadFromDb() {
        return database.officeDao().getAll();
      }

      @NonNull
      @Override
      protected LiveData<ApiResponse<List<Office>>> createCall() {
        return webService.getOffices();
      }
    }.asLiveData();
  }

  public LiveData<Resource<Office>> getById(int id) {
    return new NetworkBoundResource<Office, Office>(appExecutors) {

      @Override
      protected void saveCallResult(@NonNull Office item) {
        database.officeDao().insert(item);
      }

      @Override
      protected boolean shouldFetch(@Nullable Office data) {
        // The key is read from the cached office, which is reached only when one exists, such as
        // "office_9".
        return data == null || rateLimiter.shouldFetch("office_" + data.getId());
      }

      @NonNull
      @Override
      protected LiveData<Office> loadFromDb() {
        return database.officeDao().findById(id);
      }

      @NonNull
      @Override
      protected LiveData<ApiResponse<Office>> createCall() {
        return webService.getOfficeById(id);
      }
    }.asLiveData();
  }

}
