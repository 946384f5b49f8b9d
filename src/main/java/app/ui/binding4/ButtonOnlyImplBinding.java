/*
 * Binds a layout whose root view is itself the action button, so mapBindings is asked for one slot
 * and slot 0 becomes the button. No view ids are mapped and no layouts are included. setVariable
 * sends the item variable id to setPresenter, which stores the GenerateBoardsItem without marking
 * anything dirty. executeBindings only resets the flags.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.BindingVariables;
import app.ticket.items.GenerateBoardsItem;

public class ButtonOnlyImplBinding extends ButtonOnlyBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// No id map is needed because the root in slot 0 is the one view this binding keeps.
		sViewsWithIds = null;
	}

	private long mDirtyFlags = 0xffffffffffffffffL;

	public ButtonOnlyImplBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}
	private ButtonOnlyImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (Button) bindings[0]
		);
		this.actionButton.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 0x2 is the full-rebind bit; requestRebind then schedules a call to executeBindings.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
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
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// The item id, not a presenter id, selects setPresenter here. Any other id leaves the
		// binding unchanged and returns false.
		if (BindingVariables.item == variableId) {
			setPresenter((GenerateBoardsItem) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setPresenter(@Nullable GenerateBoardsItem Presenter) {
		// Only the field is written: no dirty bit, property notice or rebind request follows.
		this.mPresenter = Presenter;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
}
