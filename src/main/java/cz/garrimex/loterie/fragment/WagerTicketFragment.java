/*
 * Shows one lottery ticket for a game chosen by a subclass and lets the user check it, save it or
 * delete it. onCreateView binds the views, loads the ticket from the arguments and asks the server
 * whether today's drawn numbers exist. It then either requests a lottery number (Keno, Kostky) or
 * renders the ticket through showTicket, which fills status, draw count and date and hands the
 * extra fields and numbers to the subclass. The second button leads to dialogs whose callbacks
 * rename, replace, save or delete the ticket through the activity's data source.
 */
package cz.garrimex.loterie.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.base.BaseFragment;
import cz.garrimex.loterie.listener.OnCheckTodayDrawnNumbersListener;
import cz.garrimex.loterie.model.Ticket;
import cz.garrimex.loterie.model.TicketDrawInfo;
import cz.garrimex.loterie.model.TicketInfo;
import cz.garrimex.loterie.model.TicketStatus;
import cz.garrimex.loterie.model.TicketType;
import cz.garrimex.loterie.model.keno.ticket.KenoTicket;
import cz.garrimex.loterie.model.kostky.ticket.KostkyTicket;
import cz.garrimex.loterie.net.request.GarrimexRequest;
import cz.garrimex.loterie.util.GarrimexLog;
import cz.garrimex.loterie.util.TicketUtils;
import cz.garrimex.loterie.util.Utils;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

/**
 * T is the ticket model a subclass handles; the subclass also supplies the game, the ticket class
 * used to decode the arguments, and how numbers and extra fields are drawn.
 */
public abstract class WagerTicketFragment<T extends Ticket> extends BaseFragment implements OnCheckTodayDrawnNumbersListener {
    public static final String TAG = WagerTicketFragment.class.getSimpleName();

    /**
     * Argument key under which putTicketToBundle stores the draw date text currently on screen.
     */
    public static final String KEY_DRAW_STRING = "KEY_DRAW_STRING";

    @InjectView(R.id.ticket_draws_count)
    protected TextView mDrawsCount;

    @InjectView(R.id.ticket_draw_date)
    protected TextView mDrawDate;

    @InjectView(R.id.ticket_container_column)
    protected LinearLayout mContainerColumn;

    @InjectView(R.id.tickets_sance_container)
    protected LinearLayout mSanceContainer;

    @InjectView(R.id.tickets_check_button)
    protected Button mCheckButton;

    @InjectView(R.id.tickets_save_delete_button)
    protected Button mSaveDeleteButton;

    @InjectView(R.id.ticket_draws_count_label)
    protected TextView mDrawsCountLabel;

    @InjectView(R.id.tickets_sance_label)
    protected TextView mSanceLabel;

    @InjectView(R.id.tickets_sance_numbers)
    protected TextView mSanceNumbers;

    /**
     * Stays null until onCreateView or getTicket decodes the ticket from the arguments.
     */
    private T mTicket;

    /**
     * Set from the "quickDetail" argument; true makes the second button save the ticket, false
     * makes it delete.
     */
    private boolean mQuickDetail;

    public abstract int getDrawDaysBitmap();

    public abstract int getInDrawNumber();

    public abstract GarrimexApp.Game getGame();

    public abstract Class<T> getTicketClass();

    /**
     * Reads mDrawDate's current text, so it only works while the views are bound.
     */
    public Bundle putTicketToBundle(T ticket) {
        Bundle b = TicketUtils.putTicketToBundle(ticket);

        b.putString(KEY_DRAW_STRING, mDrawDate.getText().toString());

        return b;
    }

    /**
     * Returns whatever TicketUtils decodes from the arguments; onCreateView treats null as no data
     * and shows an error.
     */
    public T getTicketFromBundle() {
        return TicketUtils.getTicketFromBundle(getArguments(), getTicketClass()) ;
    }

    public abstract void showExtra(T ticket);

    public abstract void showNumbers(T ticket);

    @OnClick(R.id.tickets_check_button)
    public void onCheckClick() {
        // Strips empty columns from the cached ticket itself before the subclass check, so the
        // change persists for later saves.
        getTicket().removeEmptyColumns();
        onCheckButtonClick();
    }
    public abstract void onCheckButtonClick();
    @OnClick(R.id.tickets_save_delete_button)
    public void onSaveOrDeleteClick() {
        onSaveDeleteButtonClick();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_wager_ticket_detail, null);
        // Binding must come first, because every step below writes to the injected views.
        ButterKnife.inject(this, v);


        // Assumes the fragment was created with arguments; getArguments() returning null would
        // throw here.
        mQuickDetail = getArguments().getBoolean("quickDetail", false);

        mTicket = getTicketFromBundle();

        if (mTicket != null) {
            // The reply arrives later in onCheck, which may change the check button's visibility
            // after showTicket has set it.
            sendCheckTodayDrawNumbers();
            mCheckButton.setBackgroundResource(Utils.getButtonBackground(getGame()));
            mCheckButton.setTextColor(getResources().getColor(Utils.getTextColorRes(getGame())));

            if (mQuickDetail) {
                mSaveDeleteButton.setText(getString(R.string.tickets_save));
            } else {
                mQuickDetail = false;
                mSaveDeleteButton.setText(getString(R.string.tickets_delete));
            }

            if (getGame() == GarrimexApp.Game.KENO || getGame() == GarrimexApp.Game.KOSTKY){
                mDrawsCountLabel.setText(R.string.scan_lottery_number);
            }

            // Keno and Kostky tickets are not rendered here; the base sendRequestForLotteryNumber
            // only logs a warning, so their display depends on an override that ends in
            // showTicket.
            if (mTicket instanceof KenoTicket || mTicket instanceof KostkyTicket) {
                sendRequestForLotteryNumber();
            } else {
                showTicket(mTicket);
            }
        } else {
            // With no ticket, none of the views are filled and only the error is shown.
            showError(getString(R.string.scan_no_result_data));
        }

        return v;
    }

    protected void sendCheckTodayDrawNumbers() {
        GarrimexRequest.sendCheckTodayDrawnNumbers(getActivity(), getGame().name(), getTicket().getTicketDrawInfo().getDate(), this);
    }

    public LinearLayout getNumberContainer() {
        return mContainerColumn;
    }

    public LinearLayout getSanceContainer() {
        return mSanceContainer;
    }

    protected void showTicket(T ticket) {
        // Returns when the fragment is not attached, so later calls change nothing and avoid
        // resource lookups without an activity.
        if (!isAdded()) {
            return;
        }

        setTicketStatus();
        setDrawsCount();

        showDrawDate();
        showExtra(ticket);
        showNumbers(ticket);

        // Same rule as setTicketStatus: during the draw period or after the last draw the check
        // button shows, otherwise it is hidden.
        if (isInDraw() || isAfterLastDraw()) {
            mCheckButton.setVisibility(View.VISIBLE);
        } else {
            mCheckButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        getBaseActivity().setTitle(getString(R.string.title_my_tickets), getGame());

        pushScreenToDataLayer(TAG);
    }

    /**
     * Cleared by the home menu item so that onDestroyView does not ask the list fragment to show
     * its list.
     */
    private boolean showListAfterDestroy = true;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        GarrimexLog.i(TAG, "onOptionsItemSelected");

        switch (item.getItemId()) {
            case android.R.id.home:
                showListAfterDestroy = false;
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDestroyView() {
        Fragment f = getTargetFragment();

        // The instanceof test already excludes null; only a WagerTicketListFragment target is
        // refreshed.
        if (showListAfterDestroy && f != null && f instanceof WagerTicketListFragment) {
            ((WagerTicketListFragment) f).showTicketList();
        }

        super.onDestroyView();
    }


    public void showDrawDate() {
        mDrawDate.setText(TicketUtils.getDrawDate(getTicket()));
    }

    public boolean isAfterLastDraw() {
        return TicketUtils.isAfterLastLottery(getSubscription(), getDrawDaysEncoded(), getDate());
    }

    public boolean isInDraw() {
        return TicketUtils.isInDraw(getDate(), getDrawDaysEncoded(), getSubscription());
    }

    protected void sendRequestForLotteryNumber() {
        GarrimexLog.w(TAG, "sendRequestForLotteryNumber method has to be implemented before use");
    }

    public void showSance(String sance) {
        mSanceNumbers.setText(sance);
    }

    public void setTicketStatus() {
        TicketInfo ticketInfo = getTicket().getTicketInfo();

        // Being in the draw takes precedence over being after the last draw; the resulting status
        // is written into the ticket's own TicketInfo, not only shown.
        if (isInDraw()) {
            ticketInfo.setTicketStatus(TicketStatus.IN_DRAW);
            mCheckButton.setVisibility(View.VISIBLE);
        } else if (isAfterLastDraw()) {
            ticketInfo.setTicketStatus(TicketStatus.NONACTIVE);
            mCheckButton.setVisibility(View.VISIBLE);
        } else {
            ticketInfo.setTicketStatus(TicketStatus.ACTIVE);
            mCheckButton.setVisibility(View.GONE);
        }
    }

    public void setDrawsCount() {
        mDrawsCount.setText(String.valueOf(getTicket().getTicketDrawInfo().getSubscription()));
    }

    /**
     * Reloads from the arguments when nothing is cached; if the arguments hold no ticket it
     * returns null, and callers that chain on it will throw.
     */
    public T getTicket() {
        if (mTicket == null) {
            mTicket = getTicketFromBundle();
        }

        return mTicket;
    }

    public TicketInfo getTicketInfo() {
        return getTicket().getTicketInfo();
    }

    public TicketDrawInfo getTicketDrawInfo() {
        return getTicket().getTicketDrawInfo();
    }

    public String getDate() {
        return getTicketDrawInfo().getDate();
    }

    public int getSubscription() {
        return getTicketDrawInfo().getSubscription();
    }

    public int getDrawDaysEncoded() {
        return getTicketDrawInfo().getDrawDaysEncoded();
    }


    /** Saving and deleting */

    public void onSaveDeleteButtonClick() {
        // A quick detail offers the save choice list, and a stored ticket asks for a yes/no delete
        // confirmation.
        if (isQuickDetail()) {
            showSaveTicketDialogList();
        } else {
            showYesNoDialog();
        }
    }

    @Override
    public void onDialogYesClick() {
        // Deletes by the ticket's name for this game; the message, list refresh and back
        // navigation happen only when the deletion reports success.
        if (getBaseActivity().getDataSource().deleteTicket(getTicket().getTicketInfo().getName(), getGame(), true)) {
            Crouton.makeText(getActivity(), R.string.tickets_delete_success, Style.INFO).show();

            // Request code 1 is the only case where the target fragment is cast to
            // WagerTicketListFragment and its list shown before going back.
            if (getTargetRequestCode() == 1) {
                ((WagerTicketListFragment) getTargetFragment()).showTicketList();
            }

            getActivity().onBackPressed();
        }
    }

    @Override
    public void onDialogItemClick(int which) {
        // Item 1 saves the ticket as FAVOURITE and passes null to the save dialog; any other index
        // saves it as SCAN and passes the ticket's date string.
        if (which == 1) {
            mTicket.getTicketInfo().setTicketType(TicketType.FAVOURITE);
            showSaveDialog(getGame(), null, false);
        } else {
            mTicket.getTicketInfo().setTicketType(TicketType.SCAN);
            showSaveDialog(getGame(), getTicketDateString(mTicket), false);
        }
    }

    @Override
    public void onDialogSaveClick(String name) {
        // The chosen name is set on the cached ticket before it is written, so it is stored under
        // that name.
        mTicket.getTicketInfo().setName(name);

        saveTicketToDatabase(mTicket, getGame());
    }

    @Override
    public void onDialogRenameClick() {
        // Same dialog as for a scan save, with the rename flag set to true.
        showSaveDialog(getGame(), getTicketDateString(mTicket), true);
    }

    @Override
    public void onDialogReplaceClick(String oldTicketName) {
        // The old entry is removed first, and only if that succeeds is the ticket saved under the
        // same name through onDialogSaveClick.
        if (getBaseActivity().getDataSource().deleteTicket(oldTicketName, getGame(), false)) {
            onDialogSaveClick(oldTicketName);
        }
    }

    public boolean isQuickDetail() {
        return mQuickDetail;
    }

    public TextView getSanceLabel() {
        return mSanceLabel;
    }

    @Override
    public void onCheck(boolean hasData, String error) {
        // Data present shows the check button even when the fragment is detached; on failure the
        // error dialog and hiding happen only while attached.
        if (hasData) {
            mCheckButton.setVisibility(View.VISIBLE);
        } else if (isAdded()) {
            getBaseActivity().showErrorDialog(error);
            mCheckButton.setVisibility(View.GONE);
        }
    }
}
