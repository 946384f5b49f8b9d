/*
 * Holds a title and a value text view, plus a bindable SyndicateNameItem view model that
 * subclasses set and read when binding.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.comparison.SyndicateNameItem;

public abstract class ResultSummaryBinding extends ViewDataBinding {

	@Bindable
	protected SyndicateNameItem mViewModel;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final TextView valueText;

	protected ResultSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
		, TextView titleText
		, TextView valueText
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleText = titleText;
		this.valueText = valueText;
	}
}
