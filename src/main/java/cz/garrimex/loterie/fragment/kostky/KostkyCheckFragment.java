/*
 * Lets the user fill in a Kostky ticket column by column, plus a draw number and a subscription
 * count, and then either check it or save it as a favourite. onCreateView builds the ticket, a
 * pager adapter over its columns and the edit texts; the continue button leads to checkResult,
 * which in add-new mode saves and otherwise validates and opens KostkyCheckResultFragment. Edit
 * texts and ticket are kept in step by fillSubscriptionEditTexts (ticket to views),
 * saveDataBeforeContinue (views to ticket) and deleteAllColumns (both reset).
 */
package cz.garrimex.loterie.fragment.kostky;

import android.os.Bundle;
import android.util.DisplayMetrics;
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
import cz.garrimex.loterie.adapter.KostkyPagerAdapter;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.fragment.CheckFragment;
import cz.garrimex.loterie.fragment.dialog.KeyboardInputDialog;
import cz.garrimex.loterie.model.TicketInfo;
import cz.garrimex.loterie.model.TicketType;
import cz.garrimex.loterie.model.kostky.ticket.KostkyTicket;
import cz.garrimex.loterie.util.GarrimexLog;
import cz.garrimex.loterie.util.TicketUtils;
import cz.garrimex.loterie.util.Utils;

public class KostkyCheckFragment extends CheckFragment<KostkyTicket> {

    public static final String TAG = KostkyCheckFragment.class.getSimpleName();

    @InjectView(R.id.grid_delete)
    Button mGridDelete;
    @InjectView(R.id.grid_continue)
    Button mGridContinue;

    @InjectView(R.id.kostky_lottery_edit)
    EditText mLotteryEdit;
    @InjectView(R.id.kostky_subscription_edit)
    EditText mSubscriptionEdit;

    private KostkyPagerAdapter mAdapter;

    public static KostkyCheckFragment newInstance(boolean initTicketFromParent) {
        KostkyCheckFragment fragment = new KostkyCheckFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("initFromParent", initTicketFromParent);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        pushScreenToDataLayer(TAG);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_kostky_grid_check, null);
        ButterKnife.inject(this, v);

        // The ticket must exist before the adapter, initColumns and fillSubscriptionEditTexts read
        // it through getTicket.
        initializeTicket(new KostkyTicket());
        mAdapter = new KostkyPagerAdapter(getActivity(), getTicket());
        GarrimexLog.i(TAG, "DensityDPI: " + getActivity().getResources().getDisplayMetrics().densityDpi);
        // High-density screens use a smaller view offset
        if (getActivity().getResources().getDisplayMetrics().densityDpi >= DisplayMetrics.DENSITY_HIGH) {
            // DENSITY_HIGH is 240 dpi, so screens of 240 dpi and denser get 540 dp and lower
            // densities get 640 dp, each converted to pixels for the adapter.
            mAdapter.setViewOffset((int) Utils.convertDpToPixels(getActivity(), 540));
        } else {
            mAdapter.setViewOffset((int) Utils.convertDpToPixels(getActivity(), 640));
        }

        initColumns(v, getTicket(), mAdapter);

        // The button label follows the same add-new test that picks the branch in checkResult.
        if (isAddNewTicket()) {
            mGridContinue.setText(R.string.check_save);
        } else {
            mGridContinue.setText(R.string.check_continue);
        }

        fillSubscriptionEditTexts();
        openTabsWithFullColumn();
        return v;
    }

    private void fillSubscriptionEditTexts() {
        // With no draw id the lottery field keeps its current text; the subscription is always
        // written.
        if (getTicket().getDrawId() != null) {
            mLotteryEdit.setText(String.valueOf(getTicket().getDrawId()));
        }
        mSubscriptionEdit.setText(String.valueOf(getTicket().getSubscription()));
    }

    @OnClick(R.id.grid_continue)
    public void checkResult() {
        // Empty columns are dropped before both saving and checking, so neither path sees them.
        getTicket().removeEmptyColumns();

        // Add-new mode saves a favourite without running checkColumns; otherwise the host, which
        // must be a CheckTicketActivity for the cast, gets the ticket and the result screen opens
        // only if validation passes.
        if (isAddNewTicket()) {
            saveFavouriteTicket();

        } else if (checkColumns()) {
            ((CheckTicketActivity) getBaseActivity()).setTicket(getTicket());

            getTicket().removeEmptyColumns();
            // Copies draw number and subscription from the edit texts into the ticket before it is
            // packed into the result fragment's bundle.
            saveDataBeforeContinue();
            GarrimexLog.i(TAG, "ticket is OK");

            replaceFragment(KostkyCheckResultFragment.newInstance(TicketUtils.putTicketToBundle(getTicket())), KostkyCheckResultFragment.TAG, true);
        }
        hideSoftKeyboardInput();
    }

    private boolean checkColumns() {
        try {
            String subscription = mSubscriptionEdit.getText().toString();
            // Example: "40" is over 34 and stops the check with a warning; empty or non-numeric
            // text throws, is caught, and falls through to the column and deposit checks.
            if (Integer.parseInt(subscription) > 34) {
                showWarningDialog(getString(R.string.warning), getString(R.string.check_to_many_subscriptions));
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If either check fails, the warning shows the ticket's getMessage() text.
        if (getTicket().checkColumns(getActivity()) && getTicket().checkDeposits(getActivity())) {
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
    public void onDialogItemClick(int position) {
        // Position 0 deletes the column in view and 1 deletes every column; other positions do
        // nothing.
        switch (position) {
            case 0:
                deleteCurrentColumn();
                break;

            case 1:
                deleteAllColumns();
                break;
        }
    }

    @Override
    public void onDialogSaveClick(String name) {
        // Runs first so that the typed draw number and subscription are in the ticket before it is
        // named, marked FAVOURITE and stored.
        saveDataBeforeContinue();
        TicketInfo ticketInfo = getTicket().getTicketInfo();
        ticketInfo.setName(name);
        ticketInfo.setTicketType(TicketType.FAVOURITE);

        saveTicketToDatabase(getTicket(), GarrimexApp.Game.KOSTKY);
    }

    @Override
    public void showKeyboardInputDialog() {
        KeyboardInputDialog dialog = KeyboardInputDialog.newInstance(getCurrentPosition(), GarrimexApp.Game.KOSTKY.ordinal(), 6, 36, 31);
        dialog.setTargetFragment(this, 1);
        dialog.show(getFragmentManager(), KeyboardInputDialog.TAG);
    }

    @Override
    public void saveDataBeforeContinue() {
        if (mLotteryEdit.getText() != null) {
            // Text that does not parse, including an empty field, leaves lotteryNumber null, so
            // the ticket's draw id is cleared rather than kept.
            Integer lotteryNumber = null;
            try {
                lotteryNumber = Integer.parseInt(mLotteryEdit.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            getTicket().setDrawId(lotteryNumber);
        }

        try {
            // Example: "3" sets 3, while empty text or "abc" both fall back to 1.
            if (mSubscriptionEdit.getText() != null && !mSubscriptionEdit.getText().toString().isEmpty()) {
                getTicket().setSubscription(Integer.valueOf(mSubscriptionEdit.getText().toString()));
            } else {
                getTicket().setSubscription(1);
            }
        } catch (NumberFormatException ex) {
            getTicket().setSubscription(1);
        }

        saveLastTicket();
    }

    @Override
    public GarrimexApp.Game getGame() {
        return GarrimexApp.Game.KOSTKY;
    }

    @Override
    public Class<KostkyTicket> getTicketClass() {
        return KostkyTicket.class;
    }

    @Override
    public void deleteCurrentColumn() {
        super.deleteCurrentColumn();
    }

    @Override
    public void deleteAllColumns() {
        super.deleteAllColumns();
        // Resets view and ticket to the same defaults: subscription 1 and no draw number.
        mSubscriptionEdit.setText("1");
        mLotteryEdit.setText(null);
        getTicket().setDrawId(null);
        getTicket().setSubscription(1);

    }
}
