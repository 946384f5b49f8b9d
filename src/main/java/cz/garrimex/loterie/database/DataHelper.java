/*
 * Converts ticket data to and from a compact text form in which each group ends with ';' and each
 * item within a group ends with '-', as in "20-k-;10-;". The writers build one group per tip, or
 * one single group for Kasicka lists. The readers split groups with a lazy regex, then split items
 * within a group, and use the group's running index i to pick the column or tip it fills. Those
 * columns and tips must already exist on the ticket, since the readers only add to or update them.
 * Text after the last delimiter is ignored.
 */
package cz.garrimex.loterie.database;

import cz.garrimex.loterie.model.Ticket;
import cz.garrimex.loterie.model.eurojackpot.ticket.EurojackpotTicket;
import cz.garrimex.loterie.model.euromiliony.ticket.EuromilionyTicket;
import cz.garrimex.loterie.model.kasicka.ticket.KasickaTicket;
import cz.garrimex.loterie.model.keno.ticket.KenoTicket;
import cz.garrimex.loterie.model.kostky.ticket.KostkyTicket;
import cz.garrimex.loterie.model.stastnych10.ticket.Stastnych10Ticket;
import cz.garrimex.loterie.model.stastnych10.ticket.Tip;
import cz.garrimex.loterie.util.GarrimexLog;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DataHelper {

    /**
     * For "1-2-3-;4-5-;" column 0 receives 1, 2 and 3 and column 1 receives 4 and 5. Numbers are
     * appended, so any values already in a column are kept.
     */
    public static void convertStringToColumnList(Ticket depositEntity, String sloupceString) {
        Pattern p = Pattern.compile("(.*?);", Pattern.DOTALL);
        Matcher m = p.matcher(sloupceString);
        int i = 0;
        while (m.find()) {
            String sc = m.group(1);
            if (sc != null) {
                Pattern p2 = Pattern.compile("(.*?)-", Pattern.DOTALL);
                Matcher m2 = p2.matcher(sc);
                while (m2.find()) {
                    int cislo = Integer.parseInt(m2.group(1));
                    depositEntity.getColumnAtPosition(i).add(cislo);
                }
            }
            // An empty group such as ";;" still advances i, so the following groups keep their
            // column positions.
            i++;
        }
    }

    public static void convertStringToSecondColumnList(Ticket depositEntity, String sloupceString) {
        GarrimexLog.i("convertStringToSecondColumnList/columnListString", "" + sloupceString);
        Pattern p = Pattern.compile("(.*?);", Pattern.DOTALL);
        Matcher m = p.matcher(sloupceString);
        int i = 0;
        while (m.find()) {
            String sc = m.group(1);
            if (sc != null) {
                Pattern p2 = Pattern.compile("(.*?)-", Pattern.DOTALL);
                Matcher m2 = p2.matcher(sc);
                while (m2.find()) {
                    // Only Euromiliony and Eurojackpot tickets receive second-column values; for
                    // any other ticket type the items are skipped, but i still advances.
                    if (depositEntity instanceof EuromilionyTicket) {
                        ((EuromilionyTicket) depositEntity).getSecondColumnAtPosition(i).add(Integer.parseInt(m2.group(1)));
                    } else if (depositEntity instanceof EurojackpotTicket) {
                        ((EurojackpotTicket) depositEntity).getSecondColumnAtPosition(i).add(Integer.parseInt(m2.group(1)));
                    }
                }
            }
            i++;
        }
    }

    /**
     * A tip with stake 20 and the royal number set becomes "20-k-;", and one with stake 10 and no
     * royal number becomes "10-;".
     */
    public static String convertStastnychDepositToString(List<Tip> stastnychTipList) {
        String depositString = "";
        for (Tip stastnychTip : stastnychTipList) {
            depositString += String.valueOf(stastnychTip.getStake()) + "-";
            if (stastnychTip.isRoyalNumber()) {
                depositString += "k" + "-";
            }
            depositString += ";";
        }
        return depositString;
    }

    /**
     * Each tip becomes its stake followed by "-;", so three tips give three groups in tip order.
     */
    public static String convertKenoDepositToString(List<cz.garrimex.loterie.model.keno.ticket.Tip> kenoTipList) {
        String depositString = "";
        for (cz.garrimex.loterie.model.keno.ticket.Tip kenoTip : kenoTipList) {
            depositString += String.valueOf(kenoTip.getStake()) + "-";
            depositString += ";";
        }
        return depositString;
    }

    public static String convertKostkyDepositToString(List<cz.garrimex.loterie.model.kostky.ticket.Tip> kostkyTipList) {
        String depositString = "";
        for (cz.garrimex.loterie.model.kostky.ticket.Tip kostkyTip : kostkyTipList) {
            int stake = kostkyTip.getStake();
            depositString += String.valueOf(stake) + "-";
            depositString += ";";
        }
        return depositString;
    }

    /**
     * A tip whose figures are 1, 3 and 6 becomes "1-3-6-;"; a tip with no figures yields an empty
     * group ";".
     */
    public static String convertKostkyFiguresToString(List<cz.garrimex.loterie.model.kostky.ticket.Tip> kostkyTipList) {
        String figuresString = "";
        for (cz.garrimex.loterie.model.kostky.ticket.Tip kostkyTip : kostkyTipList) {
            for (Integer i : kostkyTip.getFigures()) {
                figuresString += i + "-";
            }
            figuresString += ";";
        }
        return figuresString;
    }

    /**
     * Only the stakes 5, 10, 15, 20 and 50 are applied; any other item leaves the tip's stake
     * unchanged. If a group holds several items, the last recognised one wins.
     */
    public static void convertStringToKostkyDeposits(KostkyTicket kostkyTicket, String depositsList) {
        Pattern p = Pattern.compile("(.*?);", Pattern.DOTALL);
        Matcher m = p.matcher(depositsList);
        int i = 0;
        while (m.find()) {
            String deposit = m.group(1);
            Pattern p2 = Pattern.compile("(.*?)-", Pattern.DOTALL);
            Matcher m2 = p2.matcher(deposit);
            while (m2.find()) {
                String item = m2.group(1);
                if (item.equals("5")) {
                    kostkyTicket.getTip().get(i).setStake(5);
                } else if (item.equals("10")) {
                    kostkyTicket.getTip().get(i).setStake(10);
                } else if (item.equals("15")) {
                    kostkyTicket.getTip().get(i).setStake(15);
                } else if (item.equals("20")) {
                    kostkyTicket.getTip().get(i).setStake(20);
                } else if (item.equals("50")) {
                    kostkyTicket.getTip().get(i).setStake(50);
                }
            }
            i++;
        }
    }

    /**
     * Empty entries are unselected slots and are dropped, so only chosen values are written, all
     * in one group, for example "x-y-;".
     */
    public static String convertKasickaCombiBetToString(List<String> combiBetList) {
        String combiBetString = "";
        for (String combiBet : combiBetList) {
            if (!combiBet.equals(""))
                combiBetString += combiBet + "-";
        }
        combiBetString += ";";
        return combiBetString;
    }

    /**
     * Each value is put back at its index in COMBI_GRID_VALUES, which restores the fixed grid
     * slots that the writer compacted. Every stored value must therefore be one of those grid
     * values.
     */
    public static void convertStringToKasickaCombiBet(KasickaTicket kasickaTicket, String combiBetString) {
        Pattern p = Pattern.compile("(.*?);", Pattern.DOTALL);
        Matcher m = p.matcher(combiBetString);
        List<String> gridContent = Arrays.asList(KasickaTicket.COMBI_GRID_VALUES);
        while (m.find()) {
            String deposit = m.group(1);
            Pattern p2 = Pattern.compile("(.*?)-", Pattern.DOTALL);
            Matcher m2 = p2.matcher(deposit);
            while (m2.find()) {
                String value = m2.group(1);
                int position = gridContent.indexOf(value);
                kasickaTicket.getCombiBetList().set(position, value);
            }
        }
    }

    public static void convertStringToKasickaTalsaVo(KasickaTicket kasickaTicket, String talsaVoString) {
        Pattern p = Pattern.compile("(.*?);", Pattern.DOTALL);
        Matcher m = p.matcher(talsaVoString);
        while (m.find()) {
            String deposit = m.group(1);
            Pattern p2 = Pattern.compile("(.*?)-", Pattern.DOTALL);
            Matcher m2 = p2.matcher(deposit);
            while (m2.find()) {
                // Stored numbers are 1-based, so "3-" writes "3" into slot 2 of the list.
                int position = Integer.parseInt(m2.group(1)) - 1;
                int betNo = position + 1;
                kasickaTicket.getTalsaVoList().set(position, String.valueOf(betNo));
            }
        }
    }

    /**
     * Works like the combi bet writer: non-empty entries are joined into a single group, and blank
     * slots are not recorded.
     */
    public static String convertKasickaTalsaVoToString(List<String> talsaVoList) {
        String talsaVoString = "";
        for (String s : talsaVoList) {
            if (!s.equals(""))
                talsaVoString += s + "-";
        }
        talsaVoString += ";";
        return talsaVoString;
    }

    /**
     * Figures are appended to each tip's existing list, so "1-3-6-;2-;" gives tip 0 the figures 1,
     * 3 and 6 and tip 1 the figure 2.
     */
    public static void convertStringToKostkyFigures(KostkyTicket kostkyTicket, String figuresString) {
        Pattern p = Pattern.compile("(.*?);", Pattern.DOTALL);
        Matcher m = p.matcher(figuresString);
        int i = 0;
        while (m.find()) {
            String figures = m.group(1);
            Pattern p2 = Pattern.compile("(.*?)-", Pattern.DOTALL);
            Matcher m2 = p2.matcher(figures);
            while (m2.find()) {
                int num = Integer.parseInt(m2.group(1));
                kostkyTicket.getTip().get(i).getFigures().add(num);
            }
            i++;
        }
    }

    public static void convertStringToStastnychDeposit(Stastnych10Ticket stastnych10Ticket, String depositString) {
        Pattern p = Pattern.compile("(.*?);", Pattern.DOTALL);
        Matcher m = p.matcher(depositString);
        int i = 0;
        while (m.find()) {
            String deposit = m.group(1);
            Pattern p2 = Pattern.compile("(.*?)-", Pattern.DOTALL);
            Matcher m2 = p2.matcher(deposit);
            while (m2.find()) {
                String item = m2.group(1);
                // The order of items matters: a numeric item sets the stake and clears the royal
                // flag, so "k" must follow the stake, as the writer places it. Tracing "20-k-"
                // sets the stake to 20, sets royal to false, then sets royal to true.
                if (item.equals("k")) {
                    stastnych10Ticket.getTip().get(i).setRoyalNumber(true);
                } else {
                    int s = Integer.parseInt(item);
                    stastnych10Ticket.getTip().get(i).setStake(s);
                    stastnych10Ticket.getTip().get(i).setRoyalNumber(false);
                }
            }
            i++;
        }
    }

    public static void convertStringToKenoDeposit(KenoTicket kenoTicket, String depositString) {
        Pattern p = Pattern.compile("(.*?);", Pattern.DOTALL);
        Matcher m = p.matcher(depositString);
        int i = 0;
        while (m.find()) {
            String deposit = m.group(1);
            Pattern p2 = Pattern.compile("(.*?)-", Pattern.DOTALL);
            Matcher m2 = p2.matcher(deposit);
            while (m2.find()) {
                String item = m2.group(1);
                List<cz.garrimex.loterie.model.keno.ticket.Tip> tipList = kenoTicket.getTip();
                // Groups beyond the size of the tip list are skipped rather than applied, so a
                // longer stored string cannot index past the ticket's tips.
                if (i < tipList.size())
                    tipList.get(i).setStake(Integer.parseInt(item));
            }
            i++;
        }
    }
}
