/*
 * Collects draw timestamps, used as epoch milliseconds, and reports either the latest one or all
 * of them as yyyy-MM-dd strings. The add methods create the list lazily; setDraws replaces it
 * outright, even with null.
 */
package cz.garrimex.loterie.model;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class DrawDates {

    ArrayList<Long> draws;

    /**
     * Sorts the stored list in place before taking its last element, so this also reorders what
     * getDrawDates returns; returns null when there are no draws.
     */
    public Long getLastDrawDate() {
        Long date = null;
        if (draws != null && draws.size() != 0) {
            Collections.sort(draws);
            date = draws.get(draws.size() - 1);
        }
        return date;
    }

    public void setDraws(ArrayList<Long> draws) {
        this.draws = draws;
    }

    public void addDraws(ArrayList<Long> draws) {
        if (this.draws == null) {
            this.draws = new ArrayList<>();
        }
        if (draws != null) {
            this.draws.addAll(draws);
        }
    }

    public void addDraw(Long draw) {
        if (this.draws == null) {
            this.draws = new ArrayList<>();
        }
        this.draws.add(draw);
    }

    public List<Long> getDrawDates() {
        return draws;
    }

    public ArrayList<String> getStringDrawDates() {
        ArrayList<String> drawDates = new ArrayList<>();
        // The formatter uses the device's default time zone, so the same timestamp can format to a
        // different day on another device.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        if (draws != null) {
            for (Long date : draws) {
                drawDates.add(sdf.format(new Date(date)));
            }
        }
        return drawDates;
    }

}
