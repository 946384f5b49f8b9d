/*
 * Base for fragments that display one result object of type T inside a ResultActivity. updateData
 * stores the result and passes it to the subclass's showFragmentData; if that throws
 * ShowDataException, the error is logged, reported to Crashlytics and replaced by an error
 * display. Requests for another date go through the parent activity.
 */
package cz.garrimex.loterie.fragment;

import com.crashlytics.android.Crashlytics;

import cz.garrimex.loterie.activity.result.ResultActivity;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.base.BaseFragment;
import cz.garrimex.loterie.exception.ShowDataException;

public abstract class ResultFragment<T> extends BaseFragment {

    public final static String TAG = ResultFragment.class.getSimpleName();

    protected abstract GarrimexApp.Game getGame();
    protected abstract void showFragmentData(T result) throws ShowDataException;

    private T mResult;

    @Override
    public void onResume() {
        super.onResume();

        pushScreenToDataLayer(TAG);
    }

    public void updateData(T result) {
        // Data that arrives while the fragment is detached is dropped, and mResult keeps its
        // previous value.
        if (isAdded()) {
            try {
                // The result is stored before rendering, so getResult already returns it even if
                // showFragmentData fails.
                mResult = result;

                showFragmentData(result);
            } catch (ShowDataException e) {
                e.printStackTrace();
                Crashlytics.logException(e);
                showError();
            }
        }
    }

    public void updateDataWithRequest(String date) {
        getParentActivity().sendRequest(date);
    }

    public T getResult() {
        return mResult;
    }

    public ResultActivity getParentActivity() {
        // The cast throws ClassCastException if the host is not a ResultActivity.
        return (ResultActivity) getActivity();
    }
}
