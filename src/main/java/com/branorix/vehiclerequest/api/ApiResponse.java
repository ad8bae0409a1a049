package com.branorix.vehiclerequest.api;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Outcome of a web service call: the body on a 2xx reply (null for Void), otherwise the error
 * message.
 */
public class ApiResponse<T> {
	public final int code;
	public final T body;
	public final String errorMessage;

	/**
	 * A call that got no reply; the message is the failure's (its class name when it has none).
	 */
	public ApiResponse ( Throwable error ) {
		code = 500;
		body = null;
		errorMessage = error.getMessage ( ) != null ? error.getMessage ( ) : error.toString ( );
	}

	/**
	 * A reply: 2xx gives its body, any other code the error body's text, or the HTTP message when
	 * that text is empty.
	 */
	public ApiResponse ( Response<T> response ) {
		code = response.code ( );
		if ( response.isSuccessful ( ) ) {
			body = response.body ( );
			errorMessage = null;
		} else {
			String message = null;
			ResponseBody errorBody = response.errorBody ( );
			if ( errorBody != null ) {
				try {
					message = errorBody.string ( );
				} catch ( IOException ignored ) {
				}
			}
			if ( message == null || message.trim ( ).isEmpty ( ) ) {
				message = response.message ( );
			}
			body = null;
			errorMessage = message;
		}
	}

	public boolean isSuccessful ( ) {
		return code >= 200 && code < 300;
	}
}
