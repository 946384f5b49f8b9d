/*
 * Keeps a single text view and a bindable SizeTitleItem view model; the constructor stores the
 * view and passes the local field count to ViewDataBinding.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.comparison.SizeTitleItem;

public abstract class TextOnlyBinding extends ViewDataBinding {

	@Bindable
	protected SizeTitleItem mViewModel;
	@NonNull
	public final TextView textView;

	protected TextOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount
		, TextView textView
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.textView = textView;
	}
}
