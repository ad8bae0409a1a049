/*
 * Provides the signed-in user's full and unread message lists, plus message updates. Both lists
 * are keyed on one userId LiveData, which is read from the preference manager.
 */
package com.branorix.vehiclerequest.ui.message;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.branorix.vehiclerequest.di.IoC;
import com.branorix.vehiclerequest.domain.core.Resource;
import com.branorix.vehiclerequest.domain.model.Message;
import com.branorix.vehiclerequest.repository.MessageRepository;
import com.branorix.vehiclerequest.util.AbsentLiveData;

import java.util.List;

public class MessageListViewModel extends ViewModel {
    MessageRepository repository;
    private final LiveData<Resource<List<Message>>> messages;
    private final LiveData<Resource<List<Message>>> unreadMessages;
    private final MutableLiveData<Integer> userId = new MutableLiveData<>();

    public MessageListViewModel() {
        repository = IoC.RepositoryProvider.provideMessageRepository();

        // Each value set on userId makes switchMap call the repository again for this list, and a
        // null id yields AbsentLiveData with no repository call. The repository is only queried
        // once the resulting LiveData is observed.
        messages = Transformations.switchMap(userId, id -> {
            if (id == null) {
                return AbsentLiveData.create();
            } else {
                return repository.getUserMessages(id);
            }
        });

        unreadMessages = Transformations.switchMap(userId, id -> {
            if (id == null) {
                return AbsentLiveData.create();
            } else {
                return repository.getUserUnreadMessages(id);
            }
        });

        // userId is set after both mappings exist, so the first observer of either list starts a
        // load for the stored user.
        userId.setValue(IoC.providePrefManager().getUserId());
    }

    public LiveData<Resource<List<Message>>> getMessages() {
        return messages;
    }

    public LiveData<Resource<List<Message>>> getUnreadMessages() {
        return unreadMessages;
    }

    public void retry() {
        // Setting the same id again still emits, so both lists query the repository again;
        // pull-to-refresh relies on this.
        userId.setValue(IoC.providePrefManager().getUserId());
    }

    public LiveData<Resource<Message>> update(Message message) {
        // Returns the repository's LiveData as is; the caller observes it to learn the outcome.
        return repository.update(message);
    }
}
