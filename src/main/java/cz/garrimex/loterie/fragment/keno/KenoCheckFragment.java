/*
 * Lets the user enter a Keno ticket with its draw number and subscription count, then either check
 * it or save it as a favourite. onCreateView sets up the ticket, the column pager adapter and the
 * continue button's label. In add mode the continue button saves the ticket; otherwise it
 * validates the ticket, hands it to CheckTicketActivity, stores it and opens
 * KenoCheckResultFragment with the ticket in a bundle. Before each save or continue the two edit
 * fields are copied into the ticket, falling back to no draw number and a subscription of 1 when
 * the text is not a number. Choices from the delete dialog come back through onDialogItemClick.
 */
package cz.garrimex.loterie.fragment.keno;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.activity.CheckTicketActivity;
import cz.garrimex.loterie.adapter.KenoPagerAdapter;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.fragment.CheckFragment;
import cz.garrimex.loterie.fragment.dialog.KeyboardInputDialog;
import cz.garrimex.loterie.model.TicketInfo;
import cz.garrimex.loterie.model.TicketType;
import cz.garrimex.loterie.model.keno.ticket.KenoTicket;
import cz.garrimex.loterie.util.GarrimexLog;
import cz.garrimex.loterie.util.TicketUtils;
import cz.garrimex.loterie.util.Utils;

public class KenoCheckFragment extends CheckFragment<KenoTicket> {

    public static final String TAG = KenoCheckFragment.class.getSimpleName();

    public static KenoCheckFragment newInstance(boolean initTicketFromParent) {
        KenoCheckFragment fragment = new KenoCheckFragment();
        Bundle bundle = new Bundle();
        // The flag is kept in the arguments bundle under "initFromParent", so it survives
        // re-creation of the fragment.
        bundle.putBoolean("initFromParent", initTicketFromParent);
        fragment.setArguments(bundle);
        return fragment;
    }

    @InjectView(R.id.keno_lottery_edit)
    EditText mLotteryEdit;

    @InjectView(R.id.keno_subscription_edit)
    EditText mSubscriptionEdit;

    @InjectView(R.id.grid_continue)
    Button mContinue;

    @InjectView(R.id.grid_delete)
    Button mDelete;

    private KenoPagerAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_keno_grid_check, null);
        ButterKnife.inject(this, v);

        // initializeTicket must run before the adapter and the columns are built, because both
        // read the ticket through getTicket.
        initializeTicket(new KenoTicket());

        mAdapter = new KenoPagerAdapter(getActivity(), getTicket());
        // The pager gets an offset of 340 dp, converted to pixels for the screen's density.
        mAdapter.setViewOffset((int) Utils.convertDpToPixels(getActivity(), 340));

        initColumns(v, getTicket(), mAdapter);

        // The same button saves in add mode and continues to the check otherwise, and showResult
        // branches on the same isAddNewTicket flag.
        if(isAddNewTicket()) {
            mContinue.setText(R.string.check_save);
        } else {
            mContinue.setText(R.string.check_continue);
        }

        fillSubscriptionEditTexts();
        openTabsWithFullColumn();
        return v;
    }

    private void fillSubscriptionEditTexts() {
        // The draw field is filled only when the ticket has a draw id; the subscription field
        // always shows the ticket's value.
        if(getTicket().getDrawId()!=null) {
            mLotteryEdit.setText(String.valueOf(getTicket().getDrawId()));
        }
        mSubscriptionEdit.setText(String.valueOf(getTicket().getSubscription()));
    }

    @OnClick(R.id.grid_continue)
    public void showResult() {

        // In add mode the ticket is saved without the column checks. Otherwise it moves on only
        // when checkColumns passes. The keyboard is hidden in every case.
        if(isAddNewTicket()) {
            saveFavouriteTicket();
        } else if(checkColumns()) {
            ((CheckTicketActivity) getBaseActivity()).setTicket(getTicket());
            // The edit field values are written into the ticket and stored before the result
            // fragment is built from it, so the bundle carries the latest draw and subscription.
            saveDataBeforeContinue();
            GarrimexLog.i(TAG, getTicketInfoJson());

            replaceFragment(KenoCheckResultFragment.newInstance(TicketUtils.putTicketToBundle(getTicket())),
                   KenoCheckResultFragment.TAG, true);
        }
        hideSoftKeyboardInput();
    }

    @OnClick(R.id.grid_delete)
    public void deleteColumn() {
        showDeleteColumnDialog();
    }

    /**
     * Returns false after a warning dialog when the subscription is above 34 or the ticket fails
     * its column or stake check. Subscription text that does not parse skips the limit and goes
     * straight to the ticket checks.
     */
    private boolean checkColumns() {
        try {
            String subscription = mSubscriptionEdit.getText().toString();
            // For example, 35 is refused and 34 passes.
            if(Integer.parseInt(subscription)> 34) {
                showWarningDialog(getString(R.string.warning), getString(R.string.check_to_many_subscriptions));
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Empty columns are removed before both checks run, so the ticket changes even when
        // validation then fails; the warning text comes from the ticket's own message.
        getTicket().removeEmptyColumns();
        if(getTicket().checkColumns(getActivity()) && getTicket().checkStake(getActivity())) {
            return true;
        } else {
            showWarningDialog(getString(R.string.warning), getTicket().getMessage());
            return false;
        }
    }

    @Override
    public void onDialogItemClick(int position) {
        // Position 0 of the delete dialog removes the current column and 1 removes all columns;
        // any other position does nothing.
        switch (position) {
            case 0:
                deleteCurrentColumn();
                break;
            case 1:
                deleteAllColumns();
                break;
            default:
                break;
        }
    }

    @Override
    public void showKeyboardInputDialog() {
        // The dialog receives the current column position, the Keno game ordinal, 0, the ticket's
        // numbers count and getMaxNumberCount(0, 1), and has this fragment as its target with
        // request code 1.
        KeyboardInputDialog dialog = KeyboardInputDialog.newInstance(
                getCurrentPosition(), GarrimexApp.Game.KENO.ordinal(), 0, getTicket().getNumbersCount(), getTicket().getMaxNumberCount(0, 1));
        dialog.setTargetFragment(this, 1);
        dialog.show(getFragmentManager(), KeyboardInputDialog.TAG);
    }

    @Override
    public void saveFavouriteTicket() {
        try {
            // Both fields must parse. If the subscription fails after a valid draw number, the
            // draw id just set is cleared again and the subscription becomes 1.
            getTicket().setDrawId(Integer.parseInt(mLotteryEdit.getText().toString()));
            getTicket().getTicketDrawInfo().setSubscription(Integer.parseInt(mSubscriptionEdit.getText().toString()));
        } catch(NumberFormatException e) {
            getTicket().setDrawId(null);
            getTicket().getTicketDrawInfo().setSubscription(1);
            GarrimexLog.e(TAG, "Not a number, parse exception");
        }
        // The ticket fields are set before the base class's save runs.
        super.saveFavouriteTicket();
    }

    @Override
    public void saveDataBeforeContinue() {
        if(mLotteryEdit.getText()!=null) {
            Integer lotteryNumber = null;
            try {
                // A draw number that does not parse leaves lotteryNumber null, so the ticket's
                // draw id is cleared rather than kept.
                lotteryNumber = Integer.parseInt(mLotteryEdit.getText().toString());
            } catch(Exception e) {
                e.printStackTrace();
            }
            getTicket().setDrawId(lotteryNumber);
        }

        // Subscription text that is not a number ends as 1; an empty field makes Integer.valueOf
        // throw a NumberFormatException, and 1 is stored.
        try {
            if(mSubscriptionEdit.getText()==null && mSubscriptionEdit.getText().toString().isEmpty()) {
                getTicket().setSubscription(1);
            } else {
                getTicket().setSubscription(Integer.valueOf(mSubscriptionEdit.getText().toString()));
            }
        } catch(NumberFormatException e) {
            getTicket().setSubscription(1);
        }
        // The ticket is saved as the last ticket only after both fields have been written into it.
        saveLastTicket();
    }

    @Override
    public GarrimexApp.Game getGame() {
        return GarrimexApp.Game.KENO;
    }

    @Override
    public Class<KenoTicket> getTicketClass() {
        return KenoTicket.class;
    }

    @Override
    public void onDialogSaveClick(String name) {
        // The edit field values are copied into the ticket and saved as the last ticket before its
        // info is named, marked FAVOURITE and written to the database.
        saveDataBeforeContinue();
        TicketInfo ticketInfo = getTicket().getTicketInfo();
        ticketInfo.setName(name);
        ticketInfo.setTicketType(TicketType.FAVOURITE);
        saveTicketToDatabase(getTicket(), GarrimexApp.Game.KENO);
    }

    @Override
    public void deleteCurrentColumn() {
        super.deleteCurrentColumn();
    }

    @Override
    public void deleteAllColumns() {
        super.deleteAllColumns();
        // After the base class removes the columns, the fields and the ticket are reset to no draw
        // number and a subscription of 1.
        mSubscriptionEdit.setText("1");
        mLotteryEdit.setText(null);
        getTicket().setDrawId(null);
        getTicket().setSubscription(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        pushScreenToDataLayer(TAG);
    }
}
