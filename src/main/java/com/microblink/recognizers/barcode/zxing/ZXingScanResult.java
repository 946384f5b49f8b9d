/*
 * Exposes a barcode read as a view over the Bundle held by the base result: each getter reads one
 * key from getData(), so nothing is cached and values reflect the bundle as given. The barcode
 * type is stored as text and mapped to the BarcodeType enum on each call. The CREATOR rebuilds
 * instances from a Parcel through the protected constructor.
 */
package com.microblink.recognizers.barcode.zxing;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.recognizers.barcode.BarcodeType;
import com.microblink.results.barcode.BarcodeDetailedData;

public class ZXingScanResult extends BaseRecognitionResult {

	/**
	 * Construct new ZXingScanResult
	 */
	public ZXingScanResult(final Bundle data, boolean handled, boolean valid) {
		super(data, handled, valid);
	}
	
	/**
	 * Compares the stored type text against fixed labels, which is case- and space-sensitive; e.g.
	 * "QR code" gives QR, but "QR Code" or a missing key gives null, so callers must handle null.
	 */
	public BarcodeType getBarcodeType() {
		final String rawBarcodeType = getBarcodeTypeString();
		if ("Code 128".equals(rawBarcodeType)) {
			return BarcodeType.CODE128;
		} else if ("Code 39".equals(rawBarcodeType)) {
			return BarcodeType.CODE39;
		} else if ("Aztec".equals(rawBarcodeType)) {
			return BarcodeType.AZTEC;
		} else if ("Data Matrix".equals(rawBarcodeType)) {
			return BarcodeType.DATA_MATRIX;
		} else if ("EAN 13".equals(rawBarcodeType)) {
			return BarcodeType.EAN13;
		} else if ("EAN 8".equals(rawBarcodeType)) {
			return BarcodeType.EAN8;
		} else if ("ITF".equals(rawBarcodeType)) {
			return BarcodeType.ITF;
		} else if ("QR code".equals(rawBarcodeType)) {
			return BarcodeType.QR;
		} else if ("UPC A".equals(rawBarcodeType)) {
			return BarcodeType.UPCA;
		} else if ("UPC E".equals(rawBarcodeType)) {
			return BarcodeType.UPCE;
		} else {
			return null;
		}
	}

	/**
	 * getString returns null when the key is absent, so toString below can return null too.
	 */
	public String getStringData() {
		return this.getData().getString("BarcodeData");
	}

	public String getExtendedStringData() {
		return this.getData().getString("BarcodeExtendedData");
	}

	public BarcodeDetailedData getRawData() {
		return this.getData().getParcelable("RawBarcodeData");
	}

	public BarcodeDetailedData getExtendedRawData() {
		return this.getData().getParcelable("RawBarcodeExtendedData");
	}
	
    public static final Parcelable.Creator<ZXingScanResult> CREATOR = new Parcelable.Creator<ZXingScanResult>() {
        
    	@Override
        public ZXingScanResult[] newArray(int size) {
                return new ZXingScanResult[size];
        }
        
        @Override
        public ZXingScanResult createFromParcel(Parcel source) {
                return new ZXingScanResult(source);
        }
};

	/**
	 * Used by CREATOR; restoring the bundle is left to the base constructor.
	 */
	protected ZXingScanResult(Parcel in) {
		super(in);
	}
	
	private String getBarcodeTypeString() {
		return this.getData().getString("PaymentDataType");
	}
	
	@Override
	public String toString() {
		return this.getStringData();
	}

	@Override
	public String getTitle() {
		// A missing type key yields the text "null (ZXing) scan result", since Java string
		// concatenation renders null that way.
		return getBarcodeTypeString() + " (ZXing) scan result";
	}

}
