/*
 * Decodes a decrypted Sportka payload into a SportkaTicket. It reads a Sance flag and bytes, the
 * subscription length, a draw-days byte, then the date, column count and column blocks. Each
 * block's last seven bytes are bitmaps expanded by the inherited getNumbers. The serial number
 * comes from the RecordDecoder given to the constructor.
 */
package cz.garrimex.loterie.ticket.decode;

import android.content.Context;

import cz.garrimex.loterie.model.TicketDrawInfo;
import cz.garrimex.loterie.model.TicketInfo;
import cz.garrimex.loterie.model.sportka.ticket.Sance;
import cz.garrimex.loterie.model.sportka.ticket.SportkaTicket;
import cz.garrimex.loterie.model.sportka.ticket.SportkaTip;
import cz.garrimex.loterie.util.DateUtils;
import cz.garrimex.loterie.util.GarrimexLog;
import cz.garrimex.loterie.util.TicketUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class SportkaDecoder extends Decoder {

    //region ---- CONSTANTS ----
    public static final String TAG = SportkaDecoder.class.getSimpleName();
    //endregion

    //region ---- INT ----
    final int BOARDS_NUMBER_COUNT = 8;
    //endregion

    public SportkaDecoder(RecordDecoder recordDecoder, Context context) {
        super(recordDecoder, context);
    }

    @Override
    public SportkaTicket decode(byte[] data) {
        SportkaTicket ticket = new SportkaTicket();

        ticket.initializeColumns();

        TicketInfo ticketInfo = ticket.getTicketInfo();
        TicketDrawInfo ticketDrawInfo = ticket.getTicketDrawInfo();

        ticketInfo.setName(getRecordDecoder().getSerialNumber());

        int sance = (data[0] & 0xFF);
        byte[] sanceData = Arrays.copyOfRange(data, 1, 4);
        // Bit 0 flags a Sance entry. Its number is zero-padded to six digits, so 4213 becomes
        // "004213" before stringToNumberList.
        if (((sance >> 0) & 1) == 1) {
            int num = getJokerNumber(sanceData);
            String sanceString = String.format("%06d", num);
            Sance sanceObj = ticket.getExtras().getSance();
            SportkaTip sanceTip = new SportkaTip();
            sanceTip.setNumbers(TicketUtils.stringToNumberList(String.valueOf(sanceString)));
            sanceObj.getTip().add(sanceTip);

            GarrimexLog.i(TAG, "ticket has Sance number");
        }

        int duration = toDecimal(data[4]);
        ticket.setSubscription(duration);

        // The date always starts at byte 6, so when the subscription is a single draw, byte 5 is
        // simply skipped.
        if (duration > 1) {
            int subscriptionType = TicketUtils.convertSportkaSubscriptionType(toDecimal(data[5]));
            ticket.setSubscriptionType(subscriptionType);
            ticketDrawInfo.setDrawDaysEncoded(toDecimal(data[5]));
        }

        int year = toDecimal(data[6]) + 2000;
        // Calendar months start at zero. Only the date part reaches the yyyy-MM-dd string, so the
        // time of day the calendar keeps does not matter.
        int month = toDecimal(data[7]) - 1;
        int day = toDecimal(data[8]);
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, day);
        ticket.setDrawDate(DateUtils.formatDate(cal.getTimeInMillis(), "yyyy-MM-dd"));

        int columnCount = toDecimal(data[9]);
        // For example, 0 gives a 6-number column and 2 gives 8.
        int numbersCount = toDecimal(data[10]) + 6;

        ticketDrawInfo.setSubscription(duration);
        ticketDrawInfo.setDate(ticket.getDrawDate());

        // columnsData[0] is data[10], the same byte that set numbersCount; any positive value
        // marks a system bet.
        byte[] columnsData = Arrays.copyOfRange(data, 10, data.length);

        if (columnsData[0] > 0) {
            ticket.setIsSystem(true);
        } else {
            ticket.setIsSystem(false);
        }

        GarrimexLog.i(TAG, "system bet: " + ticket.isIsSystem());

        for (int column = 0; column < columnCount; column++) {

            int offset = column * BOARDS_NUMBER_COUNT;
            // Column n spans columnsData[8n] to [8n+7]. Its leading byte is skipped (for column 0
            // that is the count byte), leaving seven bitmap bytes, 56 bits.
            byte[] boardData = Arrays.copyOfRange(columnsData, offset, offset + 8);

            byte[] decodedData = Arrays.copyOfRange(boardData, 1, boardData.length);

            List<Integer> numbersList = new ArrayList<Integer>();

            for (int i = 0; i < decodedData.length; i++) {
                numbersList.addAll(getNumbers(i, decodedData[i]));
            }

            // If fewer than numbersCount numbers were decoded, subList throws.
            ticket.getColumnAtPosition(column).addAll(numbersList.subList(0, numbersCount));
        }

        GarrimexLog.i(TAG, "duration: " + duration);
        GarrimexLog.i(TAG, "year: " + year);
        GarrimexLog.i(TAG, "month: " + month);
        GarrimexLog.i(TAG, "day: " + day);
        GarrimexLog.i(TAG, "column count: " + columnCount);
        GarrimexLog.i(TAG, "numbers count: " + numbersCount);
        for (int i = 0; i < ticket.getColumnsCount(); i++) {
            String s = "";
            for (int j = 0; j < ticket.getColumnAtPosition(i).size(); j++) {
                s = s.concat(String.valueOf(ticket.getColumnAtPosition(i).get(j)) + " ");
            }
            GarrimexLog.i(TAG, i + ": " + s);
        }

        // Drops prepared columns that no block filled; this runs after the log above has printed
        // every column.
        ticket.removeEmptyColumns();

        return ticket;
    }
}
