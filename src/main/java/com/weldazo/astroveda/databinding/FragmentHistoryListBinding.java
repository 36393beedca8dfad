/*
 * Holds final, non-null references to the views of the layout identified by
 * R.layout.fragment_history_list, plus one bindable UserBean variable, testingData. A caller gets
 * an instance from an inflate overload, which builds the view tree through
 * ViewDataBinding.inflateInternal, or from bind on a view that is already inflated. A subclass
 * supplies the views through the protected constructor, which stores each one once. testingData is
 * the only mutable state: the subclass writes it in setTestingData and getTestingData reads it
 * back. Overloads without a component argument substitute DataBindingUtil.getDefaultComponent().
 */
package com.weldazo.astroveda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weldazo.astroveda.R;
import com.weldazo.astroveda.user.data.bean.UserBean;
import com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueMediumTextView;
import com.weldazo.astroveda.user.view.customTextView.Le_havre_rounded_bold;

public abstract class FragmentHistoryListBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never reassigned, so a caller can use these views right
   * after inflate or bind without calling findViewById.
   */
  @NonNull
  public final RecyclerView HistoryrecyclerView;

  @NonNull
  public final ProgressBar historyProgressBar;

  @NonNull
  public final NestedScrollView historyScroll;

  @NonNull
  public final AppCompatImageView imgBackW;

  /**
   * Declared as a plain View rather than a widget type, so only View methods are reachable through
   * this field without a cast.
   */
  @NonNull
  public final View llProgressBarhistory;

  @NonNull
  public final BrandonGrotesqueMediumTextView noHistoryBottomText;

  @NonNull
  public final LinearLayout noHistoryLayout;

  @NonNull
  public final BrandonGrotesqueMediumTextView noHistoryTopText;

  @NonNull
  public final LinearLayout noTransactionLayout;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final Le_havre_rounded_bold txtChatHistory;

  /**
   * Starts null and changes only when the subclass assigns it; getTestingData returns whatever was
   * last stored, including null.
   */
  @Bindable
  protected UserBean mTestingData;

  /**
   * The subclass passes views in this parameter order, which differs from the slot order of its
   * bindings array, so both lists must change together when a view is added or removed.
   */
  protected FragmentHistoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView HistoryrecyclerView, ProgressBar historyProgressBar,
      NestedScrollView historyScroll, AppCompatImageView imgBackW, View llProgressBarhistory,
      BrandonGrotesqueMediumTextView noHistoryBottomText, LinearLayout noHistoryLayout,
      BrandonGrotesqueMediumTextView noHistoryTopText, LinearLayout noTransactionLayout,
      SwipeRefreshLayout swipeContainer, Le_havre_rounded_bold txtChatHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.HistoryrecyclerView = HistoryrecyclerView;
    this.historyProgressBar = historyProgressBar;
    this.historyScroll = historyScroll;
    this.imgBackW = imgBackW;
    this.llProgressBarhistory = llProgressBarhistory;
    this.noHistoryBottomText = noHistoryBottomText;
    this.noHistoryLayout = noHistoryLayout;
    this.noHistoryTopText = noHistoryTopText;
    this.noTransactionLayout = noTransactionLayout;
    this.swipeContainer = swipeContainer;
    this.txtChatHistory = txtChatHistory;
  }

  public abstract void setTestingData(@Nullable UserBean testingData);

  @Nullable
  public UserBean getTestingData() {
    return mTestingData;
  }

  /**
   * Convenience form that fills in the default binding component and forwards to the four-argument
   * inflate.
   */
  @NonNull
  public static FragmentHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_history_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under the given parent, honouring attachToRoot, and
    // returns its binding typed as this class.
    return ViewDataBinding.<FragmentHistoryListBinding>inflateInternal(inflater, R.layout.fragment_history_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent: the two-argument form passes null as the parent and false for
   * attachToRoot.
   */
  @NonNull
  public static FragmentHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_history_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHistoryListBinding>inflateInternal(inflater, R.layout.fragment_history_list, null, false, component);
  }

  public static FragmentHistoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentHistoryListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view under the fragment_history_list layout id; the
    // cast assumes the lookup yields this type.
    return (FragmentHistoryListBinding)bind(component, view, R.layout.fragment_history_list);
  }
}
