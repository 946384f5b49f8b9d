/*
 * Holds public static int fields: fourteen fixed literals, then R.style values. Any code can
 * reassign a field, and every later reader sees the change.
 */
package app.res2;

public abstract class ThemeIds {
  /**
   * themeRef1 to themeRef14 are ascending literals with no link to R, so a changed style resource
   * leaves them as they are.
   */
  public static int themeRef1 = 2132082690;

  public static int themeRef2 = 2132082717;

  public static int themeRef3 = 2132082719;

  public static int themeRef4 = 2132082720;

  public static int themeRef5 = 2132083030;

  public static int themeRef6 = 2132083239;

  public static int themeRef7 = 2132083241;

  public static int themeRef8 = 2132083242;

  public static int themeRef9 = 2132083255;

  public static int themeRef10 = 2132083268;

  public static int themeRef11 = 2132083295;

  public static int themeRef12 = 2132084096;

  public static int themeRef13 = 2132084097;

  public static int themeRef14 = 2132084098;

  public static int chooserDialog = cz.garrimex.loterie.R.style.chooserDialog;
  public static int dialogTheme = cz.garrimex.loterie.R.style.Theme_App_Dialog;

  /**
   * numberAppearance and coloredNumberAppearance read two separate styles, one for plain
   * drawn-number text and one for coloured drawn-number text.
   */
  public static int numberAppearance = cz.garrimex.loterie.R.style.TextAppearance_DrawnNumber;
  public static int coloredNumberAppearance = cz.garrimex.loterie.R.style.TextAppearance_DrawnNumber_Colored;
  /** The bottom sheets' theme (SubscriptionNameDialogFragment). */
  public static int bottomSheetTheme = cz.garrimex.loterie.R.style.Theme_App_BottomSheet;
  /** The questionnaire's scores (rating.OptionAdapter): a chosen and another score. */
  public static int positiveStyle = cz.garrimex.loterie.R.style.TextAppearance_Questionnaire_Score_Chosen;
  public static int defaultStyle = cz.garrimex.loterie.R.style.TextAppearance_Questionnaire_Score;
}
