package geolocation;

/** The location check introduction's header picture. */
public abstract class ArgsFactory {
    public static int introductionHeader = R.drawable.img_location_check_header;
}
