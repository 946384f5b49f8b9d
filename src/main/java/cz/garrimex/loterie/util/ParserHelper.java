/*
 * Decodes draw-day codes into Calendar day-of-week constants, pulls price digits out of message
 * text, and picks the Czech noun form for a count of numbers. The methods are independent static
 * helpers with no shared state, and each returns a new list or string.
 */
package cz.garrimex.loterie.util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ParserHelper {

    public static List<Integer> getDaysFromBitmap(int drawBitmap) {
        List<Integer> drawDayList = new ArrayList<>();
        // Zero yields all seven days, Monday first.
        if (drawBitmap == 0) {
            drawDayList.add(Calendar.MONDAY);
            drawDayList.add(Calendar.TUESDAY);
            drawDayList.add(Calendar.WEDNESDAY);
            drawDayList.add(Calendar.THURSDAY);
            drawDayList.add(Calendar.FRIDAY);
            drawDayList.add(Calendar.SATURDAY);
            drawDayList.add(Calendar.SUNDAY);
        } else if (drawBitmap == 68) {
            // The value 68 yields Tuesday and Saturday only.
            drawDayList.add(Calendar.TUESDAY);
            drawDayList.add(Calendar.SATURDAY);
        } else {
            // Other values subtract 128, 32 and 8 in turn, keeping the remainder after the first
            // two hits. For example, 136 gives Sunday (remainder 8), no Friday (8−32 < 0) and
            // Wednesday (8−8 = 0), so the result is [Sunday, Wednesday].
            byte tempDrawBitmap = (byte) (drawBitmap - 128);
            if (tempDrawBitmap >= 0) {
                drawBitmap = tempDrawBitmap;
                drawDayList.add(Calendar.SUNDAY);
            }
            tempDrawBitmap = (byte) (drawBitmap - 32);
            if (tempDrawBitmap >= 0) {
                drawBitmap = tempDrawBitmap;
                drawDayList.add(Calendar.FRIDAY);
            }

            tempDrawBitmap = (byte) (drawBitmap - 8);
            if (tempDrawBitmap >= 0) {
                drawDayList.add(Calendar.WEDNESDAY);
            }
        }

        return drawDayList;
    }

    public static List<Integer> getDaysForEuromiliony() {
        List<Integer> drawDayList = new ArrayList<>();
        drawDayList.add(Calendar.TUESDAY);
        drawDayList.add(Calendar.SATURDAY);
        return drawDayList;
    }

    public static String parsePriceFromMessage(String message) {
        String result;

        // A lazy prefix with DOTALL makes group 1 run from the first digit to the end of the
        // input. "Cena 1.500 Kč" gives "1.500 Kč", which becomes "1500 Kč" after dot removal;
        // input with no digit returns null.
        Pattern pattern = Pattern.compile(".*?(\\d.*?)$", Pattern.DOTALL);
        Matcher matcher = pattern.matcher(message);

        if (matcher.find()) {
            result = matcher.group(1);
        } else {
            return null;
        }

        result = result.replace(".", "");
        return result;
    }

    public static int getPriceValue(String prize) {
        // Takes the text before the first 'K' and strips all whitespace: "1 500 Kč" → "1500" →
        // 1500. A missing 'K' or a non-integer remainder leaves 0.
        Pattern pat = Pattern.compile("(.*?)K", Pattern.DOTALL);
        Matcher mat = pat.matcher(prize);
        int priceValue = 0;
        if (mat.find()) {
            String finalPrice = mat.group(1).replaceAll("\\s", "").trim();
            try {
                priceValue = Integer.parseInt(finalPrice);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return priceValue;
    }

    public static String getRightInflection(int count) {
        String result;

        // Czech forms: one for 1, one for 2–4, and one for every other count, including 0,
        // negatives and 5 or more.
        switch (count) {
            case 1:
                result = "číslo";
                break;
            case 2:
            case 3:
            case 4:
                result = "čísla";
                break;
            default:
                result = "čísel";
                break;
        }
        return result;
    }
}
