/*
 * Binds a layout whose only mapped view is a root FrameLayout to a RedirectionViewModel.
 * setVariable and setContentModel only store the model and use no observer slots. executeBindings
 * just clears the dirty bits, so the passes that invalidateAll and the constructor request leave
 * the views as they are.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.ids.BindingFlags;
import redirection.RedirectionViewModel;

public class ContentFrameBinding extends ContentBindingBase {

   private static final IncludedLayouts includes     = null;
   /**
    * No view is looked up by id; the single slot is the root container cast in the constructor.
    */
   private static final SparseIntArray  viewsWithIds = null;

   private final FrameLayout container;

   // Dirty flags
   private long mDirtyFlags = -1L;

   /**
    * Constructor
    */
   public ContentFrameBinding( @NonNull DataBindingComponent bindingComponent, @NonNull View root ) {
      this( bindingComponent, root, mapBindings( bindingComponent, root, 1, includes, viewsWithIds ));
   }

   //--------------------------------------------------------------------------------------------------

   @Override
   protected boolean onFieldChange( int channelId, Object channel, int fieldId ) {
      return false;
   }

   //--------------------------------------------------------------------------------------------------

   @Override
   public boolean setVariable( int channelId, @Nullable Object model ) {
      boolean rc = true;
      // Accepts the model under the viewModel id; a value of another type throws on the cast, and
      // any other id returns false.
      if( BindingFlags.viewModel == channelId ) {
         setContentModel((RedirectionViewModel) model);
      }
      else {
         rc = false;
      }
      return rc;
   }

   //--------------------------------------------------------------------------------------------------

   public void setContentModel( @Nullable RedirectionViewModel model ) {
      // Stores the model only; it sets no dirty bit, sends no property notification and requests
      // no rebind.
      this.contentModel = model;
   }

   //--------------------------------------------------------------------------------------------------

   @Override
   protected void executeBindings() {

      // Flags -
      synchronized( this ) {
         // The pass reads nothing, so clearing the flags is its whole effect and makes
         // hasPendingBindings report false.
         mDirtyFlags = 0L;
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
         // 0x2 is the only bit this class sets; any non-zero value keeps hasPendingBindings true
         // until the next pass.
         mDirtyFlags = 0x2L;
      }
      requestRebind();
   }

   //--------------------------------------------------------------------------------------------------

   private ContentFrameBinding( @NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings ) {
      super( bindingComponent, root, 0 );

      container = (FrameLayout) bindings[0]; // container
      container.setTag( null );

      setRootTag( root );
      invalidateAll();
   }
}
