package app.dratatix;

public abstract class DrataTixTags {
	/**
	 * Holds the same string as DrataTixKeys.tag; the two fields are separate.
	 */
	public static String tag = "oe.j";
}
