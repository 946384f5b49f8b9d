/*
 * Base for the game result screens: sets up the shared layout, action bar, ticket-check button and
 * options menu, and runs the fetch cycle that subclasses plug into. A subclass supplies the
 * layout, the first fragment, the game, the share link, the URL game name and the result class.
 * sendRequest builds the URL from these and posts a request. On success it calls the subclass's
 * onDataLoaded with the parsed object; on error it shows a dialog and logs. Subclasses call
 * sendRequest after super.onCreate, once views and fragments exist.
 */
package cz.garrimex.loterie.activity.result;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.ShareActionProvider;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.SettingsActivity;
import cz.garrimex.loterie.activity.CheckTicketActivity;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.base.BaseFragmentActivity;
import cz.garrimex.loterie.listener.OnRequestListener;
import cz.garrimex.loterie.net.request.GarrimexRequest;
import cz.garrimex.loterie.util.GarrimexLog;
import cz.garrimex.loterie.util.Utils;

public abstract class ResultActivity<T> extends BaseFragmentActivity {

    public static final String TAG = ResultActivity.class.getSimpleName();
    @InjectView(R.id.tickets_check_button)
    Button mButtonCheckTicket;
    /**
     * Set in onCreateOptionsMenu and null until the menu is created, which setShareIntent guards
     * against.
     */
    ShareActionProvider mShareActionProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayoutResID());
        // Must follow setContentView, because the injector looks the button up in the inflated
        // layout and fails if it is absent.
        ButterKnife.inject(this);

        styleActionBar(getGame(), getString(R.string.title_results), true);

        // On a restored instance the fragment manager brings back the earlier fragments, so adding
        // one again would duplicate it.
        if (savedInstanceState == null) {
            showFragment();
        }
        // Relies on the injected button being non-null; the background and the text color are both
        // chosen per game.
        mButtonCheckTicket.setBackgroundResource(Utils.getButtonBackground(getGame()));
        mButtonCheckTicket.setTextColor(getResources().getColor(Utils.getTextColorRes(getGame())));
    }

    public abstract int getLayoutResID();

    public abstract void showFragment();

    public abstract GarrimexApp.Game getGame();

    public abstract String getShareLink();

    /**
     * A null date asks for the latest draw; otherwise the date becomes the date query value. The
     * listener sends success to onDataLoaded and failure to an error dialog plus a log entry.
     */
    public void sendRequest(String date) {

        String url = getApiUrl(date);
        GarrimexRequest.sendDrawnNumbersRequest(this, url, getResultClass(), new OnRequestListener<T>() {
            @Override
            public void onRequestSuccess(T result) {
                onDataLoaded(result);
            }

            @Override
            public void onRequestError(String errorMessage) {
                showErrorDialog(errorMessage);
                GarrimexLog.e(TAG, errorMessage);
            }
        });
    }

    protected abstract void onDataLoaded(T result);

    protected abstract String getGameNameInUrl();

    protected abstract Class<T> getResultClass();

    private String getApiUrl(String date) {
        // Example: game name "sportka" with a null date gives a path ending in
        // "sportka-drawn-numbers"; with a date D, "?date=D" is appended.
        String url = "https://drawdata.example/api/v2/" + getGameNameInUrl() + "-drawn-numbers";
        if (date != null) {
            url = url.concat("?date=" + date);
        }
        return url;
    }

    private void setShareIntent() {

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, getShareLink());
        shareIntent.setType("text/plain");

        // The provider is null before onCreateOptionsMenu runs or when the share item has no
        // provider, and in that case the intent is not attached.
        if (mShareActionProvider != null) {
            mShareActionProvider.setShareIntent(shareIntent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        appEventsLogger();
        pushScreenToDataLayer(TAG);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Eurojackpot, Sportka, Stastnych10 and GarrimexMobil get the dark notification menu.
        // Euromiliony gets the light notification menu, and every other game gets the plain result
        // menu.
        switch (getGame()) {
            case EUROJACKPOT:
            case SPORTKA:
            case STASTNYCH10:
            case SAZKAMOBIL:
                getMenuInflater().inflate(R.menu.result_notification_dark, menu);
                break;
            case EUROMILIONY:
                getMenuInflater().inflate(R.menu.result_notification, menu);
                break;
            default:
                getMenuInflater().inflate(R.menu.result, menu);
        }

        // Runs after every menu variant, so the share wiring applies whichever menu was inflated.
        MenuItem item = menu.findItem(R.id.menu_item_share);
        mShareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(item);
        setShareIntent();

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result;
        // Only the notification item is handled here; returning false for anything else leaves it
        // to the default handling.
        switch (item.getItemId()) {
            case R.id.menu_set_notification:
                startActivity(new Intent(this, SettingsActivity.class));
                result = true;
                break;
            default:
                result = false;
                break;
        }

        return result;
    }

    @Optional
    @OnClick(R.id.tickets_check_button)
    public void onClickCheckTicketButton() {
        Intent intent = new Intent(this, CheckTicketActivity.class);
        // Game is an enum, so it travels as a Serializable extra under the key "game".
        intent.putExtra("game", getGame());
        startActivity(intent);
    }

}
