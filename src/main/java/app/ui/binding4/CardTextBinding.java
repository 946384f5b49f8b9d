/*
 * Binds a card layout: a MaterialCardView root with two tagged text views, which go to
 * TwoTextBinding as firstText and secondText. The constructor maps three slots, clears the card's
 * tag and schedules a first pass through invalidateAll. setVariable accepts the item variable id
 * and casts the value to DrawDateItem; setViewModel then stores it in the inherited state field.
 * executeBindings resets the dirty flags and writes nothing to the views.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.comparison.DrawDateItem;
import app.resources3.BindingVariables;
import app.resources3.ViewIds;

public class CardTextBinding extends TwoTextBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// The two ids map to slots 1 and 2, and the card root is slot 0, which is why mapBindings
		// is asked for three slots.
		sViewsWithIds.put(ViewIds.firstText, 1);
		sViewsWithIds.put(ViewIds.secondText, 2);
	}

	// views
	private final MaterialCardView cardView;
	private long mDirtyFlags = 0xffffffffffffffffL;

	public CardTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private CardTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (TextView) bindings[1]
			, (TextView) bindings[2]
		);
		this.cardView = (MaterialCardView) bindings[0];
		this.cardView.setTag(null);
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

	/**
	 * Stores the value without setting a dirty bit or requesting a rebind, so this call does not
	 * refresh the views.
	 */
	public void setViewModel(@Nullable DrawDateItem viewModel) {
		this.state = viewModel;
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
		// A value of another type under the item id throws ClassCastException at this cast.
		if (BindingVariables.item == variableId) {
			setViewModel((DrawDateItem) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

}
