/*
 * Checks how ApiResponse turns a Retrofit outcome into body and errorMessage. A success keeps the
 * body and has no message. An HTTP error takes the error body's text, or the HTTP status message
 * when that text is empty. A thrown IOException gives its own message.
 */
package com.branorix.vehiclerequest.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ApiResponseTest {
	@Test
	public void successGivesTheBody ( ) {
		// The body is kept as given, with isSuccessful true.
		ApiResponse<String> response = new ApiResponse<> ( Response.success ( "ride" ) );
		assertTrue ( response.isSuccessful ( ) );
		assertEquals ( "ride", response.body );
		assertNull ( response.errorMessage );
	}

	@Test
	public void httpErrorGivesTheBodyTextOrElseTheHttpMessage ( ) {
		ApiResponse<String> response = new ApiResponse<> ( Response.<String>error ( 401,
				ResponseBody.create ( MediaType.get ( "text/plain" ), "Wrong login, password or profile" ) ) );
		assertFalse ( response.isSuccessful ( ) );
		assertEquals ( "Wrong login, password or profile", response.errorMessage );
		// The raw okhttp response carries the status message that an empty error body falls back
		// to.
		okhttp3.Response raw = new okhttp3.Response.Builder ( ).code ( 503 ).message ( "Service Unavailable" )
				.protocol ( Protocol.HTTP_1_1 ).request ( new Request.Builder ( ).url ( "http://localhost/" ).build ( ) ).build ( );
		assertEquals ( "Service Unavailable", new ApiResponse<String> ( Response.error (
				ResponseBody.create ( MediaType.get ( "text/plain" ), "" ), raw ) ).errorMessage );
	}

	@Test
	public void failureGivesItsMessage ( ) {
		// With no HTTP response, isSuccessful is false and the exception's message is used.
		ApiResponse<String> response = new ApiResponse<> ( new IOException ( "Connection refused" ) );
		assertFalse ( response.isSuccessful ( ) );
		assertEquals ( "Connection refused", response.errorMessage );
	}
}
