// Stand-in for ML Kit's com.google.mlkit.vision.barcode.BarcodeScanning (the scanner factory).
package com.google.mlkit.vision.barcode;

public class BarcodeScanning {

    public static BarcodeScanner getClient() {
        return new BarcodeScanner();
    }
}
