/*
 * Static helpers for a lottery app that map each GarrimexApp.Game to its colors, labels and
 * drawables, build small views by inflating layouts, reformat number and date strings, and count
 * lottery draws from calendar arithmetic. No state is shared beyond the TAG constant, so the
 * methods can be called in any order. The tab selectors draw their colors from getGameColorRes,
 * and the grid height is based on getScreenDimension. The two draw-time methods, getPastDrawCount
 * and getKasickaDrawTimePostfix, both read the numeric draw-type codes 11 and 12.
 */
package cz.garrimex.loterie.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.app.GarrimexApp.Game;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {

    /**
     * Used as the log prefix when convertDotDateToDashDate logs its input.
     */
    public static final String TAG = Utils.class.getSimpleName();

    /**
     * Trims each comma-separated entry, parses it as an int, sorts the values ascending and
     * rejoins them with ", ", so "7, 3,12" becomes "3, 7, 12". If any entry fails to parse, for
     * example the empty middle entry of "3,,5", the input is returned unchanged. A null input
     * throws at split, which sits outside the try.
     */
    public static String orderNumbersFromStringDelimitedByCommas(final String numbers) {
        String[] numbersString = numbers.split(",");
        int[] numbbersInt = new int[numbersString.length];
        String numbersOrdered = "";

        try {
            for (int i = 0; i < numbersString.length; i++) {
                numbbersInt[i] = Integer.parseInt(numbersString[i].trim());
            }
        } catch (Exception e) {
            return numbers;
        }

        Arrays.sort(numbbersInt);

        for (int i = 0; i < numbbersInt.length; i++) {
            numbersOrdered += numbbersInt[i];

            if (i + 1 != numbbersInt.length) {
                numbersOrdered += ", ";
            }

        }

        return numbersOrdered;
    }

    /**
     * Takes the cell width as screen width over columns and the row count as items over columns,
     * then adds 50 px. Rows are not rounded up: a 1080 px wide screen with 6 columns and 49 items
     * gives 180 * 8.17 = 1470, plus 50 = 1520.
     */
    public static int getGridViewHeight(final Context context, final int columns, final int items) {
        Point screenSize = Utils.getScreenDimension(context);
        int gridHeight = (int) (((float) screenSize.x / (float) columns) * ((float) items / (float) columns)) + 50;

        return gridHeight;
    }

    /**
     * Adds the caller's correction in pixels to the estimate from the three-argument overload.
     */
    public static int getGridViewHeight(final Context context, final int columns, final int items, final int correctHeight) {
        return Utils.getGridViewHeight(context, columns, items) + correctHeight;
    }

    /**
     * Multiplies dp by the display density and adds 0.5 so that a later cast to int rounds to
     * nearest, so 10 dp at density 2.0 gives 20.5. The result itself is still a float.
     */
    public static float convertDpToPixels(final Context context, final int dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;

        return dpValue * scale + 0.5f;
    }

    /**
     * Reads the current display metrics in pixels, with x as width and y as height.
     */
    public static Point getScreenDimension(final Context context) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;

        return new Point(width, height);
    }

    /**
     * A StateListDrawable uses the first state set that matches, and the empty set matches every
     * state. The selected-state entry therefore has to be added before the empty one, or the game
     * color would always show.
     */
    public static StateListDrawable getTabBackgroundSelector(final GarrimexApp.Game game, final Context context) {
        StateListDrawable drawable = new StateListDrawable();

        drawable.addState(new int[] { android.R.attr.state_selected }, new ColorDrawable(context.getResources().getColor(R.color.white)));
        drawable.addState(new int[] {}, new ColorDrawable(context.getResources().getColor(getGameColorRes(game))));

        return drawable;
    }

    /**
     * This is the inverse of getTabBackgroundSelector: a selected tab gets game-colored text on
     * white, and other tabs get white text on the game color. The empty state set must stay last,
     * for the same first-match reason.
     */
    public static ColorStateList getTabTextSelector(final GarrimexApp.Game game, final Context context) {
        return new ColorStateList(new int[][] {
                new int[] { android.R.attr.state_selected },
                new int[] {  }
        }, new int[] {
                context.getResources().getColor(getGameColorRes(game)),
                context.getResources().getColor(R.color.white)
        });
    }

    /**
     * The layout is inflated with no parent, so it receives no layout params until the caller adds
     * it somewhere. The title string is uppercased with the default locale.
     */
    public static View getCustomTitleView(int titleRes, final Context context, final int colorRes) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.actionbar_title_view, null);

        TextView actionTitle = ButterKnife.findById(view, R.id.action_title);
        actionTitle.setTextColor(context.getResources().getColor(colorRes));
        String text = context.getString(titleRes).toUpperCase();
        actionTitle.setText(text);

        return view;
    }

    /**
     * Inflates the icon layout and puts the given drawable resource into the ImageView found under
     * R.id.action_title.
     */
    public static View getCustomIconView(int iconRes, final Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.actionbar_icon_view, null);

        ImageView actionIcon = ButterKnife.findById(view, R.id.action_title);
        actionIcon.setImageResource(iconRes);

        return view;
    }

    /**
     * Only SPORTKA is mapped, so every other game returns 0.
     */
    public static int getGameLogo(final Game game) {
        int iconRes = 0;

        switch (game) {
            case SPORTKA:
                iconRes = R.drawable.sportka_menu_logo;
                break;
        }

        return iconRes;
    }

    /**
     * STASTNYCH10 and SAZKAMOBIL share the garrimex color, and any unlisted game falls back to
     * white. The tab selectors use this value as their game color.
     */
    public static int getGameColorRes(final GarrimexApp.Game game) {
        int colorRes = 0;

        switch (game) {
            case SPORTKA:
                colorRes = R.color.sportka;
                break;
            case STASTNYCH10:
                colorRes = R.color.garrimex;
                break;
            case EUROMILIONY:
                colorRes = R.color.euromiliony;
                break;
            case KENO:
                colorRes = R.color.keno;
                break;
            case KOSTKY:
                colorRes = R.color.kostky;
                break;
            case KASICKA:
                colorRes = R.color.kasicka;
                break;
            case EUROJACKPOT:
                colorRes = R.color.eurojackpot;
                break;
            case GARRIMEX12:
                colorRes = R.color.garrimex12;
                break;
            case SAZKAMOBIL:
                colorRes = R.color.garrimex;
                break;
            default:
                colorRes = R.color.white;
        }

        return colorRes;
    }

    /**
     * GARRIMEX12 maps to the toto label, and any unlisted game falls back to the SPORTKA label.
     */
    public static int getGameNameRes(final Game game) {
        int stringRes = 0;

        switch (game) {
            case SPORTKA:
                stringRes = R.string.sportka_label;
                break;
            case STASTNYCH10:
                stringRes = R.string.stastnych_label;
                break;
            case EUROMILIONY:
                stringRes = R.string.euromiliony_label;
                break;
            case KENO:
                stringRes = R.string.keno_label;
                break;
            case KOSTKY:
                stringRes = R.string.kostky_label;
                break;
            case KASICKA:
                stringRes = R.string.kasicka_label;
                break;
            case EUROJACKPOT:
                stringRes = R.string.eurojackpot_label;
                break;
            case GARRIMEX12:
                stringRes = R.string.toto_label;
                break;
            case SAZKAMOBIL:
                stringRes = R.string.sazkamobil_label;
                break;
            default:
                stringRes = R.string.sportka_label;
        }

        return stringRes;
    }

    /**
     * There is no default, so unlisted games such as GARRIMEX12 get 0.
     */
    public static int getButtonBackground(final Game game) {
        int selectorRes = 0;

        switch (game) {
            case SPORTKA:
                selectorRes = R.drawable.button_sportka_selector;
                break;
            case STASTNYCH10:
            case SAZKAMOBIL:
                selectorRes = R.drawable.button_stastnych_selector;
                break;
            case EUROMILIONY:
                selectorRes = R.drawable.button_euro_selector;
                break;
            case KENO:
                selectorRes = R.drawable.button_keno_selector;
                break;
            case KOSTKY:
                selectorRes = R.drawable.button_kostky_selector;
                break;
            case KASICKA:
                selectorRes = R.drawable.button_kasicka_selector;
                break;
            case EUROJACKPOT:
                selectorRes = R.drawable.button_euro_jackpot_selector;
                break;
        }

        return selectorRes;
    }

    /**
     * Starts from the stastnych box, so STASTNYCH10, SAZKAMOBIL, EUROJACKPOT, GARRIMEX12 and any
     * other game not listed keep it.
     */
    public static int getGridBoxSelector(final Game game) {
        int selectorRes = R.drawable.gridview_box_stastnych_selected;

        switch (game) {
            case SPORTKA:
                selectorRes = R.drawable.gridview_box_sportka_selected;
                break;
            case EUROMILIONY:
                selectorRes = R.drawable.gridview_box_euro_selected;
                break;
            case KENO:
                selectorRes = R.drawable.gridview_box_keno_selected;
                break;
            case KOSTKY:
                selectorRes = R.drawable.gridview_box_kostky_selected;
                break;
            case KASICKA:
                selectorRes = R.drawable.gridview_box_kasicka_selected;
                break;
        }

        return selectorRes;
    }

    /**
     * Dark is the default, so SPORTKA, STASTNYCH10, SAZKAMOBIL and unlisted games get dark text,
     * while the four listed games get white. isDark uses the same grouping, so the two methods
     * must be changed together.
     */
    public static int getTextColorRes(final Game game) {
        int colorRes = R.color.dark;

        switch (game) {
            case SPORTKA:
            case STASTNYCH10:
            case SAZKAMOBIL:
                break;
            case EUROMILIONY:
            case KENO:
            case KOSTKY:
            case KASICKA:
                colorRes = R.color.white;
                break;
        }

        return colorRes;
    }

    /**
     * Returns true for exactly the games where getTextColorRes gives the dark color, and false for
     * the four white-text games.
     */
    public static boolean isDark(final Game game) {
        boolean isDark = true;

        switch (game) {
            case SPORTKA:
            case STASTNYCH10:
            case SAZKAMOBIL:
                break;
            case EUROMILIONY:
            case KENO:
            case KOSTKY:
            case KASICKA:
                isDark = false;
                break;
        }

        return isDark;
    }

    /**
     * colorRes is a color resource id that is resolved through getColor, not a raw ARGB value. The
     * ball is inflated without a parent.
     */
    public static View getBallView(final int number, final int colorRes, final Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View ball = layoutInflater.inflate(R.layout.ball, null);
        TextView ballText = ButterKnife.findById(ball, R.id.ball_text);
        ballText.setText(String.valueOf(number));
        ballText.setTextColor(context.getResources().getColor(colorRes));

        return ball;
    }

    /**
     * Only values 1 to 6 set an image. Any other value leaves the ImageView with whatever the cube
     * layout defines.
     */
    public static View getCubeView(final int value, final Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View cubeView = inflater.inflate(R.layout.cube, null);
        ImageView cube = ButterKnife.findById(cubeView, R.id.cube);

        switch (value) {
            case 1:
                cube.setImageResource(R.drawable.kostky_cube_1);
                break;
            case 2:
                cube.setImageResource(R.drawable.kostky_cube_2);
                break;
            case 3:
                cube.setImageResource(R.drawable.kostky_cube_3);
                break;
            case 4:
                cube.setImageResource(R.drawable.kostky_cube_4);
                break;
            case 5:
                cube.setImageResource(R.drawable.kostky_cube_5);
                break;
            case 6:
                cube.setImageResource(R.drawable.kostky_cube_6);
                break;
        }

        return cubeView;
    }

    /**
     * Writes the year unpadded, then the month and day each zero-padded to two digits: year Y,
     * month 3 and day 7 give Y followed by "0307". The month is written as given, so a zero-based
     * Calendar.MONTH value needs one added first.
     */
    public static String getDateMapKeyFormat(final int year, final int month, final int day) {
        StringBuilder sb = new StringBuilder();
        sb.append(year);
        sb.append(String.format("%02d", month));
        sb.append(String.format("%02d", day));

        return sb.toString();
    }

    /**
     * Produces day and month without leading zeros, such as "7. 3.", with the four-digit year
     * added when remainYear is true. A formatting failure is printed and returns the empty result.
     */
    private static String getDateInCzechFormat(final Date date, boolean remainYear) {
        SimpleDateFormat sdf;
        String result = "";

        if (remainYear) {
            sdf = new SimpleDateFormat("d. M. yyyy");
        } else {
            sdf = new SimpleDateFormat("d. M.");
        }

        try {
            result = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * The count is inclusive at both ends: drawing 100 with actual lottery 120 gives 21.
     */
    public static int getPastDrawCount(final int numberOfDrawing, final int actualLottery) {
        return actualLottery - numberOfDrawing + 1;
    }

    /**
     * An unparseable start date returns 1. The walk begins on the day after the start date, so the
     * start day itself is never tested.
     */
    public static int getPastDrawCount(final int endLottery, final int drawDays, final String startTime) {
        Calendar calendar = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        int index = 1;

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date startDate;

        try {
            startDate = df.parse(startTime);
        } catch (Exception e) {
            e.printStackTrace();
            return index;
        }

        calendar.setTimeInMillis(startDate.getTime());
        calendar.set(Calendar.HOUR, 20);
        calendar.set(Calendar.MINUTE, 10);

        // The list is compared against Calendar.DAY_OF_WEEK values, so it has to hold those
        // constants for any day to match.
        List<Integer> days = ParserHelper.getDaysFromBitmap(drawDays);

        // pocitaji se jen dny losovani
        for (int i = 1; i < endLottery; ) {
            calendar.add(Calendar.DATE, 1);
            if (days.contains(calendar.get(Calendar.DAY_OF_WEEK))) {
                if (calendar.after(now)) {
                    index = i;
                    break;
                }
                i++;
            }
        }
        return index;
    }

    /**
     * Counts the draw slots from endTime up to now and caps the result at endDraw. If now is not
     * yet past the first slot, the result is 0. drawingTime1 or drawingTime2, depending on
     * timeInADay, and dataMinuteOffset are unboxed, so a null value there throws
     * NullPointerException.
     */
    public static int getPastDrawCount(final int endDraw, final String endTime, int timeInADay,
                                       final int drawingTimeType, final Integer drawingTime1, final Integer drawingTime2, final Integer dataMinuteOffset) {
        int index = 0;

        int plus = 0;
        int minus = 0;
        // Type 0 means two draws a day. plus is the gap from the first draw to the second, and
        // minus is the gap from the second to the next day's first, so together they make 24.
        // Hours 14 and 20 give plus 6 and minus 18.
        if (drawingTimeType == 0) {
            plus = drawingTime2 - drawingTime1;
            minus = 24 - drawingTime2 + drawingTime1;
        }

        Calendar today = Calendar.getInstance();
        Calendar calendar = DateUtils.getCalendarDate(endTime, "yyyy-MM-dd");

        // A timeInADay of 1 starts the walk at the first daily draw, and any other value starts it
        // at the second.
        if (timeInADay == 1) {
            calendar.set(Calendar.HOUR, drawingTime1);
            calendar.set(Calendar.MINUTE, dataMinuteOffset);
        } else {
            calendar.set(Calendar.HOUR, drawingTime2);
            calendar.set(Calendar.MINUTE, dataMinuteOffset);
        }

        while (today.after(calendar)) {
            // Types 11 and 12 step one day per draw. Other types alternate plus and minus hours
            // and flip timeInADay to follow the slot. For any type other than 0, 11 or 12, both
            // steps are 0, so only the endDraw cap ends the loop.
            if (drawingTimeType == 11 || drawingTimeType == 12) {
                calendar.add(Calendar.DAY_OF_YEAR, 1);
                index++;
            } else {
                if (timeInADay == 1) {
                    calendar.add(Calendar.HOUR, plus);
                    timeInADay = 2;
                } else {
                    calendar.add(Calendar.HOUR, minus);
                    timeInADay = 1;
                }
                index++;
            }

            // Checking the cap inside the loop also means an endDraw of 0 or less returns endDraw
            // after the first step.
            if (index >= endDraw) {
                return endDraw;
            }
        }

        return index;
    }

    /**
     * Turns "d. M. yyyy" into "yyyy-MM-dd" by splitting on dots, trimming each part and padding a
     * one-digit day or month, so "7. 3. Y" becomes "Y-03-07". Fewer than three parts throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String convertDotDateToDashDate(final String date) {
        GarrimexLog.i(TAG + " date: ", date);

        String[] array = date.split("\\.");

        StringBuilder builder = new StringBuilder();
        builder.append(array[2].trim());
        builder.append("-");
        builder.append(array[1].trim().length() == 1 ? "0" : "");
        builder.append(array[1].trim());
        builder.append("-");
        builder.append(array[0].trim().length() == 1 ? "0" : "");
        builder.append(array[0].trim());

        return builder.toString();
    }

    /**
     * Compares now with 14:15 today on the 24-hour clock. It returns 1 before that time and 2 at
     * or after it.
     */
    public static int getCurrentDrawTime() {
        Calendar now = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.HOUR_OF_DAY, 14);
        calendar.set(Calendar.MINUTE, 15);

        if (calendar.after(now)) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Takes the first run of digits anywhere in the text, so "draw 123 of 4" gives 123. Text with
     * no digits, or a digit run too long for an int, gives 0.
     */
    public static int getLotteryNumber(String support) {
        Pattern pattern = Pattern.compile("\\d+", Pattern.DOTALL);
        Matcher matcher = pattern.matcher(support);
        int numberLottery = 0;
        if (matcher.find()) {
            try {
                numberLottery = Integer.parseInt(matcher.group());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return numberLottery;
    }

    /**
     * Position 0 maps to the EUROJACKPOT ordinal, and every other position shifts down by one, so
     * 3 becomes 2.
     */
    public static int adjustPosition(final int position) {
        if (position == 0) {
            return GarrimexApp.Game.EUROJACKPOT.ordinal();
        }
        return position - 1;
    }

    /**
     * A null input is passed through. Otherwise String.replace rewrites every occurrence of the
     * word, not just the first.
     */
    public static String replaceTazenoToVylosovano(String data) {
        if (data != null && data.contains("taženo")) {
            return data.replace("taženo", "vylosováno");
        }
        return data;
    }

    /**
     * Shows only the first element of each pair, three per row, and starts a new horizontal row
     * before items 0, 3, 6 and so on, so 7 items fill rows of 3, 3 and 1. Rows are appended to
     * whatever the container already holds. A null table adds nothing.
     */
    public static void fillPlusMegaFields(ArrayList<Pair<String, Integer>> table, Context context, LinearLayout plusMegaLinearLayout) {
        int columns = 3;
        LinearLayout currentLinearLayout = null;
        if (table != null) {
            for (int i = 0; i < table.size(); i++) {
                if (i % columns == 0) {
                    currentLinearLayout = new LinearLayout(context);
                    currentLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    currentLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    plusMegaLinearLayout.addView(currentLinearLayout);
                }
                TextView txtView = new TextView(context);
                // TableLayout.LayoutParams extends LinearLayout.LayoutParams, so the weight of 1.0
                // shares each row's width equally among its text views.
                txtView.setLayoutParams(new TableLayout.LayoutParams(
                        TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                txtView.setTypeface(null, Typeface.BOLD);
                txtView.setGravity(Gravity.CENTER_HORIZONTAL);
                txtView.setTextSize(16);
                txtView.setText(table.get(i).first);
                txtView.setTextColor(context.getResources().getColor(R.color.black));
                currentLinearLayout.addView(txtView);
            }
        }
    }

    /**
     * Uses the same daily draw-type codes 11 and 12 that getPastDrawCount steps one day at a time.
     * Any other type gets an empty postfix.
     */
    public static String getKasickaDrawTimePostfix(int drawingType) {
        String message;
        switch (drawingType) {
            case 11:
                message = "(o)";
                break;
            case 12:
                message = "(v)";
                break;
            default:
                message = "";
                break;
        }
        return message;
    }

    /**
     * SAZKAMOBIL, EUROJACKPOT and any unlisted game keep the plus-mega text. For SPORTKA, the flag
     * chooses between the two SPORTKA strings.
     */
    public static int getTextExtraGame(Game game, boolean showExtraGameLinkToLasfentry) {
        int result = R.string.euro_jackpot_plus_mega;
        switch (game) {
            case SPORTKA:
                result = showExtraGameLinkToLasfentry ? R.string.sportka_vecne_vyhry : R.string.sportka_100_krat_2_miliony;
                break;
            case EUROMILIONY:
                result = R.string.euro_druha_sance;
                break;
            case STASTNYCH10:
                result = R.string.stastnych_vecne_vyhry;
                break;
            case SAZKAMOBIL:
                break;
        }
        return result;
    }

    /**
     * EUROMILIONY, SAZKAMOBIL and any unlisted game keep the generic check text. Only SPORTKA,
     * STASTNYCH10 and EUROJACKPOT get their own strings.
     */
    public static int getSubTextExtraGame(Game game, long extraPrize, boolean showExtraGameLinkToLasfentry) {
        int result = R.string.check_text_extra_game;
        switch (game) {
            case SPORTKA:
                result = R.string.check_text_extra_game_stokrat2;
                break;
            case EUROMILIONY:
                break;
            case STASTNYCH10:
                result = R.string.check_text_extra_game_s10;
                break;
            case SAZKAMOBIL:
                break;
            case EUROJACKPOT:
                result = R.string.euro_jackpot_plus_mega_extra_text;
                break;
        }
        return result;
    }
}
