/*
 * Holds public static int fields: 21 fixed literals and, around them, values taken from R.dimen.
 * None are final, so code that reassigns a field changes it for every later reader. Several names
 * hold the same resource, so editing that one resource moves each of those names together.
 */
package app.res2;

public abstract class DimenIds {
  /**
   * Takes its value from R.dimen, as does every field here except the dimenRef literals.
   */
  public static int bannerCornerRadius = cz.garrimex.loterie.R.dimen.bannerCornerRadius;

  public static int carouselItemSpacing = cz.garrimex.loterie.R.dimen.carouselItemSpacing;

  public static int tileCornerRadius = cz.garrimex.loterie.R.dimen.tileCornerRadius;

  /**
   * dimenRef1 to dimenRef21 are plain literals in ascending order; nothing links them to R, so
   * they keep these values whatever R holds.
   */
  public static int dimenRef1 = 2131165326;

  public static int dimenRef2 = 2131165384;

  public static int dimenRef3 = 2131165387;

  public static int dimenRef4 = 2131165388;

  public static int dimenRef5 = 2131165843;

  public static int dimenRef6 = 2131165844;

  public static int dimenRef7 = 2131165845;

  public static int dimenRef8 = 2131165846;

  public static int dimenRef9 = 2131165848;

  public static int dimenRef10 = 2131165849;

  public static int dimenRef11 = 2131165850;

  public static int dimenRef12 = 2131165855;

  public static int dimenRef13 = 2131166144;

  public static int dimenRef14 = 2131166146;

  public static int dimenRef15 = 2131166147;

  public static int dimenRef16 = 2131166149;

  public static int dimenRef17 = 2131166187;

  public static int dimenRef18 = 2131166190;

  public static int dimenRef19 = 2131166206;

  public static int dimenRef20 = 2131166209;

  public static int dimenRef21 = 2131166214;

  public static int dialogBlurRadius = cz.garrimex.loterie.R.dimen.dialogBlurRadius;

  public static int itemSpacing = cz.garrimex.loterie.R.dimen.itemSpacing;

  public static int outerSpacing = cz.garrimex.loterie.R.dimen.outerSpacing;

  public static int sectionSpacing = cz.garrimex.loterie.R.dimen.sectionSpacing;

  public static int typeSpacing = cz.garrimex.loterie.R.dimen.typeSpacing;

  public static int topSpacing = cz.garrimex.loterie.R.dimen.topSpacing;

  /**
   * dividerSpacing and dividerHeight read the wincheck_ resources under shorter names.
   */
  public static int dividerSpacing = cz.garrimex.loterie.R.dimen.wincheck_divider_spacing;

  public static int dividerHeight = cz.garrimex.loterie.R.dimen.wincheck_divider_height;

  /**
   * The corner size that loadDrawable falls back to, the same as the default image transformations.
   */
  public static int dimen13 = cz.garrimex.loterie.R.dimen.corner_radius;
  /**
   * The statistics ratio values: three spacings and two corner sizes, each from its own resource,
   * so each can change without the others.
   */
  public static int spacingAlone = cz.garrimex.loterie.R.dimen.statistics_ratio_spacing_alone;
  public static int spacingAdjacent = cz.garrimex.loterie.R.dimen.statistics_ratio_spacing_adjacent;
  public static int spacingApart = cz.garrimex.loterie.R.dimen.statistics_ratio_spacing_apart;
  public static int cornerRounded = cz.garrimex.loterie.R.dimen.statistics_ratio_corner_rounded;
  public static int cornerSquare = cz.garrimex.loterie.R.dimen.statistics_ratio_corner_square;

  /**
   * dimen5 and dimen12 read different resources: the section title padding with a background and
   * the plain section title padding.
   */
  public static int dimen5 = cz.garrimex.loterie.R.dimen.section_title_padding_background;
  public static int dimen12 = cz.garrimex.loterie.R.dimen.section_title_padding;
  public static int bottomMarginPrimary = cz.garrimex.loterie.R.dimen.draw_row_bottom_margin;
  public static int bottomMarginSecondary = cz.garrimex.loterie.R.dimen.draw_row_between_margin;
  public static int pairDividerHeight = cz.garrimex.loterie.R.dimen.draw_pair_divider_height;
  public static int gridSpacing = cz.garrimex.loterie.R.dimen.board_grid_spacing;
  /**
   * gridSpacingSecondary reads a resource separate from gridSpacing, so the two can differ.
   */
  public static int gridSpacingSecondary = cz.garrimex.loterie.R.dimen.board_grid_spacing_secondary;
  /** The results table: a row grid's top inset and the rows' offset. */
  public static int resultGridInset = cz.garrimex.loterie.R.dimen.result_grid_inset;
  public static int results_item_offset = cz.garrimex.loterie.R.dimen.results_item_offset;
  /** The corner of a syndicate's header image (SyndicateImageLoader). */
  public static int cornerRadius = cz.garrimex.loterie.R.dimen.corner_radius;
  /** The multi-wager screen: its rows' spacing (MelnoroFragment), its logos' corners (binding.LotteryTagIconBinder). */
  public static int item_spacing = cz.garrimex.loterie.R.dimen.item_spacing;
  /**
   * Holds the same R.dimen.corner_radius as dimen13 and cornerRadius, so resizing that resource
   * changes all three.
   */
  public static int lotteryLogoDimen = cz.garrimex.loterie.R.dimen.corner_radius;
  /** The marketplace filter's cards: the bottom padding of a card, and of the last card of a group. */
  public static int cardBottomPadding = cz.garrimex.loterie.R.dimen.filter_card_bottom_padding;
  /**
   * The last card of a group has its own resource, so its padding can differ from the other cards.
   */
  public static int cardBottomPaddingLast = cz.garrimex.loterie.R.dimen.filter_card_bottom_padding_last;
  // The WeltaTor selection sheet (WeltaTorSelectionDialog): its bet button's two text sizes, its board's spacing.
  public static int placeBetDisabledTextSize = cz.garrimex.loterie.R.dimen.vnn_selection_place_bet_text_size;
  public static int placeBetAmountTextSize = cz.garrimex.loterie.R.dimen.vnn_selection_place_bet_amount_text_size;
  /**
   * Holds the same board_grid_spacing as gridSpacing, so a change to that resource moves both.
   */
  public static int boardItemSpacing = cz.garrimex.loterie.R.dimen.board_grid_spacing;
  /** The product page signpost's icon (SignpostBindingImpl). */
  public static int iconDimen = cz.garrimex.loterie.R.dimen.signpost_icon_size;
}
