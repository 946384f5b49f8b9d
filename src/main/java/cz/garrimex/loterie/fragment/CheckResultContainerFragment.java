package cz.garrimex.loterie.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.activity.GameActivity;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.listener.OnRequestListener;
import cz.garrimex.loterie.model.Ticket;
import cz.garrimex.loterie.model.TicketDrawInfo;
import cz.garrimex.loterie.model.TicketInfo;
import cz.garrimex.loterie.model.TicketType;
import cz.garrimex.loterie.net.jackson.Jsonator;
import cz.garrimex.loterie.net.request.GarrimexRequest;
import cz.garrimex.loterie.util.GarrimexLog;
import cz.garrimex.loterie.util.TicketUtils;
import cz.garrimex.loterie.util.Utils;

/**
 * Ticket check result container fragment. Handles sending of request and store of ticket object.
 *
 * Layout of this fragment is same as for {@link TabsFragment}.
 *
 * @param <T> result json model object
 * @param <E> ticket model object
 */
public abstract class CheckResultContainerFragment<T, E extends Ticket> extends TabsFragment {

    /** tag for logging */
    public static final String TAG = CheckResultContainerFragment.class.getSimpleName();

    /**
     * Bound as optional. This stays null when the inflated layout has no R.id.button_branches
     * view, and then no click listener is attached.
     */
    @InjectView(R.id.button_branches) @Optional
    protected Button mButtonBranches;

    /** current ticket object from arguments */
    private E mTicket;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The "KEY_DRAW_STRING" argument takes priority. Without it, the title is the ticket's
        // draw date, which makes getTicket() parse the ticket JSON arguments here.
        String title;
        // draw string passed in arguments
        if (getArguments() != null && getArguments().containsKey("KEY_DRAW_STRING")) {
            title = getArguments().getString("KEY_DRAW_STRING");
            getBaseActivity().setTitle(title, getGame());
        } else {
            // draw date taken from ticket
            title = TicketUtils.getDrawDate(getTicket());
        }

        getBaseActivity().setTitle(title, getGame());
    }

    /**
     * Runs on every onActivityCreated, so a recreated fragment restyles the button and sends the
     * check request again.
     */
    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        /** init button for branches */
        if (mButtonBranches != null) {
            mButtonBranches.setBackgroundResource(Utils.getButtonBackground(getGame()));
            mButtonBranches.setTextColor(getResources().getColor(Utils.getTextColorRes(getGame())));
        }

        /** send request for win results */
        sendRequest();
    }

    /**
     * Send request for win results with typed {@link OnRequestListener} for results.
     */
    private void sendRequest() {
        // The posted body is the raw "ticket" argument string, not the parsed ticket, so changes
        // made through getTicket() are not sent. Success goes to showResult; an error is logged
        // and then passed to showError.
        GarrimexRequest.sendPostJsonRequest(getActivity(), getApiUrl(), getResultClass(), getTicketJson(), new OnRequestListener<T>() {

            @Override public void onRequestSuccess(T result) {
                showResult(result);
            }

            @Override
            public void onRequestError(String error) {
                GarrimexLog.e(TAG, error);
                showError(error);
            }

        });
    }

    /**
     * Get full url for json ticket post requests.
     *
     * @return api url
     */
    private String getApiUrl() {
        // The subclass game name comes before the fixed "-check-ticket" suffix.
        return "https://lotteryapi.example/api/v2/" + getGameInApiUrl() + "-check-ticket";
    }

    /**
     * Show result fragment for specified game. Child subclass has to show fragment here.
     *
     * @param result json wrapped object
     */
    protected abstract void showResult(T result);

    /**
     * Show dialog list for saving current ticket.
     *
     * @see Ticket
     */
    public void saveTicket() {
        showSaveTicketDialogList();
    }

    /** CALLBACKS **/
    @OnClick(R.id.button_branches) @Optional
    public void onButtonBrachesClick() {
        // Returns to GameActivity on the tab of this game ("position" is the Game ordinal) with
        // the "scan" flag. CLEAR_TOP removes activities above an existing GameActivity, and
        // finish() closes the current host.
        Intent i = new Intent(getActivity(), GameActivity.class);
        i.putExtra("position", getGame().ordinal());
        i.putExtra("scan", true);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        getActivity().finish();
    }

    @OnClick(R.id.button_save_ticket) @Optional
    public void onButtonSaveClick() {
        saveTicket();
    }

    @Override
    public void onDialogSaveClick(String name) {
        // The name is written into the cached ticket, so it stays on mTicket for any later save.
        E item = getTicket();
        item.getTicketInfo().setName(name);
        saveTicketToDatabase(item, getGame());
    }

    @Override
    public void onDialogItemClick(int which) {
        // Index 1 marks the ticket FAVOURITE and opens the save dialog with no preset name. Any
        // other index marks it SCAN and fills the name in from the ticket date.
        E ticket = getTicket();
        TicketInfo info = ticket.getTicketInfo();
        // second item is a fav ticket
        if (which == 1) {
            info.setTicketType(TicketType.FAVOURITE);

            //show save dialog with no such name
            showSaveDialog(getGame(), null, false);
        } else {
            info.setTicketType(TicketType.SCAN);
            showSaveDialog(getGame(), getTicketDateString(ticket), false);
        }
    }

    /**
     * Get ticket object from json arguments. TicketInfo and TicketDrawInfo data
     * are set to retrieved object too.
     *
     * @return current ticket
     * @see cz.garrimex.loterie.model.Ticket
     */
    protected E getTicket() {
        // Parsed once from the "ticket", "ticketInfo" and "ticketDrawInfo" arguments and then
        // cached. Later calls return the same instance, so type and name changes made by the
        // dialog callbacks persist.
        if (mTicket == null) {
            mTicket = Jsonator.getObjectFromJson(getTicketJson(), getTicketClass());
            // load entity ticket info too
            TicketInfo info = Jsonator.getObjectFromJson(getTicketInfoJson(), TicketInfo.class);
            // load ticket draw info
            TicketDrawInfo drawInfo = Jsonator.getObjectFromJson(getTicketDrawInfo(), TicketDrawInfo.class);
            mTicket.setTicketInfo(info);
            mTicket.setTicketDrawInfo(drawInfo);
        }
        return mTicket;
    }

    protected abstract Class<E>  getTicketClass();

    /**
     * Return ticket from bundle json
     */
    private String getTicketJson() {
        Log.i(TAG, "Ticket json: " + getArguments().getString("ticket"));
        return getArguments().getString("ticket");
    }

    private String getTicketInfoJson() {
        return getArguments().getString("ticketInfo");
    }

    private String getTicketDrawInfo() {
        return getArguments().getString("ticketDrawInfo");
    }

    /**
     * @return game of ticket
     */
    protected abstract GarrimexApp.Game getGame();

    /**
     * @return result object model class for particular game ticket.
     */
    protected abstract Class<T> getResultClass();

    /**
     * @return Return api game name for url.
     */
    protected abstract String getGameInApiUrl();
}
