package com.branorix.vehiclerequest;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The QR scanner that boarding and landing open: zxing-android-embedded's capture screen, which
 * hands the scanned content back to the caller.
 */
public class ScannerActivity extends CaptureActivity {
}
