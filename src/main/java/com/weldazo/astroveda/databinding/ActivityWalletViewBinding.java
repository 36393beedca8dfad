/*
 * Declares the wallet screen's view handles, the included payment-success binding and a
 * WalletViewModel variable. It also offers factories that inflate activity_wallet_view or attach
 * to an already inflated copy. A subclass finds the views and passes them to the constructor,
 * which stores each in a final field, and the subclass decides what setWalletViewModel does. The
 * overloads without a component use DataBindingUtil's default component, and every overload
 * reaches a ViewDataBinding helper with the same layout id.
 */
package com.weldazo.astroveda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldazo.astroveda.R;
import com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueMediumTextView;
import com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView;
import com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView;
import com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueMediumTextView;
import com.weldazo.astroveda.user.viewModel.WalletViewModel;

public abstract class ActivityWalletViewBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final CardView cardWallet;

  @NonNull
  public final AppCompatEditText edtCustomRecharge;

  @NonNull
  public final AppCompatImageView imgBackW;

  @NonNull
  public final AppCompatImageView imgWallet;

  /**
   * Typed only as View, so callers get no progress-bar-specific methods from this handle.
   */
  @NonNull
  public final View llProgressBar;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final BrandonGrotesqueRegularTextView minimumAmountText;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final BrandonGrotesqueMediumTextView noTransactionText;

  @NonNull
  public final ProgressBar paginationProgress;

  /**
   * A binding rather than a view: its own views and state come from the included payment-success
   * layout.
   */
  @NonNull
  public final PaymentSuccessfulLayoutBinding paymentSuccessLayoutRecharge;

  @NonNull
  public final RecyclerView recyclerRecharge;

  @NonNull
  public final RecyclerView recyclerTransactionHistory;

  @NonNull
  public final ImageView startCustomTransaction;

  @NonNull
  public final EnglishGrotesqueMediumTextView txtCurrency;

  @NonNull
  public final EnglishGrotesqueLightTextView txtCustomRecharge;

  @NonNull
  public final EnglishGrotesqueLightTextView txtMyBalance;

  @NonNull
  public final EnglishGrotesqueLightTextView txtRecharge;

  @NonNull
  public final EnglishGrotesqueLightTextView txtTransactionHistory;

  @NonNull
  public final EnglishGrotesqueMediumTextView txtWallet;

  /**
   * Written by setWalletViewModel in subclasses and returned unchanged by getWalletViewModel; it
   * is null until set.
   */
  @Bindable
  protected WalletViewModel mWalletViewModel;

  /**
   * Subclasses pass views already found in the inflated tree, and each is stored once in a final
   * field, so a binding never swaps its views.
   */
  protected ActivityWalletViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout amountLayout, AppCompatImageView bannerImage, CardView cardWallet,
      AppCompatEditText edtCustomRecharge, AppCompatImageView imgBackW, AppCompatImageView imgWallet,
      View llProgressBar, ConstraintLayout mainLayout,
      BrandonGrotesqueRegularTextView minimumAmountText, NestedScrollView nestedScroll,
      BrandonGrotesqueMediumTextView noTransactionText, ProgressBar paginationProgress,
      PaymentSuccessfulLayoutBinding paymentSuccessLayoutRecharge, RecyclerView recyclerRecharge,
      RecyclerView recyclerTransactionHistory, ImageView startCustomTransaction,
      EnglishGrotesqueMediumTextView txtCurrency, EnglishGrotesqueLightTextView txtCustomRecharge,
      EnglishGrotesqueLightTextView txtMyBalance, EnglishGrotesqueLightTextView txtRecharge,
      EnglishGrotesqueLightTextView txtTransactionHistory, EnglishGrotesqueMediumTextView txtWallet) {
    // _localFieldCount sizes the base class's table of observed fields; the Impl shown passes 1,
    // for the nested binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountLayout = amountLayout;
    this.bannerImage = bannerImage;
    this.cardWallet = cardWallet;
    this.edtCustomRecharge = edtCustomRecharge;
    this.imgBackW = imgBackW;
    this.imgWallet = imgWallet;
    this.llProgressBar = llProgressBar;
    this.mainLayout = mainLayout;
    this.minimumAmountText = minimumAmountText;
    this.nestedScroll = nestedScroll;
    this.noTransactionText = noTransactionText;
    this.paginationProgress = paginationProgress;
    this.paymentSuccessLayoutRecharge = paymentSuccessLayoutRecharge;
    this.recyclerRecharge = recyclerRecharge;
    this.recyclerTransactionHistory = recyclerTransactionHistory;
    this.startCustomTransaction = startCustomTransaction;
    this.txtCurrency = txtCurrency;
    this.txtCustomRecharge = txtCustomRecharge;
    this.txtMyBalance = txtMyBalance;
    this.txtRecharge = txtRecharge;
    this.txtTransactionHistory = txtTransactionHistory;
    this.txtWallet = txtWallet;
  }

  /**
   * How setting the variable affects rebinding is left to the subclass; the Impl shown only stores
   * it.
   */
  public abstract void setWalletViewModel(@Nullable WalletViewModel walletViewModel);

  @Nullable
  public WalletViewModel getWalletViewModel() {
    // Returns whatever was last set, including null.
    return mWalletViewModel;
  }

  @NonNull
  public static ActivityWalletViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true the new views are added to root; with
    // false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalletViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_wallet_view and returns the binding created for it, typed
    // as this class.
    return ViewDataBinding.<ActivityWalletViewBinding>inflateInternal(inflater, R.layout.activity_wallet_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalletViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalletViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so no parent is used and the caller must attach the returned root
    // itself.
    return ViewDataBinding.<ActivityWalletViewBinding>inflateInternal(inflater, R.layout.activity_wallet_view, null, false, component);
  }

  public static ActivityWalletViewBinding bind(@NonNull View view) {
    // For a view already inflated from activity_wallet_view, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the view and the activity_wallet_view id to the base bind, then casts the result to
    // this type.
    return (ActivityWalletViewBinding)bind(component, view, R.layout.activity_wallet_view);
  }
}
