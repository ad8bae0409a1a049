/*
 * Holds the user search query and turns it into repository results. Each distinct normalized query
 * switches results to userRepository.search, and a blank one switches to AbsentLiveData. setQuery
 * normalizes the input and drops repeats; refresh re-emits the same value to force a new search.
 */
package com.branorix.vehiclerequest.ui.common;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.branorix.vehiclerequest.di.IoC;
import com.branorix.vehiclerequest.domain.core.Resource;
import com.branorix.vehiclerequest.domain.model.User;
import com.branorix.vehiclerequest.repository.UserRepository;
import com.branorix.vehiclerequest.util.AbsentLiveData;
import com.branorix.vehiclerequest.util.Objects;

import java.util.List;
import java.util.Locale;

public class SearchUserViewModel extends ViewModel {
    private final MutableLiveData<String> query = new MutableLiveData<>();
    private final LiveData<Resource<List<User>>> results;

    private final UserRepository userRepository;

    public SearchUserViewModel() {
        // The repository comes from the IoC provider instead of a constructor argument, so the
        // default no-argument ViewModelProvider factory can build this class.
        userRepository = IoC.RepositoryProvider.provideUserRepository();

        results = Transformations.switchMap(query, search -> {
            if (search == null || search.trim().length() == 0) {
                return AbsentLiveData.create();
            } else {
                return userRepository.search(search);
            }
        });
    }

    LiveData<Resource<List<User>>> getResults() {
        return results;
    }

    public void setQuery(String originalInput) {
        // Input is lowercased in the default locale and trimmed, so "  Ana " becomes "ana". An
        // identical normalized query returns early and does not trigger a second search.
        String input = originalInput.toLowerCase(Locale.getDefault()).trim();
        if (Objects.equals(input, query.getValue())) {
            return;
        }
        query.setValue(input);
    }

    void refresh() {
        if (query.getValue() != null) {
            // setValue notifies observers even with an unchanged value, so switchMap calls
            // userRepository.search again; a null query is not re-run.
            query.setValue(query.getValue());
        }
    }
}
