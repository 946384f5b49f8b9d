/*
 * Exposes the retry button, progress bar and RecyclerView as public final fields, and keeps two
 * bindable values that subclasses fill: an ErrorPresentation view model and a CylalixViewModel
 * presenter.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.state.ErrorPresentation;
import app.syndicate.ui.CylalixViewModel;

/**
 * Base for a list screen with retry and progress views. It holds the error presentation and the
 * cylalix presenter.
 */
public abstract class ErrorListBinding extends ViewDataBinding {

	@Bindable
	protected ErrorPresentation mViewModel;
	@Bindable
	protected CylalixViewModel mPresenter;
	@NonNull
	public final Button retryButton;
	@NonNull
	public final ProgressBar progressBar;
	@NonNull
	public final RecyclerView recyclerView;

	protected ErrorListBinding(Object _bindingComponent, View _root, int _localFieldCount
		, Button retryButton
		, ProgressBar progressBar
		, RecyclerView recyclerView
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.retryButton = retryButton;
		this.progressBar = progressBar;
		this.recyclerView = recyclerView;
	}

	/**
	 * In ErrorListImplBinding this stores the presentation, sets its dirty bit, notifies the
	 * property and requests a rebind.
	 */
	public abstract void setViewModel(@Nullable ErrorPresentation viewModel);
}
