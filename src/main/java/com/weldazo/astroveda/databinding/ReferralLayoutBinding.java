/*
 * Typed handle for the referral_layout views. The static inflate and bind methods hand the layout
 * resource to the data-binding runtime, which builds the subclass instance and passes each child
 * view into the constructor. Callers then reach the views through the public final fields. The
 * overloads without a component argument fill in the default binding component and delegate to the
 * deprecated forms, and only those deprecated forms call the runtime.
 */
package com.weldazo.astroveda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldazo.astroveda.R;
import com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView;
import com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView;
import com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueMediumTextView;

public abstract class ReferralLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EnglishGrotesqueMediumTextView amount;

  @NonNull
  public final EnglishGrotesqueLightTextView bottomText;

  @NonNull
  public final AppCompatButton btnGetStarted;

  @NonNull
  public final AppCompatImageView fallingStars;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final EnglishGrotesqueLightTextView thankYouText;

  @NonNull
  public final BrandonGrotesqueRegularTextView welcomeText;

  /**
   * Stores the views the subclass already found, unchanged. _localFieldCount is the number of
   * observable fields the binding watches, and the subclass passes zero.
   */
  protected ReferralLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EnglishGrotesqueMediumTextView amount, EnglishGrotesqueLightTextView bottomText,
      AppCompatButton btnGetStarted, AppCompatImageView fallingStars, LinearLayout linearLayout,
      EnglishGrotesqueLightTextView thankYouText, BrandonGrotesqueRegularTextView welcomeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.bottomText = bottomText;
    this.btnGetStarted = btnGetStarted;
    this.fallingStars = fallingStars;
    this.linearLayout = linearLayout;
    this.thankYouText = thankYouText;
    this.welcomeText = welcomeText;
  }

  @NonNull
  public static ReferralLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, a non-null root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReferralLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReferralLayoutBinding>inflateInternal(inflater, R.layout.referral_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ReferralLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReferralLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned root view is detached and gets no layout
    // parameters from a container until the caller adds it somewhere.
    return ViewDataBinding.<ReferralLayoutBinding>inflateInternal(inflater, R.layout.referral_layout, null, false, component);
  }

  public static ReferralLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReferralLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that was already inflated. The cast assumes the view came
    // from referral_layout.
    return (ReferralLayoutBinding)bind(component, view, R.layout.referral_layout);
  }
}
