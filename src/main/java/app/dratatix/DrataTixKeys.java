package app.dratatix;

public abstract class DrataTixKeys {
	/**
	 * Holds the same string as DrataTixTags.tag; the two fields are separate.
	 */
	public static String tag = "oe.j";
}
