package app.di.hilt;

import En.e_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.toolbar.BindingFragment;

import kotlin.reflect.d_2;

public abstract class HiltFragmentBaseSecondary extends BindingFragment implements En.c_2 {
   /**
    * The field is volatile so that double-checked locking in getComponentManager publishes it
    * correctly across threads.
    */
   private volatile Cn.g_2 componentManager;
   private ContextWrapper contextWrapper;
   private boolean hasParentContext;
   private final Object lock = new Object();
   private boolean injected = false;

   HiltFragmentBaseSecondary(int layoutId, d_2 viewModelClass) {
      super(layoutId, viewModelClass);
   }

   private void ensureContextWrapper() {
      // The wrapper and hasParentContext are set only on the first call, while the wrapper is
      // null.
      if (this.contextWrapper == null) {
         this.contextWrapper = Cn.g_2.c(super.getContext(), this);
         this.hasParentContext = yn.a_2.a(super.getContext());
      }

   }

   public final Cn.g_2 getComponentManager() {
      // The unlocked check skips the lock once the field is set. The second check stops two
      // threads from each creating a manager.
      if (this.componentManager == null) {
         synchronized (this.lock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   protected Cn.g_2 createComponentManager() {
      return new Cn.g_2(this);
   }

   protected void injectOnce() {
      // Both onAttach overloads call this method. The flag limits injectActivity to the first
      // call, and it is not synchronized.
      if (!this.injected) {
         this.injected = true;
         ((ActivityInjector) this.a()).injectActivity((TutorialFragment2) e_2.a(this));
      }

   }

   @Override
   public final Object a() {
      return this.getComponentManager().a();
   }

   @Override
   public Context getContext() {
      // This returns null only when there is neither a base context nor a parent context.
      // Otherwise it returns the wrapper.
      if (super.getContext() == null && !this.hasParentContext) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return Bn.a_2.b(this, super.getDefaultViewModelProviderFactory());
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
      return inflater.cloneInContext(Cn.g_2.d(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      // A repeat attach must use the activity that the existing wrapper was built around.
      En.d_2.d(wrapper == null || Cn.g_2.e(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      this.injectOnce();
   }
}
