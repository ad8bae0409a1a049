/*
 * Has no layout of its own: on creation it starts Home and then finishes, so Back does not return
 * here.
 */
package com.branorix.vehiclerequest;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SplashScreenActivity extends AppCompatActivity {
	@Override
	protected void onCreate ( Bundle savedInstanceState ) {
		super.onCreate ( savedInstanceState );
		Intent intent = new Intent ( this, Home.class );
		startActivity ( intent );
		finish ( );
	}
}
