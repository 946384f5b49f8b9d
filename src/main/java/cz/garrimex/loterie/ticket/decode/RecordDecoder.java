/*
 * Splits raw ticket bytes into fixed records, checks the header and product byte, and decrypts
 * payloads with DES. splitData must run first. It fills the record and serial-number fields that
 * getProductNumber, the header checks and the decoders (through getSerialNumber) read. decodeData
 * does not use those fields; it returns the plain bytes, or null on any failure.
 */
package cz.garrimex.loterie.ticket.decode;

import android.content.Context;

import cz.garrimex.loterie.util.DecodeHelper;
import cz.garrimex.loterie.util.GarrimexLog;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class RecordDecoder {

    //region ---- CONSTANTS ----
    public static final String TAG = RecordDecoder.class.getSimpleName();
    //endregion

    //region ---- ENUM ----
    public enum ProductNumber {
        /**
         * getProductNumber returns UNKNOWN for any byte its switch does not list.
         */
        SPORTKAMH, SPORTKA, EUROMILIONY, STASTNYCH10, KENO, KOSTKY, KASICKA, SAZKAMOBIL, EUROJACKPOT, UNKNOWN;
    }
    //endregion

    //region ---- HEADER ----
    final byte[] HEADER = new byte[] { (byte) 0x52, (byte) 0x42, (byte) 0x46, (byte) 0x31}; // RBF1
    /**
     * Both markers are compared with only the first four of the five header bytes.
     */
    final byte[] OLD_HEADER = new byte[] {(byte) 0xCA, (byte) 0xFE, (byte) 0xBA, (byte) 0xBE};
    //endregion

    //region ---- PROPERTIES ----
    private byte[] headerRecord;
    private byte[] serialNumberRecord;
    private byte[] playItAgainRecord;
    private byte[] playItAgainData;
    private String serialNumber;
    /**
     * Hex text of the DES key: each pair of digits becomes one byte, and DESKeySpec needs at least
     * eight bytes.
     */
    String key = "DES_KEY_HEX_HERE";
    //endregion

    //region ---- OBJECTS ----
    private Context mContext;
    //endregion

    //region ---- CONSTRUCTOR ----
    public RecordDecoder(Context context) {
        mContext = context;
    }
    //endregion

    //region ---- FUNCTIONS ----
    /**
     * Splits the data array into 4 separated records
     * @param data the whole data array
     */
    public boolean splitData(byte[] data) {
        boolean status = true;

        try {
            // Layout: bytes 0-4 are the header, 5-23 the serial record, 24-29 the play-it-again
            // record, and 30 onward the payload. Input shorter than 30 bytes makes the last copy
            // throw, so false is returned before any setter runs and the old records stay in
            // place.
            byte[] headerRecord = Arrays.copyOfRange(data, 0, 5);
            byte[] snRecord = Arrays.copyOfRange(data, 5, 24);
            byte[] playItAgainRecord = Arrays.copyOfRange(data, 24, 30);
            byte[] playItAgainData = Arrays.copyOfRange(data, 30, data.length);

            setHeaderRecord(headerRecord);
            setSerialNumberRecord(snRecord);
            setPlayItAgainRecord(playItAgainRecord);
            setPlayItAgainData(playItAgainData);

            // examine header record
            String header = "";
            for (int i = 0; i < headerRecord.length; i++) {
                header = header.concat(String.format("%02x", (headerRecord[i] & 0xFF)));
            }
            GarrimexLog.i(TAG, "Header: " + header);

            // examine serial number record
            String serialNumber = "";
            // Byte 0 is skipped. Each other byte has 0x30 subtracted, so '7' (0x37) becomes 7 and
            // eighteen digit bytes give an 18-character serial. A space would append -16.
            for (int i = 1; i < snRecord.length; i++) {
                serialNumber = serialNumber.concat(String.valueOf(snRecord[i] - 0x30));
            }
            setSerialNumber(serialNumber);
            GarrimexLog.i(TAG, "SN: " + serialNumber);

        } catch (Exception e) {
            // Null or short input is reported only through the false result and the printed stack
            // trace.
            status = false;
            e.printStackTrace();
        }

        return status;
    }

    public ProductNumber getProductNumber() {
        ProductNumber productNumber;

        // This is byte 25 of the raw data. If splitData has not succeeded, the record is null and
        // this throws.
        GarrimexLog.i(TAG, "play it again number: " + getPlayItAgainRecord()[1]);

        switch (getPlayItAgainRecord()[1]) {
            case 0x6:
                // SportkaMH
                productNumber = ProductNumber.SPORTKAMH;
                break;
            case 0xC:
                // Euromilion
                productNumber = ProductNumber.EUROMILIONY;
                break;
            case 0xF:
                productNumber = ProductNumber.SPORTKA;
                break;
            case 0x13:
                productNumber = ProductNumber.EUROJACKPOT;
                break;
            case 0x16:
                productNumber = ProductNumber.KENO;
                break;
            case 0x1B:
                productNumber = ProductNumber.STASTNYCH10;
                break;
            case 0x1F:
                productNumber = ProductNumber.KOSTKY;
                break;
            case 0x20:
                productNumber = ProductNumber.KASICKA;
                break;
            case 0x39:
                productNumber = ProductNumber.SAZKAMOBIL;
                break;
            default:
                productNumber = ProductNumber.UNKNOWN;
                break;
        }

        return productNumber;
    }

    /**
     * Decode data
     * @return byte array of unencrypted data
     */
    public byte[] decodeData(byte[] encryptedBytes) {
        byte[] decrypted = null;

        try {
            // Formatter prints a negative Byte as unsigned, so -1 becomes ff. Parsing the text
            // back below therefore restores the same bytes.
            String dataA = "";
            for (byte b : encryptedBytes) {
                dataA = dataA.concat(String.format("%02x", b));
            }

            GarrimexLog.i(TAG, "encrypted bytes: " + dataA);

            // key here is still the hex-string field; the SecretKey local with the same name
            // shadows it only after its declaration.
            DESKeySpec keySpec = new DESKeySpec(hexStringToByteArray(key));
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey key = keyFactory.generateSecret(keySpec);

            // Only the algorithm is named, so mode and padding are the provider's defaults. Input
            // that does not fit them makes doFinal throw, and the catch turns that into null.
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            decrypted = cipher.doFinal(hexStringToByteArray(dataA));

            String s = "";
            String bytesAsHexString = DecodeHelper.bytesToHex(decrypted);

            GarrimexLog.i(TAG, "byte array length is " + decrypted.length);

            for(byte data: decrypted) // iterate through each byte
            {
                s = s.concat(String.format("%8s", Integer.toBinaryString(data & 0xFF)).replace(' ', '0'))
                        .concat("\t x");
                s = s.concat(String.format("%02x", (data & 0xFF))).concat("\t");
                s = s.concat(String.valueOf((data & 0xFF))).concat("\n");
            }

            GarrimexLog.i(TAG, s);
        }
        catch (Exception e) {
            e.printStackTrace();
            // This null also replaces an already decrypted result if the logging above throws.
            decrypted = null;
        }

        return decrypted;
    }

    public byte[] hexStringToByteArray(String data) {
        // Needs an even number of hex digits. For example, "a3" gives (10 << 4) + 3 = 163, stored
        // as byte -93. An odd length makes charAt(i+1) throw.
        int l = data.length();
        byte[] d = new byte[l / 2];
        for (int i = 0; i < l; i += 2) {
            d[i / 2] = (byte) ((Character.digit(data.charAt(i), 16) << 4)
                                 + Character.digit(data.charAt(i+1), 16));
        }
        return d;
    }

    public boolean checkTicketHeader() {
        // If splitData has not set the header record, it is null and copyOfRange throws.
        return Arrays.equals(HEADER, Arrays.copyOfRange(getHeaderRecord(), 0, 4));
    }

    public boolean checkOldTicketHeader() {
        return Arrays.equals(OLD_HEADER, Arrays.copyOfRange(getHeaderRecord(), 0, 4));
    }

    public boolean checkIsCode128Ticket(byte[] data) {
        // An input counts as a Code128 ticket only when it is exactly 18 bytes long.
        return data.length == 18;
    }
    //endregion

    //region ---- SETTERS/GETTERS ----
    public byte[] getPlayItAgainData() {
        return playItAgainData;
    }

    public void setPlayItAgainData(byte[] playItAgainData) {
        this.playItAgainData = playItAgainData;
    }

    public byte[] getHeaderRecord() {
        return headerRecord;
    }

    public void setHeaderRecord(byte[] headerRecord) {
        this.headerRecord = headerRecord;
    }

    public byte[] getSerialNumberRecord() {
        return serialNumberRecord;
    }

    public void setSerialNumberRecord(byte[] serialNumberRecord) {
        this.serialNumberRecord = serialNumberRecord;
    }

    public byte[] getPlayItAgainRecord() {
        return playItAgainRecord;
    }

    public void setPlayItAgainRecord(byte[] playItAgainRecord) {
        this.playItAgainRecord = playItAgainRecord;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
    //endregion
}
