/*
 * Drives a screen from a DrawViewModel. Four LiveData values read from the view model set the
 * visibility of the error include, rootLayout, a progress bar and two title texts. Eight buttons
 * forward clicks to view-model methods through ClickCallback ids. Seven included child bindings
 * are contained here, so lifecycle owner, invalidation, pending checks and binding passes are
 * forwarded to each of them. Dirty bits link each source to its work, and executeBindings reads
 * and clears them under the lock and then runs only the matching blocks.
 */
package app.databinding.layout;

import app.lottery.DrawViewModel;
import app.lottery.LayoutIds;
import app.lottery.SelectionBounds;
import app.lottery.ViewIds;
import app.binding3.ViewBindingAdapter;
import app.drawing.DrawScreenState;
import callback.ClickCallback;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Implements ClickCallback.Listener so that each of the eight callback fields routes its click
 * back into onClick, carrying its own id.
 */
public class OutageScreenBinding extends NumberPadBindingBase implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The include at slot 17, nested inside rootLayout, typed BetSummaryBinding. It receives the
     * view model in executeBindings and is hidden along with rootLayout.
     */
    @NonNull
    private final BetSummaryBinding loaderInclude;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ProgressBar progressBar2;
    /**
     * The include at slot 18, typed TicketActionBinding. Its root view's visibility follows
     * getOutageState, and it receives the view model in executeBindings.
     */
    @Nullable
    private final TicketActionBinding errorInclude;
    /**
     * Each callback is created in the constructor with the id matching its number, and all eight
     * are attached to buttons only in a pass carrying bit 1024.
     */
    @Nullable
    private final View.OnClickListener callback1;
    @Nullable
    private final View.OnClickListener callback5;
    @Nullable
    private final View.OnClickListener callback2;
    @Nullable
    private final View.OnClickListener callback3;
    @Nullable
    private final View.OnClickListener callback7;
    @Nullable
    private final View.OnClickListener callback6;
    @Nullable
    private final View.OnClickListener callback8;
    @Nullable
    private final View.OnClickListener callback4;
    /**
     * One bit per change source. Local fields 0 to 8 set 1, 2, 4, 8, 16, 32, 64, 128 and 256 in
     * that order. setViewModel sets 512 and invalidateAll sets 1024.
     */
    private long mDirtyFlags;


    static {
        // 53 is the bindings array size, for slots 0 to 52. Slot 0, the root, contains includes at
        // slots 13 to 16, 18 and 19, and slot 11 contains the single include at slot 17. Each
        // entry pairs a layout name with its slot and layout id at matching positions.
        sIncludes = new ViewDataBinding.IncludedLayouts(53);
        sIncludes.setIncludes(0, new String[]{"layout_vsechno_nebo_nic_upsell_banner", "item_vsechno_nebo_nic_cube", "item_vsechno_nebo_nic_cube", "item_vsechno_nebo_nic_cube", "layout_vsechno_nebo_nic_outage", "layout_vsechno_nebo_nic_loader"}, new int[]{13, 14, 15, 16, 18, 19}, new int[]{LayoutIds.layout_vsechno_nebo_nic_upsell_banner, LayoutIds.item_vsechno_nebo_nic_cube, LayoutIds.item_vsechno_nebo_nic_cube, LayoutIds.item_vsechno_nebo_nic_cube, LayoutIds.layout_vsechno_nebo_nic_outage, LayoutIds.layout_vsechno_nebo_nic_loader});
        sIncludes.setIncludes(11, new String[]{"layout_vsechno_nebo_nic_error"}, new int[]{17}, new int[]{
                LayoutIds.layout_vsechno_nebo_nic_error});
        // The remaining plain views, slots 20 to 52, are found by view id. Slots 1 to 12 not
        // listed here are found through binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.imageView15, 20);
        sViewsWithIds.put(ViewIds.space2, 21);
        sViewsWithIds.put(ViewIds.imageView8, 22);
        sViewsWithIds.put(ViewIds.imageView9, 23);
        sViewsWithIds.put(ViewIds.imageView10, 24);
        sViewsWithIds.put(ViewIds.imageView11, 25);
        sViewsWithIds.put(ViewIds.imageView12, 26);
        sViewsWithIds.put(ViewIds.imageView13, 27);
        sViewsWithIds.put(ViewIds.imageView14, 28);
        sViewsWithIds.put(ViewIds.imageView3, 29);
        sViewsWithIds.put(ViewIds.imageView6, 30);
        sViewsWithIds.put(ViewIds.imageView7, 31);
        sViewsWithIds.put(ViewIds.imageView4, 32);
        sViewsWithIds.put(ViewIds.imageView5, 33);
        sViewsWithIds.put(ViewIds.imageView1, 34);
        sViewsWithIds.put(ViewIds.space1, 35);
        sViewsWithIds.put(ViewIds.constraintLayout, 36);
        sViewsWithIds.put(ViewIds.textView1, 37);
        sViewsWithIds.put(ViewIds.space3, 38);
        sViewsWithIds.put(ViewIds.space8, 39);
        sViewsWithIds.put(ViewIds.space10, 40);
        sViewsWithIds.put(ViewIds.space9, 41);
        sViewsWithIds.put(ViewIds.imageView2, 42);
        sViewsWithIds.put(ViewIds.space6, 43);
        sViewsWithIds.put(ViewIds.space5, 44);
        sViewsWithIds.put(ViewIds.space4, 45);
        sViewsWithIds.put(ViewIds.space7, 46);
        sViewsWithIds.put(ViewIds.space12, 47);
        sViewsWithIds.put(ViewIds.space11, 48);
        sViewsWithIds.put(ViewIds.progressBar, 49);
        sViewsWithIds.put(ViewIds.recyclerView, 50);
        sViewsWithIds.put(ViewIds.textView3, 51);
        sViewsWithIds.put(ViewIds.textView2, 52);
    }


    public OutageScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills all 53 slots from both tables before the private constructor casts
        // them to their types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }

    /**
     * Local field 6. Only the property id SelectionBounds.minStart sets its bit (64) and returns
     * true, which makes ViewDataBinding schedule a rebind; any other property id is ignored and
     * returns false.
     */
    private boolean onChangeUpsellModel(@NonNull LoaderBinding upsellModel, int fieldId) {
        if (fieldId == SelectionBounds.minStart) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Local field 8, following the same pattern as the other handlers, with bit 256.
     */
    private boolean onChangeCubeState(@NonNull GuidelineBindingBase cubeModel, int fieldId) {
        if (fieldId == SelectionBounds.minStart) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Local field 5, with bit 32, for SelectionBounds.minStart only.
     */
    private boolean onChangeCubeModel(@NonNull GuidelineBindingBase cubeModel, int fieldId) {
        if (fieldId == SelectionBounds.minStart) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Local field 0, with bit 1, for SelectionBounds.minStart only.
     */
    private boolean onChangeOutageModel(@NonNull GuidelineBindingBase outageModel, int fieldId) {
        if (fieldId == SelectionBounds.minStart) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Local field 7, with bit 128, for SelectionBounds.minStart only.
     */
    private boolean onChangeLoaderModel(@NonNull GuidedImageBinding loaderModel, int fieldId) {
        if (fieldId == SelectionBounds.minStart) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Local field 1 holds whatever executeBindings registered in slot 1 (the isError
     * LiveData). A change sets bit 2, which re-runs the 1538 block.
     */
    private boolean onChangeLoadingState(@NonNull LiveData<DrawScreenState> loadingState, int fieldId) {
        if (fieldId == SelectionBounds.minStart) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Local field 4 holds the getDrawScreenState LiveData registered in slot 4. Bit 16 re-runs the
     * 1552 block.
     */
    private boolean onChangeErrorState(@NonNull LiveData<Boolean> errorState, int fieldId) {
        if (fieldId == SelectionBounds.minStart) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Local field 3 holds the ready LiveData registered in slot 3. Bit 8 re-runs the 1544
     * block.
     */
    private boolean onChangeCountdown(@NonNull MutableLiveData<String> countdown, int fieldId) {
        if (fieldId == SelectionBounds.minStart) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Local field 2 holds the getOutageState LiveData registered in slot 2. Bit 4 re-runs the 1540
     * block.
     */
    private boolean onChangeOutageState(@NonNull LiveData<Boolean> outageState, int fieldId) {
        if (fieldId == SelectionBounds.minStart) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number used when the observable was registered. Slots 1 to 4
        // are the ones executeBindings registers through updateLiveDataRegistration. Ids outside 0
        // to 8 return false, so no rebind is scheduled for them.
        switch (localFieldId) {
            case 0:
                return this.onChangeOutageModel((GuidelineBindingBase) object, fieldId);
            case 1:
                return this.onChangeLoadingState((LiveData) object, fieldId);
            case 2:
                return this.onChangeOutageState((LiveData) object, fieldId);
            case 3:
                return this.onChangeCountdown((MutableLiveData) object, fieldId);
            case 4:
                return this.onChangeErrorState((LiveData) object, fieldId);
            case 5:
                return this.onChangeCubeModel((GuidelineBindingBase) object, fieldId);
            case 6:
                return this.onChangeUpsellModel((LoaderBinding) object, fieldId);
            case 7:
                return this.onChangeLoaderModel((GuidedImageBinding) object, fieldId);
            case 8:
                return this.onChangeCubeState((GuidelineBindingBase) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The parent is updated first so its own LiveData registrations observe under the new
        // owner. Then each of the seven children gets the same owner, so their LiveData follows
        // the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.statusView.setLifecycleOwner(lifecycleOwner);
        this.detailView.setLifecycleOwner(lifecycleOwner);
        this.infoView.setLifecycleOwner(lifecycleOwner);
        this.footerView.setLifecycleOwner(lifecycleOwner);
        this.loaderInclude.setLifecycleOwner(lifecycleOwner);
        this.errorInclude.setLifecycleOwner(lifecycleOwner);
        this.summaryView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only SelectionBounds.maxEnd is accepted, and the value must be a DrawViewModel or the
        // cast throws ClassCastException.
        if (SelectionBounds.maxEnd == variableId) {
            this.setViewModel((DrawViewModel) variable);
            return true;
        } else {
            return false;
        }
    }

    public void setViewModel(@Nullable DrawViewModel viewModel) {
        // Bit 512 is part of every block mask in executeBindings (1536, 1538, 1540, 1544, 1552). A
        // new view model therefore re-reads all four LiveData, moves each registration to the new
        // instance and passes the model to both includes. For example, setViewModel(null)
        // registers null in slots 1 to 4, all four visibilities become false, and both includes
        // get null.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 512L;
        }

        this.notifyPropertyChanged(SelectionBounds.maxEnd);
        this.requestRebind();
    }

    /**
     * sourceId is the id given to each ClickCallback in the constructor. Each case reads viewModel
     * once into a local, so the null check and the call use the same reference. With no view model
     * the click is ignored.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // An id outside 1 to 8 matches no case and does nothing.
        switch (sourceId) {
            case 1: {
                DrawViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onSelectNumbersClicked();
                }
                return;
            }
            case 2: {
                DrawViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onRandomNumbersClicked();
                }
                return;
            }
            case 3: {
                DrawViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onSale(false);
                }
                return;
            }
            case 4: {
                DrawViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onSale(true);
                }
                return;
            }
            case 5: {
                DrawViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onAction();
                }
                return;
            }
            case 6: {
                DrawViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onHelpClicked();
                }
                return;
            }
            case 7: {
                DrawViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onInfoClicked();
                }
                return;
            }
            case 8: {
                DrawViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onCloseClicked();
                }
                return;
            }
        }
    }

    @Override
    protected void executeBindings() {

        long dirty;
        synchronized (this) {
            // Snapshot and clear in one locked step. A LiveData change or setViewModel during the
            // rest of this pass sets bits that survive for the next pass.
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean visible;
        boolean visible2;
        boolean visible3;
        boolean visible4;
        DrawViewModel viewModel = this.viewModel;
        // 1566 is 1024|512|16|8|4|2, the union of every bit the four LiveData blocks react to.
        // When none of them is set, all four values default to false. They are not applied,
        // because every apply block below tests a mask contained in 1566.
        if ((1566L & dirty) != 0L) {

            // 1538 is 1536|2, so this block runs for a new view model, for full invalidation or
            // for a change of the LiveData in slot 1. Registering before reading keeps slot 1
            // observing whatever isError returns now, replacing the earlier instance. safeUnbox
            // turns a null value, or a null LiveData, into false.
            if ((dirty & 1538) != 0) {
                LiveData<Boolean> upsellState = null;
                if (viewModel != null) {
                    upsellState = viewModel.isError();
                }
                this.updateLiveDataRegistration(1, upsellState);
                Boolean safeBinding = upsellState != null ? upsellState.getValue() : null;
                visible = safeUnbox(safeBinding);
            } else {
                visible = false;
            }

            // Same pattern for slot 2 and getOutageState under mask 1540 (bit 4). For example, a
            // dirty value of 4 alone runs only this block here, and later only the errorInclude
            // visibility step.
            if ((dirty & 1540) != 0) {
                LiveData<Boolean> errorState = null;
                if (viewModel != null) {
                    errorState = viewModel.getOutageState();
                }
                this.updateLiveDataRegistration(2, errorState);
                Boolean safeBinding = errorState != null ? errorState.getValue() : null;
                visible2 = safeUnbox(safeBinding);
            } else {
                visible2 = false;
            }

            // Same pattern for slot 3 and ready() under mask 1544 (bit 8); the result drives both
            // title texts.
            if ((dirty & 1544) != 0) {
                LiveData<Boolean> titleState = null;
                if (viewModel != null) {
                    titleState = viewModel.ready();
                }
                this.updateLiveDataRegistration(3, titleState);
                Boolean safeBinding = titleState != null ? titleState.getValue() : null;
                visible3 = safeUnbox(safeBinding);
            } else {
                visible3 = false;
            }

            // Slot 4 holds the screen state. Mask 1552 is 1536|16, so this block runs when that
            // LiveData changes, on a new view model or on full invalidation.
            if ((dirty & 1552) != 0) {
                LiveData<DrawScreenState> loadingState = null;
                if (viewModel != null) {
                    loadingState = viewModel.getDrawScreenState();
                }
                this.updateLiveDataRegistration(4, loadingState);

                DrawScreenState state = loadingState != null ? loadingState.getValue() : null;
                // Only DrawScreenState.LOADING gives true. A null LiveData, a null value or any
                // other state gives false.
                boolean isLoading = state == DrawScreenState.LOADING;
                visible4 = isLoading;

            } else {
                visible4 = false;
            }
        } else {
            // None of the relevant bits is set, so defaults are assigned only to satisfy definite
            // assignment; no apply block below uses them in this case.
            visible2 = false;
            visible4 = false;
            visible = false;
            visible3 = false;
        }

        // Listeners are set only on a full invalidation. They read viewModel at click time, so a
        // new view model needs no reassignment. The callback id decides each button's action:
        // numberButton1 uses id 8 (onCloseClicked) and numberButton2 uses id 5 (onAction).
        if ((dirty & 1024L) != 0L) {
            this.numberButton1.setOnClickListener(this.callback8);
            this.numberButton2.setOnClickListener(this.callback5);
            this.numberButton3.setOnClickListener(this.callback3);
            this.numberButton4.setOnClickListener(this.callback4);
            this.numberButton5.setOnClickListener(this.callback2);
            this.numberButton6.setOnClickListener(this.callback1);
            this.numberButton7.setOnClickListener(this.callback6);
            this.numberButton8.setOnClickListener(this.callback7);
        }

        // Applies the slot-2 value to the root view of errorInclude, not to a view of this layout.
        if ((dirty & 1540) != 0L) {
            ViewBindingAdapter.setVisible(this.errorInclude.getRoot(), visible2);
        }

        // 1536 is 1024|512, so the view model is handed to both includes only on full invalidation
        // or after setViewModel, not when one of the four LiveData changes.
        if ((dirty & 1536) != 0L) {
            this.errorInclude.setViewModel(viewModel);
            this.loaderInclude.setViewModel(viewModel);
        }

        // rootLayout is slot 11, the view that contains loaderInclude, so hiding it also hides
        // that include.
        if ((dirty & 1538) != 0L) {
            ViewBindingAdapter.setVisible(this.rootLayout, visible);
        }

        if ((dirty & 1552) != 0L) {
            // progressBar2 is the tagged view at slot 6, shown only while the screen state is
            // LOADING.
            ViewBindingAdapter.setVisible(this.progressBar2, visible4);
        }

        if ((dirty & 1544) != 0L) {
            // Both texts share the single slot-3 value, so they are always shown or hidden
            // together.
            ViewBindingAdapter.setVisible(this.titleText, visible3);
            ViewBindingAdapter.setVisible(this.subtitleText, visible3);
        }

        // The children run after setViewModel has been called on the two includes above, so a new
        // view model reaches the child views within this same pass.
        executeBindingsOn(this.statusView);
        executeBindingsOn(this.detailView);
        executeBindingsOn(this.infoView);
        executeBindingsOn(this.footerView);
        executeBindingsOn(this.loaderInclude);
        executeBindingsOn(this.errorInclude);
        executeBindingsOn(this.summaryView);

    }

    @Override
    public boolean hasPendingBindings() {

        // This binding's own flags are checked under the lock. The children are checked afterwards
        // outside it, in order, and the first one with pending work returns true.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.statusView.hasPendingBindings()) {
            return true;
        }
        if (this.detailView.hasPendingBindings()) {
            return true;
        }
        if (this.infoView.hasPendingBindings()) {
            return true;
        }
        if (this.footerView.hasPendingBindings()) {
            return true;
        }
        if (this.loaderInclude.hasPendingBindings()) {
            return true;
        }
        if (this.errorInclude.hasPendingBindings()) {
            return true;
        }
        if (this.summaryView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Assignment rather than OR drops earlier bits, but nothing is lost, because every
            // mask in executeBindings includes 1024. Each child is invalidated too, so the full
            // pass redraws the includes as well, and then this binding requests its own rebind.
            this.mDirtyFlags = 1024L;
        }

        this.statusView.invalidateAll();
        this.detailView.invalidateAll();
        this.infoView.invalidateAll();
        this.footerView.invalidateAll();
        this.loaderInclude.invalidateAll();
        this.errorInclude.invalidateAll();
        this.summaryView.invalidateAll();
        this.requestRebind();
    }


    private OutageScreenBinding(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 9 local fields, matching cases 0 to 8 in onFieldChange, followed by the views
        // cast out of their slots in the order NumberPadBindingBase takes them.
        super(bindingComponent, root, 9, (AppCompatButton) bindings[12], (AppCompatButton) bindings[5], (AppCompatButton) bindings[3], (AppCompatButton) bindings[4], (AppCompatButton) bindings[2], (AppCompatButton) bindings[1], (AppCompatButton) bindings[9], (AppCompatButton) bindings[10], (Space) bindings[35], (ImageView) bindings[34], (ImageView) bindings[42], (ImageView) bindings[29], (ImageView) bindings[32], (ImageView) bindings[33], (ImageView) bindings[30], (ImageView) bindings[31], (ImageView) bindings[22], (ImageView) bindings[23], (ImageView) bindings[24], (ImageView) bindings[25], (ImageView) bindings[26], (ImageView) bindings[27], (ImageView) bindings[28], (ImageView) bindings[20], (ConstraintLayout) bindings[36], (LoaderBinding) bindings[19], (GuidelineBindingBase) bindings[15], (GuidelineBindingBase) bindings[14], (GuidelineBindingBase) bindings[16], (ConstraintLayout) bindings[0], (GuidedImageBinding) bindings[13], (ProgressBar) bindings[49], (RecyclerView) bindings[50], (Space) bindings[21], (Space) bindings[38], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[37], (TextView) bindings[52], (TextView) bindings[51], (Space) bindings[45], (Space) bindings[44], (Space) bindings[43], (Space) bindings[46], (Space) bindings[39], (Space) bindings[41], (Space) bindings[40], (Space) bindings[48], (Space) bindings[47]
        );
        // -1 marks every bit until invalidateAll at the end replaces it with 1024.
        this.mDirtyFlags = -1L;
        this.numberButton1.setTag(null);
        this.numberButton2.setTag(null);
        this.numberButton3.setTag(null);
        this.numberButton4.setTag(null);
        this.numberButton5.setTag(null);
        this.numberButton6.setTag(null);

        this.numberButton7.setTag(null);
        this.numberButton8.setTag(null);
        // setContainedBinding links each child to this binding, so a child's requestRebind is
        // routed through this binding's pass.
        this.setContainedBinding(this.summaryView);
        this.setContainedBinding(this.infoView);
        this.setContainedBinding(this.detailView);
        this.setContainedBinding(this.footerView);
        this.resultLayout.setTag(null);
        this.setContainedBinding(this.statusView);
        // errorInclude and loaderInclude are fields of this class rather than the base. They are
        // assigned here from slots 18 and 17 and contained like the other children.
        this.errorInclude = (TicketActionBinding) bindings[18];
        this.setContainedBinding(this.errorInclude);
        this.rootLayout = (ConstraintLayout) bindings[11];
        this.rootLayout.setTag(null);
        this.loaderInclude = (BetSummaryBinding) bindings[17];
        this.setContainedBinding(this.loaderInclude);
        // Slot 6 is located by its binding tag, which is cleared right after, as for the number
        // buttons, titleText and subtitleText.
        this.progressBar2 = (ProgressBar) bindings[6];
        this.progressBar2.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.setRootTag(root);
        // Each id must match a case in onClick. The callbacks exist before invalidateAll, so the
        // first pass, which carries bit 1024, has all eight to attach.
        this.callback1 = new ClickCallback(this, 1);
        this.callback5 = new ClickCallback(this, 5);
        this.callback2 = new ClickCallback(this, 2);
        this.callback3 = new ClickCallback(this, 3);
        this.callback7 = new ClickCallback(this, 7);
        this.callback6 = new ClickCallback(this, 6);
        this.callback8 = new ClickCallback(this, 8);
        this.callback4 = new ClickCallback(this, 4);
        this.invalidateAll();
    }


}
