/*
 * Holds the views of a payment summary layout: a confirm button, three text views, two dividers
 * and the included share-control binding. It also keeps two bindable values, a SharesControlsItem
 * amount item and a PaymentSummaryModel summary. The constructor copies each view into a public
 * final field, and subclasses pass them in the order declared there.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.items.SharesControlsItem;
import app.viewmodel.base.PaymentSummaryModel;

public abstract class PaymentSummaryBinding extends ViewDataBinding {

	@NonNull
	public final Button confirmButton;
	@Nullable
	@Bindable
	protected SharesControlsItem mAmountItem;
	@Nullable
	@Bindable
	protected PaymentSummaryModel mSummary;
	@NonNull
	public final ShareControlBinding shareControl;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final View dividerBottom;
	@NonNull
	public final TextView amountText;
	@NonNull
	public final View dividerTop;
	@NonNull
	public final TextView feeText;

	protected PaymentSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
		, Button confirmButton
		, ShareControlBinding shareControl
		, TextView titleText
		, TextView amountText
		, TextView feeText
		, View dividerTop
		, View dividerBottom
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.confirmButton = confirmButton;
		this.shareControl = shareControl;
		this.titleText = titleText;
		this.amountText = amountText;
		this.feeText = feeText;
		this.dividerTop = dividerTop;
		this.dividerBottom = dividerBottom;
	}

	/**
	 * Implementations store the summary; PaymentSummaryImplBinding also forwards it to
	 * shareControl on the next pass.
	 */
	public abstract void setSummary(@Nullable PaymentSummaryModel viewModel);
}
