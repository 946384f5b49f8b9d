package com.microblink.recognizers.barcode.zxing;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Used for customization of ZXing recognizer.
 * <p>
 *     <b>Supported formats</b>
 * <p>
 *     ZXing recognizer can be set up to scan following symbologies:
 *     QR code, Data Matrix, Aztec, ITF, EAN-8, EAN-13, UPC-A, UPC-E,
 *     Code 39 and Code 128.
 */
public class ZXingRecognizerSettings extends RecognizerSettings {

    /**
     * Prepares ZXingRecognizerSettings with default values.
     */
    public ZXingRecognizerSettings() {
        // Every instance made this way carries the "type" entry "zxingenabled". The Parcel
        // constructor below does not set it, so a restored instance has it only if the parcel
        // brought it along.
        mSettingsBundle.putString("type", "zxingenabled");
    }

    /**
     * Returns whether or not should aztec type of barcode should be scanned.
     *
     * @return true if aztec barcode will be scanned, false otherwise
     */
    public boolean shouldScanAztecCode() {
        // Every symbology flag defaults to false. A fresh instance therefore has no symbology
        // enabled until at least one setter is called with true.
        return mSettingsBundle.getBoolean("aztec", false);
    }

    /**
     * Specifies whether or not should aztec type of barcode should be scanned.
     * <p>
     * By default, aztec barcode is not scanned.
     *
     * @param scanAztec set to true in order to scan aztec barcode, false otherwise
     */
    public void setScanAztecCode(boolean scanAztec) {
        // The getter must read this exact key string. If the two ever differ, the getter silently
        // returns its default of false.
        mSettingsBundle.putBoolean("aztec", scanAztec);
    }

    /**
     * Returns whether or not should code128 type of barcode should be scanned.
     *
     * @return true if code128 barcode will be scanned, false otherwise
     */
    public boolean shouldScanCode128() {
        return mSettingsBundle.getBoolean("code128", false);
    }

    /**
     * Specifies whether or not should code128 type of barcode should be scanned.
     * <p>
     * By default, code128 barcode is not scanned.
     *
     * @param scanCode128 set to true in order to scan code128 barcode, false otherwise
     */
    public void setScanCode128(boolean scanCode128) {
        mSettingsBundle.putBoolean("code128", scanCode128);
    }

    /**
     * Returns whether or not should code39 type of barcode should be scanned.
     *
     * @return true if code39 barcode will be scanned, false otherwise
     */
    public boolean shouldScanCode39() {
        return mSettingsBundle.getBoolean("code39", false);
    }

    /**
     * Specifies whether or not should code39 type of barcode should be scanned.
     * <p>
     * By default, code39 barcode is not scanned.
     *
     * @param scanCode39 set to true in order to scan code39 barcode, false otherwise
     */
    public void setScanCode39(boolean scanCode39) {
        mSettingsBundle.putBoolean("code39", scanCode39);
    }

    /**
     * Returns whether or not should data matrix type of barcode should be scanned.
     *
     * @return true if data matrix barcode will be scanned, false otherwise
     */
    public boolean shouldScanDataMatrixCode() {
        return mSettingsBundle.getBoolean("datamatrix", false);
    }

    /**
     * Specifies whether or not should data matrix type of barcode should be scanned.
     * <p>
     * By default, data matrix barcode is not scanned.
     *
     * @param scanDataMatrix set to true in order to scan data matrix barcode, false otherwise
     */
    public void setScanDataMatrixCode(boolean scanDataMatrix) {
        mSettingsBundle.putBoolean("datamatrix", scanDataMatrix);
    }

    /**
     * Returns whether or not should ean13 type of barcode should be scanned.
     *
     * @return true if ean13 barcode will be scanned, false otherwise
     */
    public boolean shouldScanEAN13Code() {
        return mSettingsBundle.getBoolean("ean13", false);
    }

    /**
     * Specifies whether or not should ean13 type of barcode should be scanned.
     * <p>
     * By default, ean13 barcode is not scanned.
     *
     * @param scanEAN13 set to true in order to scan ean13 barcode, false otherwise
     */
    public void setScanEAN13Code(boolean scanEAN13) {
        mSettingsBundle.putBoolean("ean13", scanEAN13);
    }

    /**
     * Returns whether or not should ean8 type of barcode should be scanned.
     *
     * @return true if ean8 barcode will be scanned, false otherwise
     */
    public boolean shouldScanEAN8Code() {
        return mSettingsBundle.getBoolean("ean8", false);
    }

    /**
     * Specifies whether or not should ean8 type of barcode should be scanned.
     * <p>
     * By default, ean8 barcode is not scanned.
     *
     * @param scanEAN8 set to true in order to scan ean8 barcode, false otherwise
     */
    public void setScanEAN8Code(boolean scanEAN8) {
        mSettingsBundle.putBoolean("ean8", scanEAN8);
    }

    /**
     * Returns whether or not should ITF type of barcode should be scanned.
     *
     * @return true if ITF barcode will be scanned, false otherwise
     */
    public boolean shouldScanITFCode() {
        return mSettingsBundle.getBoolean("itf", false);
    }

    /**
     * Specifies whether or not should ITF type of barcode should be scanned.
     * <p>
     * By default, ITF barcode is not scanned.
     *
     * @param scanITF set to true in order to scan ITF barcode, false otherwise
     */
    public void setScanITFCode(boolean scanITF) {
        mSettingsBundle.putBoolean("itf", scanITF);
    }

    /**
     * Returns whether or not should QR code type of barcode should be scanned.
     *
     * @return true if QR code barcode will be scanned, false otherwise
     */
    public boolean shouldScanQRCode() {
        return mSettingsBundle.getBoolean("qrcode", false);
    }

    /**
     * Specifies whether or not should QR code type of barcode should be scanned.
     * <p>
     * By default, QR code barcode is not scanned.
     *
     * @param scanQRCode set to true in order to scan QR code barcode, false otherwise
     */
    public void setScanQRCode(boolean scanQRCode) {
        mSettingsBundle.putBoolean("qrcode", scanQRCode);
    }

    /**
     * Returns whether or not should upca type of barcode should be scanned.
     *
     * @return true if upca barcode will be scanned, false otherwise
     */
    public boolean shouldScanUPCACode() {
        return mSettingsBundle.getBoolean("upca", false);
    }

    /**
     * Specifies whether or not should upca type of barcode should be scanned.
     * <p>
     * By default, upca barcode is not scanned.
     *
     * @param scanUPCA set to true in order to scan upca barcode, false otherwise
     */
    public void setScanUPCACode(boolean scanUPCA) {
        mSettingsBundle.putBoolean("upca", scanUPCA);
    }

    /**
     * Returns whether or not should upce type of barcode should be scanned.
     *
     * @return true if upce barcode will be scanned, false otherwise
     */
    public boolean shouldScanUPCECode() {
        return mSettingsBundle.getBoolean("upce", false);
    }

    /**
     * Specifies whether or not should upce type of barcode should be scanned.
     * <p>
     * By default, upce barcode is not scanned.
     *
     * @param scanUPCE set to true in order to scan upce barcode, false otherwise
     */
    public void setScanUPCECode(boolean scanUPCE) {
        mSettingsBundle.putBoolean("upce", scanUPCE);
    }

    /**
     * Sets whether or not the inverse image should be scanned.
     * Inverse scanning could be useful for scanning barcodes like
     * white on black.
     *
     * @param value true to enable inverse scanning, false otherwise
     */
    public void setInverseScanning(boolean value) {
        mSettingsBundle.putBoolean("scaninverse", value);
    }

    /**
     * Returns true if zxing scanner is in inverse mode.
     *
     * @return true if zxing scanner is in inverse mode
     */
    public boolean isInverseScanMode() {
        // Inverse scanning defaults to false when the setter was never called.
        return mSettingsBundle.getBoolean("scaninverse", false);
    }

    /**
     * Sets whether or not the scanner should try harder to scan, trading
     * scanning speed for thoroughness.
     * <p>
     * By default, slow thorough scan is enabled.
     *
     * @param value true to enable slow thorough scan, false otherwise
     */
    public void setSlowThoroughScan(boolean value) {
        // This key and its default in isSlowThoroughScan must stay paired. They decide the value
        // reported for an instance that was never configured.
        mSettingsBundle.putBoolean("tryharder", value);
    }

    /**
     * Returns whether or not is scanning set in slow thorough mode.
     *
     * @return true if scanning is set in slow thorough mode, false otherwise
     */
    public boolean isSlowThoroughScan() {
        // This is the only flag in this class that defaults to true. An instance on which
        // setSlowThoroughScan was never called reports thorough scanning as enabled.
        return mSettingsBundle.getBoolean("tryharder", true);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This class adds no fields of its own, because every value it sets lives in
        // mSettingsBundle. Parceling therefore only delegates, and a new option needs only a new
        // key, not new parcel code.
        super.writeToParcel(dest, flags);
    }

    /**
     * Android finds this through the public static final field named CREATOR when rebuilding
     * instances from a Parcel. Renaming it or making it non-static breaks unparceling.
     */
    public static final Parcelable.Creator<ZXingRecognizerSettings> CREATOR = new Parcelable.Creator<ZXingRecognizerSettings>() {

        @Override
        public ZXingRecognizerSettings createFromParcel(Parcel source) {
            return new ZXingRecognizerSettings(source);
        }

        @Override
        public ZXingRecognizerSettings[] newArray(int size) {
            // The array's elements are all null. The caller fills them.
            return new ZXingRecognizerSettings[size];
        }
    };

    /**
     * This is private so that parcel-based creation goes only through CREATOR. It writes no
     * defaults, and all state comes from the superclass reading the parcel.
     */
    private ZXingRecognizerSettings(Parcel source) {
        super(source);
    }
}
