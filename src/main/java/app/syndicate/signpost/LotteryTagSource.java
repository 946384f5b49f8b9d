/*
 * Default methods turn three UI callbacks into LiveData events. Two of them post a create flow for
 * a fixed lottery tag into the tag state, and one posts Unit into the done state. The static
 * helpers in LotteryTagActions do the posting, so an implementer only supplies the LiveData
 * getters.
 */
package app.syndicate.signpost;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.common.event.Event;
import cz.garrimex.loterie.lottery.LotteryTag;

import kotlin.Unit;

import app.syndicate.flow.CylalixFlowsKt;
import cz.garrimex.loterie.ticket.syndicate.CylalixFlow;

/**
 * The syndicates' signpost: the right (Sportka) and left (Eurojackpot) columns of its new-syndicate
 * pair open the create flow (tag state); its open-all row and button give the done event.
 */
public interface LotteryTagSource {

    MutableLiveData<Event<CylalixFlow>> getTagState();

    MutableLiveData<Object> getGameState();

    /**
     * Posts a SPORTKA create flow to getTagState().
     */
    default void onTagSelectionChanged() {
        LotteryTagActions.selectSportka(this);
    }

    /**
     * Writes to getDoneState(), not to getGameState().
     */
    default void onGameSelectionChanged() {
        LotteryTagActions.notifyDone(this);
    }

    LiveData<Boolean> getTagLiveData();

    MutableLiveData<Event<Unit>> getDoneState();

    /**
     * Posts an EUROJACKPOT create flow to getTagState().
     */
    default void onDone() {
        LotteryTagActions.selectEurojackpot(this);
    }

    public abstract class LotteryTagActions {
        /**
         * These helpers call LiveData.setValue, which must run on the main thread, so call them
         * only from there.
         */
        public static void selectSportka(LotteryTagSource lotteryTagSource) {
            lotteryTagSource.getTagState().setValue(new Event<>(CylalixFlowsKt.createFlow(LotteryTag.SPORTKA)));
        }

        public static void selectEurojackpot(LotteryTagSource lotteryTagSource) {
            lotteryTagSource.getTagState().setValue(new Event<>(CylalixFlowsKt.createFlow(LotteryTag.EUROJACKPOT)));
        }

        public static void notifyDone(LotteryTagSource lotteryTagSource) {
            lotteryTagSource.getDoneState().setValue(new Event<>(Unit.INSTANCE));
        }
    }
}
