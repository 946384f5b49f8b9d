/*
 * Holds the single action button from the layout and a bindable GenerateBoardsItem presenter that
 * subclasses set, and passes the local field count on to ViewDataBinding.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ticket.items.GenerateBoardsItem;

public abstract class ButtonOnlyBinding extends ViewDataBinding {

	@Bindable
	protected GenerateBoardsItem mPresenter;
	@NonNull
	public final Button actionButton;

	protected ButtonOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount
		, Button actionButton
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.actionButton = actionButton;
	}
}
