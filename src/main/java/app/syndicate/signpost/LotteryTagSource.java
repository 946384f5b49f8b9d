package app.syndicate.signpost;

import androidx.lifecycle.D_2;
import androidx.lifecycle.I_2;

import app.common.event.Event;
import cz.garrimex.loterie.lottery.LotteryTag;

import kotlin.Unit;

import app.syndicate.flow.CylalixFlows;

public interface LotteryTagSource {

    I_2 getTagState();

    I_2 getGameState();

    void onTagSelectionChanged();

    void onGameSelectionChanged();

    D_2 getTagLiveData();

    I_2 getDoneState();

    void onDone();

    /**
     * Static helpers that push a new Event onto the source's states.
     */
    public abstract class LotteryTagActions {
        public static void selectSportka(LotteryTagSource lotteryTagSource) {
            // Each call wraps a freshly created flow for the tag in a new Event.
            lotteryTagSource.getTagState().o(new Event(CylalixFlows.createFlow(LotteryTag.SPORTKA)));
        }

        public static void selectEurojackpot(LotteryTagSource lotteryTagSource) {
            lotteryTagSource.getTagState().o(new Event(CylalixFlows.createFlow(LotteryTag.EUROJACKPOT)));
        }

        /**
         * The done event carries only a Unit payload, no data.
         */
        public static void notifyDone(LotteryTagSource lotteryTagSource) {
            lotteryTagSource.getDoneState().o(new Event(Unit.a));
        }
    }
}
