/*
 * Loads the logbook, landings and boardings of one ride, all driven by a single rideId LiveData.
 * One setRideId call with a new id makes each of the three switchMaps query RideRepository for
 * that ride, while a null id maps to AbsentLiveData.create(). updateLogbook goes straight to the
 * repository and is independent of rideId; the caller observes the LiveData it returns.
 */
package com.branorix.vehiclerequest.ui.driver;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.branorix.vehiclerequest.di.IoC;
import com.branorix.vehiclerequest.domain.core.Resource;
import com.branorix.vehiclerequest.domain.model.Boarding;
import com.branorix.vehiclerequest.domain.model.Landing;
import com.branorix.vehiclerequest.domain.model.Logbook;
import com.branorix.vehiclerequest.repository.RideRepository;
import com.branorix.vehiclerequest.util.AbsentLiveData;
import com.branorix.vehiclerequest.util.Objects;

import java.util.List;

public class LogbookViewModel extends ViewModel {

    /**
     * Shared trigger for all three streams; a change reaches each switchMap whose result has an
     * active observer.
     */
    private final MutableLiveData<Integer> rideId = new MutableLiveData<>();
    private final RideRepository rideRepository;

    private final LiveData<Resource<Logbook>> logbook;

    private final LiveData<Resource<List<Landing>>> landings;
    private final LiveData<Resource<List<Boarding>>> boardings;

    public LogbookViewModel() {
        rideRepository = IoC.RepositoryProvider.provideRideRepository();
        logbook = Transformations.switchMap(rideId, id -> {
            if (id == null) return AbsentLiveData.create();
            else return rideRepository.getRideLogbook(id);
        });
        landings = Transformations.switchMap(rideId, id -> {
            if (id == null) return AbsentLiveData.create();
            else return rideRepository.getRideLandings(id);
        });
        boardings = Transformations.switchMap(rideId, id -> {
            if (id == null) return AbsentLiveData.create();
            else return rideRepository.getRideBoardings(id);
        });
    }

    public void setRideId(Integer id) {
        // An id equal to the current one is ignored, so the three queries are not restarted;
        // setValue needs the main thread.
        if (!Objects.equals(this.rideId.getValue(), id)) {
            this.rideId.setValue(id);
        }
    }

    public LiveData<Resource<Logbook>> getLogbook() {
        return logbook;
    }

    public LiveData<Resource<List<Landing>>> getLandings() {
        return landings;
    }

    public LiveData<Resource<List<Boarding>>> getBoardings() {
        return boardings;
    }

    /**
     * Each call asks the repository for a separate update LiveData for the given logbook; rideId
     * plays no part.
     */
    public LiveData<Resource<Logbook>> updateLogbook(Logbook logbook) {
        return rideRepository.updateRideLogBook(logbook);
    }
}
