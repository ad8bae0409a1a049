package com.branorix.vehiclerequest.repository;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Says whether data under a key should be fetched again: yes for a new key, then only once the
 * timeout has passed since the last yes.
 */
public class RateLimiter<K> {
	private final Map<K, Long> timestamps = new HashMap<> ( );
	private final long timeout;

	public RateLimiter ( int timeout, TimeUnit timeUnit ) {
		this.timeout = timeUnit.toNanos ( timeout );
	}

	public synchronized boolean shouldFetch ( K key ) {
		Long lastFetched = timestamps.get ( key );
		long now = System.nanoTime ( );
		if ( lastFetched == null || now - lastFetched >= timeout ) {
			timestamps.put ( key, now );
			return true;
		}
		return false;
	}
}
