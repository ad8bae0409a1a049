/*
 * Wraps a loaded value with a Status and an optional message. The three factories fix the status
 * and leave message null except for error, where data may still hold an earlier value.
 */
package com.branorix.vehiclerequest.domain.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * A value with its loading status and, on error, a message. Equal when status, data and message
 * are equal.
 */
public class Resource<T> {
    @NonNull
    public final Status status;
    @Nullable
    public final T data;
    @Nullable
    public final String message;

    public Resource(@NonNull Status status, @Nullable T data, @Nullable String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> success(@Nullable T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    public static <T> Resource<T> error(String msg, @Nullable T data) {
        return new Resource<>(Status.ERROR, data, msg);
    }

    public static <T> Resource<T> loading(@Nullable T data) {
        return new Resource<>(Status.LOADING, data, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because the classes are compared with getClass, an instance of a subclass never equals a
        // plain Resource, even with the same fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Resource<?> resource = (Resource<?>) o;
        return status == resource.status
                && Objects.equals(data, resource.data)
                && Objects.equals(message, resource.message);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal resources always get the
        // same hash code.
        return Objects.hash(status, data, message);
    }

    @Override
    public String toString() {
        // The message is shown in quotes, and a null message prints as 'null'.
        return "Resource{status=" + status + ", message='" + message + "', data=" + data + "}";
    }
}
