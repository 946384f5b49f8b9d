/*
 * Lets the user fill in Sazkamobil columns on a fresh ticket, then either save it as a favourite
 * or move on to choosing draw dates. onCreateView inflates the grid and starts an empty
 * SazkamobilTicket. It builds a SazkamobilPagerAdapter over that ticket and hands both to the base
 * CheckFragment through initColumns. The continue button drives the main path: in add-new mode it
 * calls saveFavouriteTicket; otherwise it validates, trims and converts the ticket, gives it to
 * CheckTicketActivity and opens the calendar. The delete button opens a dialog whose choice comes
 * back through onDialogItemClick.
 */
package cz.garrimex.loterie.fragment.sazkamobil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.activity.CheckTicketActivity;
import cz.garrimex.loterie.adapter.SazkamobilPagerAdapter;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.fragment.CalendarFragment;
import cz.garrimex.loterie.fragment.CheckFragment;
import cz.garrimex.loterie.model.TicketInfo;
import cz.garrimex.loterie.model.TicketType;
import cz.garrimex.loterie.model.sazkamobil.ticket.SazkamobilTicket;
import cz.garrimex.loterie.util.TicketUtils;
import cz.garrimex.loterie.util.Utils;

/**
 * Fragment for ticket checking
 */
public class GarrimexMobilCheckFragment extends CheckFragment<SazkamobilTicket> {


    public static final String TAG = GarrimexMobilCheckFragment.class.getSimpleName();
    private SazkamobilPagerAdapter mAdapter;

    @InjectView(R.id.grid_continue)
    Button mContinue;


    public static GarrimexMobilCheckFragment newInstance(boolean initTicketFromParent) {
        GarrimexMobilCheckFragment f = new GarrimexMobilCheckFragment();
        Bundle bundle = new Bundle();
        // The flag travels in the arguments bundle under "initFromParent", so it survives fragment
        // recreation, unlike a constructor argument.
        bundle.putBoolean("initFromParent", initTicketFromParent);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sazkamobil_grid_check, null);

        ButterKnife.inject(this, v);

        // The ticket must exist before the adapter is built, because the adapter is created from
        // getTicket().
        initializeTicket(new SazkamobilTicket());

        mAdapter = new SazkamobilPagerAdapter(getActivity(), getTicket());
        // -120 dp is converted to pixels for the current screen density, e.g. -240 px at density
        // 2.0, so the offset scales across devices.
        mAdapter.setViewOffset((int) Utils.convertDpToPixels(getActivity(), -120));

        initColumns(v, getTicket(), mAdapter);
        // The same button acts as save or continue, and its label follows the mode that
        // goToCalendar branches on.
        if (isAddNewTicket()) {
            mContinue.setText(R.string.check_save);
        } else {
            mContinue.setText(R.string.check_continue);
        }

        openTabsWithFullColumn();
        return v;
    }

    /**
     * Empty override, so a call to it from the base class has no effect for this game.
     */
    @Override
    public void showKeyboardInputDialog() {

    }

    @Override
    public void saveDataBeforeContinue() {
        saveLastTicket();
    }

    @OnClick(R.id.grid_continue)
    public void goToCalendar() {
        if (isAddNewTicket()) {
            saveFavouriteTicket();
        } else {
            // Order matters here. The ticket is saved as the last ticket before it is trimmed and
            // converted. The converted ticket is then set on the activity before the calendar
            // opens. The cast requires the hosting activity to be a CheckTicketActivity.
            if (checkColumns()) {
                saveDataBeforeContinue();
                getTicket().removeEmptyColumns();
                TicketUtils.convertSazkamobilTicketToSendRequest(getTicket());
                ((CheckTicketActivity) getBaseActivity()).setTicket(getTicket());

                CalendarFragment<SazkamobilTicket> calendarFragment = CalendarFragment.newInstance(GarrimexApp.Game.SAZKAMOBIL);
                replaceFragment(calendarFragment, CalendarFragment.TAG, true);
            }
        }
        // Runs on every branch, including when validation fails and a warning dialog is shown.
        hideSoftKeyboardInput();
    }

    /**
     * Returns true when the ticket accepts its columns. Otherwise it shows the ticket's own
     * message in a warning dialog and returns false, which stops goToCalendar from moving on.
     */
    private boolean checkColumns() {
        if (getTicket().checkColumns(getActivity())) {
            return true;
        } else {
            showWarningDialog(getString(R.string.warning), getTicket().getMessage());
            return false;
        }
    }

    @OnClick(R.id.grid_delete)
    public void deleteColumn() {
        showDeleteColumnDialog();
    }


    @Override
    public void onDialogItemClick(int which) {
        // Index 0 deletes the current column and index 1 deletes all columns; any other index is
        // ignored.
        switch (which) {
            case 0:
                deleteCurrentColumn();
                break;
            case 1:
                deleteAllColumns();
                break;
        }
    }

    @Override
    public GarrimexApp.Game getGame() {
        return GarrimexApp.Game.SAZKAMOBIL;
    }

    @Override
    public Class<SazkamobilTicket> getTicketClass() {
        return SazkamobilTicket.class;
    }

    @Override
    public void onDialogSaveClick(String name) {
        // Changes the current ticket's info in place, naming it and marking it FAVOURITE, before
        // the ticket is written to the database.
        TicketInfo ticketInfo = getTicket().getTicketInfo();
        ticketInfo.setName(name);
        ticketInfo.setTicketType(TicketType.FAVOURITE);

        saveTicketToDatabase(getTicket(), GarrimexApp.Game.SAZKAMOBIL);
    }

    @Override
    public void onResume() {
        super.onResume();
        pushScreenToDataLayer(TAG);
    }
}
