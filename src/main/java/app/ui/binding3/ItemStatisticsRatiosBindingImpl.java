/*
 * Binds the statistics ratios row from a SegmentLayout model: three texts plus a visibility for
 * each of the left, middle and right sides. setModel stores the model in RatiosBinding's mModel,
 * sets flag 0x1 and requests a rebind. executeBindings then writes all three texts and lets
 * showSide show or hide each image and text pair together. The flags are shared with the setter
 * under synchronized(this) and are read and cleared once per pass.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.input.SegmentLayout;

/**
 * item_statistics_ratios: slot 0 the root, slots 1-3 the segment images, slots 4-6 their texts.
 * Each side's image and text show only when the model has that side.
 */
public class ItemStatisticsRatiosBindingImpl extends RatiosBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ItemStatisticsRatiosBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views, the root plus three images and three texts, are all found by binding tags,
        // so no id map is needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemStatisticsRatiosBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        // Every mapped view has its binding tag cleared, including the root, which is also the
        // ConstraintLayout field.
        this.constraintStatisticsRatioRoot.setTag(null);
        this.imageStatisticsRatioLeft.setTag(null);
        this.imageStatisticsRatioMiddle.setTag(null);
        this.imageStatisticsRatioRight.setTag(null);
        this.textStatisticsRatioLeft.setTag(null);
        this.textStatisticsRatioMiddle.setTag(null);
        this.textStatisticsRatioRight.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-invalidate flag: the first pass applies the model even when unset.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 14 is the model; other ids return false.
        if (14 == variableId) {
            // The cast assumes the caller passes a SegmentLayout for id 14; any other type throws
            // ClassCastException here.
            setModel((SegmentLayout) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable SegmentLayout Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are taken and zeroed under the lock, so a model set during the pass raises a
            // new flag rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SegmentLayout model = mModel;
        // Mask 0x3 is the model flag or the full-invalidate flag. With a null model nothing is
        // touched, and every side keeps its current text and visibility.
        if ((dirtyFlags & 0x3L) != 0 && model != null) {
            // Texts are written for all three sides even when a side is then hidden, so they are
            // already current if a later model shows that side.
            TextViewBindingAdapter.setText(this.textStatisticsRatioLeft, model.getLeftText());
            TextViewBindingAdapter.setText(this.textStatisticsRatioMiddle, model.getMiddleText());
            TextViewBindingAdapter.setText(this.textStatisticsRatioRight, model.getRightText());
            // Example: hasLeft true, hasMiddle false and hasRight true leave the middle image and
            // text GONE while both outer pairs stay VISIBLE.
            showSide(model.getHasLeft(), this.imageStatisticsRatioLeft, this.textStatisticsRatioLeft);
            showSide(model.getHasMiddle(), this.imageStatisticsRatioMiddle, this.textStatisticsRatioMiddle);
            showSide(model.getHasRight(), this.imageStatisticsRatioRight, this.textStatisticsRatioRight);
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden side gives up its space in the layout; the image and
     * its text always share one visibility.
     */
    private static void showSide(boolean shown, View image, View text) {
        int visibility = shown ? View.VISIBLE : View.GONE;
        image.setVisibility(visibility);
        text.setVisibility(visibility);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
