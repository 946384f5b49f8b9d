/*
 * Thirteen game types, with ordinals from FIRST_DRAW 0 to FIRST_ORDER 12; getEntries returns them
 * in declaration order.
 */
package app.draw3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum GameType {
  FIRST_DRAW,
  SECOND_DRAW,
  FIRST_SET,
  SECOND_SET,
  KINGS_GAME_DRAWN_NUMBERS,
  SUM,
  FIGURES,
  SANCE,
  EXTRA6,
  EUROSANCE,
  SANCE_MILION,
  CUSTOM,
  /**
   * Adding a constant above this one shifts ordinal() for every constant after the insertion
   * point.
   */
  FIRST_ORDER;

  @NotNull
  public static EnumEntries getEntries() {
    return entries;
  }

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
