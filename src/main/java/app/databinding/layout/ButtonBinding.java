/*
 * Binds a layout with a button and two texts to a JalveDorViewModel whose emitConfirmation runs on
 * each click. Pending work is kept as bits in dirtyFlags under the object's lock: setViewModel
 * sets 0x1, invalidateAll sets 0x2, and both request a rebind. executeBindings takes and clears
 * the bits, and it attaches the listener only when 0x2 is set. A new view model therefore needs no
 * rebind, because onClick reads mViewModel at click time.
 */
package app.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;

import app.lottery.BR;
import app.lottery.ViewIds;
import app.callefen.model.JalveDorViewModel;

public class ButtonBinding extends ButtonBindingBase implements ClickCallback.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The headline at slot 2 and the message at slot 3 are found by id; slot 0 is the root and slot
   * 1 the button.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.headlineText, 2);
    sViewsWithIds.put(ViewIds.messageText, 3);
  }

  private final LinearLayout linearLayout;
  // listeners
  private final View.OnClickListener clickListener;

  private long dirtyFlags = -1;

  public ButtonBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base constructor takes button, message, headline in that order, so slot 3 is passed
    // before slot 2.
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    this.button.setTag(null);
    this.linearLayout = (LinearLayout) bindings[0];
    this.linearLayout.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((JalveDorViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(JalveDorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The copy and the reset happen together under the lock, so bits set while binding are kept
      // for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {

        this.button.setOnClickListener(this.clickListener);
    }
  }

  @Override
  public final void onClick(int index, View view) {
    final JalveDorViewModel viewModel = mViewModel;
    // Clicks made before a view model is set do nothing.
    if (viewModel != null) {
      viewModel.emitConfirmation();
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
