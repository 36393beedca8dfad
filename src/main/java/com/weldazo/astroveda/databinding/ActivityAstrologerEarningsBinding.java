/*
 * Abstract data-binding class for the activity_astrologer_earnings layout: it exposes each
 * identified view of that layout as a public final field and offers static inflate and bind entry
 * points that yield the concrete binding. The constructor receives views already located in the
 * inflated hierarchy and stores them, after handing the binding component, root and local field
 * count to ViewDataBinding. The inflate and bind overloads without a component fill in
 * DataBindingUtil's default component and delegate to the deprecated component-taking overloads,
 * which pass the layout id to ViewDataBinding. No bindable variables are declared here, so callers
 * only read views from it.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldazo.astroveda.R;
import com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueBoldTextView;
import com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueMediumTextView;
import com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView;
import com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueMediumTextView;

public abstract class ActivityAstrologerEarningsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final ProgressBar astrologerEarningsPaginationProgress;

  @NonNull
  public final NestedScrollView astrologerEarningsScroll;

  @NonNull
  public final CardView cardWallet;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View earningProgressBar;

  @NonNull
  public final AppCompatImageView imgBackW;

  @NonNull
  public final AppCompatImageView imgWallet;

  @NonNull
  public final ConstraintLayout mainLayoutEarnings;

  @NonNull
  public final EnglishGrotesqueMediumTextView monthlyEarning;

  @NonNull
  public final BrandonGrotesqueMediumTextView noEarningText;

  @NonNull
  public final RecyclerView rvTransactionHistory;

  @NonNull
  public final BrandonGrotesqueBoldTextView totalEarnings;

  @NonNull
  public final BrandonGrotesqueBoldTextView tvClients;

  @NonNull
  public final BrandonGrotesqueBoldTextView tvRating;

  @NonNull
  public final EnglishGrotesqueMediumTextView txtCurrency;

  @NonNull
  public final EnglishGrotesqueLightTextView txtMyBalance;

  @NonNull
  public final EnglishGrotesqueLightTextView txtTransactionHistory;

  /**
   * Invoked by the generated implementation with each view cast from its slot; _localFieldCount is
   * the number of observed fields the subclass tracks and goes straight to ViewDataBinding.
   */
  protected ActivityAstrologerEarningsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout amountLayout,
      ProgressBar astrologerEarningsPaginationProgress, NestedScrollView astrologerEarningsScroll,
      CardView cardWallet, View earningProgressBar, AppCompatImageView imgBackW,
      AppCompatImageView imgWallet, ConstraintLayout mainLayoutEarnings,
      EnglishGrotesqueMediumTextView monthlyEarning, BrandonGrotesqueMediumTextView noEarningText,
      RecyclerView rvTransactionHistory, BrandonGrotesqueBoldTextView totalEarnings,
      BrandonGrotesqueBoldTextView tvClients, BrandonGrotesqueBoldTextView tvRating,
      EnglishGrotesqueMediumTextView txtCurrency, EnglishGrotesqueLightTextView txtMyBalance,
      EnglishGrotesqueLightTextView txtTransactionHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountLayout = amountLayout;
    this.astrologerEarningsPaginationProgress = astrologerEarningsPaginationProgress;
    this.astrologerEarningsScroll = astrologerEarningsScroll;
    this.cardWallet = cardWallet;
    this.earningProgressBar = earningProgressBar;
    this.imgBackW = imgBackW;
    this.imgWallet = imgWallet;
    this.mainLayoutEarnings = mainLayoutEarnings;
    this.monthlyEarning = monthlyEarning;
    this.noEarningText = noEarningText;
    this.rvTransactionHistory = rvTransactionHistory;
    this.totalEarnings = totalEarnings;
    this.tvClients = tvClients;
    this.tvRating = tvRating;
    this.txtCurrency = txtCurrency;
    this.txtMyBalance = txtMyBalance;
    this.txtTransactionHistory = txtTransactionHistory;
  }

  @NonNull
  public static ActivityAstrologerEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAstrologerEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates R.layout.activity_astrologer_earnings and creates the binding
    // registered for that layout, which is then returned as this type.
    return ViewDataBinding.<ActivityAstrologerEarningsBinding>inflateInternal(inflater, R.layout.activity_astrologer_earnings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAstrologerEarningsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the delegate inflates with a null root and attachToRoot false and the
    // root view gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAstrologerEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAstrologerEarningsBinding>inflateInternal(inflater, R.layout.activity_astrologer_earnings, null, false, component);
  }

  /**
   * Attaches a binding to a view that was already inflated from this layout rather than inflating
   * a new hierarchy.
   */
  public static ActivityAstrologerEarningsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAstrologerEarningsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is handed the layout id to build the binding; the cast assumes the view came
    // from activity_astrologer_earnings.
    return (ActivityAstrologerEarningsBinding)bind(component, view, R.layout.activity_astrologer_earnings);
  }
}
