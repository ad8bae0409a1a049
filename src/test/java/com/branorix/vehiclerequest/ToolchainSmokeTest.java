package com.branorix.vehiclerequest;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ToolchainSmokeTest {
	@Test
	public void readsAppResources() {
		assertEquals("Vehicle Request", RuntimeEnvironment.getApplication().getString(R.string.app_name));
	}
}
