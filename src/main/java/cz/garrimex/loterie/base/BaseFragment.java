/*
 * Gives game screens shared helpers over their host activity, which must be a BaseFragmentActivity
 * because getBaseActivity casts to it. Each dialog is shown with this fragment as its target, and
 * the empty onDialog methods are the hooks a subclass overrides to act on a choice, as with the
 * list choice returning in onDialogItemClick. Saving a ticket goes through the activity's data
 * source, and a clashing name reopens the save dialog.
 */
package cz.garrimex.loterie.base;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.database.GarrimexDataSource;
import cz.garrimex.loterie.fragment.dialog.ListDialog;
import cz.garrimex.loterie.fragment.dialog.SaveDialog;
import cz.garrimex.loterie.fragment.dialog.WarningDialog;
import cz.garrimex.loterie.fragment.dialog.YesNoDialog;
import cz.garrimex.loterie.model.Ticket;
import cz.garrimex.loterie.util.DateUtils;

import java.util.ArrayList;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

/**
 * Base of the fragments of this version: the activity, the dialogs (warning, yes/no, list, save)
 * with their callbacks, and saving a ticket to the data source.
 */
public abstract class BaseFragment extends Fragment {

    public static final String TAG = BaseFragment.class.getSimpleName();

    public BaseFragmentActivity getBaseActivity() {
        // Throws ClassCastException under any other activity type, and gives null while the
        // fragment is not attached.
        return (BaseFragmentActivity) getActivity();
    }

    public void pushScreenToDataLayer(String screenName) {
        getBaseActivity().pushScreenToDataLayer(screenName);
    }

    public void replaceFragment(Fragment fragment, String tag, boolean addToBackStack) {
        getBaseActivity().replaceFragment(fragment, tag, addToBackStack);
    }

    public void showWarningDialog(String title, String message) {
        WarningDialog.newInstance(title, message).show(getFragmentManager(), WarningDialog.TAG);
    }

    public void showError(String message) {
        Crouton.makeText(getActivity(), message, Style.ALERT).show();
    }

    public void showError() {
        showError(getString(R.string.error_unexpected));
    }

    public void showErrorMessage() {
        showError(getString(R.string.error_no_data));
    }

    public void hideSoftKeyboardInput() {
        // Without a view there is no window token to close the keyboard from, so the call is
        // skipped instead of failing.
        if (getView() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }

    public String getEditTextContent(EditText editText) {
        // Surrounding whitespace is dropped, so a field holding only spaces yields an empty
        // string.
        return editText.getText().toString().trim();
    }

    /**
     * The ticket's draw date as d. M. yyyy, the name a scanned ticket is offered.
     */
    public String getTicketDateString(Ticket ticket) {
        // The draw date must arrive as yyyy-MM-dd; day and month come out without leading zeros.
        return DateUtils.formatDate(ticket.getTicketDrawInfo().getDate(), "yyyy-MM-dd", "d. M. yyyy");
    }

    public void showYesNoDialog() {
        YesNoDialog dialog = YesNoDialog.newInstance();
        // Making this fragment the target lets the dialog reach it once shown; request code 0 is
        // not read anywhere in this class.
        dialog.setTargetFragment(this, 0);
        dialog.show(getFragmentManager(), YesNoDialog.TAG);
    }

    /**
     * Offers the two ways to keep a ticket: as a scanned ticket (item 0) or as a favourite
     * (item 1); the choice comes back in onDialogItemClick.
     */
    public void showSaveTicketDialogList() {
        ArrayList<String> list = new ArrayList<>();
        list.add(getString(R.string.tickets_save_scanned));
        list.add(getString(R.string.tickets_save_favourite));
        ListDialog dialog = ListDialog.newInstance(list);
        dialog.setTargetFragment(this, 0);
        dialog.show(getFragmentManager(), ListDialog.TAG);
    }

    public void showSaveDialog(GarrimexApp.Game game, String name, boolean isDuplicate) {
        SaveDialog dialog = SaveDialog.newInstance(game, name, isDuplicate);
        dialog.setTargetFragment(this, 0);
        dialog.show(getFragmentManager(), SaveDialog.TAG);
    }

    /**
     * Saves the ticket under its name; a name the game already has asks for another one.
     */
    public void saveTicketToDatabase(Ticket ticket, GarrimexApp.Game game) {
        // OK shows a confirmation, DUPLICITY reopens the save dialog flagged as a duplicate with
        // the ticket's current name, and any other status shows the generic unexpected error.
        GarrimexDataSource.SaveStatus status = getBaseActivity().getDataSource().saveTicket(ticket, game, true);
        if (status == GarrimexDataSource.SaveStatus.OK) {
            Crouton.makeText(getActivity(), R.string.tickets_save_success, Style.INFO).show();
        } else if (status == GarrimexDataSource.SaveStatus.DUPLICITY) {
            showSaveDialog(game, ticket.getTicketInfo().getName(), true);
        } else {
            showError();
        }
    }

    /**
     * These do nothing here, so a subclass overrides only the results its own dialogs can send.
     */
    public void onDialogYesClick() {
    }

    public void onDialogNoClick() {
    }

    public void onDialogItemClick(int which) {
    }

    public void onDialogSaveClick(String name) {
    }

    public void onDialogRenameClick() {
    }

    public void onDialogReplaceClick(String oldTicketName) {
    }
}
