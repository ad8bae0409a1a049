package com.branorix.vehiclerequest.generated.callback;

/**
 * A retry callback that hands the retry to its binding, tagged with the binding's source id.
 */
public final class RetryCallback implements com.branorix.vehiclerequest.ui.core.RetryCallback {
    final Listener mListener;
    final int mSourceId;
    public RetryCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void retry() {
        mListener._internalCallbackRetry(mSourceId );
    }
    public interface Listener {
        void _internalCallbackRetry(int sourceId );
    }
}
