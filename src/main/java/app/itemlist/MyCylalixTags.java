package app.itemlist;

public abstract class MyCylalixTags {
	/**
	 * Holds the same string as MyCylalixKeys.tag; the two fields are separate.
	 */
	public static String tag = "oi.s";
}
