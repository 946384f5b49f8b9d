/*
 * Holds public static int fields of mixed kinds: literals, then values from R.color, one from
 * R.drawable and several from R.string. None are final, so code that reassigns one changes it for
 * every later reader. Some names share one resource, so a single resource edit moves all of them.
 */
package app.res2;

public abstract class StringIds {
  /**
   * stringRefA to stringRefJ are ascending literals, each larger than every numbered stringRef
   * below.
   */
  public static int stringRefA = 2131100610;
  public static int stringRefB = 2131100613;
  public static int stringRefC = 2131100617;
  public static int stringRefD = 2131100724;
  public static int stringRefE = 2131100751;
  public static int stringRefF = 2131100752;
  public static int stringRefG = 2131100753;
  public static int stringRefH = 2131100755;
  public static int stringRefI = 2131100759;
  public static int stringRefJ = 2131100760;

  /**
   * stringRef1 to stringRef26 are fixed literals in ascending order; nothing ties them to R.
   */
  public static int stringRef1 = 2131099682;

  public static int stringRef2 = 2131099683;

  public static int stringRef3 = 2131099684;

  public static int stringRef4 = 2131099693;

  public static int stringRef5 = 2131099695;

  public static int stringRef6 = 2131099724;

  public static int stringRef7 = 2131099732;

  public static int stringRef8 = 2131099734;

  public static int stringRef9 = 2131099743;

  public static int stringRef10 = 2131099746;

  public static int stringRef11 = 2131099747;

  public static int stringRef12 = 2131099749;

  public static int stringRef13 = 2131099752;

  public static int stringRef14 = 2131099755;

  public static int stringRef15 = 2131099756;

  public static int stringRef16 = 2131099797;

  public static int stringRef17 = 2131099798;

  public static int stringRef18 = 2131099802;

  public static int stringRef19 = 2131099806;

  public static int stringRef20 = 2131099873;

  public static int stringRef21 = 2131100345;

  public static int stringRef22 = 2131100516;

  public static int stringRef23 = 2131100517;

  public static int stringRef24 = 2131100524;

  public static int stringRef25 = 2131100574;

  public static int stringRef26 = 2131100575;

  /**
   * From here to neutralStroke, every field holds an R.color value except noneStateIcon, which
   * holds an R.drawable value.
   */
  public static int semiTransparentBackground = cz.garrimex.loterie.R.color.semi_transparent_background;

  /** The golden-wheel coin icon of a coin with no state (StatusIconAdapter). */
  public static int noneStateIcon = cz.garrimex.loterie.R.drawable.ic_golden_wheel_coin_none;

  public static int indicatorColor = cz.garrimex.loterie.R.color.indicator_color;

  public static int snackbarActionColor = cz.garrimex.loterie.R.color.snackbar_action_color;

  /**
   * The bonus and neutral groups each read three separate obve_nor_ resources, for background,
   * text and stroke, so each can change alone.
   */
  public static int bonusBackground = cz.garrimex.loterie.R.color.obve_nor_bonus_background;

  public static int bonusText = cz.garrimex.loterie.R.color.obve_nor_bonus_text;

  public static int bonusStroke = cz.garrimex.loterie.R.color.obve_nor_bonus_stroke;

  public static int neutralColor = cz.garrimex.loterie.R.color.obve_nor_neutral;

  public static int neutralText = cz.garrimex.loterie.R.color.obve_nor_neutral_text;

  public static int neutralStroke = cz.garrimex.loterie.R.color.obve_nor_neutral_stroke;
  /**
   * The heat and ratio labels hold R.string values: two heat labels, then five ratio labels.
   */
  public static int heatHotLabel = cz.garrimex.loterie.R.string.statistics_heat_hot;
  public static int heatColdLabel = cz.garrimex.loterie.R.string.statistics_heat_cold;
  public static int ratioEven = cz.garrimex.loterie.R.string.statistics_ratio_even;
  public static int ratioLow = cz.garrimex.loterie.R.string.statistics_ratio_low;
  public static int ratioMiddle = cz.garrimex.loterie.R.string.statistics_ratio_middle;
  public static int ratioOdd = cz.garrimex.loterie.R.string.statistics_ratio_odd;
  public static int ratioHigh = cz.garrimex.loterie.R.string.statistics_ratio_high;

  // The my-bets promo banner's theme colours (evtavio.promo.ui.ThemeFormatter).
  public static int colorBodyLight = cz.garrimex.loterie.R.color.evtavio_promo_body_light;
  public static int colorBodySubtextLight = cz.garrimex.loterie.R.color.evtavio_promo_body_subtext_light;
  public static int colorLight = cz.garrimex.loterie.R.color.evtavio_promo_light;
  public static int colorDark = cz.garrimex.loterie.R.color.evtavio_promo_dark;
  public static int colorGradientEnd = cz.garrimex.loterie.R.color.evtavio_promo_gradient_end;
  public static int tagUnchecked = cz.garrimex.loterie.R.color.tag_unchecked;

  /**
   * numberText and guessedNumberText read separate colours, so a guessed number can be shown in a
   * different colour.
   */
  public static int numberText = cz.garrimex.loterie.R.color.drawn_number_text;
  public static int guessedNumberText = cz.garrimex.loterie.R.color.drawn_number_guessed_text;
  /**
   * leftActiveText and rightActiveText both hold R.color.ratio_active_text, so the two active
   * sides share one colour unless a field is reassigned; inactiveText has its own resource.
   */
  public static int leftActiveText = cz.garrimex.loterie.R.color.ratio_active_text;
  public static int rightActiveText = cz.garrimex.loterie.R.color.ratio_active_text;
  public static int inactiveText = cz.garrimex.loterie.R.color.ratio_inactive_text;
  // The password rule rows' text colours (PasswordRuleAdapter): a rule met, a rule not met yet.
  public static int ruleSatisfied = cz.garrimex.loterie.R.color.positive;
  public static int ruleUnsatisfied = cz.garrimex.loterie.R.color.negative;
  // The Extra Renta bet amount rows' subtitles (BetItemAdapter).
  public static int torlaLinMinSubtitle = cz.garrimex.loterie.R.string.extra_renta_min_subtitle;
  public static int torlaLinMaxSubtitle = cz.garrimex.loterie.R.string.extra_renta_max_subtitle;
  /**
   * The cube's default shadow and text colours, each from its own vnn_cube_ resource.
   */
  public static int colorShadowDefault = cz.garrimex.loterie.R.color.vnn_cube_shadow;
  public static int colorTextDefault = cz.garrimex.loterie.R.color.vnn_cube_text;
  // The questionnaire (rating.OptionAdapter, questionnaire RatingDialog): colours of a chosen and other score, and the end state's title.
  public static int positiveBackground = cz.garrimex.loterie.R.color.questionnaire_score_chosen;
  public static int defaultBackground = cz.garrimex.loterie.R.color.questionnaire_score;
  public static int titleEndState = cz.garrimex.loterie.R.color.questionnaire_end_state_title;
}
