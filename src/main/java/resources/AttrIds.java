package resources;

/** Theme attributes that the app's views read under these names. */
public abstract class AttrIds {

  /** The theme attribute that holds the bottom bar's style. */
  public static int bottomNavigationStyle = com.google.android.material.R.attr.bottomNavigationStyle;
}
