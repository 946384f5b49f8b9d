package app.pelsalix;

public abstract class ObveNorKeys {
	/**
	 * Holds the same string as ObveNorTags.tag; the two fields are separate.
	 */
	public static String tag = "oc.n";
}
