package app.geolocation;

import kotlin.enums.EnumEntries;
import bq.EnumEntriesFactory;

import org.jetbrains.annotations.NotNull;

public enum ValidationResult {
   VALID,
   INVALID,
   FAIL;

   /**
    * Built once from values(), so entries keep declaration order.
    */
   private static final EnumEntries entries = EnumEntriesFactory.enumEntries(values());

   @NotNull
   public static EnumEntries getEntries() {
      return entries;
   }
}
