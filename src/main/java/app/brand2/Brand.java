/*
 * Enumerates three brands, each holding a fixed path string that getPath returns; the static block
 * caches every constant, in declaration order, as the EnumEntries list that getEntries returns.
 */
package app.brand2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum Brand {

  LOTERIE("acme"),
  BET("acmesport"),
  HRY("acmegames");

  @NotNull
  private static final EnumEntries<Brand> entries;

  @NotNull
  private final String path;

  static {
    Brand[] brandArray = values();
    entries = EnumEntriesKt.enumEntries(brandArray);
  }

  Brand(String path) {
    this.path = path;
  }

  @NotNull
  public static EnumEntries<Brand> getEntries() {
    return entries;
  }

  @NotNull
  public final String getPath() {
    return this.path;
  }
}
