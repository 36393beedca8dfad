/*
 * Typed handle for the reward_layout views, built like any data-binding base class. The static
 * inflate overloads pass R.layout.reward_layout to inflateInternal, bind wraps an existing view,
 * and the subclass supplies every child view through the constructor. Callers then work with the
 * fourteen public final fields. These include a ScratchView from the scratchview library, a
 * CardView, and a progress view held only as a plain View. The overloads without a component fetch
 * the default binding component and forward to the deprecated ones.
 */
package com.weldazo.astroveda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.anupkumarpanwar.scratchview.ScratchView;
import com.weldazo.astroveda.R;
import com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView;
import com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView;
import com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueMediumTextView;

public abstract class RewardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final EnglishGrotesqueLightTextView bottomLayoutText;

  @NonNull
  public final EnglishGrotesqueLightTextView bottomText;

  @NonNull
  public final AppCompatButton btnGetStarted;

  @NonNull
  public final CardView cardWallet;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatImageView playGif;

  @NonNull
  public final AppCompatImageView rewardIcon;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View rewardLayoutProgress;

  @NonNull
  public final EnglishGrotesqueMediumTextView scratchText;

  /**
   * Scratch-card widget whose type comes from the scratchview library rather than the platform.
   */
  @NonNull
  public final ScratchView scratchView;

  @NonNull
  public final EnglishGrotesqueMediumTextView txtAmount;

  @NonNull
  public final BrandonGrotesqueRegularTextView welcomeText;

  /**
   * Parameters come in the same alphabetical order as the fields. The subclass must pass them in
   * exactly this order. Several parameters share a type (two LinearLayouts, two
   * AppCompatImageViews, two light and two medium text views), so swapping two of them would still
   * compile.
   */
  protected RewardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout amountLayout, EnglishGrotesqueLightTextView bottomLayoutText,
      EnglishGrotesqueLightTextView bottomText, AppCompatButton btnGetStarted, CardView cardWallet,
      ImageView close, LinearLayout linearLayout, AppCompatImageView playGif,
      AppCompatImageView rewardIcon, View rewardLayoutProgress,
      EnglishGrotesqueMediumTextView scratchText, ScratchView scratchView,
      EnglishGrotesqueMediumTextView txtAmount, BrandonGrotesqueRegularTextView welcomeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountLayout = amountLayout;
    this.bottomLayoutText = bottomLayoutText;
    this.bottomText = bottomText;
    this.btnGetStarted = btnGetStarted;
    this.cardWallet = cardWallet;
    this.close = close;
    this.linearLayout = linearLayout;
    this.playGif = playGif;
    this.rewardIcon = rewardIcon;
    this.rewardLayoutProgress = rewardLayoutProgress;
    this.scratchText = scratchText;
    this.scratchView = scratchView;
    this.txtAmount = txtAmount;
    this.welcomeText = welcomeText;
  }

  @NonNull
  public static RewardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RewardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters. With true, the
    // inflated tree is added to root.
    return ViewDataBinding.<RewardLayoutBinding>inflateInternal(inflater, R.layout.reward_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RewardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RewardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root view is returned detached and has no layout parameters from a
    // parent.
    return ViewDataBinding.<RewardLayoutBinding>inflateInternal(inflater, R.layout.reward_layout, null, false, component);
  }

  public static RewardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RewardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from reward_layout.
    return (RewardLayoutBinding)bind(component, view, R.layout.reward_layout);
  }
}
