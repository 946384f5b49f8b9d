/*
 * Supplies the Kostky specifics for LastLotteryParser: the result class, the name that forms the
 * kostky-drawn-numbers endpoint and how to read the latest draw id.
 */
package cz.garrimex.loterie.parser;

import android.content.Context;

import cz.garrimex.loterie.model.kostky.result.Kostky;
import cz.garrimex.loterie.model.kostky.result.KostkyResult;

import java.util.List;

public class KostkyLastLotteryParser extends LastLotteryParser<KostkyResult> {

    public KostkyLastLotteryParser(Context c) {
        super(c);
    }

    @Override
    public Class<KostkyResult> getResultClass() {
        return KostkyResult.class;
    }

    @Override
    public String getApiGameName() {
        return "kostky";
    }

    /**
     * Takes the id of the first Kostky entry as the latest draw; an empty list gives 0.
     */
    @Override
    public int getLastLottery(KostkyResult result) {
        List<Kostky> kostkyList = result.getData().getDrawnNumbers().getKostky();
        return kostkyList.size() > 0 ? kostkyList.get(0).getId() : 0;
    }

}
