package cz.garrimex.loterie.parser;

import android.content.Context;

import cz.garrimex.loterie.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parser of a barcode result.
 */
public class LotteryInsideTicketParser {

    /**
     * Indices into the parsed array. The matching regex group is always index + 1, because group 0
     * is the whole match.
     */
    public static final int AMT = 4;
    public static final int CTI = 1;
    public static final int DTS = 0;
    public static final int GAM = 3;
    public static final int VCD = 2;

    public static final String TAG = LotteryInsideTicketParser.class.getSimpleName();

    private Context mContext;
    private String[] mParsedResult;

    public LotteryInsideTicketParser(Context c) {
        mContext = c;
    }

    /**
     * Parse the barcode result.
     * @param barcodeResult String gained from scanning barcode.
     * @throws Exception if the result doesn't consist of five fields separated by semicolons
     */
    public void parseBarcodeResult(String barcodeResult) throws Exception {
        // The four lazy groups stop at the first four semicolons, so any later semicolons stay in
        // the last field: "a;b;c;d;e;f" gives "e;f". Empty fields match, and DOTALL lets a field
        // contain line breaks.
        Pattern pattern = Pattern.compile("^(.*?);(.*?);(.*?);(.*?);(.*?)$", Pattern.DOTALL);
        Matcher matcher = pattern.matcher(barcodeResult);
        if (matcher.find()) {

            // The array is replaced only on a match, so after a failed parse the getters still see
            // the previous result.
            mParsedResult = new String[5];

            mParsedResult[DTS] = matcher.group(DTS + 1);
            mParsedResult[CTI] = matcher.group(CTI + 1);
            mParsedResult[VCD] = matcher.group(VCD + 1);
            mParsedResult[GAM] = matcher.group(GAM + 1);
            mParsedResult[AMT] = matcher.group(AMT + 1);

        } else {
            throw new Exception("Parsing barcode result error");
        }
    }

    /**
     * Get the amount of total prize in CZK
     * @return Amount in CZK, -1 if the amount can't be parsed
     */
    public int getPrice() {
        // Every getter requires a successful parseBarcodeResult() first.
        if (mParsedResult == null) {
            throw new NullPointerException("Barcode data array doesn't exist. You must call parseBarcodeResult() first!");
        }

        String amount = mParsedResult[AMT];
        int price;
        try {
            // The field holds hundredths and the cast truncates: "12345" gives 123, and "99" gives
            // 0. An empty or non-numeric field gives -1.
            price = (int) (Float.parseFloat(amount) / 100);
        } catch (Exception e) {
            price = -1;
            e.printStackTrace();

        }
        return price;
    }

    /**
     * Get the title, e.g. a win or a loss message.
     * @return title, null if the result code is unknown
     */
    public String getTitle() {
        if (mParsedResult == null) {
            throw new NullPointerException("Barcode data array doesn't exist. You must call parseBarcodeResult() first!");
        }
        String vcd = mParsedResult[VCD];
        return getAppropriateTitle(vcd);
    }

    public int getWinMessage() {
        if (mParsedResult == null) {
            throw new NullPointerException("Barcode data array doesn't exist. You must call parseBarcodeResult() first!");
        }
        String vcd = mParsedResult[VCD];
        return getAppropriateMessage(vcd);
    }

    /**
     * Get color of the game which is used on barcode.
     * @return color resource id
     */
    public int getTextColor() {
        if (mParsedResult == null) {
            throw new NullPointerException("Barcode data array doesn't exist. You must call parseBarcodeResult() first!");
        }

        String game = mParsedResult[GAM];
        return getAppropriateMessageColor(game);
    }

    private int getAppropriateMessageColor(String game) {

        int color = R.color.sportka;

        // These are case-sensitive substring checks in this order. The first hit wins, and an
        // unknown game keeps the sportka color.
        if (game.contains("SPORTKA")) {
            color = R.color.sportka;
        } else if (game.contains("STASTNYCH")) {
            color = R.color.stastnych10;
        } else if (game.contains("EUROMILIONY")) {
            color = R.color.euromiliony;
        } else if (game.contains("EUROJACKPOT")) {
            color = R.color.eurojackpot;
        } else if (game.contains("KASICKA")) {
            color = R.color.kasicka;
        }

        return color;
    }

    private String getAppropriateTitle(String vcd) {

        String title = null;
        int code;

        try {
            code = Integer.parseInt(vcd);
        } catch (Exception e) {
            e.printStackTrace();
            return title;
        }

        // Codes 0 and 1 give the win title and 2 to 4 the loss title. Any other number leaves the
        // title null.
        switch (code) {
            case 4:
            case 3:
            case 2:
                title = mContext.getString(R.string.li_loose);
                break;
            case 1:
            case 0:
                title = mContext.getString(R.string.li_win);
                break;
        }

        return title;
    }

    private int getAppropriateMessage(String vcd) {

        int message;

        int code;

        try {
            code = Integer.parseInt(vcd);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }

        // The resource is looked up by name, so "03" parses to 3 and finds li_vcd_3. An unknown
        // code gives 0 and a non-numeric one gives -1.
        message = mContext.getResources().getIdentifier("li_vcd_" + code, "string", mContext.getPackageName());

        return message;
    }

    /**
     * Decide whether the pop up should contain a link to the branches map.
     * @return always true
     */
    public boolean isBranchesLinkEnabled() {

        // Only the parse is checked; the fields never change the result.
        if (mParsedResult == null) {
            throw new NullPointerException("Barcode data array doesn't exist. You must call parseBarcodeResult() first!");
        }

        return true;
    }
}
