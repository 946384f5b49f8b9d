package resources;

/** Styles that the app's views read under these names. */
public abstract class StyleIds {

  /** The bottom bar's default style, used when the theme names none. */
  public static int bottomNavigationView = com.google.android.material.R.style.Widget_Design_BottomNavigationView;
}
