/*
 * Pairs a background executor with a main-thread executor so work can move between them. The
 * no-argument constructor uses a single-thread pool, so background tasks run one at a time in the
 * order they were submitted.
 */
package com.branorix.vehiclerequest;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The app's executors: one background thread for the database, and the main thread.
 */
public class AppExecutors {
	private final Executor diskIO;
	private final Executor mainThread;

	public AppExecutors ( Executor diskIO, Executor mainThread ) {
		this.diskIO = diskIO;
		this.mainThread = mainThread;
	}

	public AppExecutors ( ) {
		this ( Executors.newSingleThreadExecutor ( ), new MainThreadExecutor ( ) );
	}

	public Executor diskIO ( ) {
		return diskIO;
	}

	public Executor mainThread ( ) {
		return mainThread;
	}

	private static class MainThreadExecutor implements Executor {
		private final Handler mainThreadHandler = new Handler ( Looper.getMainLooper ( ) );

		@Override
		public void execute ( Runnable command ) {
			// Posting instead of running inline means a command runs on a later main-looper turn,
			// even when execute is called from the main thread.
			mainThreadHandler.post ( command );
		}
	}
}
