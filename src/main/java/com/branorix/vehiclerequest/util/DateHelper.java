package com.branorix.vehiclerequest.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateHelper {
	private DateHelper ( ) {
	}

	/**
	 * The date in the given SimpleDateFormat pattern, e.g. "dd/MM/yyyy HH:mm"; "" for a null date.
	 */
	public static String format ( Date date, String pattern ) {
		if ( date == null ) {
			return "";
		}
		return new SimpleDateFormat ( pattern, Locale.getDefault ( ) ).format ( date );
	}
}
