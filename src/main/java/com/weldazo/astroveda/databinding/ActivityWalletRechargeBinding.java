/*
 * Gives typed access to the views of the activity_wallet_recharge layout, including a nested
 * binding for its included payment-success layout and two CardForm views. It also carries a
 * bindable RechargeViewModel. Each view field is set once by the constructor from views a subclass
 * supplies. The static inflate and bind methods create or attach an instance for that layout
 * through ViewDataBinding, using DataBindingUtil's default component when the caller passes none.
 */
package com.weldazo.astroveda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braintreepayments.cardform.view.CardForm;
import com.weldazo.astroveda.R;
import com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView;
import com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView;
import com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueMediumTextView;
import com.weldazo.astroveda.user.viewModel.RechargeViewModel;

public abstract class ActivityWalletRechargeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final CardForm cardForm;

  @NonNull
  public final CardView cardWallet;

  @NonNull
  public final CardForm debitCardForm;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final ConstraintLayout parentLayout;

  /**
   * This is a binding object for an included layout, not a View. Its own fields reach the views
   * inside that layout.
   */
  @NonNull
  public final PaymentSuccessfulLayoutBinding paymentSuccessLayout;

  @NonNull
  public final CardView relativeCreditCard;

  @NonNull
  public final CardView relativeCreditCardDetail;

  @NonNull
  public final CardView relativeDebitCard;

  @NonNull
  public final CardView relativeDebitCardDetail;

  @NonNull
  public final CardView relativeUPI;

  @NonNull
  public final ImageView startDebitTransaction;

  @NonNull
  public final ImageView startTransaction;

  @NonNull
  public final EnglishGrotesqueLightTextView txtAmountPayable;

  @NonNull
  public final EnglishGrotesqueLightTextView txtCreditCardNumber;

  @NonNull
  public final EnglishGrotesqueMediumTextView txtCurrency;

  @NonNull
  public final BrandonGrotesqueRegularTextView txtDebit;

  @NonNull
  public final EnglishGrotesqueLightTextView txtDebitCardNumber;

  @NonNull
  public final TextView txtFeedBack;

  @NonNull
  public final BrandonGrotesqueRegularTextView txtUPI;

  @NonNull
  public final EnglishGrotesqueMediumTextView txtWallet;

  @NonNull
  public final View walletTransactionProgress;

  /**
   * Holds the rechargeViewModel variable. getRechargeViewModel returns it, and only a subclass
   * writes it.
   */
  @Bindable
  protected RechargeViewModel mRechargeViewModel;

  /**
   * The views arrive already found and cast by the subclass. _localFieldCount tells
   * ViewDataBinding how many observable slots this binding may register.
   */
  protected ActivityWalletRechargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout amountLayout, CardForm cardForm, CardView cardWallet,
      CardForm debitCardForm, AppCompatImageView imgBack, ConstraintLayout parentLayout,
      PaymentSuccessfulLayoutBinding paymentSuccessLayout, CardView relativeCreditCard,
      CardView relativeCreditCardDetail, CardView relativeDebitCard,
      CardView relativeDebitCardDetail, CardView relativeUPI, ImageView startDebitTransaction,
      ImageView startTransaction, EnglishGrotesqueLightTextView txtAmountPayable,
      EnglishGrotesqueLightTextView txtCreditCardNumber, EnglishGrotesqueMediumTextView txtCurrency,
      BrandonGrotesqueRegularTextView txtDebit, EnglishGrotesqueLightTextView txtDebitCardNumber,
      TextView txtFeedBack, BrandonGrotesqueRegularTextView txtUPI,
      EnglishGrotesqueMediumTextView txtWallet, View walletTransactionProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountLayout = amountLayout;
    this.cardForm = cardForm;
    this.cardWallet = cardWallet;
    this.debitCardForm = debitCardForm;
    this.imgBack = imgBack;
    this.parentLayout = parentLayout;
    this.paymentSuccessLayout = paymentSuccessLayout;
    this.relativeCreditCard = relativeCreditCard;
    this.relativeCreditCardDetail = relativeCreditCardDetail;
    this.relativeDebitCard = relativeDebitCard;
    this.relativeDebitCardDetail = relativeDebitCardDetail;
    this.relativeUPI = relativeUPI;
    this.startDebitTransaction = startDebitTransaction;
    this.startTransaction = startTransaction;
    this.txtAmountPayable = txtAmountPayable;
    this.txtCreditCardNumber = txtCreditCardNumber;
    this.txtCurrency = txtCurrency;
    this.txtDebit = txtDebit;
    this.txtDebitCardNumber = txtDebitCardNumber;
    this.txtFeedBack = txtFeedBack;
    this.txtUPI = txtUPI;
    this.txtWallet = txtWallet;
    this.walletTransactionProgress = walletTransactionProgress;
  }

  /**
   * Implementations decide how setting the view model is reflected in the views.
   */
  public abstract void setRechargeViewModel(@Nullable RechargeViewModel rechargeViewModel);

  @Nullable
  public RechargeViewModel getRechargeViewModel() {
    return mRechargeViewModel;
  }

  /**
   * The parent and attachToRoot follow LayoutInflater rules. The view is added to the parent only
   * when attachToRoot is true.
   */
  @NonNull
  public static ActivityWalletRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityWalletRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_wallet_recharge and returns the binding created for it.
    return ViewDataBinding.<ActivityWalletRechargeBinding>inflateInternal(inflater, R.layout.activity_wallet_recharge, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityWalletRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityWalletRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attachToRoot mean the returned root is not attached anywhere.
    return ViewDataBinding.<ActivityWalletRechargeBinding>inflateInternal(inflater, R.layout.activity_wallet_recharge, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_wallet_recharge layout, because the lookup
   * is keyed by that layout id.
   */
  public static ActivityWalletRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityWalletRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, which is cast to this type for the same layout.
    return (ActivityWalletRechargeBinding)bind(component, view, R.layout.activity_wallet_recharge);
  }
}
