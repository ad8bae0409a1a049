/*
 * Serves messages from a Room cache kept in step with the web service through
 * NetworkBoundResource. update always refetches one message by id and stores it with the read flag
 * of the passed-in message. The two list methods refetch a user's messages only when the cache is
 * empty or the shared rate limiter allows. Both list methods use the same endpoint and the same
 * rate-limit key and differ only in the local query, so the user's full message list is stored
 * even when only unread ones are shown.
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
import com.branorix.vehiclerequest.domain.model.Message;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MessageRepository {

  private final AppExecutors appExecutors;
  private final AppDatabase database;
  private final WebService webService;
  private final RateLimiter<String> rateLimiter = new RateLimiter<>(1, TimeUnit.SECONDS);

  public MessageRepository(
      AppExecutors appExecutors,
      AppDatabase database,
      WebService webService) {
    this.appExecutors = appExecutors;
    this.database = database;
    this.webService = webService;
  }

  public LiveData<Resource<Message>> update(Message message) {
    return new NetworkBoundResource<Message, Message>(appExecutors) {
      @Override
      protected void saveCallResult(Message item) {
        // The fetched copy takes the caller's read flag before insertion, so the local read state
        // is kept rather than replaced by the server's value.
        item.setRead(message.isRead());
        database.messageDao().insert(item);
      }

      @Override
      protected boolean shouldFetch(@Nullable Message data) {
        // Always fetches, so a cached copy is only shown as loading data until the server
        // responds.
        return true;
      }

      @NonNull
      @Override
      protected LiveData<Message> loadFromDb() {
        return database.messageDao().getById(message.getId());
      }

      @NonNull
      @Override
      protected LiveData<ApiResponse<Message>> createCall() {
        return webService.getMessage(message.getId());
      }
    }.asLiveData();
  }

  public LiveData<Resource<List<Message>>> getUserMessages(int userId) {
    return new NetworkBoundResource<List<Message>, List<Message>>(appExecutors) {
      @Override
      protected void saveCallResult(List<Message> item) {
        database.messageDao().createIfNotExists(item);
      }

      @Override
      protected boolean shouldFetch(@Nullable List<Message> data) {
        // The key is "user_messages_" plus the user id, such as "user_messages_4";
        // getUserUnreadMessages builds the same key, so both methods draw on one limit.
        return (data == null) || data.isEmpty() || rateLimiter
            .shouldFetch("user_messages_" + userId);
      }

      @NonNull
      @Override
      protected LiveData<List<Message>> loadFromDb() {
        return database.messageDao().getUserMessages(userId);
      }

      @NonNull
      @Override
      protected LiveData<ApiResponse<List<Message>>> createCall() {
        return webService.getUserMessages(userId);
      }
    }.asLiveData();
  }

  public LiveData<Resource<List<Message>>> getUserUnreadMessages(int userId) {
    return new NetworkBoundResource<List<Message>, List<Message>>(appExecutors) {
      @Override
      protected void saveCallResult(List<Message> item) {
        database.messageDao().createIfNotExists(item);
      }

      @Override
      protected boolean shouldFetch(@Nullable List<Message> data) {
        return (data == null) || data.isEmpty() || rateLimiter
            .shouldFetch("user_messages_" + userId);
      }

      @NonNull
      @Override
      protected LiveData<List<Message>> loadFromDb() {
        // Only this query differs from getUserMessages; the fetch and save are identical.
        return database.messageDao().getUserUnreadMessages(userId);
      }

      @NonNull
      @Override
      protected LiveData<ApiResponse<List<Message>>> createCall() {
        return webService.getUserMessages(userId);
      }
    }.asLiveData();
  }
}
