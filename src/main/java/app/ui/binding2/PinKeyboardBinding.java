/*
 * Binds a PIN entry screen to a LoginViewModel: the subtitle shows the remaining attempts as a
 * quantity string, a submit-button click starts a password reset, and an included loading overlay
 * receives the same model. Dirty bits record a new remaining-attempts value (0x1), a replaced
 * model (0x2) and a full invalidation (0x4). The setters and onFieldChange set them, and
 * executeBindings takes and clears them. The overlay is a contained binding, so lifecycle owner,
 * invalidation, pending checks and each pass are forwarded to it.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ids.BindingFlags;
import app.ids.Constants;
import app.includes.ProgressOverlayBinding;
import app.login3.LoginViewModel;
import app.res2.LayoutIds;
import app.ui.select.ItemSelectListener;
import app.ui.select.ItemSelectListener.ItemSelectCallback;
import cz.garrimex.powerauth.view.PowerAuthKeyboardView;
import cz.garrimex.powerauth.view.PowerAuthPinView;
import ui.text.TextViewKt;

public class PinKeyboardBinding extends PinKeyboardBindingBase implements ItemSelectCallback {

//--------------------------------------------------------------------------------------------------

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // Seven binding slots; slot 0, the root, includes the overlay layout, whose binding is
        // stored in slot 3.
        IncludedLayouts includes0 = new IncludedLayouts(7);
        includes = includes0;
        includes0.setIncludes(0, new String[]{"merge_transparent_loading_overlay"}, new int[]{3}, new int[]{LayoutIds.merge_transparent_loading_overlay});
        SparseIntArray v = new SparseIntArray();
        viewsWithIds = v;
        // The title, PIN view and keyboard are looked up by id into slots 4 to 6.
        v.put(Constants.pinTitle, 4);
        v.put(Constants.pinView, 5);
        v.put(Constants.keyboardView, 6);
    }

    //
    // View elements
    //
    private final ProgressOverlayBinding overlayBinding ;

    //
    // On click listener
    //
    private final OnClickListener clickListener ;

    //
    // Dirty flags
    //
    private long mDirtyFlags = -1L;

    //--------------------------------------------------------------------------------------------------

    /**
     * Constructor
     *
     */
    public PinKeyboardBinding( DataBindingComponent bindingComponent, View root ) {

        // Slots 1 and 2 hold the subtitle and the button; the private constructor casts every slot
        // by index.
        this( bindingComponent, root, mapBindings( bindingComponent, root, 7, includes, viewsWithIds ));
    }

    //--------------------------------------------------------------------------------------------------

    /**
     * Observes the view model state.
     */
    private boolean onViewModelStateChanged(MutableLiveData changedView, int id ) {
        // Only the all-fields id marks the attempts value stale.
        if( id == BindingFlags._all ) {
            synchronized( this ) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object changedView, final int id ) {

        // Slot 0 is the only observer slot, given by the local field count of 1.
        if( localFieldId != 0 ) {
            return false;
        }

        return onViewModelStateChanged(( MutableLiveData ) changedView, id );
    }

    //--------------------------------------------------------------------------------------------------

    @Override
    public void setLifecycleOwner( LifecycleOwner lifecycleOwner ) {
        super.setLifecycleOwner( lifecycleOwner );
        // Forwarding lets the overlay's own bindings observe with the same owner as this screen.
        overlayBinding.setLifecycleOwner( lifecycleOwner );
    }

    //--------------------------------------------------------------------------------------------------

    @Override
    public boolean setVariable( int channelId, @Nullable Object viewModel ) {

        boolean rc = true;

        if( BindingFlags.viewModel == channelId ) { setViewModel(( LoginViewModel ) viewModel); }
        else {
            rc = false;
        }

        return rc;
    }

    //--------------------------------------------------------------------------------------------------

    public void setViewModel( @Nullable LoginViewModel variable ) {

        this.viewModel = variable;

        synchronized( this ) {
            // Makes the next pass fetch the attempts LiveData from the new model and hand the
            // model to the overlay.
            mDirtyFlags |= 0x2L;
        }

        notifyPropertyChanged( BindingFlags.viewModel );

        super.requestRebind();
    }

    //--------------------------------------------------------------------------------------------------

    /**
     * Called when button is clicked.
     */
    @Override
    public final void onItemSelect( int event, View view ) {

        // ViewModel -
        LoginViewModel vm = viewModel;

        // Start password reset
        if( vm != null ) {
            // Does nothing while no model is set; the event id is not checked.
            vm.startPasswordReset();
        }
    }

    //--------------------------------------------------------------------------------------------------

    @Override
    protected void executeBindings() {

        // Flags -
        long dirtyFlags;
        synchronized( this ) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Models -
        LoginViewModel model = viewModel;

        // Dirty flags -
        boolean binding0 = ( dirtyFlags & 0x7L ) != 0L;

        //------------------------------------------------------
        // BINDINGS
        //------------------------------------------------------

        int remainingAttempts = 0;

        // MODEL -
        if( binding0 ) {
            LiveData remainingAttemptsState = model != null ? model.getRemainingAttemptsState() : null;
            // Moves observer slot 0 to the current model's LiveData, or to nothing when the model
            // or its LiveData is null.
            updateLiveDataRegistration( 0, remainingAttemptsState );
            Integer imageStringState = remainingAttemptsState != null ? ( Integer ) remainingAttemptsState.getValue() : null;
            // A null Integer unboxes to 0, so a missing model shows a count of 0. Example: a value
            // of 3 arriving through the LiveData sets 0x1, binding0 is true and the subtitle gets
            // the text for 3.
            remainingAttempts = safeUnbox( imageStringState );
        }

        // Apply bindings -

        // Button click listener
        if(( dirtyFlags & 0x4L ) != 0L ) {
            // Only on a full invalidation; the final listener object is assigned once in the
            // constructor.
            this.submitButton.setOnClickListener( clickListener );
        }

        // OVERLAY -
        if(( dirtyFlags & 0x6L ) != 0 ) {
            // Mask 0x6 leaves out 0x1, so a new attempts value does not push the model to the
            // overlay again; only a replaced model or an invalidation does.
            overlayBinding.setModel( model );
        }

        // Remaining attempts text -
        if( binding0 ) {
            TextViewKt.setQuantityText( this.subtitleView, remainingAttempts );
        }

        // SubBindings -
        executeBindingsOn( overlayBinding );
    }

    //--------------------------------------------------------------------------------------------------

    @Override
    public boolean hasPendingBindings() {
        synchronized( this ) {
            if( mDirtyFlags != 0 ) {
                return true;
            }
        }
        // Pending work in the overlay also counts, because its pass runs from this binding's
        // executeBindings.
        if( overlayBinding.hasPendingBindings() ) {
            return true;
        }
        return false;
    }

    //--------------------------------------------------------------------------------------------------

    @Override
    public void invalidateAll() {
        synchronized( this ) {
            mDirtyFlags = 0x4L;
        }
        // Invalidating the overlay as well keeps its first pass in step with this binding's.
        overlayBinding.invalidateAll();
        requestRebind();
    }

    //--------------------------------------------------------------------------------------------------

    /**
     * Constructor
     */
    private PinKeyboardBinding( DataBindingComponent component, View root, Object[] bindings ) {

        // Index 2 is the submit button, 0 the root layout, 4 and 1 the title and subtitle, 6 the
        // keyboard and 5 the PIN view.
        super( component, root, 1
                , (Button)                  bindings[2]
                , (ConstraintLayout)        bindings[0]
                ,(TextView)                 bindings[4] // Title
                ,(TextView)                 bindings[1] // Subtitle
                ,(PowerAuthKeyboardView)    bindings[6]
                ,(PowerAuthPinView)         bindings[5]
        );

        // Set tags -
        Button closeButton = (Button) bindings[2];
        closeButton.setTag( null );

        overlayBinding = (ProgressOverlayBinding) bindings[3];
        // Must follow the assignment above and come before invalidateAll, which calls methods on
        // overlayBinding.
        setContainedBinding( this.overlayBinding );
        this.rootLayout.setTag( null );
        this.subtitleView.setTag( null );

        setRootTag( root );

        // Listener -
        this.clickListener = new ItemSelectListener( this, 1 );

        invalidateAll();
    }
}
