/*
 * Two display modes, TABLE (ordinal 0) and QUESTION (1); getEntries returns them in that order.
 */
package app.draw3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum DisplayMode {
  TABLE,
  QUESTION;

  @NotNull
  public static EnumEntries getEntries() {
    return entries;
  }

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
