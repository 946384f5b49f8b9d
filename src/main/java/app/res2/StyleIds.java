/*
 * Holds public static int fields: 22 literals, then values taken from R.string. None are final, so
 * a reassignment changes the value for every later reader.
 */
package app.res2;

public abstract class StyleIds {
  /**
   * styleRef1 to styleRef22 are ascending literals with no link to R, so they keep these values
   * whatever R holds.
   */
  public static int styleRef1 = 2132017279;

  public static int styleRef2 = 2132017383;

  public static int styleRef3 = 2132017384;

  public static int styleRef4 = 2132017387;

  public static int styleRef5 = 2132017562;

  public static int styleRef6 = 2132017563;

  public static int styleRef7 = 2132017564;

  public static int styleRef8 = 2132017565;

  public static int styleRef9 = 2132017566;

  public static int styleRef10 = 2132017567;

  public static int styleRef11 = 2132017568;

  public static int styleRef12 = 2132017569;

  public static int styleRef13 = 2132017771;

  public static int styleRef14 = 2132017772;

  public static int styleRef15 = 2132017773;

  public static int styleRef16 = 2132017774;

  public static int styleRef17 = 2132017775;

  public static int styleRef18 = 2132017832;

  public static int styleRef19 = 2132017833;

  public static int styleRef20 = 2132017872;

  public static int styleRef21 = 2132018202;

  public static int styleRef22 = 2132018423;

  /**
   * Four error texts, for no connection, timeout, server and a generic case, each from its own
   * resource.
   */
  public static int errorNoConnection = cz.garrimex.loterie.R.string.errorNoConnection;

  public static int errorTimeout = cz.garrimex.loterie.R.string.errorTimeout;

  public static int errorServer = cz.garrimex.loterie.R.string.errorServer;

  public static int errorGeneric = cz.garrimex.loterie.R.string.errorGeneric;

  public static int formattedNumber = cz.garrimex.loterie.R.string.formattedNumber;

  public static int placeholderImage = cz.garrimex.loterie.R.string.placeholderImage;

  /**
   * The chooser group: title, message, camera, files and cancel texts, each its own R.string
   * entry, so each can be reworded alone.
   */
  public static int chooserTitle = cz.garrimex.loterie.R.string.chooserTitle;

  public static int chooserMessage = cz.garrimex.loterie.R.string.chooserMessage;

  public static int chooserCamera = cz.garrimex.loterie.R.string.chooserCamera;

  public static int chooserFiles = cz.garrimex.loterie.R.string.chooserFiles;

  public static int chooserCancel = cz.garrimex.loterie.R.string.chooserCancel;

  /** The panic button's exclusion screens: a failed exclusion request (no text of its own). */
  public static int snackbarMessage = cz.garrimex.loterie.R.string.errorGeneric;

  /**
   * errorMessage, snackbarMessage and errorGeneric all hold R.string.errorGeneric, so editing that
   * one string changes all three.
   */
  public static int errorMessage = cz.garrimex.loterie.R.string.errorGeneric;
  /** The bet detail's stake: the amount's format string. */
  public static int price_text = cz.garrimex.loterie.R.string.amount_format;
}
