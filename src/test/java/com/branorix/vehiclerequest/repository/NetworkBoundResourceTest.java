/*
 * Drives a NetworkBoundResource by hand, with the database and the API as plain MutableLiveData
 * fields. Each test decides when, and with what, the call answers. It then compares the sequence
 * of Resource values collected in seen.
 */
package com.branorix.vehiclerequest.repository;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.branorix.vehiclerequest.AppExecutors;
import com.branorix.vehiclerequest.api.ApiResponse;
import com.branorix.vehiclerequest.domain.core.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class NetworkBoundResourceTest {
	/**
	 * Plays the cache: it starts holding "cached", and saveCallResult writes the fetched value
	 * into it.
	 */
	private final MutableLiveData<String> db = new MutableLiveData<> ( "cached" );
	/**
	 * Holds no value until a test sets a response, so the resource stays loading until then.
	 */
	private final MutableLiveData<ApiResponse<String>> api = new MutableLiveData<> ( );
	private final List<Resource<String>> seen = new ArrayList<> ( );
	/**
	 * Counts createCall invocations, to show that no call is made when fetching is refused.
	 */
	private int calls;

	private void load ( boolean fetch ) {
		// Both executors run each task on the calling thread, so saving and reloading finish
		// inside the api.setValue call that triggers them.
		new NetworkBoundResource<String, String> ( new AppExecutors ( Runnable::run, Runnable::run ) ) {
			@Override
			protected void saveCallResult ( String item ) {
				db.setValue ( item );
			}

			@Override
			protected boolean shouldFetch ( String data ) {
				return fetch;
			}

			@Override
			protected LiveData<String> loadFromDb ( ) {
				return db;
			}

			@Override
			protected LiveData<ApiResponse<String>> createCall ( ) {
				calls++;
				return api;
			}
		}.asLiveData ( ).observeForever ( seen::add );
	}

	@Test
	public void loadingWithTheCacheThenSuccessWithTheSavedData ( ) {
		load ( true );
		// Answering the call saves "fresh" into db, and the success value is taken from there.
		api.setValue ( new ApiResponse<> ( Response.success ( "fresh" ) ) );
		// First a loading value carrying the cached data, then success with what was saved;
		// nothing else in between.
		assertEquals ( Arrays.asList ( Resource.loading ( "cached" ), Resource.success ( "fresh" ) ), seen );
	}

	@Test
	public void errorKeepsTheCachedDataWithTheMessage ( ) {
		load ( true );
		api.setValue ( new ApiResponse<> ( Response.<String>error ( 404,
				ResponseBody.create ( MediaType.get ( "text/plain" ), "Ride 9 not found" ) ) ) );
		// The error body's text becomes the message, while the data stays the cached value.
		assertEquals ( Resource.error ( "Ride 9 not found", "cached" ), seen.get ( seen.size ( ) - 1 ) );
	}

	@Test
	public void noFetchWhenShouldFetchSaysNo ( ) {
		load ( false );
		// Without a fetch, the cached value is emitted once, as success.
		assertEquals ( Arrays.asList ( Resource.success ( "cached" ) ), seen );
		assertEquals ( 0, calls );
	}
}
