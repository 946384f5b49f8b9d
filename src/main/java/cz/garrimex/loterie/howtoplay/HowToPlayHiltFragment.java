package cz.garrimex.loterie.howtoplay;

import Cn.g_2;

import En.c_2;
import En.e_2;

import app.toolbar.BindingFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.lottery.ui3.HowToPlayComponent;

import kotlin.reflect.d_2;

abstract class HowToPlayHiltFragment extends BindingFragment implements c_2 {
   private ContextWrapper baseContext;

   private boolean disableGetContextFix;

   private volatile g_2 componentManager;

   private final Object componentLock = new Object();

   private boolean injected = false;

   HowToPlayHiltFragment(int layoutResId, d_2 viewModelProperty) {
      super(layoutResId, viewModelProperty);
   }

   private void initContext() {
      if (baseContext == null) {
         baseContext = g_2.c(super.getContext(), this);
         disableGetContextFix = yn.a_2.a(super.getContext());
      }
   }

   @Override
   public final Object a() {
      return componentManager().a();
   }

   protected g_2 createComponentManager() {
      return new g_2(this);
   }

   // Created lazily; double-checked under componentLock.
   public final g_2 componentManager() {
      if (componentManager == null) {
         synchronized (componentLock) {
            if (componentManager == null) {
               componentManager = createComponentManager();
            }
         }
      }
      return componentManager;
   }

   @Override
   public Context getContext() {
      if (super.getContext() == null && !disableGetContextFix) {
         return null;
      }
      initContext();
      return baseContext;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return Bn.a_2.b(this, super.getDefaultViewModelProviderFactory());
   }

   protected void inject() {
      if (!injected) {
         injected = true;
         ((HowToPlayComponent) a()).inject(((HowToPlayFragment) e_2.a(this)));
      }
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      initContext();
      inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
      return layoutInflater.cloneInContext(g_2.d(layoutInflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrappedContext = baseContext;
      En.d_2.d(
          wrappedContext == null || g_2.e(wrappedContext) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initContext();
      inject();
   }
}
