/*
 * Holds two text views, firstText and secondText, and a bindable DrawDateItem view model from the
 * ticket items package; subclasses supply the views and set the model.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ticket.items.DrawDateItem;

public abstract class ResultTextBinding extends ViewDataBinding {

	@Bindable
	protected DrawDateItem mViewModel;
	@NonNull
	public final TextView firstText;
	@NonNull
	public final TextView secondText;

	protected ResultTextBinding(Object _bindingComponent, View _root, int _localFieldCount
		, TextView firstText
		, TextView secondText
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.firstText = firstText;
		this.secondText = secondText;
	}
}
