/*
 * Decodes a Stastnych10 payload into a Stastnych10Ticket, using one of two layouts chosen by
 * length. Both start with the Sance bytes and the subscription length at byte 4. The new layout
 * adds a subscription type at byte 5 and a first-draw index at byte 9, which shifts the date by
 * one byte and the boards by two. Each 13-byte board holds a stake, a chance flag, a numbers count
 * and the numbers. putTicketDrawInfo runs last because it reads the subscription and date set by
 * the helpers.
 */
package cz.garrimex.loterie.ticket.decode;

import android.content.Context;

import cz.garrimex.loterie.model.TicketInfo;
import cz.garrimex.loterie.model.stastnych10.ticket.Stastnych10Tip;
import cz.garrimex.loterie.model.stastnych10.ticket.Stastnych10Ticket;
import cz.garrimex.loterie.util.GarrimexLog;
import cz.garrimex.loterie.util.TicketUtils;

import java.util.Arrays;
import java.util.List;

public class StastnychDecoder extends Decoder {
    //region ---- CONSTANTS ----
    public static final String TAG = StastnychDecoder.class.getSimpleName();
    //endregion


    //region ---- INT ----
    final int BOARDS_NUMBER_COUNT = 13;
    //endregion

    public StastnychDecoder(RecordDecoder recordDecoder, Context context) {
        super(recordDecoder, context);
    }

    @Override
    public Stastnych10Ticket decode(byte[] data) {
        return isTicketNew(data) ? decodeNewTicket(data) : decodeOldTicket(data);
    }

    private boolean isTicketNew(byte[] data) {
        // Old tickets consist of a 10-byte header followed by 13-byte boards
        return (data.length % BOARDS_NUMBER_COUNT) != 10;
    }

    private Stastnych10Ticket decodeOldTicket(byte[] data) {
        Stastnych10Ticket ticket = new Stastnych10Ticket();
        ticket.setNewTicket(false);

        // Old layout: date at bytes 5 to 7, board count at byte 9, boards from byte 10; byte 8 is
        // not read.
        initTicketHeader(ticket, data);

        initTicketSubscription(ticket, data);

        initTicketDate(ticket, data, 0);

        initTicketBoards(ticket, data, 0);

        putTicketDrawInfo(ticket, ticket.getSubscription(), ticket.getDrawDate(), 0, 0);

        return ticket;
    }

    private Stastnych10Ticket decodeNewTicket(byte[] data) {
        Stastnych10Ticket ticket = new Stastnych10Ticket();
        ticket.setNewTicket(true);

        initTicketHeader(ticket, data);

        initTicketSubscription(ticket, data);

        initTicketDraws(ticket, data);

        initTicketDate(ticket, data, 1);

        initFirstDrawIndex(ticket, data);

        // Offset 2 puts the board count at byte 11 and the boards from byte 12; byte 10 is not
        // read.
        initTicketBoards(ticket, data, 2);

        putTicketDrawInfo(ticket, ticket.getSubscription(), ticket.getDrawDate(), 0, 0);

        return ticket;
    }

    private void initFirstDrawIndex(Stastnych10Ticket ticket, byte[] data) {
        int dayIndex = toDecimal(data[9]);
        ticket.setDraw(dayIndex);
    }

    private void initTicketDraws(Stastnych10Ticket ticket, byte[] data) {
        int subscriptionType = TicketUtils.convertStasnychSubscriptionType(toDecimal(data[5]));
        ticket.setSubscriptionType(subscriptionType);
    }

    private void initTicketHeader(Stastnych10Ticket ticket, byte[] data) {
        // Columns are prepared here, so this helper must run before initTicketBoards.
        ticket.initializeColumns();

        TicketInfo ticketInfo = ticket.getTicketInfo();

        ticketInfo.setName(getRecordDecoder().getSerialNumber());

        int sance = (data[0] & 0xFF);
        byte[] sanceData = Arrays.copyOfRange(data, 1, 4);
        if (((sance >> 0) & 1) == 1) {
            int num = getJokerNumber(sanceData);
            String sanceString = String.format("%06d", num);
            List<Stastnych10Tip> sancemilionTipList = ticket.getExtras().getSancemilion().getTip();
            Stastnych10Tip sanceTip = new Stastnych10Tip();
            sanceTip.setNumbers(TicketUtils.stringToNumberList(sanceString));
            sancemilionTipList.add(sanceTip);

            GarrimexLog.i(TAG, "ticket has Sance number");
        }
    }

    private void initTicketSubscription(Stastnych10Ticket ticket, byte[] data) {
        int duration = toDecimal(data[4]);
        ticket.setSubscription(duration);
    }

    private void initTicketDate(Stastnych10Ticket ticket, byte[] data, int offset) {
        int year = toDecimal(data[offset + 5]) + 2000;
        int month = toDecimal(data[offset + 6]) - 1;
        int day = toDecimal(data[offset + 7]);
        String drawDate = getTicketDate(year, month, day);
        ticket.setDrawDate(drawDate);
    }

    private void initTicketBoards(Stastnych10Ticket ticket, byte[] data, int offset) {
        int count = toDecimal(data[offset + 9]);

        for (int boardNumber = 0; boardNumber < count; boardNumber++) {
            // For example, board 1 of a new ticket starts at 2 + 10 + 13 = 25.
            int boardOffset = offset + 10 + (boardNumber * 13);
            byte[] boardData = Arrays.copyOfRange(data, boardOffset, boardOffset + 13);

            // Byte 0 holds the stake in tens, so 3 gives 30. A numbers count above 10 runs past
            // the board, and copyOfRange pads the missing bytes with zeros.
            int stake = toDecimal(boardData[0]) * 10;
            boolean chance = toDecimal(boardData[1]) == 1;
            int numbersCount = toDecimal(boardData[2]);
            ticket.getColumnAtPosition(boardNumber).addAll(getNumbers(Arrays.copyOfRange(boardData, 3, numbersCount + 3)));

            // Tips are indexed like columns, so each board's stake and flag go to the tip at the
            // same position.
            ticket.getTip().get(boardNumber).setStake(stake);
            ticket.getTip().get(boardNumber).setRoyalNumber(chance);
        }
    }
}
