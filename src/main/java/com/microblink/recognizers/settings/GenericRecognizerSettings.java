package com.microblink.recognizers.settings;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Used for customization of generic recognizer.
 *
 */
public class GenericRecognizerSettings extends RecognizerSettings {

    /** Used for full recognition. */
    public static final int RECOGNITION_MODE = 0;
    /** Used for testing of recognition performance. */
    public static final int RECOGNITION_TEST_MODE = 1;
    /** Used for testing of detection performance. */
    public static final int DETECTION_TEST_MODE = 2;

    /** Possible modes of frame quality estimation. */
    public enum FrameQualityEstimationMode {
        /** Frame quality will be estimated only if it is strictly required */
        AUTOMATIC,
        /** Frame quality will be estimated on each frame */
        ALWAYS_ON,
        /** Frame quality will not be estimated */
        ALWAYS_OFF }

    public GenericRecognizerSettings() {
        // The "type" entry is "generic" for instances built here. The Parcel constructor does not
        // set it.
        mSettingsBundle.putString("type", "generic");
    }

    /**
     * Returns whether or not should scanner perform full recognition or only
     * testing of detection and recognition performance.
     *
     * @return mode of scanning
     * @see #RECOGNITION_MODE
     * @see #RECOGNITION_TEST_MODE
     * @see #DETECTION_TEST_MODE
     */
    public int getRecognitionMode() {
        // Returns RECOGNITION_MODE (0) when the mode was never set.
        return mSettingsBundle.getInt("photopaymode", RECOGNITION_MODE);
    }

    /**
     * Sets whether scanner will perform real recognition, only test detection,
     * or only test recognition speed.
     *
     * @param recognitionMode mode of scanning
     * @see #RECOGNITION_MODE
     * @see #RECOGNITION_TEST_MODE
     * @see #DETECTION_TEST_MODE
     */
    public void setRecognitionMode(int recognitionMode) {
        // The value is not checked against the three mode constants. Any int is stored and later
        // returned as-is.
        mSettingsBundle.putInt("photopaymode", recognitionMode);
    }

    /**
     * Returns whether or not should scanner allow recognition of multiple
     * results on a single image.
     *
     * @return true if multi-result recognition on single image is enabled,
     *         false otherwise
     * @see GenericRecognizerSettings#setAllowMultipleScanResultsOnSingleImage(boolean)
     */
    public boolean shouldAllowMultipleScanResultsOnSingleImage() {
        return mSettingsBundle.getBoolean("allowmultiresults", false);
    }

    /**
     * Sets whether or not is scanner allowed to allow multiple results on
     * single image. If set to true, then multiple results on
     * single image will be allowed.
     * <p>
     * Default value is false.
     * @param allowMultipleResults true to allow multiple results on single image
     */
    public void setAllowMultipleScanResultsOnSingleImage(boolean allowMultipleResults) {
        mSettingsBundle.putBoolean("allowmultiresults", allowMultipleResults);
    }

    /**
     * Sets number of milliseconds to wait before emitting timeout in case
     * that no scan result has been found.
     *
     * @param nummsBeforeTimeout number of milliseconds to wait before timeout
     */
    public void setNumMsBeforeTimeout(int nummsBeforeTimeout) {
        mSettingsBundle.putInt("nummsbeforetimeout", nummsBeforeTimeout);
    }

    /**
     * Returns number of milliseconds to wait before emitting timeout in case
     * that no scan result has been found.
     *
     * @return number of milliseconds to wait before timeout
     */
    public int getNumMsBeforeTimeout() {
        // When never set, the timeout is 10000 ms, which is 10 seconds.
        return mSettingsBundle.getInt("nummsbeforetimeout", 10000);
    }


    /**
     * Sets frame quality estimation mode that will be used for this recognizer.
     *
     * @param mode frame quality estimation mode to be used by recognizer
     */
    public void setFrameQualityEstimationMode(FrameQualityEstimationMode mode) {
        // The mode is stored by ordinal, so ALWAYS_OFF is stored as 2. A null mode throws
        // NullPointerException here.
        mSettingsBundle.putInt("frameQualityEstimationMode", mode.ordinal());
    }

    /**
     * Gets frame quality estimation mode that is used for this recognizer.
     *
     * @return frame quality estimation mode used by recognizer
     */
    public FrameQualityEstimationMode getFrameQualityEstimationMode() {
        // The stored int indexes values() directly. Reordering or inserting enum constants changes
        // the meaning of already stored values. An int outside 0..2 throws
        // ArrayIndexOutOfBoundsException. The default of 0 means AUTOMATIC.
        return FrameQualityEstimationMode.values()[mSettingsBundle.getInt("frameQualityEstimationMode", 0)];
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static final Parcelable.Creator<GenericRecognizerSettings> CREATOR = new Parcelable.Creator<GenericRecognizerSettings>() {

        @Override
        public GenericRecognizerSettings createFromParcel(Parcel source) {
            return new GenericRecognizerSettings(source);
        }

        @Override
        public GenericRecognizerSettings[] newArray(int size) {
            return new GenericRecognizerSettings[size];
        }
    };

    /**
     * State comes only from the superclass reading the parcel, and no "type" default is written
     * here.
     */
    private GenericRecognizerSettings(Parcel source) {
        super(source);
    }
}
