/*
 * Holds the views of a share summary layout: a share button, title, amount and fee text views, two
 * dividers and an included share-control binding. It also keeps a bindable SharesControlsItem
 * amount item and a PaymentSummaryModel summary. The constructor takes the views in a fixed order
 * and stores each one in a public final field that callers read directly.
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

public abstract class ShareSummaryBinding extends ViewDataBinding {

	@NonNull
	public final Button shareButton;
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

	protected ShareSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
		, Button shareButton
		, ShareControlBinding shareControl
		, TextView titleText
		, TextView amountText
		, TextView feeText
		, View dividerTop
		, View dividerBottom
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.shareButton = shareButton;
		this.shareControl = shareControl;
		this.titleText = titleText;
		this.amountText = amountText;
		this.feeText = feeText;
		this.dividerTop = dividerTop;
		this.dividerBottom = dividerBottom;
	}

	/**
	 * Subclasses decide how the summary reaches the views; this abstract class stores nothing
	 * itself.
	 */
	public abstract void setSummary(@Nullable PaymentSummaryModel viewModel);
}
