/*
 * Holds the views of a layout with three LottieAnimationView slots and three Space views. They are
 * exposed as final public fields that a subclass fills once through the protected constructor,
 * next to a protected MiniRentaViewModel slot that the subclass may set.
 */
package app.binding;

import android.view.View;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import animation.MiniRentaViewModel;

public abstract class AnimationBaseBinding extends ViewDataBinding {

    /**
     * Starts null and is assigned only by a subclass.
     */
    protected MiniRentaViewModel viewModel;

    public final LottieAnimationView loadingAnimation;

    public final LottieAnimationView progressAnimation;

    public final LottieAnimationView successAnimation;

    public final Space topSpace;

    public final Space middleSpace;

    public final Space bottomSpace;

    /**
     * localFieldCount is handed straight to ViewDataBinding and sizes its table of observed
     * fields. The six views are final, so the subclass must pass the located views here.
     */
    protected AnimationBaseBinding(Object bindingComponent, View root, int localFieldCount, LottieAnimationView loadingAnimation, LottieAnimationView progressAnimation, LottieAnimationView successAnimation, Space topSpace, Space middleSpace, Space bottomSpace) {
        super(bindingComponent, root, localFieldCount);
        this.loadingAnimation = loadingAnimation;
        this.progressAnimation = progressAnimation;
        this.successAnimation = successAnimation;
        this.topSpace = topSpace;
        this.middleSpace = middleSpace;
        this.bottomSpace = bottomSpace;
    }

}
