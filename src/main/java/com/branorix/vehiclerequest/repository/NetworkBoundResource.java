/*
 * Coordinates a database-first load with an optional network refresh and exposes the progress as
 * one LiveData of Resource. The constructor starts loading from the database, and its first
 * emission decides through shouldFetch whether to call createCall. On success the response is
 * saved on the disk executor and the database is then observed again as success; on failure the
 * cached data is re-emitted as error. The constructor calls the abstract hooks, so subclasses must
 * have them working before any subclass constructor body runs.
 */
package com.branorix.vehiclerequest.repository;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.branorix.vehiclerequest.AppExecutors;
import com.branorix.vehiclerequest.api.ApiResponse;
import com.branorix.vehiclerequest.domain.core.Resource;
import com.branorix.vehiclerequest.util.Objects;

public abstract class NetworkBoundResource<ResultType, RequestType> {

  private final AppExecutors appExecutors;

  private final MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();

  protected NetworkBoundResource(AppExecutors appExecutors) {
    this.appExecutors = appExecutors;

    result.setValue(Resource.loading(null));

    // Always read from the database first.
    final LiveData<ResultType> dbSource = loadFromDb();
    result.addSource(dbSource, data -> {
      // Removed before being re-added, because MediatorLiveData rejects the same source added
      // again with a different observer.
      result.removeSource(dbSource);
      if (shouldFetch(data)) {
        fetchFromNetwork(dbSource);
      } else {
        result.addSource(dbSource, newData -> setValue(Resource.success(newData)));
      }
    });
  }

  protected void onFetchFailed() {
  }

  private void setValue(Resource<ResultType> newValue) {
    // Skips values that Objects.equals reports equal, so a database re-emission matching the
    // current Resource does not notify observers again.
    if (!Objects.equals(result.getValue(), newValue)) {
      result.setValue(newValue);
    }
  }

  private void fetchFromNetwork(final LiveData<ResultType> dbSource) {
    final LiveData<ApiResponse<RequestType>> apiResponse = createCall();

    // While the API is retrieving data, the cached data will be shown
    result.addSource(dbSource,
                     newData -> setValue(Resource.loading(newData)));

    result.addSource(apiResponse, response -> {
      result.removeSource(apiResponse);
      // Both sources are dropped, so cached data stops arriving as loading once the response is
      // known.
      result.removeSource(dbSource);

      if (response.isSuccessful()) {
        // The save runs on the disk thread, also for a null body: the saves of Void calls store
        // what was sent. Then the database is reloaded.
        appExecutors.diskIO().execute(() -> {
          saveCallResult(processResponse(response));
          appExecutors.mainThread().execute(
              () -> result
                  .addSource(loadFromDb(), newData -> setValue(Resource.success(newData))));
        });
      } else {
        // The error carries the cached data, so observers can still show it alongside
        // response.errorMessage.
        onFetchFailed();
        result.addSource(dbSource,
                         newData -> setValue(
                             Resource.error(response.errorMessage, newData)));
      }
    });
  }

  public LiveData<Resource<ResultType>> asLiveData() {
    return result;
  }

  @Nullable
  @WorkerThread
  protected RequestType processResponse(ApiResponse<RequestType> response) {
    return response.body;
  }

  @WorkerThread
  protected abstract void saveCallResult(@NonNull RequestType item);

  @MainThread
  protected abstract boolean shouldFetch(@Nullable ResultType data);

  @NonNull
  @MainThread
  protected abstract LiveData<ResultType> loadFromDb();

  @NonNull
  @MainThread
  protected abstract LiveData<ApiResponse<RequestType>> createCall();
}
