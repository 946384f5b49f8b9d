/*
 * Non-final static raw resource ids, one per check state, read at run time rather than inlined as
 * constants.
 */
package geolocation;

/** The location check's Lottie animations (raw resources). */
public abstract class LocationCheckAnimations {
    public static int VALID = R.raw.location_check_valid;
    public static int FAIL = R.raw.location_check_fail;
    public static int WAITING_ENTRY = R.raw.location_check_waiting_entry;
    public static int WAITING_LOOP = R.raw.location_check_waiting_loop;
}
