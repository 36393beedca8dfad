/*
 * Gives access to payment_successful_layout only as a whole: there are no view fields, so holders
 * reach the content through getRoot. The convenience inflate and bind forms add DataBindingUtil's
 * default component and forward to deprecated forms that pass R.layout.payment_successful_layout
 * to ViewDataBinding.
 */
package com.weldazo.astroveda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldazo.astroveda.R;

/**
 * Binding of R.layout.payment_successful_layout, the message both wallet screens include. It has
 * no views of its own to hand out; the wallet bindings hold it as a contained binding.
 */
public abstract class PaymentSuccessfulLayoutBinding extends ViewDataBinding {
  /**
   * Passes the local field count through; the subclass gives 0.
   */
  protected PaymentSuccessfulLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PaymentSuccessfulLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentSuccessfulLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false with a root gives the inflated view that root's layout parameters but
    // leaves adding it to the caller.
    return ViewDataBinding.<PaymentSuccessfulLayoutBinding>inflateInternal(inflater, R.layout.payment_successful_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentSuccessfulLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentSuccessfulLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so no layout parameters are set from a container.
    return ViewDataBinding.<PaymentSuccessfulLayoutBinding>inflateInternal(inflater, R.layout.payment_successful_layout, null, false, component);
  }

  public static PaymentSuccessfulLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentSuccessfulLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a payment_successful_layout inflation; the cast narrows the
    // mapper's result.
    return (PaymentSuccessfulLayoutBinding)bind(component, view, R.layout.payment_successful_layout);
  }
}
