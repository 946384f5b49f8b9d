/*
 * Turns a decrypted ticket payload into a SazkamobilTicket. Bytes 1 to 3 give the draw date and
 * byte 4 the number of boards. Each following five-byte board holds a stake byte and a four-byte
 * integer whose decimal digits become the board's numbers. The serial number is read from the
 * shared RecordDecoder, so its splitData must already have run.
 */
package cz.garrimex.loterie.ticket.decode;

import android.content.Context;

import cz.garrimex.loterie.model.sazkamobil.ticket.SazkamobilTicket;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GarrimexMobilDecoder extends Decoder {

    //region ---- CONSTANTS ----
    public static final String TAG = GarrimexMobilDecoder.class.getSimpleName();
    //endregion

    //region ---- INT ----
    final int BOARDS_NUMBER_COUNT = 5;
    //endregion

    public GarrimexMobilDecoder(RecordDecoder recordDecoder, Context context) {
        super(recordDecoder, context);
    }

    @Override
    public SazkamobilTicket decode(byte[] data) {
        SazkamobilTicket ticket = new SazkamobilTicket();

        ticket.initializeColumns();

        ticket.getTicketInfo().setName(getRecordDecoder().getSerialNumber());

        int dd = toDecimal(data[0]);
        int year = toDecimal(data[1]) + 2000;
        int month = toDecimal(data[2]);
        // Month is lowered by one before getTicketDate, the same step SportkaDecoder takes before
        // Calendar.set, which counts months from zero.
        month -= 1;
        int day = toDecimal(data[3]);
        String drawDate = getTicketDate(year, month, day);
        ticket.setDrawDate(drawDate);

        int count = toDecimal(data[4]);

        for (int boardNumber = 0; boardNumber < count; boardNumber++) {

            // Boards follow the five-byte prefix and are five bytes each, so board 2 spans bytes
            // 15 to 19.
            int offset = 5 + (boardNumber * 5);
            byte[] boardData = Arrays.copyOfRange(data, offset, offset + 5);
            int stake = toDecimal(boardData[0]) * 20;

            // Board bytes 1 to 4 are joined little-endian, with byte 4 as the most significant.
            int num = (boardData[4] << 8) | (boardData[3] & 0xFF);
            num = (num << 8) | (boardData[2] & 0xFF);
            num = (num << 8) | (boardData[1] & 0xFF);

            // Zero padding to five digits means a small value such as 42 still yields five
            // numbers.
            String string = String.format("%05d", num);

            // each digit selects one number within its block of five
            int numB = 0;
            int position = 0;
            Pattern p = Pattern.compile("\\d", Pattern.DOTALL);
            Matcher m = p.matcher(string);
            while (m.find()) {
                numB = Integer.parseInt(m.group());
                // Worked example: 12034 has digits 1, 2, 0, 3, 4 and gives 6, 12, 3, 19, 25.
                numB = (numB * 5) + position + 1;
                ticket.getColumnAtPosition(boardNumber).add(numB);
                position++;
            }
        }

        putTicketDrawInfo(ticket, 0, drawDate, 0, 0);

        ticket.removeEmptyColumns();

        return ticket;
    }

}
