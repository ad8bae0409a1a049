/*
 * Turns the credentials set by the login screen into a LiveData that carries the authentication
 * result from UserRepository.
 */
package com.branorix.vehiclerequest.ui.login;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.branorix.vehiclerequest.api.model.Credentials;
import com.branorix.vehiclerequest.di.IoC;
import com.branorix.vehiclerequest.domain.core.Resource;
import com.branorix.vehiclerequest.domain.model.User;
import com.branorix.vehiclerequest.repository.UserRepository;
import com.branorix.vehiclerequest.util.AbsentLiveData;

public class LoginViewModel extends ViewModel {

    private final LiveData<Resource<User>> user;

    private final MutableLiveData<Credentials> credentials = new MutableLiveData<>();
    private final UserRepository userRepository;

    public LoginViewModel() {
        userRepository = IoC.RepositoryProvider.provideUserRepository();

        // switchMap runs again for each new credentials value and drops the previous repository
        // LiveData, so observers only see the latest attempt. Null or incomplete credentials map
        // to AbsentLiveData and never reach the repository.
        user = Transformations.switchMap(credentials, credentials -> {
            if (credentials == null || credentials.missingParam()) {
                return AbsentLiveData.create();
            } else {
                return userRepository.authenticate(credentials);
            }
        });
    }

    public void setCredentials(Credentials credentials) {
        // MutableLiveData.setValue must be called on the main thread; the activity calls it from a
        // click listener.
        this.credentials.setValue(credentials);
    }

    public LiveData<Resource<User>> getUser() {
        return user;
    }
}
