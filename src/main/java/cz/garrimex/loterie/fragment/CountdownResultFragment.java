package cz.garrimex.loterie.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cz.garrimex.loterie.base.BaseFragment;

/**
 * Fragment for showing countdown and draw results.
 *
 * Request is sent in onActivityCreated.
 */
public abstract class CountdownResultFragment<T> extends BaseFragment {

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A null draw id asks for the current draw rather than a specific one.
        sendResultRequest(null);
    }

    /**
     * Send result request for last draw results.
     *
     * @param drawId id of draw. Set to null when results for current draw are wanted
     */
    protected abstract void sendResultRequest(Integer drawId);

    protected abstract void showResult(T result);

    /**
     * Minutes are not capped and there is no hour part. For example, 125 gives "2:05" and 3725
     * gives "62:05".
     */
    protected String getMinuteAnnotation(int secondsPosition) {
        // format seconds as minutes:seconds
        int minutes = secondsPosition / 60;
        int seconds = secondsPosition % 60;
        String position = String.valueOf(minutes) + ":";
        if (seconds < 10) {
            position += "0";
        }
        position += seconds;
        return position;
    }

    /**
     * Prepare api service url
     *
     * @return api service url
     */
    protected String getApiUrl(Integer drawId) {
        String url = "https://lotteryapi.example/api/v2/" + getGameApiConstant() + "-drawn-numbers";
        // The draw_id query parameter is added only for a non-null id. For example, 42 appends
        // "?draw_id=42".
        if (drawId != null) {
            url = url.concat("?draw_id=" + drawId);
        }
        return url;
    }

    /**
     * @return Api constant of game
     */
    protected abstract String getGameApiConstant();

    /**
     * Clear results to default null state
     * (set all views to default view -> empty texts and backgrounds)
     */
    protected abstract void clearResultViews();
}
