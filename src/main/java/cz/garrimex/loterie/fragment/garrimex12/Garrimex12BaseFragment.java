/*
 * Loads one Garrimex 12 offer or result from the network and renders it into a shared layout.
 * onCreateView inflates the subclass layout, binds the views and hides mContent. Android then
 * calls onViewCreated, which sends a GET JSON request. The parsed object goes to the subclass's
 * onDataLoaded, and errors are logged and passed to showError. From onDataLoaded, subclasses call
 * fillAll for the jackpot, deadline and period texts, and call addThisMatch or addLastMatch once
 * per match to append a row to mList.
 */
package cz.garrimex.loterie.fragment.garrimex12;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.base.BaseFragment;
import cz.garrimex.loterie.listener.OnRequestListener;
import cz.garrimex.loterie.model.garrimex12.drawn.Match;
import cz.garrimex.loterie.model.garrimex12.drawn.TotoGarrimex;
import cz.garrimex.loterie.net.request.GarrimexRequest;
import cz.garrimex.loterie.util.DateUtils;
import cz.garrimex.loterie.util.FormatUtils;
import cz.garrimex.loterie.util.GarrimexLog;

/**
 * Base for the Garrimex 12 screens; a subclass supplies the layout, result class and URL postfix, and
 * renders the parsed result in onDataLoaded.
 */
public abstract class Garrimex12BaseFragment<T> extends BaseFragment {

    /**
     * Rows are only appended. Each new view creation inflates a fresh list, so rows from an
     * earlier view do not carry over.
     */
    @InjectView(R.id.saz_list)
    protected LinearLayout mList;
    @InjectView(R.id.saz_note)
    protected TextView mNote;
    @InjectView(R.id.saz_valid)
    protected TextView mValid;
    @InjectView(R.id.saz_jackpot)
    protected TextView mJackpot;

    /**
     * Stays GONE from onCreateView until a subclass's onDataLoaded shows it, so after a request
     * error this code never shows it.
     */
    @InjectView(R.id.content)
    protected View mContent;

    /**
     * Set in onCreateView and used by the row helpers, so those helpers must not run before the
     * view exists.
     */
    protected LayoutInflater mInflater;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sent after onCreateView has injected the views that the callback writes to, and again
        // each time the view is created. The postfix follows "toto" directly, so "-garrimex-results"
        // gives a path ending in "toto-garrimex-results".
        sendRequest("https://api.lottery.example/api/v2/toto" + getUrlPostfix());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(getLayoutId(), null);
        // Binding must come before the mContent call below and before any subclass code that
        // follows super.onCreateView, such as setting mTitle.
        ButterKnife.inject(this, view);
        mInflater = inflater;
        mContent.setVisibility(View.GONE);
        return view;
    }

    protected abstract int getLayoutId();

    protected abstract Class<T> getResultClass();

    protected abstract String getUrlPostfix();

    protected abstract void onDataLoaded(T result);

    private void sendRequest(String url) {
        // The JSON is parsed into getResultClass(), which must match the type argument T that
        // onDataLoaded receives.
        GarrimexRequest.sendGetJsonRequest(getBaseActivity(), url, getResultClass(), new OnRequestListener<T>() {

                    @Override
                    public void onRequestSuccess(T result) {
                        onDataLoaded(result);
                    }

                    @Override
                    public void onRequestError(String error) {
                        GarrimexLog.e(TAG, error);
                        showError(error);
                    }
                }
                );
    }

    /**
     * The number is the order plus a dot, so order 3 shows "3.". The three tendency columns read
     * getTendence1, getTendence0 and getTendence2, in that order.
     */
    protected void addThisMatch(Match match){
        View v = mInflater.inflate(R.layout.item_garrimex_match_this, null);
        ((TextView) v.findViewById(R.id.saz_table_number)).setText(String.valueOf(match.getOrder()) + ".");
        ((TextView) v.findViewById(R.id.saz_table_match)).setText(match.getHome() + " - " + match.getAway());
        ((TextView) v.findViewById(R.id.saz_table_league)).setText(match.getCompetition());
        ((TextView) v.findViewById(R.id.saz_table_tendency1)).setText(String.valueOf(match.getTendence1()));
        ((TextView) v.findViewById(R.id.saz_table_tendency2)).setText(String.valueOf(match.getTendence0()));
        ((TextView) v.findViewById(R.id.saz_table_tendency3)).setText(String.valueOf(match.getTendence2()));
        mList.addView(v);
    }

    protected void addLastMatch(Match match){
        View v = mInflater.inflate(R.layout.item_garrimex_match_last, null);
        ((TextView) v.findViewById(R.id.saz_table_match)).setText(match.getHome() + " - " + match.getAway());
        ((TextView) v.findViewById(R.id.saz_table_league)).setText(match.getCompetition());
        ((TextView) v.findViewById(R.id.saz_table_number)).setText(String.valueOf(match.getOrder()) + ".");
        // Both scores must be non-null: scores of 2 and 1 show "2:1". If only one score is null,
        // the row shows the panel text rather than a partial result.
        if(match.getScore1() != null && match.getScore2() != null) {
            ((TextView) v.findViewById(R.id.saz_table_result)).setText(match.getScore1() + ":" + match.getScore2());
        } else {
            ((TextView) v.findViewById(R.id.saz_table_result)).setText(getString(R.string.saz_panel)); // no score yet, the match can be in state panel
        }
        ((TextView) v.findViewById(R.id.saz_table_tip)).setText(String.valueOf(match.getTipResult()));
        mList.addView(v);
    }

    protected void fillJackpot(TotoGarrimex totoGarrimex){
        // The text is the label, a space, and the jackpot formatted as currency by FormatUtils.
        mJackpot.setText(getString(R.string.garrimex12_jackpot) + " " + FormatUtils.getCurrencyValue(getBaseActivity(), totoGarrimex.getJackpot()));
    }

    protected void fillValid(TotoGarrimex totoGarrimex){
        // The deadline must arrive as "yyyy-MM-dd HH:mm:ss". It is reformatted to a full weekday
        // name, then day, month, year and time, and followed by the hour postfix.
        mValid.setText(getString(R.string.garrimex12_end_of_bets_prefix) + " " + DateUtils.formatDate(totoGarrimex.getAcceptBetsTo(), "yyyy-MM-dd HH:mm:ss", "EEEE d. M. yyyy HH:mm") + " " + getString(R.string.garrimex12_hod_postfix));
    }

    protected void fillNote(TotoGarrimex totoGarrimex){
        // Both ends of the period use the same input pattern without the weekday, and each of the
        // two times is followed by the hour postfix.
        mNote.setText(getString(R.string.garrimex12_note_prefix) + " " + DateUtils.formatDate(totoGarrimex.getFrom(), "yyyy-MM-dd HH:mm:ss", "d. M. yyyy HH:mm") + " " + getString(R.string.garrimex12_hod_postfix) + " " + getString(R.string.garrimex12_to) + " " + DateUtils.formatDate(totoGarrimex.getTo(), "yyyy-MM-dd HH:mm:ss", "d. M. yyyy HH:mm") + " " + getString(R.string.garrimex12_hod_postfix));
    }

    protected void fillAll(TotoGarrimex totoGarrimex){
        // getString needs an attached fragment, so when the fragment is not added, none of the
        // three texts is set.
        if(isAdded()){
            fillJackpot(totoGarrimex);
            fillValid(totoGarrimex);
            fillNote(totoGarrimex);
        }
    }

}
