/*
 * Binds a list screen that shows a progress bar, a retry button and a RecyclerView, and nests an
 * included error layout as a child binding. The presenter's state store supplies two
 * LiveData<Boolean> values, loading and ready. executeBindings registers them as observed local
 * fields 0 and 1, and a change to either comes back through onFieldChange, sets its dirty bit and
 * triggers a new pass. The presenter and error-presentation setters set their own bits, and bit
 * masks limit each pass to the views that depend on what changed. Taps on the retry button go
 * through ItemTapListener to the presenter's completeBoards.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.ViewBindingAdapter;
import app.includes.ListItemBinding;
import app.res2.LayoutIds;
import app.resources3.BindingVariables;
import app.state.ErrorPresentation;
import app.state.ScreenStateViewModel;
import app.ui.tap.ItemTapListener;
import app.syndicate.ui.CylalixViewModel;

public class ErrorListImplBinding extends ErrorListBinding implements ItemTapListener.ItemTapCallback {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(5);
		// The array has five slots: root 0, recycler 1, retry 2, progress 3, and slot 4 for the
		// included error layout's binding, which is declared as an include under the root at index
		// 0.
		sIncludes.setIncludes(0, new String[] {"merge_error_layout"}, new int[] {4},
			new int[] {LayoutIds.merge_error_layout});
		sViewsWithIds = null;
	}

	// views
	@NonNull
	private final ConstraintLayout rootLayout;
	@NonNull
	private final ListItemBinding errorMessageBinding;
	// listeners
	private final OnClickListener retryClickListener;
	private long mDirtyFlags = 0xffffffffffffffffL;

	public ErrorListImplBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	private ErrorListImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Two observed local fields: 0 is the loading LiveData, 1 is the ready LiveData.
		super(bindingComponent, root, 2
			, (Button) bindings[2]
			, (ProgressBar) bindings[3]
			, (RecyclerView) bindings[1]
		);
		this.retryButton.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.errorMessageBinding = (ListItemBinding) bindings[4];
		// Links the included error binding to this one. invalidateAll, hasPendingBindings,
		// setLifecycleOwner and executeBindings below also forward to it.
		setContainedBinding(this.errorMessageBinding);
		this.progressBar.setTag(null);
		this.recyclerView.setTag(null);
		setRootTag(root);
		// listeners
		this.retryClickListener = new ItemTapListener(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Bits: 0x1 loading changed, 0x2 ready changed, 0x4 view model, 0x8 presenter, 0x10 full
			// rebind.
			mDirtyFlags = 0x10L;
		}
		// Invalidates the included error layout as well, so both redraw on the next pass.
		errorMessageBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// A pending change in the included layout counts as pending here, even when this binding's
		// own flags are clear.
		if (errorMessageBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	@MainThread
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Passes the owner on so the child's LiveData observers follow the same lifecycle.
		errorMessageBinding.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				// The casts rely on the registration slots used in executeBindings: slot 0 is
				// loading, slot 1 is ready.
				return onLoadingFlagChanged((LiveData<Boolean>) object, fieldId);
			case 1 :
				return onReadyStateChanged((LiveData<Boolean>) object, fieldId);
		}
		return false;
	}
	private boolean onLoadingFlagChanged(LiveData<Boolean> LoadingFlag, int fieldId) {
		// Only changes reported under BindingVariables.liveData mark loading as dirty. Returning
		// true asks the base class to schedule a rebind.
		if (fieldId == BindingVariables.liveData) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
				return true;
			}
		}
		return false;
	}
	private boolean onReadyStateChanged(LiveData<Boolean> ReadyState, int fieldId) {
		if (fieldId == BindingVariables.liveData) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// The view model and the presenter share one variable id: the screen's view model is the presenter.
		if (BindingVariables.presenter == variableId && (variable == null || variable instanceof CylalixViewModel)) {
			setPresenter((CylalixViewModel) variable);
		}
		else if (BindingVariables.viewModel == variableId) {
			setViewModel((ErrorPresentation) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
	@Override
	public void setViewModel(@Nullable ErrorPresentation ViewModel) {
		// Sets bit 0x4, which executeBindings matches through mask 0x14 to hand the presentation
		// to the included layout's setContentModel.
		this.mViewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(BindingVariables.viewModel);
		super.requestRebind();
	}

	public void setPresenter(@Nullable CylalixViewModel Presenter) {
		// Bit 0x8 makes the next pass re-read the state store, re-register both LiveData fields
		// and pass the presenter to the included layout.
		this.mPresenter = Presenter;
		synchronized(this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(BindingVariables.presenter);
		super.requestRebind();
	}

	@Override
	public final void onItemTap(int callbackArg_0, View callbackArg_1) {
		// localize variables for thread safety
		CylalixViewModel presenter = mPresenter;
		// Both tap arguments are ignored because only one listener, the retry one with id 1, is
		// created. With no presenter set, a tap does nothing.
		if (presenter != null) {
			presenter.completeBoards();
		}
	}

	@Override
	protected void executeBindings() {
		// The flags are copied and cleared under the lock. Changes that arrive during this pass
		// then set fresh bits and schedule another pass.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// localize variables for thread safety
		// viewModel
		app.state.ErrorPresentation viewModel = mViewModel;
		// presenter
		app.syndicate.ui.CylalixViewModel presenter = mPresenter;
		boolean loadingFlagGetValueBool = false;
		boolean readyStateGetValueBool = false;

		// 0x1b covers loading, ready, presenter and full rebind, all of which need the state store.
		// Example: a presenter change gives 0x8 & 0x1b = 0x8.
		if ((dirtyFlags & 0x1bL) != 0) {
			// presenter != null ? presenter.getStateStore() : null
			ScreenStateViewModel presenterStateStoreScreenStateViewModel = null;
			// With no presenter the store stays null, so both LiveData registrations are cleared
			// and both flags read as false.
			if (presenter != null) {
				presenterStateStoreScreenStateViewModel = presenter.getStateStore();
			}
			// 0x19 means loading, presenter or full rebind. Registering slot 0 switches
			// observation to the new LiveData, or drops it when the LiveData is null. A null value
			// unboxes to false and hides the progress bar.
			if ((dirtyFlags & 0x19L) != 0) {
				// loadingFlag = presenterStateStoreScreenStateViewModel != null ? presenterStateStoreScreenStateViewModel.getLoading() : null
				LiveData<Boolean> loadingFlag = (presenterStateStoreScreenStateViewModel) != (null) ? presenterStateStoreScreenStateViewModel.getLoading() : null;
				updateLiveDataRegistration(0, loadingFlag);
				// read loadingFlag.getValue()
				java.lang.Boolean loadingFlagGetValue = ((loadingFlag) != null) ? (loadingFlag.getValue()) : (null);
				loadingFlagGetValueBool = ViewDataBinding.safeUnbox(loadingFlagGetValue);
			}
			// 0x1a means ready, presenter or full rebind. For example, a ready change alone gives
			// 0x2 & 0x1a = 0x2, so only slot 1 is refreshed.
			if ((dirtyFlags & 0x1aL) != 0) {
				// readyState = presenterStateStoreScreenStateViewModel != null ? presenterStateStoreScreenStateViewModel.getReady() : null
				LiveData<Boolean> readyState = (presenterStateStoreScreenStateViewModel) != (null) ? presenterStateStoreScreenStateViewModel.getReady() : null;
				updateLiveDataRegistration(1, readyState);
				// read readyState.getValue()
				java.lang.Boolean readyStateGetValue = ((readyState) != null) ? (readyState.getValue()) : (null);
				readyStateGetValueBool = ViewDataBinding.safeUnbox(readyStateGetValue);
			}
		}
		// The listener object never changes, so it is attached on a full rebind and not on later
		// passes.
		if ((dirtyFlags & 0x10L) != 0) {
			this.retryButton.setOnClickListener(retryClickListener);
		}
		if ((dirtyFlags & 0x1aL) != 0) {
			// The retry button and the list share the ready value, so they appear and hide
			// together.
			ViewBindingAdapter.setVisible(this.retryButton, readyStateGetValueBool);
			ViewBindingAdapter.setVisible(this.recyclerView, readyStateGetValueBool);
		}
		// 0x18 means a presenter change or a full rebind.
		if ((dirtyFlags & 0x18L) != 0) {
			this.errorMessageBinding.setViewModel(presenter);
		}
		// 0x14 means a view model change or a full rebind.
		if ((dirtyFlags & 0x14L) != 0) {
			this.errorMessageBinding.setContentModel(viewModel);
		}
		if ((dirtyFlags & 0x19L) != 0) {
			ViewBindingAdapter.setVisible(this.progressBar, loadingFlagGetValueBool);
		}
		// The child's pending bindings run after its variables were set above, within the same
		// pass.
		executeBindingsOn(errorMessageBinding);
	}
}
