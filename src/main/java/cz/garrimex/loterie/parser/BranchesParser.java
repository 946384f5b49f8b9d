/*
 * Looks up lottery branches near a coordinate and turns the JSON reply into NearBranches objects.
 * getNearBranches shortens the coordinates' text, signs it with getNearBranchesLink, builds the
 * query URL and sends it with GarrimexRequest. The string response goes to parseNearBranchesList,
 * which fills in names, address, position and a per-weekday opening-hours map via getOpeningHours.
 * Every parsing exception and every request error becomes a localized message for the caller's
 * listener.
 */
package cz.garrimex.loterie.parser;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.listener.OnRequestListener;
import cz.garrimex.loterie.model.NearBranches;
import cz.garrimex.loterie.net.request.GarrimexRequest;
import cz.garrimex.loterie.util.GarrimexLog;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class BranchesParser {

    /**
     * Suffix appended to the coordinate text before hashing; it is not sent in the URL, it only
     * affects the checksum.
     */
    private final String MAGIC_KEY = "CHECKSUM_SALT_PLACEHOLDER";

    public static final String GARRIMEX_HRY_URL = "https://lotteryapi.lottery.example/api/v2/";

    private Context mContext;

    public final static String TAG = BranchesParser.class.getSimpleName();

    public BranchesParser(Context context) {
        this.mContext = context;
    }

    public void getNearBranches(double mLat, double mLng, final OnRequestListener<ArrayList<NearBranches>> listener) {

        GarrimexLog.d("BranchesFragment", "Lat: " + mLat + " Lng:" + mLng);
        String latitude;
        String lat = String.valueOf(mLat);
        String lng = String.valueOf(mLng);
        int lonLength;
        int latLength;

        // Both coordinates are cut to at most 8 characters of their Double.toString form, minus
        // sign and decimal point included; e.g. 50.0755381 becomes "50.07553" while 14.43 stays as
        // is.
        if(lat.length() <= 8){
            latLength= lat.length();
        }
        else{
            latLength = 8;
        }

        if(lng.length() <= 8){
            lonLength= lng.length();
        }
        else{
            lonLength = 8;
        }

        latitude = String.valueOf(mLat).substring(0, latLength);
        String longitude = String.valueOf(mLng).substring(0, lonLength);
        GarrimexLog.i(TAG, "latitude+longtitude: " + latitude + longitude);
        // The checksum is computed over exactly the shortened strings placed in the URL, so both
        // must come from the same latitude and longitude variables.
        String checksum = getNearBranchesLink(latitude, longitude);
        GarrimexLog.i(TAG, "checksum: " + checksum);
        String link = GARRIMEX_HRY_URL + "nearest-branches?x=" + latitude + "&y=" + longitude + "&checksum=" + checksum;
        GarrimexLog.i(TAG, "link: " + link);

        GarrimexRequest.sendGetStringRequest(mContext, link, new OnRequestListener<String>() {
            @Override
            public void onRequestSuccess(String data) {
                // Any exception from parsing, such as a missing key or an unparsable coordinate,
                // fails the whole list and is reported as error_no_data.
                try {
                    listener.onRequestSuccess(parseNearBranchesList(data));
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onRequestError(mContext.getString(R.string.error_no_data));
                }
            }

            @Override
            public void onRequestError(String error) {
                // The transport error text is dropped; the caller always receives
                // error_no_connection.
                listener.onRequestError(mContext.getString(R.string.error_no_connection));
            }
        });
    }

    /**
     * Expects a JSON array of branch objects; getString throws on a missing field, so every key
     * read here is required except the second opening-hours slots.
     */
    private ArrayList<NearBranches> parseNearBranchesList(String data) throws Exception {
        JSONArray dataArray = new JSONArray(data);
        JSONObject dataObject;
        ArrayList<NearBranches> nearBranchesList = new ArrayList<>();
        NearBranches nearBranches;
        String[] timetable;
        String lat;
        String lon;

        for ( int i = 0; i < dataArray.length(); i++ ) {
            dataObject = dataArray.getJSONObject(i);
            nearBranches = new NearBranches();

            // Text fields arrive HTML-escaped, e.g. "&amp;" becomes "&".
            nearBranches.setName(StringEscapeUtils.unescapeHtml4(dataObject.getString("nazev_prov")));
            nearBranches.setCity(StringEscapeUtils.unescapeHtml4(dataObject.getString("p_mesto")));
            nearBranches.setStreet(StringEscapeUtils.unescapeHtml4(dataObject.getString("p_ulice")));
            nearBranches.setZipCode(StringEscapeUtils.unescapeHtml4(dataObject.getString("p_psc")));
            nearBranches.setEmail(StringEscapeUtils.unescapeHtml4(dataObject.getString("p_email")));
            nearBranches.setPhone(StringEscapeUtils.unescapeHtml4(dataObject.getString("p_telefon")));
            nearBranches.setStreetNumber(StringEscapeUtils.unescapeHtml4(dataObject.getString("p_ucis")));

            // The x field is read as latitude and y as longitude, matching how getNearBranches
            // sends them.
            lat = dataObject.getString("x");
            lon = dataObject.getString("y");

            nearBranches.setLatLng(new LatLng(Double.parseDouble(lat), Double.parseDouble(lon)));

            //pondeli,utery,streda....
            HashMap<NearBranches.WEEK_DAY,String[]> hours = new HashMap<>();

            // Every WEEK_DAY value gets an entry, so the map holds one timetable per enum
            // constant.
            for (NearBranches.WEEK_DAY day : NearBranches.WEEK_DAY.values()) {
                timetable = getOpeningHours(day, dataObject);
                hours.put(day, timetable);
            }
            nearBranches.setOpenHoursMap(hours);

            nearBranchesList.add(nearBranches);
        }

        return nearBranchesList;
    }

    /**
     * Returns [first opening, second opening]; the second slot comes from optString and is an
     * empty string when the field is absent. A WEEK_DAY without a case yields null.
     */
    private String[] getOpeningHours(NearBranches.WEEK_DAY dayOfWeek, JSONObject object) throws Exception {
        String[] weekDayTimes = new String[2];

        switch (dayOfWeek) {
            case MONDAY:
                weekDayTimes[0] = object.getString("po_otevreno");
                weekDayTimes[1] = object.optString("po_otevreno2");
                break;
            case TUESDAY:
                weekDayTimes[0] = object.getString("ut_otevreno");
                weekDayTimes[1] = object.optString("ut_otevreno2");
                break;
            case WEDNESDAY:
                weekDayTimes[0] = object.getString("st_otevreno");
                weekDayTimes[1] = object.optString("st_otevreno2");
                break;
            case THURSDAY:
                weekDayTimes[0] = object.getString("ct_otevreno");
                weekDayTimes[1] = object.optString("ct_otevreno2");
                break;
            case FRIDAY:
                weekDayTimes[0] = object.getString("pa_otevreno");
                weekDayTimes[1] = object.optString("pa_otevreno2");
                break;
            case SATURDAY:
                weekDayTimes[0] = object.getString("so_otevreno");
                weekDayTimes[1] = object.optString("so_otevreno2");
                break;
            case SUNDAY:
                weekDayTimes[0] = object.getString("ne_otevreno");
                weekDayTimes[1] = object.optString("ne_otevreno2");
                break;
            default:
                weekDayTimes = null;
                break;

        }

        return weekDayTimes;
    }



    /**
     * Hashes latitude + longitude + MAGIC_KEY as UTF-8 bytes with MD5 and returns the lowercase
     * hex of the digest. Because BigInteger drops leading zeros, the result can be shorter than 32
     * characters. Returns null if either step throws.
     */
    private String getNearBranchesLink(String latitude, String longitude) {
        String toEnc = latitude + longitude + MAGIC_KEY;
        byte[] bytes = null;
        String digest = null;
        try {
            bytes = toEnc.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return digest;
        }
        try {
            MessageDigest mdEnc = MessageDigest.getInstance("MD5"); // Hash algorithm
            bytes = mdEnc.digest(bytes);
            // Signum 1 makes the digest read as a non-negative number, so no minus sign appears in
            // the hex.
            BigInteger number = new BigInteger(1, bytes);
            String md5 = number.toString(16);
            digest = md5;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return digest;
        }

        return digest;
    }

}
