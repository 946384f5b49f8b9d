/*
 * Decodes a SportkaMH payload into a SportkaTicket. The layout matches SportkaDecoder but has no
 * separate draw-days byte, so the date starts at byte 5, the column count is byte 8 and the blocks
 * start at byte 9. It overrides getNumbers with its own bit order and passes the duration to
 * putTicketDrawInfo. It does not call removeEmptyColumns.
 */
package cz.garrimex.loterie.ticket.decode;

import android.content.Context;

import cz.garrimex.loterie.model.TicketInfo;
import cz.garrimex.loterie.model.sportka.ticket.Sance;
import cz.garrimex.loterie.model.sportka.ticket.SportkaTicket;
import cz.garrimex.loterie.model.sportka.ticket.SportkaTip;
import cz.garrimex.loterie.util.GarrimexLog;
import cz.garrimex.loterie.util.TicketUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SportkaMHDecoder extends Decoder {

    //region ---- CONSTANTS ----
    public static final String TAG = SportkaMHDecoder.class.getSimpleName();
    //endregion

    //region ---- INT ----
    final int BOARDS_NUMBER_COUNT = 8;
    //endregion

    public SportkaMHDecoder(RecordDecoder recordDecoder, Context context) {
        super(recordDecoder, context);
    }

    @Override
    public SportkaTicket decode(byte[] data) {
        SportkaTicket ticket = new SportkaTicket();

        ticket.initializeColumns();

        TicketInfo ticketInfo = ticket.getTicketInfo();

        ticketInfo.setName(getRecordDecoder().getSerialNumber());

        int sance = (data[0] & 0xFF);
        byte[] sanceData = Arrays.copyOfRange(data, 1, 4);
        if (((sance >> 0) & 1) == 1) {
            int num = getJokerNumber(sanceData);
            String sanceString = String.format("%06d", num);
            Sance sanceObj = ticket.getExtras().getSance();
            SportkaTip sanceTip = new SportkaTip();
            sanceTip.setNumbers(TicketUtils.stringToNumberList(String.valueOf(sanceString)));
            sanceObj.getTip().add(sanceTip);
        }

        int duration = toDecimal(data[4]);
        ticket.setSubscription(duration);

        // When the subscription covers more than one draw, byte 5 is read twice: here as the
        // subscription type and below as the year.
        if (duration > 1) {
            int subscriptionType = TicketUtils.convertSportkaSubscriptionType(toDecimal(data[5]));
            ticket.setSubscriptionType(subscriptionType);
        }

        int year = toDecimal(data[5]) + 2000;
        int month = toDecimal(data[6]) - 1;
        int day = toDecimal(data[7]);
        int columnCount = toDecimal(data[8]);
        int numbersCount = toDecimal(data[9]) + 6;
        String drawDate = getTicketDate(year, month, day);
        ticket.setDrawDate(drawDate);

        // columnsData[0] is data[9], the byte that also set numbersCount. Each block's leading
        // byte is skipped as in SportkaDecoder.
        byte[] columnsData = Arrays.copyOfRange(data, 9, data.length);

        if (columnsData[0] > 0) {
            ticket.setIsSystem(true);
        } else {
            ticket.setIsSystem(false);
        }

        GarrimexLog.i(TAG, "system bet: " + ticket.isIsSystem());

        for (int column = 0; column < columnCount; column++) {

            int offset = column * BOARDS_NUMBER_COUNT;
            byte[] boardData = Arrays.copyOfRange(columnsData, offset, offset + 8);

            byte[] decodedData = Arrays.copyOfRange(boardData, 1, boardData.length);

            List<Integer> numbersList = new ArrayList<Integer>();

            for (int i = 0; i < decodedData.length; i++) {
                numbersList.addAll(getNumbers(i, decodedData[i]));
            }

            ticket.getColumnAtPosition(column).addAll(numbersList.subList(0, numbersCount));
        }

        putTicketDrawInfo(ticket, duration, drawDate, 0, 0);

        return ticket;
    }

    @Override
    public ArrayList<Integer> getNumbers(int offset, byte data) {
        ArrayList<Integer> list = new ArrayList<>();

        // Bit 0 is tested first and maps to the highest number of the byte's group; bit 7 maps to
        // the lowest. At offset 0, byte 0x81 adds 8 then 1; at offset 1, byte 0x01 gives 16. The
        // sign bits that the shift copies in are never tested, because the loop stops after eight
        // bits.
        for (int i = 8; i > 0; i--) {
            if ((data & 1) == 1) {
                list.add((offset * 8) + i);
            }
            data = (byte) (data >> 1);
        }

        // Sorting is needed because numbers are added from highest to lowest.
        Collections.sort(list);

        return list;
    }

}
