package com.microblink.recognizers.barcode.bardecoder;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Settings object for BarDecoder BarcodeRecognizer.
 */
public class BarDecoderRecognizerSettings extends RecognizerSettings {

    /**
     * Parcelable factory. It rebuilds settings through the private Parcel constructor.
     */
    public static final Parcelable.Creator<BarDecoderRecognizerSettings> CREATOR = new Parcelable.Creator<BarDecoderRecognizerSettings>() {
        @Override
        public BarDecoderRecognizerSettings createFromParcel(Parcel in) {
            return new BarDecoderRecognizerSettings(in);
        }

        @Override
        public BarDecoderRecognizerSettings[] newArray(int size) {
            return new BarDecoderRecognizerSettings[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This class has no fields of its own. Every option lives in mSettingsBundle, which the
        // parent writes.
        super.writeToParcel(out, flags);
    }

    /**
     * Creates an instance of this class
     */
    public BarDecoderRecognizerSettings() {
        // The "type" entry identifies which recognizer these settings are for. Every other option
        // is an optional key in the same bundle.
        mSettingsBundle.putString("type", "custombardecoder");
    }

    /**
     * Sets whether the recognizer should scan Code128 barcodes.
     *
     * @param code128 if the recognizer should scan Code128 barcodes
     */
    public void setScanCode128(boolean code128) {
        mSettingsBundle.putBoolean("code128", code128);
    }

    /**
     * @return if it is set to scan Code128
     */
    public boolean shouldScanCode128() {
        // Unset flags read as their defaults. Code128, Code39, inverse and try-harder are off
        // unless explicitly set.
        return mSettingsBundle.getBoolean("code128", false);
    }

    /**
     * Sets whether the recognizer should scan Code39 barcodes.
     *
     * @param code39 if the recognizer should scan Code39 barcodes
     */
    public void setScanCode39(boolean code39) {
        mSettingsBundle.putBoolean("code39", code39);
    }

    /**
     * @return if it is set to scan Code39
     */
    public boolean shouldScanCode39() {
        return mSettingsBundle.getBoolean("code39", false);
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
     * Sets whether the recognizer should try to automatically detect sizes of barcodes.
     *
     * @param autoScaleDetection if the recognizer should try to automatically detect sizes
     */
    public void setAutoScaleDetection(boolean autoScaleDetection) {
        mSettingsBundle.putBoolean("autoscaledetection", autoScaleDetection);
    }

    /**
     * @return true if recognizer is set to automatically detect scale of barcode
     */
    public boolean isAutoScaleDetectionEnabled() {
        // Unlike the other flags here, auto scale detection is on when never set.
        return mSettingsBundle.getBoolean("autoscaledetection", true);
    }

    /**
     * Sets whether the recognizer should try harder to recognize barcodes.
     *
     * @param tryHarder if the recognizer should try harder to recognize barcodes
     */
    public void setTryHarder(boolean tryHarder) {
        mSettingsBundle.putBoolean("tryharder", tryHarder);
    }

    /**
     * @return if the recognizer is trying harder to deliver barcodes
     */
    public boolean isTryingHarder() {
        return mSettingsBundle.getBoolean("tryharder", false);
    }

    /**
     * Only CREATOR calls this. The parent restores mSettingsBundle from the parcel.
     */
    private BarDecoderRecognizerSettings(Parcel in) {
        super(in);
    }

}
