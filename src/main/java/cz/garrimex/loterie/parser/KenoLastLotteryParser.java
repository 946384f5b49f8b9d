/*
 * Supplies the Keno specifics for LastLotteryParser: the result class, the name that forms the
 * keno-drawn-numbers endpoint and how to read the latest draw id.
 */
package cz.garrimex.loterie.parser;

import android.content.Context;

import cz.garrimex.loterie.model.keno.result.Keno;
import cz.garrimex.loterie.model.keno.result.KenoResult;

import java.util.List;

public class KenoLastLotteryParser extends LastLotteryParser<KenoResult> {

    public KenoLastLotteryParser(Context c) {
        super(c);
    }

    @Override
    public Class<KenoResult> getResultClass() {
        return KenoResult.class;
    }

    @Override
    public String getApiGameName() {
        return "keno";
    }

    /**
     * Takes the id of the first Keno entry as the latest draw; an empty list gives 0.
     */
    @Override
    public int getLastLottery(KenoResult result) {
        List<Keno> kenoList = result.getData().getDrawnNumbers().getKeno();
        return kenoList.size() > 0 ? kenoList.get(0).getId() : 0;
    }

}
