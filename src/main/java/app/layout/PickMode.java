package app.layout;

import org.jetbrains.annotations.NotNull;

import app.enums.EnumEntriesFactory;
import app.enums.EnumEntryList;

public enum PickMode {
	NUMBERS,
	COMBINATIONS;

	/**
	 * Built once from values(), keeping NUMBERS before COMBINATIONS.
	 */
	private static final EnumEntryList entries = EnumEntriesFactory.create(values());

	@NotNull
	public static EnumEntryList getEntries() {
		return entries;
	}
}
