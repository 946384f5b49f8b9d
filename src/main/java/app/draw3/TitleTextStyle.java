/*
 * Two title styles, BOLD (ordinal 0) then NORMAL (1); getEntries returns them in that order.
 */
package app.draw3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TitleTextStyle {
  BOLD,
  NORMAL;

  @NotNull
  public static EnumEntries getEntries() {
    return entries;
  }

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
