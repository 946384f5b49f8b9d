package cz.garrimex.loterie.util;

import android.content.Context;

import cz.garrimex.loterie.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class FormatUtils {

    /**
     * @param numbers   Array of number that will be displayed on View
     * @param delimiter Delimiter character
     * @param sort      Flag if sorting is needed
     * @return Formatted string of numbers, e.g. 0 2 4 5 7 delimited by - => 0- 2- 4- 5- 7
     */
    public static String showNumberArrayDelimitedByChar(List<Integer> numbers, String delimiter, boolean sort) {
        // Sorting is done in place, so the caller's list is reordered.
        if (sort) {
            Collections.sort(numbers);
        }
        // An empty list gives "---".
        String formattedNumbers = "---";
        for (int i = 0; i < numbers.size(); i++) {
            if (i == 0) {
                formattedNumbers = String.valueOf(numbers.get(i));
            } else {
                formattedNumbers = formattedNumbers.concat(String.valueOf(numbers.get(i)));
            }
            if (i + 1 < numbers.size()) {
                // The delimiter is trimmed and followed by one space, so "-" and " - " both give
                // "1- 2". An empty delimiter runs the numbers together.
                if (!delimiter.equals(""))
                    formattedNumbers = formattedNumbers.concat(delimiter.trim()).concat(" ");
            }
        }
        return formattedNumbers;
    }

    /**
     * @param numbers Array of number that will be displayed on View
     * @return Formatted string of numbers
     */
    public static String showNumberArrayAsString(List<Integer> numbers) {
        // Numbers are joined with no separator, so [1, 23] gives "123", and an empty list gives
        // "---".
        String formattedNumbers = "---";
        for (int i = 0; i < numbers.size(); i++) {
            if (i == 0) {
                formattedNumbers = String.valueOf(numbers.get(i));
            } else {
                formattedNumbers = formattedNumbers.concat(String.valueOf(numbers.get(i)));
            }
        }
        return formattedNumbers;
    }

    /**
     * @param c     Context of Activity
     * @param value money value in digits without any symbols
     * @return Formatted string of number with thousands delimiter and name of money
     */
    public static String getCurrencyValue(Context c, long value) {
        String string;
        // Zero shows the empty-field text instead of an amount.
        if (value == 0) {
            string = c.getString(R.string.empty_textfield);
        } else {
            String valueF = formatThousandsInNumber(value);
            string = c.getString(R.string.czech_crowns, valueF);
        }
        return string;
    }

    /**
     * @param number Input number
     * @return Formatted input number with delimiters for thousands
     */
    public static String formatThousandsInNumber(String number) {
        // Text that does not parse as an int, including values beyond the int range, is returned
        // unchanged.
        try {
            int n = Integer.parseInt(number);
            number = formatThousandsInNumber(n);
        } catch (Exception ignored) {
        }
        return number;
    }

    public static String formatNumberIfEmpty(int number) {
        // Zero and negative numbers both show "---".
        return number > 0 ? String.valueOf(number) : "---";
    }

    public static String formatStringIfEmpty(String string) {
        // Only the empty string maps to "---". Whitespace-only text is returned as it is.
        return string.isEmpty() ? "---" : string;
    }

    /**
     * @param number Number to format
     * @return Formatted input number with delimiters for thousands
     */
    public static String formatThousandsInNumber(long number) {
        String s;
        try {
            // The US locale fixes the other symbols, and the grouping separator is swapped for a
            // space, so 1234567 gives "1 234 567".
            DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
            DecimalFormatSymbols symbols = formatter.getDecimalFormatSymbols();
            symbols.setGroupingSeparator(' ');
            formatter.setDecimalFormatSymbols(symbols);
            s = formatter.format(number);
        } catch (Exception e) {
            s = String.valueOf(number);
        }
        return s;
    }
}
