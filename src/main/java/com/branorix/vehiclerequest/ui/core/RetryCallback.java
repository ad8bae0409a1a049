/*
 * Declares a single no-argument retry() method for implementers to provide.
 */
package com.branorix.vehiclerequest.ui.core;

public interface RetryCallback {
    void retry();
}
