/*
 * Holds typed references to the views of the fragment_astrologers_call layout and gives static
 * ways to get a binding for it. The inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view that already exists. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). A concrete subclass supplies
 * every view reference through the protected constructor.
 */
package com.weldazo.astroveda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldazo.astroveda.R;
import com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView;
import com.weldazo.astroveda.user.view.customTextView.Le_havre_rounded_bold;

/**
 * Abstract, so callers get an instance from inflate or bind rather than by construction.
 */
public abstract class FragmentAstrologersCallBinding extends ViewDataBinding {

  @NonNull
  public final NestedScrollView callFragScroll;

  @NonNull
  public final RecyclerView callHistoryrecyclerView;

  @NonNull
  public final ProgressBar chatProgressBar;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Declared as a plain View, so using it as a progress widget needs a cast.
   */
  @NonNull
  public final View llProgressBar;

  @NonNull
  public final RelativeLayout relativeGdMrng;

  @NonNull
  public final BrandonGrotesqueRegularTextView txtCallDesc;

  @NonNull
  public final Le_havre_rounded_bold txtGdMrng;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. Each view argument is
   * stored as given.
   */
  protected FragmentAstrologersCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView callFragScroll, RecyclerView callHistoryrecyclerView,
      ProgressBar chatProgressBar, ConstraintLayout container, View llProgressBar,
      RelativeLayout relativeGdMrng, BrandonGrotesqueRegularTextView txtCallDesc,
      Le_havre_rounded_bold txtGdMrng) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callFragScroll = callFragScroll;
    this.callHistoryrecyclerView = callHistoryrecyclerView;
    this.chatProgressBar = chatProgressBar;
    this.container = container;
    this.llProgressBar = llProgressBar;
    this.relativeGdMrng = relativeGdMrng;
    this.txtCallDesc = txtCallDesc;
    this.txtGdMrng = txtGdMrng;
  }

  @NonNull
  public static FragmentAstrologersCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload that takes a component, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAstrologersCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root. When attachToRoot is true the layout is added to root as well.
    return ViewDataBinding.<FragmentAstrologersCallBinding>inflateInternal(inflater, R.layout.fragment_astrologers_call, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAstrologersCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent's layout parameters are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAstrologersCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned view hierarchy is detached.
    return ViewDataBinding.<FragmentAstrologersCallBinding>inflateInternal(inflater, R.layout.fragment_astrologers_call, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static FragmentAstrologersCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAstrologersCallBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type expects the view to come from fragment_astrologers_call.
    return (FragmentAstrologersCallBinding)bind(component, view, R.layout.fragment_astrologers_call);
  }
}
