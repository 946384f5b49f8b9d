/*
 * Base fragment that links a BindingFragment to a Hilt fragment component. The component manager
 * is created lazily under a lock. FragmentComponentManager wraps the fragment's context and layout
 * inflater, and view models come from Hilt's default factory built over the superclass factory.
 * Each onAttach overload first wraps the context and then injects this fragment once, as a
 * TutorialStepFragment, through ActivityInjector.
 */
package app.di.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.toolbar.BindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.reflect.KClass;

public abstract class HiltFragmentBaseSecondary<B extends ViewDataBinding, VM extends ViewModel> extends BindingFragment<B, VM> implements GeneratedComponentManager<Object> {
   /**
    * Volatile, so that the unlocked first null check in getComponentManager sees a manager fully
    * built by another thread, and not a partly built one.
    */
   private volatile FragmentComponentManager componentManager;
   private ContextWrapper contextWrapper;
   /**
    * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled for the context seen when the
    * wrapper was built; getContext uses it to decide whether to return null.
    */
   private boolean hasParentContext;
   private final Object lock = new Object();
   private boolean injected = false;

   HiltFragmentBaseSecondary(int layoutId, KClass<VM> viewModelClass) {
      super(layoutId, viewModelClass);
   }

   /**
    * Builds the wrapper and the flag only once; later calls keep the first wrapper even if
    * super.getContext() has changed since.
    */
   private void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public final FragmentComponentManager getComponentManager() {
      if (this.componentManager == null) {
         synchronized (this.lock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   protected void injectOnce() {
      if (!this.injected) {
         // Set before injecting, so a second onAttach, or a nested call made during injection,
         // never injects a second time.
         this.injected = true;
         ((ActivityInjector) this.generatedComponent()).injectActivity((TutorialStepFragment) UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Returns null only when the superclass has no context and the flag is false; otherwise it
      // creates the wrapper if needed and returns it.
      if (super.getContext() == null && !this.hasParentContext) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      this.injectOnce();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      // Fails when a wrapper already exists for a different activity, that is, when the same
      // instance is attached again elsewhere.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      this.injectOnce();
   }
}
