package com.branorix.vehiclerequest.repository;

import androidx.lifecycle.LiveData;

import com.branorix.vehiclerequest.UiTest;
import com.branorix.vehiclerequest.domain.core.Resource;
import com.branorix.vehiclerequest.domain.core.Status;
import com.branorix.vehiclerequest.stubs.server.BackendServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Repository tests run against the backend stand-in, started once per test class in this JVM on
 * the port of base_url; the repositories come from IoC as the app's Application built it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
	private static BackendServer server;

	@BeforeClass
	public static void startServer ( ) throws Exception {
		server = BackendServer.start ( );
	}

	@AfterClass
	public static void stopServer ( ) {
		server.stop ( );
	}

	/** Every value up to the first one that is not LOADING, idling the main looper (10 s at most). */
	static <T> List<Resource<T>> values ( LiveData<Resource<T>> live ) {
		List<Resource<T>> seen = new ArrayList<> ( );
		live.observeForever ( seen::add );
		UiTest.waitFor ( ( ) -> !seen.isEmpty ( ) && seen.get ( seen.size ( ) - 1 ).status != Status.LOADING );
		return seen;
	}

	static <T> Resource<T> await ( LiveData<Resource<T>> live ) {
		List<Resource<T>> seen = values ( live );
		return seen.get ( seen.size ( ) - 1 );
	}
}
