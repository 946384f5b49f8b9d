/*
 * Serves as the base for the statistics ratios row. It holds the root, three segment images and
 * three texts as public final fields fixed in the constructor, along with the current
 * SegmentLayout model. Subclasses implement setModel, which writes mModel and schedules the views'
 * update; getModel only reads mModel back.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.input.SegmentLayout;

/**
 * Ratios row of the statistics list (item_statistics_ratios): three segment images and their
 * texts; StatisticsAdapter chains the images by the SegmentLayout model's weights.
 */
public abstract class RatiosBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout constraintStatisticsRatioRoot;

    @NonNull
    public final ImageView imageStatisticsRatioLeft;

    @NonNull
    public final ImageView imageStatisticsRatioMiddle;

    @NonNull
    public final ImageView imageStatisticsRatioRight;

    @NonNull
    public final TextView textStatisticsRatioLeft;

    @NonNull
    public final TextView textStatisticsRatioMiddle;

    @NonNull
    public final TextView textStatisticsRatioRight;

    /**
     * Null until setModel runs, and written only by the subclass's setModel.
     */
    @Nullable
    protected SegmentLayout mModel;

    protected RatiosBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout constraintStatisticsRatioRoot, ImageView imageStatisticsRatioLeft,
        ImageView imageStatisticsRatioMiddle, ImageView imageStatisticsRatioRight,
        TextView textStatisticsRatioLeft, TextView textStatisticsRatioMiddle,
        TextView textStatisticsRatioRight) {
        // The subclass passes the views already mapped and cast, in this order: root; left, middle
        // and right images; then left, middle and right texts.
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintStatisticsRatioRoot = constraintStatisticsRatioRoot;
        this.imageStatisticsRatioLeft = imageStatisticsRatioLeft;
        this.imageStatisticsRatioMiddle = imageStatisticsRatioMiddle;
        this.imageStatisticsRatioRight = imageStatisticsRatioRight;
        this.textStatisticsRatioLeft = textStatisticsRatioLeft;
        this.textStatisticsRatioMiddle = textStatisticsRatioMiddle;
        this.textStatisticsRatioRight = textStatisticsRatioRight;
    }

    /**
     * Implementations store the model in mModel, which is what getModel returns.
     */
    public abstract void setModel(@Nullable SegmentLayout model);

    @Nullable
    public SegmentLayout getModel() {
        // Returns the last stored model, or null if none has been set.
        return mModel;
    }
}
