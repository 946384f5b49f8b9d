/*
 * Binds a card layout to two inputs, a checked flag and a text, and writes strings built from them
 * by MessageFormatter into the title and subtitle views. setChecked and setText store the value,
 * set a dirty bit and request a rebind. executeBindings later takes and clears the bits under the
 * lock and recomputes only the views those bits affect. Bit 0x1 stands for checked, 0x2 for text
 * and 0x4 for a full invalidation, which the constructor requests so the first pass fills both
 * views.
 */
package app.bindings;


import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.cancel.MessageFormatter;
import com.google.android.material.card.MaterialCardView;
import subscription2.BindingIds;
import subscription2.ViewIds;

//--------------------------------------------------------------------------------------------------

public class CardTextBinding extends CardTextBindingBase {

   //--------------------------------------------------------------------------------------------------

   private static final IncludedLayouts  includes;
   private static final SparseIntArray   viewsWithIds;

   static {
      includes    = null;
      viewsWithIds = new SparseIntArray();

      // The icon's view id maps to slot 3 of the array mapBindings fills; the constructor reads
      // slots 0 to 2 by index and clears their tags.
      viewsWithIds.put( ViewIds.cardIcon, 3 );
   }

   //--------------------------------------------------------------------------------------------------

   //
   // View elements
   //
   private final MaterialCardView cardView;

   //
   // Dirty flags
   //
   private long mDirtyFlags = -1L;

   //--------------------------------------------------------------------------------------------------

   /**
    * Constructor
    */
   public CardTextBinding( @NonNull DataBindingComponent bindingComponent, @NonNull View root ) {

      // mapBindings walks the root and returns four views, which the private constructor casts by
      // index, so the count, the id map and those indices must change together.
      this( bindingComponent, root, mapBindings( bindingComponent, root, 4, includes, viewsWithIds ));
   }

   //--------------------------------------------------------------------------------------------------

   /**
    * No observed fields.
    */
   @Override
   protected boolean onFieldChange( final int channelId, final Object changedView, final int id ) {
      // Nothing is registered with an observer slot, so no change callback marks anything dirty;
      // updates arrive only through the setters.
      return false;
   }

   //--------------------------------------------------------------------------------------------------

   /**
    * Sets variable.
    */
   @Override
   public boolean setVariable( int variableId, @Nullable Object value ) {

      boolean rc = true;

      // A value of the wrong type makes the cast throw ClassCastException; an unknown id leaves
      // the binding untouched and returns false.
      if( BindingIds.checked == variableId )  { this.setChecked(( Boolean ) value); }
      else
      if( BindingIds.text == variableId )     { this.setText(( String ) value); }
      else {
         rc = false;
      }

      return rc;
   }

   //--------------------------------------------------------------------------------------------------

   /**
    * Sets text.
    */
   @Override
   public void setText( @Nullable String variable ) {

      this.text = variable;

      synchronized( this ) {
         // Marks only the title as stale: 0x2 falls inside mask 0x7 but not 0x5, so the subtitle
         // keeps its current text.
         mDirtyFlags |= 0x2L; // 0_0000_0010
      }

      this.notifyPropertyChanged( BindingIds.text );

      // The views change later, when executeBindings runs, not inside this call.
      super.requestRebind();
   }

   //--------------------------------------------------------------------------------------------------

   /**
    * Sets checked state.
    */
   @Override
   public void setChecked( @Nullable Boolean variable ) {

      this.checked = variable;

      synchronized( this ) {
         // Bit 0x1 is in both masks, so a change of checked rebuilds the title and the subtitle.
         mDirtyFlags |= 0x1L; // 0_0000_0001
      }

      this.notifyPropertyChanged( BindingIds.checked );

      super.requestRebind();
   }

   //--------------------------------------------------------------------------------------------------

   /**
    * Executes bindings.
    */
   @Override
   protected void executeBindings() {

      long dirtyFlags;
      synchronized( this ) {
         // Copying and clearing under the same lock the setters use means a setter running during
         // this pass sets fresh bits for the next pass instead of losing them.
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0L;
      }

      // Models -
      Boolean valueChecked = this.checked;
      String  valueText    = this.text   ;

      // Dirty flags -
      boolean binding0 = ( dirtyFlags & 0x7L ) != 0L;
      // Example: after setText alone the flags are 0x2, so 0x2 & 0x7 is 2 and binding0 is true,
      // while 0x2 & 0x5 is 0 and binding1 is false.
      boolean binding1 = ( dirtyFlags & 0x5L ) != 0L;

      //------------------------------------------------------
      // BINDINGS
      //------------------------------------------------------

      String titleText    = null;
      String subtitleText = null;

      if( binding0 ) {
         // A null checked value unboxes to false instead of throwing.
         boolean unboxedChecked = ViewDataBinding.safeUnbox( valueChecked );

         final MessageFormatter formatter = MessageFormatter.INSTANCE;
         final Context ctx = getRoot().getContext();

         titleText = formatter.buildMessage( ctx, unboxedChecked, valueText );

         // Nested inside binding0 because mask 0x5 is a subset of 0x7; the subtitle depends on
         // checked only, not on the text.
         if( binding1 ) {
            subtitleText = formatter.buildLabel( ctx, unboxedChecked );
         }
      }

      // Apply bindings -
      if( binding0 ) {
         TextViewBindingAdapter.setText( this.titleView, titleText );
      }
      if( binding1 ) {
         TextViewBindingAdapter.setText( this.subtitleView, subtitleText );
      }
   }

   //--------------------------------------------------------------------------------------------------

   /**
    * Checks pending bindings.
    */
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

   /**
    * Invalidates all.
    */
   @Override
   public void invalidateAll() {
      synchronized( this ) {
         // Assigns rather than ORs, replacing the initial all-ones value; 0x4 alone still
         // satisfies both masks, so the next pass rebuilds both views.
         mDirtyFlags = 0x4L;
      }
      requestRebind();
   }

   //--------------------------------------------------------------------------------------------------

   /**
    * Constructor
    */
   private CardTextBinding(
                 @NonNull DataBindingComponent bindingComponent,
                 @NonNull View root,
                 @NonNull Object[] bindings
   ) {

      // Local field count 0 reserves no observer slots, which matches onFieldChange returning
      // false unconditionally.
      super( bindingComponent, root, 0

         ,(ImageView)      bindings[3]               // iconView
         ,(TextView)       bindings[2]               // titleView
         ,(TextView)       bindings[1]               // subtitleView
       );

      // Slot 0 is the root card view; its tag and those of the two text views are cleared once
      // they have been mapped.
      cardView = (MaterialCardView) bindings[0];
      cardView.setTag( null );
      titleView.setTag( null );
      subtitleView.setTag( null );

      setRootTag( root );

      invalidateAll();
   }
}
