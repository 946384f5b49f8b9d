package com.microblink.recognizers.barcode.usdl;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Settings for the USDL recognizer. It uses the same bundle keys as the PDF417 settings for
 * uncertain scanning and quiet zones, plus a flag for 1D barcodes.
 */
public class USDLRecognizerSettings extends RecognizerSettings {

    public static final Parcelable.Creator<USDLRecognizerSettings> CREATOR = new Parcelable.Creator<USDLRecognizerSettings>() {
        @Override
        public USDLRecognizerSettings createFromParcel(Parcel in) {
            return new USDLRecognizerSettings(in);
        }

        @Override
        public USDLRecognizerSettings[] newArray(int size) {
            return new USDLRecognizerSettings[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
    }

    /**
     * Creates an instance of this class
     */
    public USDLRecognizerSettings() {
        // The "type" entry selects this recognizer. Options are optional keys beside it.
        mSettingsBundle.putString("type", "usdl");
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
        // Defaults to true when never set, unlike the PDF417 settings, where the same key defaults
        // to false.
        return mSettingsBundle.getBoolean("nullquietzone", true);
    }

    /**
     * Sets whether the recognizer should scan 1D.
     *
     * @param scanLinearBarcodes should scan 1D barcodes
     */
    public void setScan1DBarcodes(boolean scanLinearBarcodes) {
        mSettingsBundle.putBoolean("scan1DBarcodes", scanLinearBarcodes);
    }

    /**
     * @return <code>true</code> if 1D barcodes are being scanned, <code>false</code> if they aren't
     */
    public boolean isScanning1DBarcodes() {
        // 1D scanning is off unless enabled.
        return mSettingsBundle.getBoolean("scan1DBarcodes", false);
    }

    /**
     * Only the CREATOR calls this. The parent restores the bundle.
     */
    private USDLRecognizerSettings(Parcel in) {
        super(in);
    }

}
