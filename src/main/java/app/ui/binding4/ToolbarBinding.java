/*
 * Holds a title, a subtitle, an icon, a close button and an action button, plus a bindable
 * SyndicateErrorViewModel presenter. The constructor copies each view into a public final field,
 * in the order subclasses pass them, so callers reach the views without lookups.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.syndicate.error.SyndicateErrorViewModel;

public abstract class ToolbarBinding extends ViewDataBinding {

	@Bindable
	protected SyndicateErrorViewModel mPresenter;
	@NonNull
	public final Button actionButton;
	@NonNull
	public final AppCompatImageButton closeButton;
	@NonNull
	public final AppCompatImageView iconView;
	@NonNull
	public final TextView subtitleText;
	@NonNull
	public final TextView titleText;

	protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
		, Button actionButton
		, AppCompatImageButton closeButton
		, AppCompatImageView iconView
		, TextView subtitleText
		, TextView titleText
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.actionButton = actionButton;
		this.closeButton = closeButton;
		this.iconView = iconView;
		this.subtitleText = subtitleText;
		this.titleText = titleText;
	}
}
