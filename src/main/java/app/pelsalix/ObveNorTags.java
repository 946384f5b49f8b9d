package app.pelsalix;

public abstract class ObveNorTags {
	/**
	 * Holds the same string as ObveNorKeys.tag; the two fields are separate.
	 */
	public static String tag = "oc.n";
}
