/*
 * Binds a summary card: executeBindings sets the card's background and the value text, and leaves
 * the title text as the layout defines it. setViewModel stores the SyndicateNameItem, sets bit 0x1
 * and requests a rebind, and the next pass writes the item's name into valueText. The card
 * background is applied on a full rebind, which the constructor triggers through invalidateAll.
 */
package app.ui.binding4;


import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.adapters.CardBindingsKt;
import app.board.items.Appearance;
import app.comparison.SyndicateNameItem;
import app.resources3.BindingVariables;
import app.resources3.ViewIds;
public class ResultSummaryItemBinding extends ResultSummaryBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Only the title is looked up by id (slot 2). The card root is slot 0 and the value text
		// is slot 1, which makes three slots.
		sViewsWithIds.put(ViewIds.summaryTitleText, 2);
	}

	// views
	private final MaterialCardView cardView;
	private long mDirtyFlags = 0xffffffffffffffffL;

	public ResultSummaryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private ResultSummaryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (TextView) bindings[2]
			, (TextView) bindings[1]
		);
		this.cardView = (MaterialCardView) bindings[0];
		this.cardView.setTag(null);
		this.valueText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 0x2 marks a full rebind; bit 0x1 is the view model.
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

	public void setViewModel(@Nullable SyndicateNameItem viewModel) {
		this.mViewModel = viewModel;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BindingVariables.item);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// localize variables for thread safety
		// viewModel.name
		java.lang.String viewModelName = null;
		// viewModel
		app.comparison.SyndicateNameItem viewModel = mViewModel;

		// Mask 0x3 matches a view model change or a full rebind. For example, setViewModel alone
		// gives 0x1 & 0x3 = 0x1, so the name is read but the background is not reapplied.
		if ((dirtyFlags & 0x3L) != 0) {
			// With no view model the name stays null, and null is written to the text view.
			if (viewModel != null) {
				viewModelName = viewModel.getName();
			}
		}
		if ((dirtyFlags & 0x2L) != 0) {
			// Appearance.TOP is a constant, so the background is set on full rebinds and not on
			// view model changes.
			CardBindingsKt.setCardBackground(this.cardView, Appearance.TOP);
		}
		if ((dirtyFlags & 0x3L) != 0) {
			TextViewBindingAdapter.setText(this.valueText, viewModelName);
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// The view model is registered under the item id, which matches the id that setViewModel
		// passes to notifyPropertyChanged.
		if (BindingVariables.item == variableId) {
			setViewModel((SyndicateNameItem) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

}
