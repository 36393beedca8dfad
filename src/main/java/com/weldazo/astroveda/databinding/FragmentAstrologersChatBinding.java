/*
 * Holds typed references to the eight views of the astrologers-chat fragment layout, and offers
 * static methods that produce them. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.fragment_astrologers_chat. Every bind overload ends in ViewDataBinding.bind with
 * the same layout id. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() instead. The view fields are final and are set once by the
 * protected constructor, which a concrete subclass calls after it has found each view in the
 * inflated tree.
 */
package com.weldazo.astroveda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldazo.astroveda.R;
import com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView;
import com.weldazo.astroveda.user.view.customTextView.Le_havre_rounded_bold;

public abstract class FragmentAstrologersChatBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView callFragScroll;

  @NonNull
  public final RecyclerView callHistoryrecyclerView;

  @NonNull
  public final ProgressBar chatProgressBar;

  @NonNull
  public final ImageView historyIcon;

  @NonNull
  public final View llProgressBar;

  @NonNull
  public final RelativeLayout relativeGdMrng;

  @NonNull
  public final BrandonGrotesqueRegularTextView txtCallDesc;

  @NonNull
  public final Le_havre_rounded_bold txtGdMrng;

  /**
   * Receives views that have already been found, in alphabetical field order, and forwards
   * _localFieldCount to ViewDataBinding so it knows how many observable fields to track.
   */
  protected FragmentAstrologersChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView callFragScroll, RecyclerView callHistoryrecyclerView, ProgressBar chatProgressBar,
      ImageView historyIcon, View llProgressBar, RelativeLayout relativeGdMrng,
      BrandonGrotesqueRegularTextView txtCallDesc, Le_havre_rounded_bold txtGdMrng) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callFragScroll = callFragScroll;
    this.callHistoryrecyclerView = callHistoryrecyclerView;
    this.chatProgressBar = chatProgressBar;
    this.historyIcon = historyIcon;
    this.llProgressBar = llProgressBar;
    this.relativeGdMrng = relativeGdMrng;
    this.txtCallDesc = txtCallDesc;
    this.txtGdMrng = txtGdMrng;
  }

  /**
   * Uses the default component. When attachToRoot is false, root only supplies layout parameters
   * and the returned root view is not added to it.
   */
  @NonNull
  public static FragmentAstrologersChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_astrologers_chat, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAstrologersChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding object that belongs to that
    // layout id.
    return ViewDataBinding.<FragmentAstrologersChatBinding>inflateInternal(inflater, R.layout.fragment_astrologers_chat, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller has to add getRoot() to a
   * container.
   */
  @NonNull
  public static FragmentAstrologersChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_astrologers_chat, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAstrologersChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAstrologersChatBinding>inflateInternal(inflater, R.layout.fragment_astrologers_chat, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_astrologers_chat, using the default component.
   */
  public static FragmentAstrologersChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentAstrologersChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view comes from this layout, because ViewDataBinding.bind
    // chooses the binding by the layout id passed here.
    return (FragmentAstrologersChatBinding)bind(component, view, R.layout.fragment_astrologers_chat);
  }
}
