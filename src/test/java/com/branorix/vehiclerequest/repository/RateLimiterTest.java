/*
 * Checks that RateLimiter says yes for a key it has not seen, or whose timeout has passed. It says
 * no within the timeout. Each key keeps its own timer.
 */
package com.branorix.vehiclerequest.repository;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RateLimiterTest {
	@Test
	public void aNewKeyFetchesThenOnlyOnceTheTimeoutHasPassed ( ) throws InterruptedException {
		RateLimiter<String> limiter = new RateLimiter<> ( 100, TimeUnit.MILLISECONDS );
		assertTrue ( limiter.shouldFetch ( "a" ) );
		// A second ask within 100 ms is refused.
		assertFalse ( limiter.shouldFetch ( "a" ) );
		// Key b is new, so it is not held back by key a's timer.
		assertTrue ( limiter.shouldFetch ( "b" ) );
		// Sleeping 150 ms outlasts the 100 ms timeout, so key a is due again.
		Thread.sleep ( 150 );
		assertTrue ( limiter.shouldFetch ( "a" ) );
		// The yes just given started a new window, so an immediate ask is refused again.
		assertFalse ( limiter.shouldFetch ( "a" ) );
	}
}
