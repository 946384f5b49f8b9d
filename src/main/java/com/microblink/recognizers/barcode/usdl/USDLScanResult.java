/*
 * Wraps the result of scanning a US driver's licence barcode, with every value kept in a Bundle
 * owned by the base class. The string constants are keys into that Bundle: callers pass one of
 * them to getField to read a single decoded field. The decoded barcode text, the raw barcode data
 * and the uncertain flag sit under separate keys with their own getters. Parcel transfer writes
 * and reads only base class state. toString prints each string-valued entry except the decoded
 * text and the payment type entry.
 */
package com.microblink.recognizers.barcode.usdl;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.results.barcode.BarcodeDetailedData;

public class USDLScanResult extends BaseRecognitionResult {

    /**
     * getField does an exact string lookup, so each constant's text must match, character for
     * character, the key its value was stored under. Changing a constant's text changes which
     * entry it reads, and a mismatch gives null rather than an error.
     */
    public static final String kCustomerFullName = "Customer Name";
    public static final String kCustomerFirstName = "Customer First Name";
    public static final String kCustomerMiddleName = "Customer Middle Name";
    public static final String kCustomerFamilyName = "Customer Family Name";
    public static final String kCustomerIdNumber = "Customer ID Number";
    public static final String kDocumentType = "Document Type";
    public static final String kCountryIdentification = "Country Identification";
    public static final String kFullAddress = "Full Address";
    public static final String kAddressStreet = "Address - Street 1";
    public static final String kAddressStreet2 = "Address - Street 2";
    public static final String kAddressCity = "Address - City";
    public static final String kAddressJurisdictionCode = "Address - Jurisdiction Code";
    public static final String kAddressPostalCode = "Address - Postal Code";
    public static final String kSocialSecurityNumber = "Social Security Number";
    public static final String kDateOfBirth = "Date of Birth";
    public static final String kSex = "Sex";
    public static final String kEyeColor = "Eye Color";
    public static final String kHairColor = "Hair color";
    public static final String kHeight = "Height";
    public static final String kHeightIn = "Height in";
    public static final String kHeightCm = "Height cm";
    public static final String kDocumentExpirationDate = "Document Expiration Date";
    public static final String kDocumentExpirationMonth = "Document Expiration Month";
    public static final String kDocumentIssueDate = "Document Issue Date";
    public static final String kDocumentNonexpiring = "Document Nonexpiring";
    public static final String kIssueTimestamp = "Issue Timestamp";
    public static final String kNumberOfDuplicates = "Number of Duplicates";
    public static final String kMedicalIndicator = "Medical Indicator/Codes";
    public static final String kOrganDonor = "Organ Donor Indicator";
    public static final String kNonResident = "Non-Resident Indicator";
    public static final String kUniqueCustomerId = "Unique Customer Identifier";
    public static final String kWeightKilograms = "Weight (kilograms)";
    public static final String kWeightPounds = "Weight (pounds)";
    public static final String kWeightRange = "Weight Range";
    public static final String kIssuerIdentificationNumber = "Issuer Identification Number";
    public static final String kRaceEthnicity = "Race / ethnicity";
    public static final String kStandardVehicleClassification = "Standard vehicle classification";
    public static final String kJurisdictionVehicleClass = "Jurisdiction-specific vehicle class";
    public static final String kJurisdictionVehicleClassificationDescription = "Jurisdiction-specific vehicle classification description";
    public static final String kStandardEndorsementCode = "Standard endorsement code";
    public static final String kJurisdictionEndorsementCodes = "Jurisdiction-specific endorsement codes";
    public static final String kJurisdictionEndorsmentCodeDescription = "Jurisdiction-specific endorsment code description";
    public static final String kStandardRestrictionCode = "Standard restriction code";
    public static final String kJurisdictionRestrictionCodes = "Jurisdiction-specific restriction codes";
    public static final String kJurisdictionRestrictionCodeDescription = "Jurisdiction-spacific restriction code description";
    public static final String kPermitExpirationDate = "Driver Permit Expiration Date";
    public static final String kHAZMATExpirationDate = "HAZMAT Endorsement Expiration Date";
    public static final String kPermitIssueDate = "Driver Permit Issue Date";
    public static final String kPermitIdentifier = "Permit Identifier";
    public static final String kDocumentDiscriminator = "Document Discriminator";
    public static final String kFederalCommercialVehicleCodes = "Federal Commercial Vehicle Codes";
    public static final String kPlaceOfBirth = "Place of birth";
    public static final String kAuditInformation = "Audit information";
    public static final String kInventoryControlNumber = "Inventory control number";
    public static final String kIssuingJurisdiction = "Issuing jurisdiction";
    public static final String kNameSuffix = "Name Suffix";
    public static final String kNamePrefix = "Name Prefix";
    public static final String kLimitedDurationDocument = "Limited Duration Document Indicator";
    public static final String kCardRevisionDate = "Card Revision Date";
    public static final String kUnder18 = "Under 18 Until";
    public static final String kUnder19 = "Under 19 Until";
    public static final String kUnder21 = "Under 21 Until";
    public static final String kAKAFullName = "Alias / AKA Name";
    public static final String kAKAFamilyName = "Alias / AKA Family Name";
    public static final String kAKAGivenName = "Alias / AKA Given Name";
    public static final String kAKAMiddleName = "Alias / AKA Middle Name";
    public static final String kAKAPrefixName = "Alias / AKA Prefix Name";
    public static final String kAKASuffixName = "Alias / AKA Suffix Name";
    public static final String kAKADateOfBirth = "Alias / AKA Date of Birth";
    public static final String kAKASocialSecurityNumber = "Alias / AKA Social Security Number";
    public static final String kFamilyNameTruncation = "Family name truncation";
    public static final String kFirstNameTruncation = "First name truncation";
    public static final String kMiddleNameTruncation = "Middle name truncation";
    public static final String kDataDiscriminator = "Data discriminator";
    public static final String kJurisdictionVersionNumber = "Jurisdiction Version Number";
    public static final String kSecurityVersion = "Security Version";
    public static final String kStandardVersionNumber = "Standard Version Number";
    public static final String kComplianceType = "Compliance Type";
    public static final String kResidencePostalCode = "Driver Residence Postal Code";
    public static final String kResidenceStreetAddress = "Driver Residence Street Address";
    public static final String kResidenceStreetAddress2 = "Driver Residence Street Address 2";
    public static final String kResidenceCity = "Driver Residence City";
    public static final String kResidenceJurisdictionCode = "Driver Residence Jurisdiction Code";
    public static final String kResidenceFullAddress = "Driver Residence Full Address";
    public static final String kVeteran = "Veteran Indicator";

    /**
     * Android uses this creator to rebuild instances from a Parcel, through the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<USDLScanResult> CREATOR = new Parcelable.Creator<USDLScanResult>() {
        @Override
        public USDLScanResult[] newArray(int size) {
            return new USDLScanResult[size];
        }

        @Override
        public USDLScanResult createFromParcel(Parcel in) {
            return new USDLScanResult(in);
        }
    };

    /**
     * The bundle and both flags go to the base class unchanged. This class adds no state of its
     * own.
     */
    public USDLScanResult(Bundle resultData, boolean end, boolean valid) {
        super(resultData, end, valid);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the base class writes to the parcel. A field added here would have to be written at
        // this point and read back in the Parcel constructor in the same order.
        super.writeToParcel(dest, flags);
    }

    /**
     * This must read exactly what writeToParcel wrote, in the same order, or later reads from the
     * parcel would be misaligned.
     */
    protected USDLScanResult(Parcel in) {
        super(in);
    }

    /**
     * Gets certain field contents. For the list of supported field names check constant field names above.
     *
     * @param fieldName name of the field whose value should be obtained
     * @return contents of the field whose name is specified
     */
    public String getField(String fieldName) {
        Bundle data = getData();
        // Bundle.getString returns null when the key is absent or when its value is not a String.
        // For example, getField(kVeteran) gives null if the scan produced no such entry, so
        // callers must handle null.
        return data.getString(fieldName);
    }

    /**
     * If the barcode was read in uncertain mode, then this method returns <code>true</code>.
     *
     * @return <code>true</code> if the barcode was read in uncertain mode
     */
    public boolean isUncertain() {
        // When the key is missing the result is false, so a result with no uncertain entry counts
        // as certain.
        return getData().getBoolean("uncertain", false);
    }

    /**
     * Gets the raw data for this barcode. Use this method only if there is no other means to get desired data
     * from this scan result.
     *
     * @return raw data of the barcode scanning result
     */
    public BarcodeDetailedData getRawData() {
        Bundle data = getData();
        // getParcelable returns null when the key is absent. The cast throws ClassCastException if
        // some other Parcelable type was stored under that key.
        return (BarcodeDetailedData) data.getParcelable("Rawpdf417");
    }

    /**
     * Gets this callback result string data
     *
     * @return this callback result string data
     */
    public String getStringData() {
        // The decoded text is stored under the key "pdf417", which toString skips.
        return getData().getString("pdf417");
    }

    @Override
    public String getTitle() {
        // The title is fixed and does not depend on which fields were decoded.
        return "US Driver's Licence Scan Result";
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        Bundle bundle = getData();

        // Entries come out in the Bundle's iteration order, not in the order the constants are
        // declared.
        for (String key : bundle.keySet()) {
            // These two keys are skipped, so neither the decoded text nor the payment type appears
            // in the listing.
            if ("pdf417".equals(key)) continue;
            if ("PaymentDataType".equals(key)) continue;

            // getString returns null for entries that are not strings, such as the raw Parcelable
            // data or the uncertain boolean, so the null check leaves them out. For example, an
            // entry "uncertain" set to true is not printed.
            String value = bundle.getString(key);
            if (value != null) {
                // Each kept entry becomes one line of the form "key: value". A bundle with no
                // string entries gives an empty string.
                sb.append(key).append(": ").append(value).append("\n");
            }
        }

        return sb.toString();
    }

}
