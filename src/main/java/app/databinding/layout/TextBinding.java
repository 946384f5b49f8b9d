/*
 * Fills a layout whose root is a single TextView with a fixed link text. On the first bind, or
 * after invalidateAll, executeBindings reads the string resource StringIds.linkText from the
 * view's resources and hands it to TextViewBindings.setLinkText. The GenerateRandom given under
 * BR.item is only stored; it sets no flag and triggers no rebind, so it never changes the text.
 */
package app.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding3.TextViewBindings;
import app.lottery.BR;
import app.lottery.GenerateRandom;
import app.lottery.StringIds;

public class TextBinding extends TextBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private long dirtyFlags = -1;

  public TextBinding(DataBindingComponent bindingComponent, View root) {
    // Only slot 0 exists, and it is both the root and the text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private TextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[0]
        );
    this.textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit acted on, and no method here sets 0x1.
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
        if (BR.item == variableId) {
            setViewModel((GenerateRandom) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(GenerateRandom ViewModel) {
        this.mViewModel = ViewModel;
    }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {

        // The string is resolved at bind time, so it follows the view's current resources.
        TextViewBindings.setLinkText(this.textView, this.textView.getResources().getString(StringIds.linkText), false);
    }
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
