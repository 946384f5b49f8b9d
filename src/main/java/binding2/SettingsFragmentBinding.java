/*
 * Builds the settings views from the inflated root, then keeps them in step with
 * SecuritySettingsViewModel through dirty flags. The constructor maps the views by id into an
 * array, hands them to the base class, attaches the switch listeners and schedules a first bind.
 * setViewModel and onFieldChange set flag 0x1 and request a rebind. executeBindings then clears
 * the flags, observes four LiveData values in slots 0 to 3 and copies them into the switches.
 * Going the other way, a switch the player turns writes its LiveData and then calls the view
 * model's handler.
 */
package binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.binding2.SettingsBindingBase;
import app.security.settings.SecuritySettingsViewModel;
import cz.garrimex.loterie.R;

/**
 * The settings screen's binding (layout fragment_settings) that the settings module mapper creates. Its three
 * switches are bound both ways to the three values SecuritySettingsViewModel.refreshStatus re-reads: the PIN login
 * (powerAuthActive, onPowerAuthToggle), biometry (biometryEnabled, onBiometryToggled) and automatic login
 * (automaticLoginEnabled, saveAutomaticLogin; shown only while biometry is allowed, combinedVisibility). The screen
 * sets the biometric switch's label and visibility itself.
 */
public class SettingsFragmentBinding extends SettingsBindingBase {

    /**
     * Maps each view id to its index in the array that mapBindings returns. Index 0 is the root,
     * so the sixteen views take 1 to 16, and the array size passed below is 17.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.saveButton, 1);
        sViewsWithIds.put(R.id.resetButton, 2);
        sViewsWithIds.put(R.id.cancelButton, 3);
        sViewsWithIds.put(R.id.optionsGroup, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.notificationsSwitch, 6);
        sViewsWithIds.put(R.id.emailSwitch, 7);
        sViewsWithIds.put(R.id.smsSwitch, 8);
        sViewsWithIds.put(R.id.marketingSwitch, 9);
        sViewsWithIds.put(R.id.newsletterSwitch, 10);
        sViewsWithIds.put(R.id.offersSwitch, 11);
        sViewsWithIds.put(R.id.titleText, 12);
        sViewsWithIds.put(R.id.subtitleText, 13);
        sViewsWithIds.put(R.id.descriptionText, 14);
        sViewsWithIds.put(R.id.footerText, 15);
        sViewsWithIds.put(R.id.biometricsSwitch, 16);
    }

    public SettingsFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private SettingsFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the local field count, one observer slot for each LiveData that executeBindings
        // registers under ids 0 to 3. Each cast must match the view type in the layout.
        super(bindingComponent, root, 4
            , (Button) bindings[1]
            , (Button) bindings[2]
            , (Button) bindings[3]
            , (Group) bindings[4]
            , (NestedScrollView) bindings[5]
            , (SwitchMaterial) bindings[6]
            , (SwitchMaterial) bindings[7]
            , (SwitchMaterial) bindings[8]
            , (SwitchMaterial) bindings[9]
            , (SwitchMaterial) bindings[10]
            , (SwitchMaterial) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (SwitchMaterial) bindings[16]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Field numbers 0, 1 and 2 select PIN login, biometry and automatic login in switchValue,
        // so notificationsSwitch carries PIN login, biometricsSwitch biometry and offersSwitch
        // automatic login.
        bindSwitch(notificationsSwitch, 0);
        bindSwitch(biometricsSwitch, 1);
        bindSwitch(offersSwitch, 2);
        // Sets flag 0x2 and requests a rebind, so executeBindings runs once even before a view
        // model is set; in that case it returns early.
        invalidateAll();
    }

    /** The view model's value behind switch [field] (0 PIN login, 1 biometry, 2 automatic login). */
    private androidx.lifecycle.MutableLiveData<Boolean> switchValue(SecuritySettingsViewModel model, int field) {
        // Any field other than 0 or 1 falls through to automatic login.
        switch (field) {
            case 0: return model.getPowerAuthActive();
            case 1: return model.getBiometryEnabled();
            default: return model.getAutomaticLoginEnabled();
        }
    }

    /** The inverse binding: a switch the player turns writes the view model's value, then its handler runs. */
    private void bindSwitch(SwitchMaterial view, int field) {
        view.setOnCheckedChangeListener((button, checked) -> {
            SecuritySettingsViewModel model = viewModel;
            // executeBindings calls setChecked, which fires this listener again. This check stops
            // that call from writing the value back and re-running a handler. Example: the value
            // is true, setChecked(true) reports true, the values are equal, and the listener
            // returns. It also does nothing while no view model is bound.
            if (model == null || Boolean.valueOf(checked).equals(switchValue(model, field).getValue())) return;
            // The LiveData is written first, so the view model already holds the new value when
            // its handler is called.
            switchValue(model, field).setValue(checked);
            if (field == 0) model.onPowerAuthToggle();
            else if (field == 1) model.onBiometryToggled();
            else model.saveAutomaticLogin();
        });
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any earlier bits are replaced by 0x2, which
                // still counts as pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false, telling the caller this
        // layout has no such variable.
        if (app.res2.BR.viewModel == variableId) {
            setViewModel((SecuritySettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SecuritySettingsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change in any of the four registered values sets flag 0x1, and returning true makes
        // ViewDataBinding schedule a rebind.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the values are read, so a change that arrives during
            // this pass sets them again and triggers another pass.
            mDirtyFlags = 0;
        }
        SecuritySettingsViewModel model = viewModel;
        // Without a view model nothing is registered or updated, and the switches keep their
        // current state.
        if (model == null) return;
        // The three switches follow their values; the automatic login switch shows only while biometry is allowed.
        updateLiveDataRegistration(0, model.getPowerAuthActive());
        // Each call swaps the observer in its slot for the current LiveData; slot numbers must
        // stay below the local field count of 4.
        updateLiveDataRegistration(1, model.getBiometryEnabled());
        updateLiveDataRegistration(2, model.getAutomaticLoginEnabled());
        updateLiveDataRegistration(3, model.getCombinedVisibility());
        // A null or false value turns a switch off, since only Boolean.TRUE counts as checked.
        notificationsSwitch.setChecked(Boolean.TRUE.equals(model.getPowerAuthActive().getValue()));
        biometricsSwitch.setChecked(Boolean.TRUE.equals(model.getBiometryEnabled().getValue()));
        offersSwitch.setChecked(Boolean.TRUE.equals(model.getAutomaticLoginEnabled().getValue()));
        // GONE rather than INVISIBLE, so the hidden switch takes no space in the layout.
        offersSwitch.setVisibility(Boolean.TRUE.equals(model.getCombinedVisibility().getValue()) ? View.VISIBLE : View.GONE);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel and its four values
        flag 1 (0x2L): null
    flag mapping end*/
}
