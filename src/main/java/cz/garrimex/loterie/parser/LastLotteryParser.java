/*
 * Fetches the drawn-numbers JSON for one game and reports the latest draw number. Subclasses
 * supply the result class, the API name used in the URL and the extraction of the number.
 */
package cz.garrimex.loterie.parser;

import android.content.Context;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.listener.OnRequestListener;
import cz.garrimex.loterie.net.request.GarrimexRequest;

public abstract class LastLotteryParser<T> {

    private Context mContext;

    public LastLotteryParser(Context c) {
        super();
        mContext = c;
    }

    public abstract Class<T> getResultClass();

    public abstract String getApiGameName();

    /**
     * Called with each parsed response; its return value goes straight to the caller's listener.
     */
    public abstract int getLastLottery(T result);

    /**
     * Any request failure reaches the listener as error_no_data, and the original error text is
     * discarded.
     */
    public void getLastLotteryNumber(final OnRequestListener<Integer> listener) {
        GarrimexRequest.sendGetJsonRequest(
                mContext,
                "https://lotteryapi.lottery.example/api/v2/" + getApiGameName() + "-drawn-numbers",
                getResultClass(),
                new OnRequestListener<T>() {
            @Override
            public void onRequestSuccess(T s) {
                listener.onRequestSuccess(getLastLottery(s));
            }

            @Override
            public void onRequestError(String error) {
                listener.onRequestError(mContext.getString(R.string.error_no_data));
            }
        });
    }

}
