/*
 * Lets the user enter or edit a EuroJackpot ticket: main and second-pool numbers per column, a
 * system-bet flag, an Extra 6 number and a Plus Mega code. From here the ticket is either saved as
 * a favourite or validated and passed on to the calendar. onCreateView has the inherited
 * initializeTicket set up the ticket, binds it to a pager adapter and copies its flag and extras
 * into the views. Edits flow back through saveDataBeforeContinue, which both the continue path and
 * the save-dialog path call before the ticket leaves this screen. The delete overrides clear the
 * extras alongside the columns the parent class removes.
 */
package cz.garrimex.loterie.fragment.eurojackpot;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.adapter.EuroJackpotPagerAdapter;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.fragment.CalendarFragment;
import cz.garrimex.loterie.fragment.CheckFragment;
import cz.garrimex.loterie.fragment.dialog.KeyboardInputDialog;
import cz.garrimex.loterie.model.TicketInfo;
import cz.garrimex.loterie.model.TicketType;
import cz.garrimex.loterie.model.eurojackpot.ticket.EurojackpotTicket;
import cz.garrimex.loterie.model.eurojackpot.ticket.EurojackpotTip;
import cz.garrimex.loterie.model.eurojackpot.ticket.Extra6;
import cz.garrimex.loterie.model.eurojackpot.ticket.PlusMega;
import cz.garrimex.loterie.model.eurojackpot.ticket.PlusMegaTip;
import cz.garrimex.loterie.util.TicketUtils;
import cz.garrimex.loterie.util.Utils;

import java.util.List;

public class EuroJackpotCheckFragment extends CheckFragment<EurojackpotTicket> {

	public static final String TAG = EuroJackpotCheckFragment.class.getSimpleName();

	@InjectView(R.id.grid_extra_number_edit)
	EditText			mExtraNumberEdit;

	@InjectView(R.id.grid_plus_mega_edit)
	EditText        	mPlusMegaEdit;

	@InjectView(R.id.grid_delete)
	Button				mGridDelete;

	@InjectView(R.id.grid_continue)
	Button				mGridContinue;

	@InjectView(R.id.grid_system_check)
	CheckBox			mGridSystemCheck;

	private EuroJackpotPagerAdapter		mAdapter;

	public static EuroJackpotCheckFragment newInstance(boolean initTicketFromParent){
		EuroJackpotCheckFragment fragment = new EuroJackpotCheckFragment();

		Bundle bundle = new Bundle();
        // Stored as the "initFromParent" argument so the flag survives fragment recreation along
        // with the other arguments.
        bundle.putBoolean("initFromParent", initTicketFromParent);
        fragment.setArguments(bundle);

		return fragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		final View v = inflater.inflate(R.layout.fragment_eurojackpot_grid_check, null);
		// Injection must happen before any of the @InjectView fields below are touched.
		ButterKnife.inject(this, v);

		// Everything after this reads the ticket back through getTicket, so the views show
		// whatever ticket initializeTicket settled on.
		initializeTicket(new EurojackpotTicket());
	
		mAdapter = new EuroJackpotPagerAdapter(getActivity(), getTicket());
		// The adapter's view offset is 190 dp converted to pixels for the current screen density.
		mAdapter.setViewOffset((int) Utils.convertDpToPixels(getActivity(), 190));

		initColumns(v, getTicket(), mAdapter);

		mGridSystemCheck.setChecked(getTicket().isIsSystem());
		// Only the first tip of each extra is shown; both helpers return null when the list has no
		// tip.
		mExtraNumberEdit.setText(getExtra6String(getTicket().getExtras().getExtra6()));
        mPlusMegaEdit.setText(getPlusMegaString(getTicket().getExtras().getPlusMega()));

		getTabHost().setSystemBet(getTicket().isIsSystem());

		// In add-new mode the continue button is relabelled as save, matching the branch taken in
		// goToCalendar.
		if(isAddNewTicket()) {
			mGridContinue.setText(R.string.check_save);
		} else {
			mGridContinue.setText(R.string.check_continue);
		}

		openTabsWithFullColumn();

		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
		pushScreenToDataLayer(TAG);
	}

	@OnClick(R.id.grid_continue)
	public void goToCalendar(){

		if(isAddNewTicket()) {
			// A new ticket goes straight to the save dialog, without running checkColumns.
			showSaveDialog(getGame(), getTicketDateString(getTicket()), false);
		} else {
			// Only a ticket that passes all checks is saved, handed to the parent activity and
			// followed by the calendar screen; on failure checkColumns has already shown the
			// warning.
			if(checkColumns()) {
				saveDataBeforeContinue();
				getParentActivity().setTicket(getTicket());
				CalendarFragment<EurojackpotTicket> calendarFragment = CalendarFragment.newInstance(GarrimexApp.Game.EUROJACKPOT);

				replaceFragment(calendarFragment, CalendarFragment.TAG, true);

			}
		}

		// The keyboard is hidden on every path, including when validation fails.
		hideSoftKeyboardInput();
	}

	@OnClick(R.id.grid_delete)
	public void deleteColumn() {
		showDeleteColumnDialog();
	}

	@OnClick(R.id.grid_system_check)
	public void onSystemBetClick(){
		// Turning system mode on switches to tab 0 before telling the tab host. Turning it off is
		// refused when column 0 holds more than 5 main or more than 2 second-pool numbers, and the
		// box is re-checked; for example, 6 main numbers keep the ticket in system mode and show
		// the warning.
		if(mGridSystemCheck.isChecked()) {
            getTicket().setIsSystem(true);
			getTabHost().setTab(0);
			getTabHost().setSystemBet(true);
		} else {
			if (getTicket().getColumnAtPosition(0).size() > 5) {
				showWarningDialog(getString(R.string.warning), getString(R.string.check_more_numbers_1) + " 1 " + getString(R.string.check_more_numbers_2));
				mGridSystemCheck.setChecked(true);
			}
			else if (getTicket().getSecondColumnAtPosition(0).size() > 2) {
				showWarningDialog(getString(R.string.warning), "Pro sloupec 1 " + getString(R.string.check_more_numbers_2));
				mGridSystemCheck.setChecked(true);
			}
			else {
                getTicket().setIsSystem(false);
				getTabHost().setSystemBet(false);
			}
		}
	}

	@Override
	public void onDialogItemClick(int item) {
		// Item 0 of the delete dialog removes the current column and item 1 removes all of them;
		// any other index does nothing.
		switch (item) {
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
	public void onDialogSaveClick(String name) {
		// View contents are copied into the ticket before its info is marked as a named favourite
		// and stored.
		saveDataBeforeContinue();
		TicketInfo ticketInfo = getTicket().getTicketInfo();

		ticketInfo.setName(name);
		ticketInfo.setTicketType(TicketType.FAVOURITE);

		saveTicketToDatabase(getTicket(), GarrimexApp.Game.EUROJACKPOT);
	}

	@Override
	public void showKeyboardInputDialog() {
		// count is 10 for a system bet and 5 otherwise. It is passed as the dialog's last
		// argument; request code 1 with this fragment as target routes the result back here.
		int count = (getTicket().isIsSystem()) ? 10 : 5;
		KeyboardInputDialog dialog = KeyboardInputDialog.newInstance(getCurrentPosition(), GarrimexApp.Game.EUROJACKPOT.ordinal(),
		                                                             0, getTicket().getNumbersCount(), count);
		dialog.setTargetFragment(this, 1);
		dialog.show(getFragmentManager(), KeyboardInputDialog.TAG);
	}

	@Override
	public void saveDataBeforeContinue() {
		// Subscription is set to 1 on every save, whatever it was before.
		getTicket().setSubscription(1);

        // An empty field stores null for the extra rather than a tip with no value; a null getText
        // leaves the ticket's value unchanged.
        if(mPlusMegaEdit.getText() != null) {
            if(mPlusMegaEdit.getText().length() > 0) {
                getTicket().getExtras().setPlusMega(getPlusMega(mPlusMegaEdit.getText().toString()));
            } else {
                getTicket().getExtras().setPlusMega(null);
            }
        }

		if(mExtraNumberEdit.getText() != null) {
			if(mExtraNumberEdit.getText().length() > 0) {
				getTicket().getExtras().setExtra6(getExtra6(mExtraNumberEdit.getText().toString()));
			} else {
				getTicket().getExtras().setExtra6(null);
			}
		}
		saveLastTicket();
	}
	
	@Override
	public GarrimexApp.Game getGame() {
		return GarrimexApp.Game.EUROJACKPOT;
	}

	@Override
	public Class<EurojackpotTicket> getTicketClass() {
		return EurojackpotTicket.class;
	}

	private boolean checkColumns(){

		// The checks run left to right and stop at the first false; the local checks add their
		// text through addMessage, and one warning dialog shows the ticket's combined message.
		if(getTicket().checkColumns(getActivity()) && checkSecondColumn() && checkExtra6()) {
			return true;
		} else {
			showWarningDialog(getString(R.string.warning), getTicket().getMessage());
		}
		return false;
	}

	private boolean checkSecondColumn() {

		boolean success = true;

		// Only columns with at least one main number are checked. Each one short of
		// getMinNumbersCountInSecondPool adds a message with its one-based index, and the loop
		// continues so every short column is reported.
		for (int i = 0; i < getTicket().getColumnListSize(); i++) {
			List<Integer> numbers = getTicket().getColumnAtPosition(i);
			if(numbers.size() > 0) {
				if(getTicket().getSecondColumnAtPosition(i).size() < getTicket().getMinNumbersCountInSecondPool()) {
					getTicket().addMessage(getString(R.string.check_second_draw_no_numbers_prefix) + (i + 1)
							+ getString(R.string.check_second_draw_not_enough_numbers_suffix));
					success = false;
				}
			}
		}
		return success;
	}

	private boolean checkExtra6() {
		// An empty Extra 6 field passes; any other text must be exactly 6 characters, so "12345"
		// fails and "123456" passes.
		if(!mExtraNumberEdit.getText().toString().isEmpty() && mExtraNumberEdit.getText().toString().length() != 6) {
			getTicket().addMessage(getString(R.string.eurojackpot_extra6_error_msg));
			return false;
		}

		return true;
	}

	@Override
	public void deleteCurrentColumn() {
		// Clearing the current column also clears Extra 6 but leaves Plus Mega as it is;
		// deleteAllColumns clears both and also drops system mode.
		super.deleteCurrentColumn();
        getTicket().getExtras().setExtra6(null);
        mExtraNumberEdit.setText("");
	}

	@Override
	public void deleteAllColumns() {
		super.deleteAllColumns();

		mGridSystemCheck.setChecked(false);
        getTicket().setIsSystem(false);

		getTicket().getExtras().setExtra6(null);
		getTicket().getExtras().setPlusMega(null);
		mExtraNumberEdit.setText("");
	    mPlusMegaEdit.setText("");
	}

	public String getExtra6String(Extra6 extra6) {
		List<EurojackpotTip> tipList = extra6.getTip();
		if(tipList.size() > 0) {
			return TicketUtils.numberListToString(tipList.get(0).getNumbers());
		} else {
			return null;
		}
	}

	public Extra6 getExtra6(String extra6String) {
		// Wraps the parsed numbers in a single new tip, the same shape getExtra6String reads back
		// from index 0.
		Extra6 extra6 = new Extra6();
		EurojackpotTip tip = new EurojackpotTip();
		tip.setNumbers(TicketUtils.stringToNumberList(extra6String));
		extra6.getTip().add(tip);
		return extra6;
	}

    public String getPlusMegaString(PlusMega plusMega) {
        List<PlusMegaTip> plusMegaTipList = plusMega.getTip();
        if(plusMegaTipList.size() > 0) {
            return plusMegaTipList.get(0).getCode();
        } else {
            return null;
        }
    }

    public PlusMega getPlusMega(String plusMegaString) {
        // Keeps the raw text as the code of a single tip, mirroring getPlusMegaString.
        PlusMega plusMega = new PlusMega();
        PlusMegaTip tip = new PlusMegaTip();
        tip.setCode(plusMegaString);
        plusMega.getTip().add(tip);
        return plusMega;
    }
}
