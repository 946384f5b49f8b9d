package app.itemlist;

public abstract class MyCylalixKeys {
	/**
	 * Holds the same string as MyCylalixTags.tag; the two fields are separate.
	 */
	public static String tag = "oi.s";
}
