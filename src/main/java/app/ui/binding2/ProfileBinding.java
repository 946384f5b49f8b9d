/*
 * Binds an account screen to a MyAccountViewModel and an ErrorPresentation. Five LiveData values
 * from the model drive a balance label, an account-info label, a switch's checked state and two
 * visibilities, while eleven keypad buttons and the switch forward clicks to the model through
 * numbered ItemSelectListener ids. Observers, setters and invalidateAll only set bits in
 * dirtyFlags and request a rebind; executeBindings later takes the bits in one locked snapshot and
 * updates only the views whose masks match. Two included bindings, a SwitchBinding and a
 * KeypadBinding, get the model, the lifecycle owner and invalidation from this class and are
 * executed at the end of each pass.
 */
package app.ui.binding2;


import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.ids.BindingFlags;
import app.ids.BindingIds;
import app.ids.Constants;
import app.state.ErrorPresentation;
import app.ui.select.ItemSelectListener;
import myaccount.MyAccountViewModel;
import ui.text.TextViewKt;
import app.binding3.ViewBindingAdapter;

import com.google.android.material.switchmaterial.SwitchMaterial;

import java.math.BigDecimal;

public class ProfileBinding extends SettingsBinding implements ItemSelectListener.ItemSelectCallback {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sparseViewIds;
    private final LinearLayout linearRoot;
    private final View.OnClickListener toggleClickListener;
    private final View.OnClickListener withdrawClickListener;
    private final View.OnClickListener depositClickListener;
    private final View.OnClickListener bonusOffersClickListener;
    private final View.OnClickListener myBonusesClickListener;
    private final View.OnClickListener detailsClickListener;
    private final View.OnClickListener securityClickListener;
    private final View.OnClickListener changePasswordClickListener;
    private final View.OnClickListener documentUploadClickListener;
    private final View.OnClickListener transactionsClickListener;
    private final View.OnClickListener extraClickListener;
    private final View.OnClickListener bonusesClickListener;
    /**
     * When the switch's checked state changes, copies isChecked() into the model's
     * getNetLossEnabled LiveData, and does nothing if the model or that LiveData is null.
     */
    private InverseBindingListener switchListener;
    /**
     * Bits: 1 balance, 2 net-loss enabled, 4 settings enabled, 8 SwitchBinding, 16 account info,
     * 32 net-loss state, 64 KeypadBinding, 128 view model, 256 state model, 512 full rebind. Every
     * mask tested in executeBindings contains 512. Bits 8 and 64 appear in no mask, because the
     * includes are brought up to date by executeBindingsOn at the end of each pass.
     */
    private long dirtyFlags;

    static {
        // Sized for 23 mapped views; the container at slot 1 includes two layouts at slots 16 and
        // 17, which the constructor casts to SwitchBinding and KeypadBinding respectively.
        IncludedLayouts layouts = new IncludedLayouts(23);
        layouts.setIncludes(1, new String[]{"layout_verification_account", "layout_blocked_account"}, new int[]{16, 17}, new int[]{BindingIds.layout_verification_account, BindingIds.layout_blocked_account});
        includes = layouts;
        sparseViewIds = new SparseIntArray();
        SparseIntArray viewIds = sparseViewIds;
        // Slots 18 to 22 are found by id only; they go to the superclass, but nothing here binds a
        // value to them.
        viewIds.put(Constants.headerLayout, 18);
        viewIds.put(Constants.headerText, 19);
        viewIds.put(Constants.divider, 20);
        viewIds.put(Constants.labelText1, 21);
        viewIds.put(Constants.labelText3, 22);
    }

    public ProfileBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 23, includes, sparseViewIds));
    }

    /**
     * Bit 64 marks that the included keypad binding changed as a whole; any finer field id returns
     * false, so no rebind is requested.
     */
    private boolean onKeypadBindingChanged(KeypadBinding binding, int fieldId) {
        if (fieldId != BindingFlags._all) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 64;
            }
            return true;
        }
    }

    private boolean onVerificationChanged(SwitchBinding binding, int fieldId) {
        if (fieldId != BindingFlags._all) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
    }

    /**
     * Every on...Changed handler keeps the same rule: only a whole-value change
     * (BindingFlags._all) sets its bit under the lock and returns true, which tells
     * ViewDataBinding to schedule a rebind. Slot 0 holds the balance LiveData, so bit 1 makes the
     * next pass reformat labelText4.
     */
    private boolean onBalanceChanged(MutableLiveData data, int fieldId) {
        if (fieldId != BindingFlags._all) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
    }

    /**
     * Slot 5 is registered to getNetLossStateLiveData; bit 32 re-reads it and sets the visibility
     * of the whole keypad include.
     */
    private boolean onBonusFlagChanged(MutableLiveData data, int fieldId) {
        if (fieldId != BindingFlags._all) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 32;
            }
            return true;
        }
    }

    /**
     * Slot 1 is registered to getNetLossEnabled; bit 2 re-reads it and sets the switch's checked
     * state.
     */
    private boolean onVerifiedChanged(MutableLiveData data, int fieldId) {
        if (fieldId != BindingFlags._all) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
    }

    /**
     * Slot 2 is registered to getSettingsEnabledLiveData; bit 4 re-reads it and shows or hides
     * keypadButton1.
     */
    private boolean onBlockedChanged(MutableLiveData data, int fieldId) {
        if (fieldId != BindingFlags._all) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
    }

    /**
     * Slot 4 is registered to getAccountInfoLiveData; bit 16 copies its String into labelText2.
     */
    private boolean onTextChanged(MutableLiveData data, int fieldId) {
        if (fieldId != BindingFlags._all) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 16;
            }
            return true;
        }
    }

    @Override
    protected boolean onFieldChange(int id, Object obj, int flags) {
        // The case numbers must match the slot indexes passed to updateLiveDataRegistration (0, 1,
        // 2, 4, 5) and the two include slots (3 and 6); with a mismatch the casts below would
        // throw ClassCastException.
        switch(id) {
            case 0:
                return onBalanceChanged((MutableLiveData) obj, flags);
            case 1:
                return onVerifiedChanged((MutableLiveData) obj, flags);
            case 2:
                return onBlockedChanged((MutableLiveData) obj, flags);
            case 3:
                return onVerificationChanged((SwitchBinding) obj, flags);
            case 4:
                return onTextChanged((MutableLiveData) obj, flags);
            case 5:
                return onBonusFlagChanged((MutableLiveData) obj, flags);
            case 6:
                return onKeypadBindingChanged((KeypadBinding) obj, flags);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.switchBinding.setLifecycleOwner(lifecycleOwner);
        this.keypadBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BindingFlags.viewModel == variableId) {
            this.setViewModel((MyAccountViewModel)value);
            return true;
        } else if (BindingFlags.stateModel == variableId) {
            this.setStateModel((ErrorPresentation)value);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setStateModel(ErrorPresentation model) {
        this.stateModel = model;
        synchronized(this) {
            this.dirtyFlags |= 256L;
        }

        this.notifyPropertyChanged(BindingFlags.stateModel);
        super.requestRebind();
    }

    /**
     * Bit 128 is in every LiveData mask, so a new model makes the next pass re-register all five
     * observed LiveData against its getters and pass it to both includes. A null model unregisters
     * those slots and binds defaults.
     */
    public void setViewModel(MyAccountViewModel model) {
        this.viewModel = model;
        synchronized(this) {
            this.dirtyFlags |= 128L;
        }

        this.notifyPropertyChanged(BindingFlags.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onItemSelect(int id, View view) {
        switch(id) {
            case 1: {
                MyAccountViewModel model = this.viewModel;
                if (model != null) {
                    model.onNetLossChanged();
                }
                break;
            }
            case 2: {
                MyAccountViewModel model = this.viewModel;
                if (model != null) {
                    model.onWidgetClick("withdraw");
                }
                break;
            }
            case 3: {
                MyAccountViewModel model = this.viewModel;
                if (model != null) {
                    model.onWidgetClick("deposit");
                }
                break;
            }
            case 4: {
                MyAccountViewModel model = this.viewModel;
                if (model != null) {
                    model.onWidgetClick("bonusoffers");
                }
                break;
            }
            case 5: {
                MyAccountViewModel model = this.viewModel;
                if (model != null) {
                    model.onWidgetClick("mybonuses");
                }
                break;
            }
            case 6: {
                MyAccountViewModel model = this.viewModel;
                if (model != null) {
                    model.onWidgetClick("details");
                }
                break;
            }
            case 7: {
                MyAccountViewModel model = this.viewModel;
                if (model != null) {
                    model.onWidgetClick("showSecuritySettings");
                }
                break;
            }
            case 8: {
                MyAccountViewModel model = this.viewModel;
                if (model != null) {
                    model.onWidgetClick("changepassword");
                }
                break;
            }
            case 9: {
                MyAccountViewModel model = this.viewModel;
                if (model != null) {
                    model.onWidgetClick("documentupload");
                }
                break;
            }
            case 10: {
                MyAccountViewModel model = this.viewModel;
                if (model != null) {
                    model.onWidgetClick("transactionshistory");
                }
                break;
            }
            case 11: {
                MyAccountViewModel model = this.viewModel;
                if (model != null) {
                    model.onGarriRioClick();
                }
                break;
            }
            // Id 12 comes from keypadButton5 and reloads user data rather than opening a widget.
            case 12: {
                MyAccountViewModel model = this.viewModel;
                if (model != null) {
                    model.loadUserData();
                }
                break;
            }
            default:
                break;
        }

    }

    @Override
    protected void executeBindings() {
        long flags;
        // Copying and clearing the bits under the lock means a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MyAccountViewModel model = this.viewModel;
        ErrorPresentation state = this.stateModel;
        String labelText = null;
        boolean bonusVisible = false;
        boolean netLossChecked = false;
        boolean blockedVisible = false;
        BigDecimal balance = null;
        // Worked example: the balance LiveData emits, so flags becomes 1; 0x2b7 and 0x281 match
        // and only the balance is re-read. The other locals keep their defaults, but their views
        // are left alone because their own masks fail further down.
        if ((flags & 0x2b7L) != 0L) {
            if ((flags & 0x281L) != 0L) {
                // With a null model the slot is registered to null, which drops any observer from
                // the previous model, and balance stays null.
                LiveData balanceData = model != null ? model.getBalanceLiveData() : null;
                this.updateLiveDataRegistration(0, balanceData);
                if (balanceData != null) {
                    balance = (BigDecimal) balanceData.getValue();
                }
            }
            if ((flags & 0x282L) != 0L) {
                LiveData netLossData = model != null ? model.getNetLossEnabled() : null;
                this.updateLiveDataRegistration(1, netLossData);
                // safeUnbox turns a missing LiveData or a null value into false, so the switch
                // shows unchecked until a value arrives.
                netLossChecked = ViewDataBinding.safeUnbox(netLossData != null ? (Boolean) netLossData.getValue() : null);
            }
            if ((flags & 0x284L) != 0L) {
                LiveData blockedData = model != null ? model.getSettingsEnabledLiveData() : null;
                this.updateLiveDataRegistration(2, blockedData);
                blockedVisible = ViewDataBinding.safeUnbox(blockedData != null ? (Boolean) blockedData.getValue() : null);
            }
            if ((flags & 0x290L) != 0L) {
                LiveData textData = model != null ? model.getAccountInfoLiveData() : null;
                this.updateLiveDataRegistration(4, textData);
                if (textData != null) {
                    labelText = (String) textData.getValue();
                }
            }
            if ((flags & 0x2a0L) != 0L) {
                LiveData bonusData = model != null ? model.getNetLossStateLiveData() : null;
                this.updateLiveDataRegistration(5, bonusData);
                bonusVisible = ViewDataBinding.safeUnbox(bonusData != null ? (Boolean) bonusData.getValue() : null);
            }
        }
        long stateFlags = flags & 0x300L;
        // bit 0x200 is set by invalidateAll, so the listeners are attached on a full rebind only
        if ((flags & 0x200L) != 0L) {
            this.keypadButton1.setOnClickListener(this.securityClickListener);
            this.keypadButton2.setOnClickListener(this.bonusOffersClickListener);
            this.keypadButton3.setOnClickListener(this.documentUploadClickListener);
            this.keypadButton4.setOnClickListener(this.depositClickListener);
            this.keypadButton5.setOnClickListener(this.bonusesClickListener);
            this.keypadButton6.setOnClickListener(this.myBonusesClickListener);
            this.keypadButton7.setOnClickListener(this.changePasswordClickListener);
            this.keypadButton8.setOnClickListener(this.detailsClickListener);
            this.keypadButton9.setOnClickListener(this.extraClickListener);
            this.keypadButton10.setOnClickListener(this.transactionsClickListener);
            this.keypadButton11.setOnClickListener(this.withdrawClickListener);
            this.switchView.setOnClickListener(this.toggleClickListener);
            // The inverse listener pushes user toggles into getNetLossEnabled, and the click
            // listener set just above also calls onNetLossChanged through id 1.
            CompoundButtonBindingAdapter.setListeners(this.switchView, null, this.switchListener);
        }
        if ((flags & 0x284L) != 0L) {
            ViewBindingAdapter.setVisible(this.keypadButton1, blockedVisible);
        }
        if ((flags & 0x2a0L) != 0L) {
            ViewBindingAdapter.setVisible(this.keypadBinding.getRoot(), bonusVisible);
        }
        if ((flags & 0x280L) != 0L) {
            // The includes get the model only when it is replaced or on a full rebind; value
            // changes inside its LiveData don't send it again.
            this.keypadBinding.setViewModel(model);
            this.switchBinding.setViewModel(model);
        }
        if ((flags & 0x282L) != 0L) {
            // Also runs on bit 2, so values that switchListener writes into getNetLossEnabled come
            // back to the switch.
            CompoundButtonBindingAdapter.setChecked(this.switchView, netLossChecked);
        }
        if (stateFlags != 0L) {
            this.switchBinding.setStateModel(state);
        }
        if ((flags & 0x290L) != 0L) {
            TextViewBindingAdapter.setText(this.labelText2, labelText);
        }
        if ((flags & 0x281L) != 0L) {
            // The BigDecimal is passed as read, which is null when the model or its value is
            // missing.
            TextViewKt.setAmountText(this.labelText4, balance);
        }
        // Runs the includes last, after they were given the model and state above, so their views
        // update in this same pass.
        ViewDataBinding.executeBindingsOn(this.switchBinding);
        ViewDataBinding.executeBindingsOn(this.keypadBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports work if this binding or either include has unapplied changes; the lock covers
        // only this object's bits.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.switchBinding.hasPendingBindings()) {
            return true;
        } else if (this.keypadBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, so 512 replaces any pending bits; since every mask
            // contains 512, the next pass refreshes all views and reattaches the listeners.
            dirtyFlags = 512L;
        }
        this.switchBinding.invalidateAll();
        this.keypadBinding.invalidateAll();
        super.requestRebind();
    }

    private ProfileBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Unpacks the mapped array by slot, with the scroll view root at slot 0; the 7 is the
        // number of observed slots, 0 to 6, that onFieldChange dispatches.
        super(component, root, 7, (Button)bindings[10], (Button)bindings[7], (Button)bindings[12], (Button)bindings[6], (Button)bindings[15], (Button)bindings[8], (Button)bindings[11], (Button)bindings[9], (Button)bindings[14], (Button)bindings[13], (Button)bindings[5], (View)bindings[20], (TextView)bindings[19], (KeypadBinding)bindings[17], (ConstraintLayout)bindings[18], (NestedScrollView)bindings[0], (SwitchMaterial)bindings[4], (SwitchBinding)bindings[16], (TextView)bindings[21], (TextView)bindings[2], (TextView)bindings[22], (TextView)bindings[3]);
        this.switchListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean checked = switchView.isChecked();
                MyAccountViewModel model = viewModel;
                if (model != null) {
                    MutableLiveData netLossFlag = model.getNetLossEnabled();
                    if (netLossFlag != null) {
                        netLossFlag.setValue(checked);
                    }
                }

            }
        };
        this.dirtyFlags = -1L;
        this.keypadButton1.setTag((Object)null);
        this.keypadButton2.setTag((Object)null);
        this.keypadButton3.setTag((Object)null);
        this.keypadButton4.setTag((Object)null);
        this.keypadButton5.setTag((Object)null);
        this.keypadButton6.setTag((Object)null);
        this.keypadButton7.setTag((Object)null);
        this.keypadButton8.setTag((Object)null);
        this.keypadButton9.setTag((Object)null);
        this.keypadButton10.setTag((Object)null);
        this.keypadButton11.setTag((Object)null);
        this.setContainedBinding((ViewDataBinding)this.keypadBinding);
        this.linearRoot = (LinearLayout)bindings[1];
        this.linearRoot.setTag((Object)null);
        this.scrollView.setTag((Object)null);
        this.switchView.setTag((Object)null);
        this.setContainedBinding((ViewDataBinding)this.switchBinding);
        this.labelText2.setTag((Object)null);
        this.labelText4.setTag((Object)null);
        this.setRootTag(root);
        // Each id must match a case in onItemSelect. Listeners are attached to buttons in
        // executeBindings on a full rebind, so an id and its button have to change together.
        this.bonusOffersClickListener = new ItemSelectListener(this, 4);
        this.bonusesClickListener = new ItemSelectListener(this, 12);
        this.changePasswordClickListener = new ItemSelectListener(this, 8);
        this.myBonusesClickListener = new ItemSelectListener(this, 5);
        this.toggleClickListener = new ItemSelectListener(this, 1);
        this.detailsClickListener = new ItemSelectListener(this, 6);
        this.withdrawClickListener = new ItemSelectListener(this, 2);
        this.transactionsClickListener = new ItemSelectListener(this, 10);
        this.documentUploadClickListener = new ItemSelectListener(this, 9);
        this.depositClickListener = new ItemSelectListener(this, 3);
        this.extraClickListener = new ItemSelectListener(this, 11);
        this.securityClickListener = new ItemSelectListener(this, 7);
        // Replaces the -1 with bit 512 and requests the first rebind, which reads every LiveData
        // and attaches the listeners; it stays last so that all fields assigned above exist.
        this.invalidateAll();
    }
}
