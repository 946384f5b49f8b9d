/*
 * Binds a form with three NumberPickerView wheels, stake and duration texts, and two included
 * layouts (a loading overlay and an error layout) to a BetFormViewModel and an ErrorPresentation.
 * Eight LiveData slots are observed through updateLiveDataRegistration. When one of them emits,
 * onFieldChange turns its slot into a dirty bit, and executeBindings reads the bits once,
 * re-fetches only the LiveData whose masks match, and writes only the views under those same
 * masks. Setting either variable, or calling invalidateAll, sets a higher bit that the matching
 * masks include, so every dependent view refreshes. Picker edits flow back to the model through
 * three small listener classes, and clicks flow through PositionClickListener ids into
 * onItemClick.
 */
package app.binding;


import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.vallenex.DrawDateBetViewModel;
import app.vallenex.MultiplierBetCalculator;
import vallenex.WinningsCalculator;
import app.astro2.BetFormViewModel;
import app.binding3.ViewBindingAdapter;
import app.click.PositionClickListener;
import app.includes.ListItemBinding;
import app.includes.ProgressOverlayBinding;
import app.navigation3.LayoutOffsets;
import app.res2.LayoutIds;
import app.state.ErrorPresentation;
import app.state.ScreenStateViewModel;
import app.zodiac.NumberPickerData;
import app.zodiac.ZodiacWidgetType;
import ui.format.BetTextKt;
import ui.format.NumberPickerValueListener;
import ui.format.NumberPickerViewKt;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import java.math.BigDecimal;

public class ClockSettingsBinding extends MainFormBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Sized to the 38 binding slots. The static block registers two layouts included inside slot 1
     * (the root ConstraintLayout), and their bindings land in slots 36 and 37.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(38);

    /**
     * No id map is used, so every slot below is filled from the views' binding tags.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = null;

    /**
     * Created on the first pass that has a view model and reused after that. bind() points it at
     * the current model on each pass.
     */
    private AstronomicalListener astronomicalListener;

    private SunriseListener sunriseListener;

    private SunsetListener sunsetListener;

    /**
     * Bits 0x1 to 0x80 stand for LiveData slots 0 to 7, 0x100 for the view model, 0x200 for the
     * state holder and 0x400 for a full refresh. The initial -1 keeps everything pending until the
     * constructor's invalidateAll sets 0x400.
     */
    private long dirtyFlags = -1L;

    private final NestedScrollView scrollView;

    private final ConstraintLayout rootLayout;

    private final AppCompatImageView backIcon;

    private final ProgressOverlayBinding loadingOverlay;

    private final TextView headerText;

    private final AppCompatImageView headerIcon;

    private final ListItemBinding errorLayout;

    private final TextView titleText;

    private final TextView subtitleText;

    private final TextView valueText;

    private final TextView labelText;

    private final TextView hintText;

    private final TextView footerText;

    private final AppCompatImageView actionIcon;

    private final TextView captionText;

    private final View.OnClickListener onIncrementClick;

    private final View.OnClickListener onDecrementClick;

    private final View.OnClickListener onResetClick;

    private final View.OnClickListener onCloseClick;

    static {
        // Both included layouts sit under slot 1. Their bindings go to slots 36 and 37, with the
        // layout ids LayoutIds.mergeTransparentLoadingOverlay and LayoutIds.mergeErrorLayout.
        INCLUDES.setIncludes(1, new String[]{"merge_transparent_loading_overlay", "merge_error_layout"}, new int[]{36, 37}, new int[]{LayoutIds.mergeTransparentLoadingOverlay, LayoutIds.mergeErrorLayout});
    }

    public ClockSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and returns a 38-entry array, including the two included
        // bindings, which the private constructor then casts into fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Handles slot 6, the day picker. Only a whole-object change (LayoutOffsets.all) marks 0x40
     * and returns true, and a true return makes the base class schedule a rebind. Any other field
     * id is ignored.
     */
    private boolean onChangeDetailState(DrawDateBetViewModel drawDateBetViewModel, int id) {
        if (id == LayoutOffsets.all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 7, the duration flow that feeds countText. It marks 0x80.
     */
    private boolean onChangeOptionState(LiveData liveData, int id) {
        if (id == LayoutOffsets.all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 4, the month picker behind sunsetPicker. It marks 0x10.
     */
    private boolean onChangeLoadingState(DrawDateBetViewModel drawDateBetViewModel, int id) {
        if (id == LayoutOffsets.all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 0, the stake selector shown in betAmountText. It marks 0x1.
     */
    private boolean onChangeTitleState(MultiplierBetCalculator multiplierBetCalculator, int id) {
        if (id == LayoutOffsets.all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 3, the ready flag that enables most views. It marks 0x8.
     */
    private boolean onChangeValueState(LiveData liveData, int id) {
        if (id == LayoutOffsets.all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 is the empty flag and marks 0x4.
     */
    private boolean onChangeErrorState(LiveData liveData, int id) {
        if (id == LayoutOffsets.all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 1, the duration selector shown in winningsText. It marks 0x2.
     */
    private boolean onChangeStatusState(WinningsCalculator winningsCalculator, int id) {
        if (id == LayoutOffsets.all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 5, the year picker behind sunrisePicker. It marks 0x20.
     */
    private boolean onChangeMessageState(DrawDateBetViewModel drawDateBetViewModel, int id) {
        if (id == LayoutOffsets.all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings.
        // The two numberings must stay in step, or an emission would mark the wrong bit. An
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleState((MultiplierBetCalculator) object, fieldId);
            case 1 :
                return onChangeStatusState((WinningsCalculator) object, fieldId);
            case 2 :
                return onChangeErrorState((LiveData) object, fieldId);
            case 3 :
                return onChangeValueState((LiveData) object, fieldId);
            case 4 :
                return onChangeLoadingState((DrawDateBetViewModel) object, fieldId);
            case 5 :
                return onChangeMessageState((DrawDateBetViewModel) object, fieldId);
            case 6 :
                return onChangeDetailState((DrawDateBetViewModel) object, fieldId);
            case 7 :
                return onChangeOptionState((LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so the two included bindings can observe their own LiveData under the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        loadingOverlay.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only the view model id and the state holder id. Any other id returns false, so
        // the caller can tell the variable was not applied.
        if (LayoutOffsets.viewModel == variableId) {
            setViewModel((BetFormViewModel) variable);
            return true;
        } else if (LayoutOffsets.stateHolder == variableId) {
            setStateHolder((ErrorPresentation) variable);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets 0x200, which only the state-holder branch (mask 0x600) reads. A new holder therefore
     * re-feeds errorLayout.setContentModel and skips every LiveData re-fetch.
     */
    @Override
    public void setStateHolder(ErrorPresentation stateHolder) {
        this.stateHolder = stateHolder;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(LayoutOffsets.stateHolder);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int callbackId, View mView1) {
        // The ids come from the PositionClickListener instances built in the constructor. Id 1 is
        // on iconButton and calls requestSubmit. Ids 2 (countText) and 3 (betAmountText) both call
        // emitStakeAndDuration. Id 4 is on confirmButton and calls checkUserLoggedIn.
        switch (callbackId) {
            case 1 :
                {
                    // Read once into a local so the null check and the call see the same model. A
                    // click before setViewModel does nothing.
                    BetFormViewModel viewModel = this.viewModel;
                    if (null != viewModel) {
                        viewModel.requestSubmit();
                    }
                    break;
                }
            case 2 :
                {
                    BetFormViewModel viewModel = this.viewModel;
                    if (null != viewModel) {
                        viewModel.emitStakeAndDuration();
                    }
                    break;
                }
            case 3 :
                {
                    BetFormViewModel viewModel = this.viewModel;
                    if (null != viewModel) {
                        viewModel.emitStakeAndDuration();
                    }
                    break;
                }
            case 4 :
                {
                    BetFormViewModel viewModel = this.viewModel;
                    if (null != viewModel) {
                        viewModel.checkUserLoggedIn();
                    }
                    break;
                }
        }
    }

    /**
     * Sets 0x100, which every LiveData mask includes. The next pass re-fetches all eight LiveData
     * from the new model and re-registers each slot, which replaces the observers held on the old
     * model's LiveData.
     */
    public void setViewModel(BetFormViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(LayoutOffsets.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot is taken and cleared under the lock, so an emission that arrives during the
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BetFormViewModel viewModel = this.viewModel;
        ErrorPresentation stateHolder = this.stateHolder;
        AstronomicalListener astronomicalValueListener;
        NumberPickerData astronomicalData;
        SunriseListener sunriseValueListener;
        NumberPickerData sunriseData;
        boolean empty;
        SunsetListener sunsetValueListener;
        NumberPickerData sunsetData;
        String count;
        BigDecimal betAmount;
        BigDecimal winnings;
        boolean contentVisible;
        // 0x5ff is every bit except 0x200. When only the state holder changed, all LiveData work
        // is skipped and the locals take the defaults set in the else branch.
        if ((0x5ffL & dirtyFlags) != 0L) {
            // The day picker is recomputed when slot 6 emits, when the model changes or on a full
            // refresh (0x40, 0x100 or 0x400). With a null model the slot is unregistered, and the
            // picker receives null data and a null listener.
            if ((dirtyFlags & 0x540L) != 0L) {
                LiveData astronomicalPickerLiveData;
                if (viewModel != null) {
                    AstronomicalListener tempValueListener = this.astronomicalListener;
                    if (tempValueListener == null) {
                        tempValueListener = new AstronomicalListener();
                        this.astronomicalListener = tempValueListener;
                    }
                    // bind returns the cached listener now pointed at this model, so the picker
                    // keeps the same listener instance across passes.
                    astronomicalValueListener = tempValueListener.bind(viewModel);
                    astronomicalPickerLiveData = viewModel.getDayPicker();
                } else {
                    astronomicalValueListener = null;
                    astronomicalPickerLiveData = null;
                }
                // Registering in slot 6 routes this LiveData's emissions to onChangeDetailState.
                // Passing null removes any earlier observer in that slot.
                updateLiveDataRegistration(6, astronomicalPickerLiveData);
                astronomicalData = astronomicalPickerLiveData != null ? (NumberPickerData) astronomicalPickerLiveData.getValue() : null;
            } else {
                astronomicalData = null;
                astronomicalValueListener = null;
            }
            // The stake selector in slot 0. For example, if only the stake emits, the flags are
            // 0x1, and only this branch and the betAmountText write below run.
            if ((dirtyFlags & 0x501L) != 0L) {
                LiveData betAmountLiveData;
                if (viewModel != null) {
                    betAmountLiveData = viewModel.getStakeSelector();
                } else {
                    betAmountLiveData = null;
                }
                updateLiveDataRegistration(0, betAmountLiveData);
                if (betAmountLiveData != null) {
                    betAmount = (BigDecimal) betAmountLiveData.getValue();
                } else {
                    betAmount = null;
                }
            } else {
                betAmount = null;
            }
            // The duration selector in slot 1. Its BigDecimal ends up in winningsText through
            // setAmountWithLabel.
            if ((dirtyFlags & 0x502L) != 0L) {
                LiveData winningsLiveData;
                if (viewModel != null) {
                    winningsLiveData = viewModel.getDurationSelector();
                } else {
                    winningsLiveData = null;
                }
                updateLiveDataRegistration(1, winningsLiveData);
                if (winningsLiveData != null) {
                    winnings = (BigDecimal) winningsLiveData.getValue();
                } else {
                    winnings = null;
                }
            } else {
                winnings = null;
            }
            // The year picker in slot 5, which feeds sunrisePicker together with its listener.
            if ((dirtyFlags & 0x520L) != 0L) {
                LiveData sunrisePickerLiveData;
                if (viewModel != null) {
                    SunriseListener tempValueListener2 = this.sunriseListener;
                    if (tempValueListener2 == null) {
                        tempValueListener2 = new SunriseListener();
                        this.sunriseListener = tempValueListener2;
                    }
                    sunriseValueListener = tempValueListener2.bind(viewModel);
                    sunrisePickerLiveData = viewModel.getYearPicker();
                } else {
                    sunriseValueListener = null;
                    sunrisePickerLiveData = null;
                }
                updateLiveDataRegistration(5, sunrisePickerLiveData);
                if (sunrisePickerLiveData != null) {
                    sunriseData = (NumberPickerData) sunrisePickerLiveData.getValue();
                } else {
                    sunriseData = null;
                }
            } else {
                sunriseValueListener = null;
                sunriseData = null;
            }
            // 0x50c covers both screen-state slots (0x4 empty, 0x8 content visible), so
            // getScreenState is read once for either.
            if ((0x50cL & dirtyFlags) != 0L) {
                ScreenStateViewModel screenState;
                if (viewModel != null) {
                    screenState = viewModel.getUiStateHolder();
                } else {
                    screenState = null;
                }
                // Nested under the 0x50c check, so screenState is already known. Either of the two
                // sub-masks can run alone.
                if ((dirtyFlags & 0x504L) != 0L) {
                    LiveData emptyLiveData;
                    if (screenState != null) {
                        emptyLiveData = screenState.getEmpty();
                    } else {
                        emptyLiveData = null;
                    }
                    updateLiveDataRegistration(2, emptyLiveData);
                    // safeUnbox turns a null Boolean into false, so a missing state reads as not
                    // empty.
                    empty = ViewDataBinding.safeUnbox(emptyLiveData != null ? (Boolean) emptyLiveData.getValue() : null);
                } else {
                    empty = false;
                }
                // The ready flag in slot 3. Its value drives setEnabled on most views in the write
                // section.
                if ((dirtyFlags & 0x508L) != 0L) {
                    LiveData contentVisibleLiveData;
                    if (screenState != null) {
                        contentVisibleLiveData = screenState.getReady();
                    } else {
                        contentVisibleLiveData = null;
                    }
                    updateLiveDataRegistration(3, contentVisibleLiveData);
                    contentVisible = ViewDataBinding.safeUnbox(contentVisibleLiveData != null ? (Boolean) contentVisibleLiveData.getValue() : null);
                } else {
                    contentVisible = false;
                }
            } else {
                empty = false;
                contentVisible = false;
            }
            // The month picker in slot 4, which feeds sunsetPicker. A null model unregisters the
            // slot and leaves both data and listener null.
            if ((dirtyFlags & 0x510L) != 0L) {
                LiveData sunsetPickerLiveData;
                if (viewModel != null) {
                    sunsetPickerLiveData = viewModel.getMonthPicker();
                    SunsetListener tempValueListener3 = this.sunsetListener;
                    if (tempValueListener3 == null) {
                        tempValueListener3 = new SunsetListener();
                        this.sunsetListener = tempValueListener3;
                    }
                    sunsetValueListener = tempValueListener3.bind(viewModel);
                } else {
                    sunsetPickerLiveData = null;
                    sunsetValueListener = null;
                }
                updateLiveDataRegistration(4, sunsetPickerLiveData);
                sunsetData = sunsetPickerLiveData != null ? (NumberPickerData) sunsetPickerLiveData.getValue() : null;
            } else {
                sunsetData = null;
                sunsetValueListener = null;
            }
            // The duration flow in slot 7. An Integer such as 12 becomes the text "12", and a null
            // value leaves count null.
            if ((dirtyFlags & 0x580L) != 0L) {
                LiveData countLiveData;
                if (viewModel != null) {
                    countLiveData = viewModel.getDurationFlow();
                } else {
                    countLiveData = null;
                }
                updateLiveDataRegistration(7, countLiveData);
                Integer countValue;
                if (countLiveData != null) {
                    countValue = (Integer) countLiveData.getValue();
                } else {
                    countValue = null;
                }
                if (countValue != null) {
                    count = countValue.toString();
                } else {
                    count = null;
                }
            } else {
                count = null;
            }
        } else {
            contentVisible = false;
            astronomicalData = null;
            astronomicalValueListener = null;
            winnings = null;
            sunriseValueListener = null;
            sunriseData = null;
            sunsetData = null;
            empty = false;
            sunsetValueListener = null;
            count = null;
            betAmount = null;
        }
        // Nonzero when the state holder changed (0x200) or on a full refresh (0x400).
        long stateHolderFlags = dirtyFlags & 0x600L;
        // Runs only on a full refresh, because the click listeners and picker fonts depend on no
        // data. Listener ids: confirmButton 4, iconButton 1, countText 2, betAmountText 3.
        if ((dirtyFlags & 0x400L) != 0L) {
            confirmButton.setOnClickListener(onCloseClick);
            iconButton.setOnClickListener(onDecrementClick);
            NumberPickerView picker = astronomicalPicker;
            ZodiacWidgetType widgetType = ZodiacWidgetType.ASTRONOMICAL_CLOCK;
            NumberPickerViewKt.setPickerFont(picker, widgetType);
            NumberPickerViewKt.setPickerFont(sunsetPicker, widgetType);
            NumberPickerViewKt.setPickerFont(sunrisePicker, widgetType);
            countText.setOnClickListener(onIncrementClick);
            betAmountText.setOnClickListener(onResetClick);
        }
        // Each write is gated by the same mask that computed its value, so the false and null
        // defaults from skipped branches never reach a view.
        if ((dirtyFlags & 0x508L) != 0L) {
            ViewBindingAdapter.setEnabled(confirmButton, contentVisible);
            ViewBindingAdapter.setEnabled(guideline, contentVisible);
            ViewBindingAdapter.setEnabled(bottomImage, contentVisible);
            ViewBindingAdapter.setEnabled(fourthTopImage, contentVisible);
            ViewBindingAdapter.setEnabled(thirdTopImage, contentVisible);
            ViewBindingAdapter.setEnabled(fifthTopImage, contentVisible);
            ViewBindingAdapter.setEnabled(secondTopImage, contentVisible);
            ViewBindingAdapter.setEnabled(firstTopImage, contentVisible);
            ViewBindingAdapter.setEnabled(iconButton, contentVisible);
            ViewBindingAdapter.setEnabled(astronomicalPickerImage, contentVisible);
            ViewBindingAdapter.setEnabled(sunsetPickerImage, contentVisible);
            ViewBindingAdapter.setEnabled(sunrisePickerImage, contentVisible);
            ViewBindingAdapter.setEnabled(backIcon, contentVisible);
            ViewBindingAdapter.setEnabled(headerText, contentVisible);
            ViewBindingAdapter.setEnabled(headerIcon, contentVisible);
            ViewBindingAdapter.setEnabled(titleText, contentVisible);
            ViewBindingAdapter.setEnabled(subtitleText, contentVisible);
            ViewBindingAdapter.setEnabled(valueText, contentVisible);
            ViewBindingAdapter.setEnabled(labelText, contentVisible);
            ViewBindingAdapter.setEnabled(hintText, contentVisible);
            ViewBindingAdapter.setEnabled(footerText, contentVisible);
            ViewBindingAdapter.setEnabled(actionIcon, contentVisible);
            ViewBindingAdapter.setEnabled(captionText, contentVisible);
            ViewBindingAdapter.setEnabled(astronomicalPicker, contentVisible);
            ViewBindingAdapter.setEnabled(sunsetPicker, contentVisible);
            ViewBindingAdapter.setEnabled(sunrisePicker, contentVisible);
            ViewBindingAdapter.setEnabled(secondInfoText, contentVisible);
            ViewBindingAdapter.setEnabled(firstInfoText, contentVisible);
            ViewBindingAdapter.setEnabled(thirdInfoText, contentVisible);
            ViewBindingAdapter.setEnabled(fourthInfoText, contentVisible);
            ViewBindingAdapter.setEnabled(countText, contentVisible);
            ViewBindingAdapter.setEnabled(winningsText, contentVisible);
            ViewBindingAdapter.setEnabled(betAmountText, contentVisible);
        }
        // A model change or a full refresh hands the same BetFormViewModel to both included
        // bindings.
        if ((dirtyFlags & 0x500L) != 0L) {
            this.loadingOverlay.setModel(viewModel);
            this.errorLayout.setViewModel(viewModel);
        }
        if (stateHolderFlags != 0L) {
            this.errorLayout.setContentModel(stateHolder);
        }
        // The picker's data and listener are passed together. Both are null when no model is set.
        if ((dirtyFlags & 0x540L) != 0L) {
            NumberPickerViewKt.bindValueListener(astronomicalPicker, astronomicalData, astronomicalValueListener);
        }
        if ((dirtyFlags & 0x510L) != 0L) {
            NumberPickerViewKt.bindValueListener(sunsetPicker, sunsetData, sunsetValueListener);
        }
        if ((dirtyFlags & 0x520L) != 0L) {
            NumberPickerViewKt.bindValueListener(sunrisePicker, sunriseData, sunriseValueListener);
        }
        if ((dirtyFlags & 0x504L) != 0L) {
            // progressBar's enabled state follows the empty flag, which is false when the state
            // holder or its value is missing.
            ViewBindingAdapter.setEnabled(progressBar, empty);
        }
        if ((dirtyFlags & 0x580L) != 0L) {
            // A null count passes null text to the TextView adapter.
            TextViewBindingAdapter.setText(countText, count);
        }
        if ((dirtyFlags & 0x502L) != 0L) {
            BetTextKt.setAmountWithLabel(winningsText, winnings);
        }
        if ((dirtyFlags & 0x501L) != 0L) {
            BetTextKt.setLowercaseAmount(betAmountText, betAmount);
        }
        // Runs the included bindings' pending work right away, so they update in the same pass as
        // this layout.
        ViewDataBinding.executeBindingsOn(this.loadingOverlay);
        ViewDataBinding.executeBindingsOn(this.errorLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or either included binding has unapplied changes.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (loadingOverlay.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits with 0x400. Every mask includes 0x400, so nothing pending is lost,
            // and both included bindings are invalidated before the pass is scheduled.
            dirtyFlags = 0x400L;
        }
        loadingOverlay.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Forwards each wheel value to setDay on the bound model. One instance per binding is kept and
     * rebound on each pass.
     */
    public static class AstronomicalListener implements NumberPickerValueListener {

        private BetFormViewModel viewModel;

        @Override
        public void onValueChange(int value) {
            // executeBindings passes this listener on only after bind has set a non-null model.
            viewModel.setDay(value);
        }

        /**
         * Returns this for a non-null model and null otherwise, so the caller can hand the result
         * straight to bindValueListener.
         */
        public AstronomicalListener bind(BetFormViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

    }

    /**
     * Same pattern as AstronomicalListener, forwarding to setYear.
     */
    public static class SunriseListener implements NumberPickerValueListener {

        private BetFormViewModel viewModel;

        @Override
        public void onValueChange(int value) {
            viewModel.setYear(value);
        }

        public SunriseListener bind(BetFormViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

    }

    /**
     * Same pattern as AstronomicalListener, forwarding to setMonth.
     */
    public static class SunsetListener implements NumberPickerValueListener {

        private BetFormViewModel viewModel;

        @Override
        public void onValueChange(int value) {
            viewModel.setMonth(value);
        }

        public SunsetListener bind(BetFormViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

    }

    private ClockSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Eight local fields match the LiveData slots 0 to 7 used in executeBindings. Array
        // indices come from the layout's binding tags, with 36 and 37 holding the included
        // layouts.
        super(bindingComponent, root, 8, (AppCompatButton) objects[34], (Guideline) objects[16], (AppCompatImageView) objects[28], (AppCompatImageView) objects[5], (AppCompatImageView) objects[4], (AppCompatImageView) objects[6], (AppCompatImageView) objects[3], (AppCompatImageView) objects[2], (AppCompatImageButton) objects[18], (AppCompatImageView) objects[19], (AppCompatImageView) objects[20], (AppCompatImageView) objects[21], (NumberPickerView) objects[22], (NumberPickerView) objects[23], (NumberPickerView) objects[24], (ProgressBar) objects[35], (TextView) objects[11], (TextView) objects[8], (TextView) objects[14], (TextView) objects[17], (TextView) objects[30], (TextView) objects[33], (TextView) objects[32]);
        this.confirmButton.setTag(null);
        this.guideline.setTag(null);
        this.bottomImage.setTag(null);
        this.fourthTopImage.setTag(null);
        this.thirdTopImage.setTag(null);
        this.fifthTopImage.setTag(null);
        this.secondTopImage.setTag(null);
        this.firstTopImage.setTag(null);
        this.iconButton.setTag(null);
        this.astronomicalPickerImage.setTag(null);
        this.sunsetPickerImage.setTag(null);
        this.sunrisePickerImage.setTag(null);
        this.scrollView = (NestedScrollView) objects[0];
        this.scrollView.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[1];
        this.rootLayout.setTag(null);
        this.backIcon = (AppCompatImageView) objects[10];
        this.backIcon.setTag(null);
        this.loadingOverlay = (ProgressOverlayBinding) objects[36];
        // Registers the included binding as contained in this one, so it is tied to this binding
        // as its parent.
        setContainedBinding(loadingOverlay);
        this.headerText = (TextView) objects[12];
        this.headerText.setTag(null);
        this.headerIcon = (AppCompatImageView) objects[13];
        this.headerIcon.setTag(null);
        this.errorLayout = (ListItemBinding) objects[37];
        setContainedBinding(errorLayout);
        this.titleText = (TextView) objects[15];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) objects[25];
        this.subtitleText.setTag(null);
        this.valueText = (TextView) objects[26];
        this.valueText.setTag(null);
        this.labelText = (TextView) objects[27];
        this.labelText.setTag(null);
        this.hintText = (TextView) objects[29];
        this.hintText.setTag(null);
        this.footerText = (TextView) objects[31];
        this.footerText.setTag(null);
        this.actionIcon = (AppCompatImageView) objects[7];
        this.actionIcon.setTag(null);
        this.captionText = (TextView) objects[9];
        this.captionText.setTag(null);
        this.astronomicalPicker.setTag(null);
        this.sunsetPicker.setTag(null);
        this.sunrisePicker.setTag(null);
        this.progressBar.setTag(null);
        this.secondInfoText.setTag(null);
        this.firstInfoText.setTag(null);
        this.thirdInfoText.setTag(null);
        this.fourthInfoText.setTag(null);
        this.countText.setTag(null);
        this.winningsText.setTag(null);
        this.betAmountText.setTag(null);
        setRootTag(root);
        // These ids must match the cases in onItemClick. The listeners are created before
        // invalidateAll requests the first pass, and that full-refresh pass attaches them.
        this.onIncrementClick = new PositionClickListener(this, 2);
        this.onDecrementClick = new PositionClickListener(this, 1);
        this.onResetClick = new PositionClickListener(this, 3);
        this.onCloseClick = new PositionClickListener(this, 4);
        invalidateAll();
    }

}
