package cz.garrimex.loterie.ticket.decode;

import android.content.Context;

import cz.garrimex.loterie.model.Ticket;
import cz.garrimex.loterie.model.TicketDrawInfo;
import cz.garrimex.loterie.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Base of the decoders of one game's ticket data (the play-it-again data of a scanned ticket,
 * split and decrypted by RecordDecoder).
 */
public abstract class Decoder {

    private RecordDecoder mRecordDecoder;

    private Context mContext;

    public Decoder(RecordDecoder recordDecoder, Context context) {
        mRecordDecoder = recordDecoder;
        mContext = context;
    }

    public abstract Ticket decode(byte[] data);

    public RecordDecoder getRecordDecoder() {
        return mRecordDecoder;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * The unsigned value of one byte.
     */
    public int toDecimal(byte data) {
        return data & 0xFF;
    }

    /**
     * The number of a joker (Šance) record: its bytes as one unsigned big-endian number.
     */
    public int getJokerNumber(byte[] data) {
        int number = 0;
        for (byte b : data) {
            number = (number << 8) | toDecimal(b);
        }
        return number;
    }

    /**
     * The numbers marked in one byte of a board's bit field: bit i (from the lowest) of the byte
     * at offset marks the number offset * 8 + i + 1.
     */
    public ArrayList<Integer> getNumbers(int offset, byte data) {
        ArrayList<Integer> list = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            if (((data >> i) & 1) == 1) {
                list.add((offset * 8) + i + 1);
            }
        }
        return list;
    }

    /**
     * Numbers given one a byte.
     */
    public List<Integer> getNumbers(byte[] data) {
        List<Integer> list = new ArrayList<>();
        for (byte b : data) {
            list.add(toDecimal(b));
        }
        return list;
    }

    /**
     * The date as yyyy-MM-dd; month counts from 0, as in Calendar.
     */
    public String getTicketDate(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, day);
        return DateUtils.formatDate(cal.getTimeInMillis(), "yyyy-MM-dd");
    }

    public void putTicketDrawInfo(Ticket ticket, int subscription, String date, int drawDaysEncoded, int lotteryNumber) {
        TicketDrawInfo drawInfo = ticket.getTicketDrawInfo();
        drawInfo.setSubscription(subscription);
        drawInfo.setDate(date);
        drawInfo.setDrawDaysEncoded(drawDaysEncoded);
        drawInfo.setLotteryNumber(lotteryNumber);
    }
}
