package com.branorix.vehiclerequest.util;

public class Objects {
	private Objects ( ) {
	}

	/**
	 * True when both are null or o1.equals(o2).
	 */
	public static boolean equals ( Object o1, Object o2 ) {
		if ( o1 == null ) {
			return o2 == null;
		}
		return o1.equals ( o2 );
	}
}
