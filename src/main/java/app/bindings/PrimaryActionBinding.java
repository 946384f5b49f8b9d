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
import app.state.ScreenStateViewModel;
import app.subscriptions3.SubscriptionsViewModel;
import subscription2.BindingIds;
import subscription2.ViewIds;

//--------------------------------------------------------------------------------------------------

public class PrimaryActionBinding extends ActionBindingBase implements ClickCallback.Listener {

   //--------------------------------------------------------------------------------------------------

   private static final IncludedLayouts  includes = null;
   /**
    * Maps view IDs to slots in the array returned by mapBindings. Slots 0 to 2 are found by layout
    * tag instead.
    */
   private static final SparseIntArray   viewsWithIds = new SparseIntArray();

   static {
      // These slot numbers must match the indices the private constructor reads: 3 is the icon, 4
      // the subtitle and 5 the title.
      viewsWithIds.put(ViewIds.primaryIcon, 3);
      viewsWithIds.put(ViewIds.primarySubtitle, 4);
      viewsWithIds.put(ViewIds.primaryTitle, 5);
   }


   //--------------------------------------------------------------------------------------------------

   //
   // View elements
   //
   private final ConstraintLayout rootLayout   ;
   /**
    * Its visibility follows the data source's empty flag.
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
    */
   public PrimaryActionBinding( DataBindingComponent bindingComponent, View root ) {
      // Six slots: root, button and group by tag, then the three ID-mapped views.
      this( bindingComponent, root, mapBindings( bindingComponent, root, 6, includes, viewsWithIds ));
   }

   //--------------------------------------------------------------------------------------------------

   /**
    * Observes state.
    *
    * <p>State stores a boolean indicating when the screen is empty.
    */
   private boolean onStateChanged( LiveData changedView, int id ) {
      // LiveData observed through registration slot 0 reports its changes with the _all field id.
      // Bit 0x1 marks the empty value as stale.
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
         // Slot 0 is the only registration (local field count 1), so any other slot is ignored.
         case 0: return onStateChanged(( LiveData ) observable, fieldId );
      }
      return false;
   }

   //--------------------------------------------------------------------------------------------------

   @Override
   public void setViewModel( @Nullable SubscriptionsViewModel variable ) {
      this.viewModel = variable;
      synchronized ( this ) {
         // Bit 0x2 marks the view model as replaced, so the next pass reads the empty LiveData
         // from the new model.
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
      // Clicks that arrive before a view model is set are dropped. listenerId is not checked
      // because this binding creates only one listener.
      if( model != null ) {
         model.onAddAllClicked();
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
      // Flags are read and cleared under the lock, so bits set while binding runs are kept for the
      // next pass.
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

      boolean isEmpty = false;

      // Any of bits 0x1, 0x2 or 0x4 re-reads the chain model, data source, empty. A null at any
      // step gives false.
      if( viewModelBoolean0 ) {
         ScreenStateViewModel dataSource = ( model != null )? model.getDataSource() : null;
         LiveData<Boolean> live = ( dataSource != null )? dataSource.getEmpty() : null;
         // Points slot 0 at the current LiveData, so a new model or data source is observed in
         // place of the old one.
         updateLiveDataRegistration( 0, live );
         Boolean valueEmpty = ( live != null )? live.getValue() : null;
         isEmpty = ViewDataBinding.safeUnbox( valueEmpty );
      }

      // Apply bindings -

      if(( dirtyFlags & 0x4L ) != 0 ) {
         // Bit 0x4 is set only by invalidateAll, so the listener is attached once per full
         // invalidation.
         primaryButton.setOnClickListener( clickListener );
      }

      if( viewModelBoolean0 ) {
         ViewBindingAdapter.setVisible( group, isEmpty );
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
         // This assigns rather than ORs, so the initial -1 and any pending 0x1 or 0x2 are
         // replaced. 0x4 lies inside the 0x7 mask, so every binding still runs.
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
   private PrimaryActionBinding(
                       DataBindingComponent bindingComponent,
                       View root,
                       Object[] bindings
   ) {
      // A local field count of 1 reserves registration slot 0 for the empty LiveData.
      super( bindingComponent, root, 1
         , (Button) bindings[1]
         , (ImageView) bindings[3]
         , (TextView) bindings[5]
         , (TextView) bindings[4]
      );


      // Binding -
      primaryButton.setTag( null );
      // Only tagged views are cleared here. ID-mapped views carry no binding tag.
      rootLayout = (ConstraintLayout) bindings[0];
      rootLayout.setTag( null );
      group = (Group) bindings[2];
      group.setTag( null );

      setRootTag( root );

      // Listener -
      clickListener = new ClickCallback( this, 1 );

      // Sets 0x4 so the first pass attaches the listener and reads the empty state.
      invalidateAll();
   }
}
