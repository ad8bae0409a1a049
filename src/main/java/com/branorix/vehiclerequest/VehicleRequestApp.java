package com.branorix.vehiclerequest;

import android.app.Application;

import com.branorix.vehiclerequest.di.IoC;

/**
 * The app's Application, named in the manifest.
 */
public class VehicleRequestApp extends Application {
	@Override
	public void onCreate ( ) {
		super.onCreate ( );
		IoC.init ( this );
	}
}
