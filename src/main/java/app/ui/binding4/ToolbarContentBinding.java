/*
 * Binds a toolbar layout inside a NestedScrollView root and turns taps on its two buttons into
 * presenter calls. Each button gets its own ItemTapListener with a numeric id, and onItemTap
 * switches on that id: 1 for close, 2 for action. The listeners are attached in executeBindings
 * when the full-rebind bit is set, which the constructor's invalidateAll arranges. Taps read the
 * presenter when they happen, so a later setPresenter takes effect without re-attaching listeners.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.BindingVariables;
import app.resources3.ViewIds;
import app.syndicate.error.SyndicateErrorViewModel;
import app.ui.tap.ItemTapListener;

public class ToolbarContentBinding extends ToolbarBinding implements ItemTapListener.ItemTapCallback {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// The mapped ids fill slots 3 to 5. The root (0), close button (1) and action button (2)
		// are found without ids, which gives six slots.
		sViewsWithIds.put(ViewIds.titleText, 3);
		sViewsWithIds.put(ViewIds.iconView, 4);
		sViewsWithIds.put(ViewIds.subtitleText, 5);
	}

	// views
	@NonNull
	private final NestedScrollView scrollView;
	// listeners
	private final OnClickListener closeClickListener;
	private final OnClickListener actionClickListener;
	private long mDirtyFlags = 0xffffffffffffffffL;

	public ToolbarContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private ToolbarContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (Button) bindings[2]
			, (AppCompatImageButton) bindings[1]
			, (AppCompatImageView) bindings[4]
			, (TextView) bindings[5]
			, (TextView) bindings[3]
		);
		this.actionButton.setTag(null);
		this.closeButton.setTag(null);
		this.scrollView = (NestedScrollView) bindings[0];
		this.scrollView.setTag(null);
		setRootTag(root);
		// listeners
		this.closeClickListener = new ItemTapListener(this, 1);
		this.actionClickListener = new ItemTapListener(this, 2);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Bit 0x2 is the full rebind that attaches the listeners; bit 0x1 is the presenter.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The presenter id takes a SyndicateErrorViewModel, and a value of another type throws
        // ClassCastException at the cast. Any other id returns false.
        if (BindingVariables.presenter == variableId) {
            setPresenter((SyndicateErrorViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
	}
	public void setPresenter(@Nullable SyndicateErrorViewModel Presenter) {
		this.mPresenter = Presenter;
		synchronized(this) {
			// Bit 0x1 does not match mask 0x2, so the pass it requests leaves the listeners as
			// they are; they read mPresenter when tapped.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BindingVariables.presenter);
		super.requestRebind();
	}

	@Override
	public final void onItemTap(int callbackArg_0, View callbackArg_1) {
		// An id other than 1 or 2 matches no case and does nothing. A null presenter also makes a
		// tap do nothing.
		switch (callbackArg_0) {
			case 1: {
				// close button: presenter.dispatchEvent()
				SyndicateErrorViewModel presenter = mPresenter;
				if (presenter != null) {
					presenter.dispatchEvent();
				}
				return ;
			}
			case 2: {
				// action button: presenter.emitPrimaryEvent()
				SyndicateErrorViewModel presenter = mPresenter;
				if (presenter != null) {
					presenter.emitPrimaryEvent();
				}
				return ;
			}
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Both listeners are fixed objects, so they are set on full rebinds only. For example, a
		// presenter change alone gives 0x1 & 0x2 = 0 and skips this block.
		if ((dirtyFlags & 0x2L) != 0) {
			this.actionButton.setOnClickListener(actionClickListener);
			this.closeButton.setOnClickListener(closeClickListener);
		}
	}
}
