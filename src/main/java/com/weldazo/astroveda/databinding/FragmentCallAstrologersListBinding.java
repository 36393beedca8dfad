/*
 * Declares typed references to the five views of the call-astrologers list layout, plus one
 * bindable UserBean variable, testingData, and supplies the static inflate and bind methods for
 * that layout. The abstract setter leaves storing the value to the concrete subclass, while
 * getTestingData reads the protected field that the subclass writes. Overloads that take no
 * component use DataBindingUtil.getDefaultComponent(). Every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_call_astrologers_list.
 */
package com.weldazo.astroveda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldazo.astroveda.R;
import com.weldazo.astroveda.user.data.bean.UserBean;
import com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView;

public abstract class FragmentCallAstrologersListBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView businessNestedScroll;

  @NonNull
  public final RecyclerView callHistoryrecyclerView;

  @NonNull
  public final ProgressBar chatProgressBar;

  @NonNull
  public final View llProgressBar;

  @NonNull
  public final BrandonGrotesqueRegularTextView txtNoData;

  @Bindable
  protected UserBean mTestingData;

  /**
   * The views arrive already found. _localFieldCount tells ViewDataBinding how many observable
   * fields to track, and the subclass passes 0.
   */
  protected FragmentCallAstrologersListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView businessNestedScroll, RecyclerView callHistoryrecyclerView,
      ProgressBar chatProgressBar, View llProgressBar, BrandonGrotesqueRegularTextView txtNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.businessNestedScroll = businessNestedScroll;
    this.callHistoryrecyclerView = callHistoryrecyclerView;
    this.chatProgressBar = chatProgressBar;
    this.llProgressBar = llProgressBar;
    this.txtNoData = txtNoData;
  }

  /**
   * The subclass implements this by assigning mTestingData.
   */
  public abstract void setTestingData(@Nullable UserBean testingData);

  @Nullable
  public UserBean getTestingData() {
    return mTestingData;
  }

  /**
   * Attaches to root only when attachToRoot is true; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentCallAstrologersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_call_astrologers_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCallAstrologersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_call_astrologers_list and returns its binding object.
    return ViewDataBinding.<FragmentCallAstrologersListBinding>inflateInternal(inflater, R.layout.fragment_call_astrologers_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller has to add getRoot() to a
   * container.
   */
  @NonNull
  public static FragmentCallAstrologersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_call_astrologers_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCallAstrologersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCallAstrologersListBinding>inflateInternal(inflater, R.layout.fragment_call_astrologers_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FragmentCallAstrologersListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentCallAstrologersListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from fragment_call_astrologers_list, because the
    // binding is chosen by that layout id.
    return (FragmentCallAstrologersListBinding)bind(component, view, R.layout.fragment_call_astrologers_list);
  }
}
