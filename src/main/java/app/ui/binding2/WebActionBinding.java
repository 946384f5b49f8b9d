/*
 * Binds a web screen to a RegistrationViewModel: the close button is shown or hidden from the
 * model's map-URL flag LiveData, and clicking it calls refresh on the model. Dirty bits mark a new
 * flag value (0x1), a replaced model (0x2) and a full invalidation (0x4). setViewModel,
 * onFieldChange and invalidateAll set them, and executeBindings takes and clears them. The flag is
 * observed through observer slot 0, which each pass with any bit set re-registers against the
 * current model's LiveData.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding3.ViewBindingAdapter;
import app.ids.BindingFlags;
import app.ids.Constants;
import app.registration.RegistrationViewModel;
import app.ui.select.ItemSelectListener;
import app.ui.select.ItemSelectListener.ItemSelectCallback;

public class WebActionBinding extends WebActionBindingBase implements ItemSelectCallback {

   private static final IncludedLayouts includes;
   private static final SparseIntArray viewsWithIds;

   static {
      IncludedLayouts includes0 = null;
      includes = includes0;
      SparseIntArray v = new SparseIntArray();
      viewsWithIds = v;
      // Only the WebView is found by id, into slot 2; slots 0 and 1 are the root layout and the
      // close button.
      v.put(Constants.webView, 2);
   }

   //
   // View elements
   //
   private final ConstraintLayout rootLayout;

   //
   // On click listener
   //
   private final OnClickListener clickListener;
   //
   // Dirty flags
   //
   private long mDirtyFlags = -1L;

   /**
    * Constructor
    *
    */
   public WebActionBinding( DataBindingComponent bindingComponent, View root ) {

      this( bindingComponent, root, mapBindings( bindingComponent, root, 3, includes, viewsWithIds ));
   }

   //--------------------------------------------------------------------------------------------------

   /**
    * Observes the view model state.
    */
   private boolean onViewModelStateChanged( MutableLiveData changedView, int id ) {
      // Only the all-fields id marks the flag stale.
      if( id == BindingFlags._all ) {
         synchronized( this ) {
            mDirtyFlags |= 0x1L;
         }
         return true;
      }
      return false;
   }

   @Override
   protected boolean onFieldChange( final int localFieldId, final Object changedView, final int id ) {

      if( localFieldId != 0 ) {
         return false;
      }

      return onViewModelStateChanged(( MutableLiveData ) changedView, id );
   }

   //--------------------------------------------------------------------------------------------------

   @Override
   public boolean setVariable( int channelId, @Nullable Object viewModel ) {

      boolean rc = true;

      // A value of another type throws on the cast; ids other than viewModel return false.
      if( BindingFlags.viewModel == channelId ) { setViewModel(( RegistrationViewModel ) viewModel); }
      else {
         rc = false;
      }

      return rc;
   }

   //--------------------------------------------------------------------------------------------------

   public void setViewModel( @Nullable RegistrationViewModel variable ) {

      this.webViewModel = variable;

      synchronized( this ) {
         // Makes the next pass read the flag LiveData from the new model.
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
      RegistrationViewModel vm = webViewModel;

      if( vm != null ) {
         // A click with no model set does nothing.
         vm.refresh();
      }
   }

   //--------------------------------------------------------------------------------------------------

   @Override
   protected void executeBindings() {

      // Flags -
      long dirtyFlags;
      synchronized( this ) {
         // Bits set during the pass survive for the next one, because the read and the reset share
         // the setters' lock.
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0L;
      }

      // Models -
      RegistrationViewModel model = webViewModel;

      // Dirty flags -
      boolean binding0 = ( dirtyFlags & 0x7L ) != 0L;

      //------------------------------------------------------
      // BINDINGS
      //------------------------------------------------------

      boolean isVisible = false;

      // MODEL -
      if( binding0 ) {
         LiveData mapUrlFlag = model != null ? model.getMapUrlFlag() : null;
         // Passing null when there is no model or LiveData leaves slot 0 observing nothing.
         updateLiveDataRegistration( 0, mapUrlFlag );
         Boolean imageStringState = mapUrlFlag != null ? ( Boolean ) mapUrlFlag.getValue() : null;
         // A null flag counts as false. Example: setting a model whose flag holds true gives flags
         // 0x2, binding0 is true, and true is passed for the close button's visibility.
         isVisible = safeUnbox( imageStringState );
      }

      // Apply bindings -

      // Button click listener
      if(( dirtyFlags & 0x4L ) != 0L ) {
         // Attached only on a full invalidation, which the constructor requests once.
         this.closeButton.setOnClickListener( clickListener );
      }

      if( binding0 ) {
         ViewBindingAdapter.setVisible( this.closeButton, isVisible );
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
         // Replaces the initial all-ones value; 0x4 alone triggers both the listener and the
         // visibility read.
         mDirtyFlags = 0x4L;
      }
      requestRebind();
   }

   //--------------------------------------------------------------------------------------------------

   /**
    * Constructor
    */
   private WebActionBinding( DataBindingComponent component, View root, Object[] bindings ) {

      // Local field count 1 provides observer slot 0 for the flag LiveData.
      super( component, root, 1
         ,(Button)    bindings[1]
         ,(WebView)   bindings[2]
      );

      // Set tags -
      this.closeButton.setTag( null );

      this.rootLayout = (ConstraintLayout) bindings[0];
      this.rootLayout.setTag( null );

      setRootTag( root );

      // Listener -
      this.clickListener = new ItemSelectListener( this, 1 );

      // The requested pass reads clickListener, which is assigned just above.
      invalidateAll();
   }
}
