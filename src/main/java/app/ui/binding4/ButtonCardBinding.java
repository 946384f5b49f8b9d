/*
 * Binds a layout whose root is a ConstraintLayout holding one tagged action button, and passes
 * that button up to SingleButtonBinding. The constructor maps the view tree into a two-slot array,
 * keeps the root, and calls invalidateAll to schedule a first pass. setVariable sends the item
 * variable id to setItem, which stores the item in the inherited state field. executeBindings
 * clears the dirty flags and does not touch any view.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.items.ShareSyndicateItem;
import app.resources3.BindingVariables;
import app.resources3.ViewIds;

public class ButtonCardBinding extends SingleButtonBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// The button found under this id goes to slot 1 of the array that mapBindings returns; the
		// root takes slot 0, so two slots are requested.
		sViewsWithIds.put(ViewIds.actionButton, 1);
	}

	// views
	private final ConstraintLayout rootLayout;
	/**
	 * Starts with every bit set, and the constructor's invalidateAll then replaces that with 0x2.
	 * Either way, hasPendingBindings reports true from creation.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;

	public ButtonCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}
	private ButtonCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (Button) bindings[1]
		);
		this.rootLayout = (ConstraintLayout) bindings[0];
		// Clears the layout tag on the root once it has been mapped; setRootTag then records this
		// binding on the root view.
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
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

	public void setItem(@Nullable ShareSyndicateItem item) {
		this.state = item;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (BindingVariables.item == variableId) {
			setItem((ShareSyndicateItem) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

}
