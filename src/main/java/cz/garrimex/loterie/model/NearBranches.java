/*
 * Holds one branch's details as plain mutable fields with getters and setters and no JSON mapping,
 * plus a per-day map of opening times. hashCode reads only name and position, a subset of what
 * equals compares, so equal branches always hash alike, as hash-based sets and maps require.
 */
package cz.garrimex.loterie.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;

/**
 * A branch near the user: its address, contacts, position and opening hours by day. Two branches
 * are equal when their name, address and position are.
 */
public class NearBranches {

    public enum WEEK_DAY {
        MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY
    }

    private String name;
    private String city;
    private String street;
    private String streetNumber;
    private String zipCode;
    private String email;
    private String phone;
    private LatLng latLng;
    /**
     * Starts empty rather than null. Each day maps to an array of strings whose layout the class
     * does not fix, and setOpenHoursMap replaces the whole map.
     */
    private HashMap<WEEK_DAY, String[]> openHoursMap = new HashMap<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public HashMap<WEEK_DAY, String[]> getOpenHoursMap() {
        return openHoursMap;
    }

    public void setOpenHoursMap(HashMap<WEEK_DAY, String[]> openHoursMap) {
        this.openHoursMap = openHoursMap;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also rejects null and accepts subclasses.
        if (!(o instanceof NearBranches)) {
            return false;
        }
        NearBranches other = (NearBranches) o;
        // zipCode, email, phone and opening hours are not compared, so two branches that differ
        // only in these are equal.
        return eq(name, other.name) && eq(city, other.city) && eq(street, other.street)
                && eq(streetNumber, other.streetNumber) && eq(latLng, other.latLng);
    }

    @Override
    public int hashCode() {
        // Example: with a null name and a latLng hashing to 5, the result is 0 * 31 + 5 = 5. If
        // the multiply overflows, it wraps as int arithmetic does.
        return (name != null ? name.hashCode() : 0) * 31 + (latLng != null ? latLng.hashCode() : 0);
    }

    /**
     * Null-tolerant equality: two nulls are equal, while a null and a non-null are not.
     */
    private static boolean eq(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
