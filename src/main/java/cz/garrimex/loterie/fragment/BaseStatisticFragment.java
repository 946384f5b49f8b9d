/*
 * Base for per-game statistic screens: sendRequest fetches JSON from a game-specific endpoint, has
 * it parsed into the subclass's response class and passes the result to showStatistics. A
 * ShowDataException thrown while showing is printed and reported to Crashlytics rather than passed
 * on, while a failed request goes to showError. Subclasses supply the game constant, the response
 * class and the display step.
 */
package cz.garrimex.loterie.fragment;

import com.crashlytics.android.Crashlytics;

import cz.garrimex.loterie.base.BaseFragment;
import cz.garrimex.loterie.exception.ShowDataException;
import cz.garrimex.loterie.listener.OnRequestListener;
import cz.garrimex.loterie.net.request.GarrimexRequest;

/**
 * BaseStatisticFragment
 * Obecny fragment pouzivany pro zobrazeni statistik jednotlivych her.
 */
public abstract class BaseStatisticFragment<T> extends BaseFragment {
    public static final String TAG = BaseStatisticFragment.class.getSimpleName();

    protected abstract String getGameApiConstant();

    /**
     * Class token the request uses to parse the JSON into T, because T itself is erased at
     * runtime.
     */
    protected abstract Class<T> getResponseClass();

    public String getApiUrl() {
        return "https://lotteryapi.lottery.example/api/v2/" + getGameApiConstant() + "-winning-numbers-statistic";
    }

    private void showData(T statistic) {
        try {
            showStatistics(statistic);
        } catch (ShowDataException e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    //To be used by subclasses to show statistics to user
    protected abstract void showStatistics(T statistic) throws ShowDataException;

    public void sendRequest() {
        // getActivity() is passed as the context, so call this only while the fragment is
        // attached; otherwise it returns null.
        GarrimexRequest.sendGetJsonRequest(getActivity(), getApiUrl(), getResponseClass(), new OnRequestListener<T>() {
            @Override
            public void onRequestSuccess(T result) {
                showData(result);
            }

            @Override
            public void onRequestError(String msg) {
                showError(msg);
            }

        });
    }
}
