/*
 * Connects the bet-slip buttons to JalveDorViewModel through listeners that each carry a fixed
 * numeric source id. The public constructor collects the views into an array with mapBindings and
 * hands the slots to GameBoardBinding. It then builds the listeners and calls invalidateAll, which
 * sets bit 0x2 and requests a rebind. The first executeBindings after that attaches the listeners.
 * Each later click reaches onClick, which reads the current viewModel and calls one method on it.
 * setViewModel, executeBindings, hasPendingBindings and invalidateAll touch dirtyFlags only inside
 * synchronized(this).
 */
package app.databinding.layout;


import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.alleto.JalveDorViewModel;
import lottery.BR;
import app.lottery.StringIds;
import app.lottery.ViewIds;

/**
 * Binds the bet-slip layout: seven buttons whose clicks go to JalveDorViewModel through
 * onClick. No model value is pushed into views; executeBindings only attaches click listeners
 * and sets one button text.
 */
public class TicketDetailBinding extends GameBoardBinding implements callback.ClickCallback.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps a view id to its slot in the array that mapBindings fills; slots 0 to 7 have no entry
     * and are filled from the views' binding tags instead.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slots 8 to 17 here plus slots 0 to 7 make the 18 slots requested in the public
        // constructor; adding a view means raising that count.
        VIEW_IDS.put(ViewIds.headerImage, 8);
        VIEW_IDS.put(ViewIds.imageRight, 9);
        VIEW_IDS.put(ViewIds.imageLeft, 10);
        VIEW_IDS.put(ViewIds.imageCenter, 11);
        VIEW_IDS.put(ViewIds.detailTitle, 12);
        VIEW_IDS.put(ViewIds.detailList, 13);
        VIEW_IDS.put(ViewIds.detailValue, 14);
        VIEW_IDS.put(ViewIds.detailSubtitle, 15);
        VIEW_IDS.put(ViewIds.progressBar, 16);
        VIEW_IDS.put(ViewIds.guideline, 17);
    }
    
    /**
     * Root NestedScrollView from slot 0; it is used only to clear its tag.
     */
    private final NestedScrollView scrollView;
    /**
     * Each listener is created once and reused on every rebind, so attaching it again leaves a
     * button's behaviour unchanged.
     */
    private final View.OnClickListener callbackB;
    private final View.OnClickListener callbackC;
    private final View.OnClickListener callbackF;
    private final View.OnClickListener callbackA;
    private final View.OnClickListener callbackE;
    private final View.OnClickListener callbackD;
    private final View.OnClickListener callbackG;
    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full rebind; the starting -1 sets every bit
     * until the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1L;
    
    public TicketDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 18, INCLUDES, VIEW_IDS));
    }

    private TicketDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (cz.garrimex.loterie.core.ui.custom.TopCropWithTranslationImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ProgressBar) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            );
        // Clearing the binding tags after mapping frees each view's tag for other code; buttonOne
        // to buttonSeven are fields inherited from GameBoardBinding.
        this.buttonOne.setTag(null);
        this.buttonTwo.setTag(null);
        this.buttonThree.setTag(null);
        this.buttonFour.setTag(null);
        this.buttonFive.setTag(null);
        this.buttonSix.setTag(null);
        this.buttonSeven.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        // Tags the root with this binding so the binding can later be found from the root view.
        setRootTag(root);
        // Each listener carries the source id that onClick switches on: 1 decreaseStake, 2
        // increaseStake, 3 decreaseDuration, 4 increaseDuration, 5 placeBet, 6 confirmBet, 7
        // onCloseRequested. Ids do not follow button order; for example, callbackA (7) is attached
        // to buttonOne.
        this.callbackB = new callback.ClickCallback(this, 6);
        this.callbackC = new callback.ClickCallback(this, 3);
        this.callbackF = new callback.ClickCallback(this, 1);
        this.callbackA = new callback.ClickCallback(this, 7);
        this.callbackE = new callback.ClickCallback(this, 5);
        this.callbackD = new callback.ClickCallback(this, 4);
        this.callbackG = new callback.ClickCallback(this, 2);
        // Called last so the listeners already exist when the requested rebind attaches them.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int bindingId, Object boundVariable, int fieldId) {
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only BR.viewModel is accepted; any other id returns false. A value of the wrong type
        // fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((JalveDorViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setViewModel(JalveDorViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0x1, but executeBindings tests only 0x2, so this rebind changes no view;
            // clicks still reach the new model because onClick reads the field at click time.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Ids outside 1 to 7 match no case and do nothing.
        switch (sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                JalveDorViewModel viewModel = this.viewModel;



                // The field is copied into a local once, so the check and the call use the same
                // instance; a click before any model is set is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // For example, tapping buttonSix runs callbackF, whose id 1 lands here.
                    viewModel.decreaseStake();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                JalveDorViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.increaseStake();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                JalveDorViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.decreaseDuration();
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                JalveDorViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.increaseDuration();
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                JalveDorViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.placeBet();
                }
                break;
            }
            case 6: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                JalveDorViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.confirmBet();
                }
                break;
            }
            case 7: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                JalveDorViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Reached from buttonOne, whose listener callbackA carries id 7.
                    viewModel.onCloseRequested();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock and views are touched outside it, so a
            // setter that runs during binding sets fresh bits for another pass instead of losing
            // them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Wiring of buttons to source ids: buttonOne 7, buttonTwo 6, buttonThree 3, buttonFour
            // 4, buttonFive 5, buttonSix 1, buttonSeven 2.
            this.buttonOne.setOnClickListener(this.callbackA);
            this.buttonTwo.setOnClickListener(this.callbackB);
            // The text is read from the button's resources at bind time, so it uses the
            // configuration in effect at that moment.
            TextViewBindingAdapter.setText(this.buttonTwo, buttonTwo.getResources().getString(StringIds.confirmBetText));
            this.buttonThree.setOnClickListener(this.callbackC);
            this.buttonFour.setOnClickListener(this.callbackD);
            this.buttonFive.setOnClickListener(this.callbackE);
            this.buttonSix.setOnClickListener(this.callbackF);
            this.buttonSeven.setOnClickListener(this.callbackG);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped along with any other
                // bits.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    
}
