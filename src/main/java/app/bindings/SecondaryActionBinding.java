/*
 * Binds a layout with a button, an icon, two texts and a group to a SubscriptionsViewModel: the
 * group's visibility follows the model's filtered-tickets LiveData, and a button click calls
 * onFilterClicked on the model. Dirty bits record a new LiveData value (0x1), a replaced model
 * (0x2) and a full invalidation (0x4). onFieldChange, setViewModel and invalidateAll set them, and
 * executeBindings takes and clears them. The LiveData is watched through observer slot 0, which
 * each pass with any bit set re-registers against the current model's LiveData.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding3.ViewBindingAdapter;
import callback.ClickCallback;
import app.subscriptions3.SubscriptionsViewModel;
import subscription2.BindingIds;
import subscription2.ViewIds;

//--------------------------------------------------------------------------------------------------

public class SecondaryActionBinding extends ActionBindingBase implements ClickCallback.Listener {

   //--------------------------------------------------------------------------------------------------

   private static final IncludedLayouts includes = null;
   private static final SparseIntArray viewsWithIds = new SparseIntArray();

   static {
      // The constructor reads the icon, subtitle and title from these slots 3, 4 and 5.
      viewsWithIds.put(ViewIds.secondaryIcon, 3);
      viewsWithIds.put(ViewIds.secondarySubtitle, 4);
      viewsWithIds.put(ViewIds.secondaryTitle, 5);
   }

   //--------------------------------------------------------------------------------------------------

   //
   // View elements
   //
   private final ConstraintLayout rootLayout   ;
   /**
    * Receives the filtered-tickets value through ViewBindingAdapter.setVisible in each pass that
    * has any dirty bit set.
    */
   private final Group            group        ;

   //
   // On click listener
   //
   private final OnClickListener  clickListener ;

   //
   // Dirty flags
   //
   private long mDirtyFlags = -1L;

   //--------------------------------------------------------------------------------------------------

   /**
    * Constructor
    *
    */
   public SecondaryActionBinding( DataBindingComponent bindingComponent, View root ) {
      // Six slots: 0 is the root layout, 1 the button, 2 the group and 3 to 5 the views in
      // viewsWithIds.
      this( bindingComponent, root, mapBindings( bindingComponent, root, 6, includes, viewsWithIds ));
   }

   //--------------------------------------------------------------------------------------------------

   /**
    * Observes state.
    *
    * <p>State stores a boolean indicating when to show the group.
    */
   private boolean onStateChanged( LiveData changedView, int id ) {
      // Only the all-fields id marks the value stale; any other id is reported as not handled.
      if( id == BindingIds.allId ) {
         synchronized( this ) {
            mDirtyFlags |= 0x1L;
         }
         return true;
      }
      return false;
   }

   //--------------------------------------------------------------------------------------------------

   @Override
   protected boolean onFieldChange(
              final int localFieldId,
              final Object observable,
              final int fieldId
   ) {
      switch( localFieldId ) {
         // Only slot 0 is in use, matching the local field count of 1 passed to the superclass.
         case 0: return onStateChanged(( LiveData ) observable, fieldId );
      }
      return false;
   }

   //--------------------------------------------------------------------------------------------------

   @Override
   public void setViewModel( @Nullable SubscriptionsViewModel variable ) {
      this.viewModel = variable;
      synchronized( this ) {
         // Makes the next pass fetch the LiveData from the new model and move the slot 0 observer
         // onto it.
         mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged( BindingIds.viewModel );
      super.requestRebind();
   }

   //--------------------------------------------------------------------------------------------------

   /**
    * Called when button is clicked.
    */
   @Override
   public final void onClick( int listenerId, View view ) {
      // ViewModel -
      SubscriptionsViewModel model = this.viewModel;
      // A click with no model set does nothing; the listener id passed in is not consulted.
      if( model != null ) {
         model.onFilterClicked();
      }
   }

   //--------------------------------------------------------------------------------------------------

   /**
    * Executes bindings.
    *
    */
   @Override
   protected void executeBindings() {

      // Flags -
      long dirtyFlags;
      synchronized( this ) {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0L;
      }

      // Model -
      SubscriptionsViewModel model = this.viewModel;

      // Dirty flags -
      boolean viewModelBoolean0 = ( dirtyFlags & 0x7L ) != 0;

      //------------------------------------------------------
      // BINDINGS
      //------------------------------------------------------

      boolean isVisible = false;

      if( viewModelBoolean0 ) {
         // A null model yields a null LiveData, which is still passed on so slot 0 stops observing
         // the old model's LiveData.
         LiveData<Boolean> live = ( model != null )? model.getFilteredTickets() : null;
         updateLiveDataRegistration( 0, live );
         Boolean valueLoading = ( live != null )? live.getValue() : null;
         // A null model, LiveData or value all end as false. Example: a new model whose LiveData
         // holds true sets 0x2, mask 0x7 catches it, and the group receives true.
         isVisible = ViewDataBinding.safeUnbox( valueLoading );
      }

      // Apply bindings -

      if(( dirtyFlags & 0x4L ) != 0 ) {
         // Runs only on a full invalidation, since the final listener object is assigned once in
         // the constructor.
         primaryButton.setOnClickListener( clickListener );
      }

      if( viewModelBoolean0 ) {
         ViewBindingAdapter.setVisible( group, isVisible );
      }
   }

   //--------------------------------------------------------------------------------------------------

   @Override
   public boolean hasPendingBindings() {
      synchronized( this ) {
         if( mDirtyFlags != 0 ) {
            return true;
         }
      }
      return false;
   }

   //--------------------------------------------------------------------------------------------------

   @Override
   public void invalidateAll() {
      synchronized( this ) {
         // Replaces the initial all-ones value with 0x4, which both attaches the listener and
         // re-reads visibility in the next pass.
         mDirtyFlags = 0x4L;
      }
      requestRebind();
   }

   //--------------------------------------------------------------------------------------------------

   @Override
   public boolean setVariable( int variableId, @Nullable Object value ) {
      boolean variableSet = true;
      if( BindingIds.viewModel == variableId ) {
         setViewModel((SubscriptionsViewModel) value);
      }
      else {
         variableSet = false;
      }
      return variableSet;
   }

   //--------------------------------------------------------------------------------------------------

   /**
    * Constructor
    */
   private SecondaryActionBinding(
                       DataBindingComponent bindingComponent,
                       View root,
                       Object[] bindings
   ) {
      // Local field count 1 provides the single observer slot used for the LiveData; the button at
      // index 1 becomes primaryButton.
      super( bindingComponent, root, 1
         ,(Button)               bindings[1]
         ,(ImageView)            bindings[3]
         ,(TextView)             bindings[5]
         ,(TextView)             bindings[4]
      );


      // Binding -
      primaryButton.setTag( null );
      rootLayout = (ConstraintLayout) bindings[0];
      rootLayout.setTag( null );
      group = (Group) bindings[2];
      group.setTag( null );

      setRootTag( root );

      // Listener -
      clickListener = new ClickCallback( this, 1 );

      // The pass requested here reads clickListener, which is assigned just above.
      invalidateAll();
   }
}
