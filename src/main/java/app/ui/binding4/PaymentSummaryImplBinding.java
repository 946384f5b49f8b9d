/*
 * Binds the payment summary, nesting the share-control layout as a child binding and writing the
 * fee text from the amount item's current price. setSummary and setAmountItem each store their
 * value, set a dirty bit and request a rebind. executeBindings then forwards the summary to the
 * child and formats the price into feeText. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach the child, so parent and child update together.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import java.math.BigDecimal;

import app.items.SharesControlsItem;
import app.resources3.BindingVariables;
import app.resources3.LayoutIds;
import app.resources3.ViewIds;
import app.binding3.TextViewBindings;
import app.viewmodel.base.PaymentSummaryModel;

public class PaymentSummaryImplBinding extends PaymentSummaryBinding {

	@Nullable
	private static final IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// The array has eight slots: root 0, fee text 1 (not in the id map), the included share
		// control 2, and the id-mapped views 3 to 7.
		sIncludes = new IncludedLayouts(8);
		sIncludes.setIncludes(0, new String[] {"layout_shares_control_outlined"}, new int[] {2},
			new int[] {LayoutIds.layout_shares_control_outlined});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(ViewIds.dividerBottom, 3);
		sViewsWithIds.put(ViewIds.amountText, 4);
		sViewsWithIds.put(ViewIds.paymentTitleText, 5);
		sViewsWithIds.put(ViewIds.dividerTop, 6);
		sViewsWithIds.put(ViewIds.confirmButton, 7);
	}

	// views
	@NonNull
	private final ConstraintLayout rootLayout;
	private long mDirtyFlags = 0xffffffffffffffffL;

	public PaymentSummaryImplBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}
	private PaymentSummaryImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1
			, (Button) bindings[7]
			, (ShareControlBinding) bindings[2]
			, (TextView) bindings[5]
			, (TextView) bindings[4]
			, (TextView) bindings[1]
			, (View) bindings[6]
			, (View) bindings[3]
		);
		setContainedBinding(this.shareControl);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.feeText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 0x8 is the full-rebind bit. It matches both masks in executeBindings, since 0x8 &
			// 0xa and 0x8 & 0xc are both 0x8.
			mDirtyFlags = 0x8L;
		}
		shareControl.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (shareControl.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	@MainThread
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		shareControl.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				// Local field 0 is treated as the share-control binding, matching the field count
				// of 1 given to the superclass.
				return onShareControlChanged((ShareControlBinding) object, fieldId);
		}
		return false;
	}
	private boolean onShareControlChanged(ShareControlBinding ShareControl, int fieldId) {
		// A change reported under liveData sets bit 0x1. Neither mask in executeBindings (0xa,
		// 0xc) includes that bit.
		if (fieldId == BindingVariables.liveData) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// The summary id goes to setSummary and the item id to setAmountItem. Any other id returns
		// false.
		if (BindingVariables.summary == variableId) {
			setSummary((PaymentSummaryModel) variable);
		}
		else if (BindingVariables.item == variableId) {
			setAmountItem((SharesControlsItem) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
	@Override
	public void setSummary(@Nullable PaymentSummaryModel Summary) {
		this.mSummary = Summary;
		synchronized(this) {
			// Bit 0x2 selects the 0xa branch, which forwards the summary to shareControl.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BindingVariables.summary);
		super.requestRebind();
	}

	public void setAmountItem(@Nullable SharesControlsItem AmountItem) {
		this.mAmountItem = AmountItem;
		synchronized(this) {
			// Bit 0x4 selects the 0xc branches, which re-read the current price and rewrite
			// feeText.
			mDirtyFlags |= 0x4L;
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
		// summary
		app.viewmodel.base.PaymentSummaryModel summary = mSummary;
		// viewModel.currentPrice
		java.math.BigDecimal viewModelCurrentPrice = null;
		// viewModel
		app.items.SharesControlsItem viewModel = mAmountItem;

		if ((dirtyFlags & 0xcL) != 0) {
			// A null amount item leaves the price null, and that null is passed to setDecimalText.
			if (viewModel != null) {
				viewModelCurrentPrice = viewModel.getCurrentPrice();
			}
		}
		if ((dirtyFlags & 0xaL) != 0) {
			this.shareControl.setSummary(summary);
		}
		if ((dirtyFlags & 0xcL) != 0) {
			TextViewBindings.setDecimalText(this.feeText, viewModelCurrentPrice);
		}
		// The child's pending bindings run after it received the summary in this pass.
		executeBindingsOn(shareControl);
	}
}
