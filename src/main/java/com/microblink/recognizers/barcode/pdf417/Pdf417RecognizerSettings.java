package com.microblink.recognizers.barcode.pdf417;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Settings object for PDF417 BarcodeRecognizer.
 *
 */
public class Pdf417RecognizerSettings extends RecognizerSettings {

    /**
     * Parcelable factory. It rebuilds settings through the private Parcel constructor.
     */
    public static final Parcelable.Creator<Pdf417RecognizerSettings> CREATOR = new Parcelable.Creator<Pdf417RecognizerSettings>() {
        @Override
        public Pdf417RecognizerSettings createFromParcel(Parcel in) {
            return new Pdf417RecognizerSettings(in);
        }

        @Override
        public Pdf417RecognizerSettings[] newArray(int size) {
            return new Pdf417RecognizerSettings[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Every option lives in mSettingsBundle, so the parent's write is sufficient.
        super.writeToParcel(out, flags);
    }

    /**
     * Creates an instance of this class
     */
    public Pdf417RecognizerSettings() {
        // The "type" entry selects this recognizer. Options are stored as optional keys beside it.
        mSettingsBundle.putString("type", "pdf417");
    }

    /**
     * Sets whether to scan this barcode despite uncertain results. No guaranties
     * are made about results if they are scanned in this mode.
     *
     * @param scanUncertain if the recognizer should scan despite uncertain results or not
     */
    public void setUncertainScanning(boolean scanUncertain) {
        mSettingsBundle.putBoolean("scanuncertain", scanUncertain);
    }

    /**
     * @return <code>true</code> if barcodes are being scanned despite uncertain results, otherwise <code>false</code>
     */
    public boolean isUncertainScanMode() {
        // Off unless set, so uncertain results are not reported by default.
        return mSettingsBundle.getBoolean("scanuncertain", false);
    }

    /**
     * Sets whether to allow null quiet zones for the barcode
     *
     * @param allowNullQuietZone if it is allowed to have barcode without quiet zone or not
     */
    public void setNullQuietZoneAllowed(boolean allowNullQuietZone) {
        mSettingsBundle.putBoolean("nullquietzone", allowNullQuietZone);
    }

    /**
     * @return <code>true</code> if quiet zone is not mandatory for the barcode, otherwise <code>false</code>
     */
    public boolean isNullQuietZoneAllowed() {
        // Defaults to false here, while USDLRecognizerSettings defaults the same key to true.
        return mSettingsBundle.getBoolean("nullquietzone", false);
    }

    /**
     * Sets whether the recognizer should scan inverse barcodes.
     *
     * @param inverse if the recognizer should scan inverse barcodes.
     */
    public void setInverseScanning(boolean inverse) {
        mSettingsBundle.putBoolean("scaninverse", inverse);
    }

    /**
     * @return <code>true</code> if inverse barcodes are being scanned, <code>false</code> if they aren't
     */
    public boolean isInverseScanMode() {
        return mSettingsBundle.getBoolean("scaninverse", false);
    }

    /**
     * Only CREATOR calls this. The parent restores the bundle.
     */
    private Pdf417RecognizerSettings(Parcel in) {
        super(in);
    }

}
