/*
 * Abstract data-binding class for the activity_astrologer_profile layout, exposing its identified
 * views as public final fields and holding one bindable variable, the ExpertProfileViewModel in
 * mProfileData. The concrete subclass implements setProfileData and turns that view model into the
 * astrologer name shown in txtAstrologerName; getProfileData returns whatever was last set. Static
 * inflate and bind helpers fill in DataBindingUtil's default component and delegate to deprecated
 * overloads that pass the layout id to ViewDataBinding, which creates the concrete binding.
 */
package com.weldazo.astroveda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldazo.astroveda.R;
import com.weldazo.astroveda.astrologer.viewModel.ExpertProfileViewModel;
import com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityAstrologerProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnUpdateProfile;

  @NonNull
  public final CardView cardAbout;

  @NonNull
  public final CardView cardRate;

  @NonNull
  public final CardView cardShare;

  @NonNull
  public final CardView cardSignOut;

  @NonNull
  public final CardView cardSupport;

  @NonNull
  public final CardView cardWallet;

  @NonNull
  public final ConstraintLayout constraintAbout;

  @NonNull
  public final ConstraintLayout constraintLogOut;

  @NonNull
  public final ConstraintLayout constraintRate;

  @NonNull
  public final ConstraintLayout constraintShare;

  @NonNull
  public final ConstraintLayout constraintSupport;

  @NonNull
  public final ConstraintLayout constraintWallet;

  /**
   * Root of the layout; the implementation takes it from slot 0.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final AppCompatImageView imgAbout;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final AppCompatImageView imgProfileBack;

  @NonNull
  public final AppCompatImageView imgRate;

  @NonNull
  public final AppCompatImageView imgShare;

  @NonNull
  public final AppCompatImageView imgSignOut;

  @NonNull
  public final AppCompatImageView imgSupport;

  @NonNull
  public final AppCompatImageView imgWallet;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View llProgressBar;

  @NonNull
  public final EnglishGrotesqueLightTextView txtAstrologerName;

  @NonNull
  public final EnglishGrotesqueLightTextView txtShare;

  @NonNull
  public final EnglishGrotesqueLightTextView txtWallet;

  @Bindable
  protected ExpertProfileViewModel mProfileData;

  /**
   * Invoked by the generated implementation with each view cast from its slot; _localFieldCount is
   * the number of observed fields the subclass tracks.
   */
  protected ActivityAstrologerProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnUpdateProfile, CardView cardAbout, CardView cardRate,
      CardView cardShare, CardView cardSignOut, CardView cardSupport, CardView cardWallet,
      ConstraintLayout constraintAbout, ConstraintLayout constraintLogOut,
      ConstraintLayout constraintRate, ConstraintLayout constraintShare,
      ConstraintLayout constraintSupport, ConstraintLayout constraintWallet,
      CoordinatorLayout container, AppCompatImageView imgAbout, CircleImageView imgProfile,
      AppCompatImageView imgProfileBack, AppCompatImageView imgRate, AppCompatImageView imgShare,
      AppCompatImageView imgSignOut, AppCompatImageView imgSupport, AppCompatImageView imgWallet,
      View llProgressBar, EnglishGrotesqueLightTextView txtAstrologerName,
      EnglishGrotesqueLightTextView txtShare, EnglishGrotesqueLightTextView txtWallet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdateProfile = btnUpdateProfile;
    this.cardAbout = cardAbout;
    this.cardRate = cardRate;
    this.cardShare = cardShare;
    this.cardSignOut = cardSignOut;
    this.cardSupport = cardSupport;
    this.cardWallet = cardWallet;
    this.constraintAbout = constraintAbout;
    this.constraintLogOut = constraintLogOut;
    this.constraintRate = constraintRate;
    this.constraintShare = constraintShare;
    this.constraintSupport = constraintSupport;
    this.constraintWallet = constraintWallet;
    this.container = container;
    this.imgAbout = imgAbout;
    this.imgProfile = imgProfile;
    this.imgProfileBack = imgProfileBack;
    this.imgRate = imgRate;
    this.imgShare = imgShare;
    this.imgSignOut = imgSignOut;
    this.imgSupport = imgSupport;
    this.imgWallet = imgWallet;
    this.llProgressBar = llProgressBar;
    this.txtAstrologerName = txtAstrologerName;
    this.txtShare = txtShare;
    this.txtWallet = txtWallet;
  }

  /**
   * Implementations store the value in mProfileData and schedule a rebind; passing null ends with
   * the name view set to null text.
   */
  public abstract void setProfileData(@Nullable ExpertProfileViewModel profileData);

  @Nullable
  public ExpertProfileViewModel getProfileData() {
    // Returns null until setProfileData has been called.
    return mProfileData;
  }

  @NonNull
  public static ActivityAstrologerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAstrologerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates R.layout.activity_astrologer_profile and creates the binding
    // registered for that layout.
    return ViewDataBinding.<ActivityAstrologerProfileBinding>inflateInternal(inflater, R.layout.activity_astrologer_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAstrologerProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the delegate inflates with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAstrologerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAstrologerProfileBinding>inflateInternal(inflater, R.layout.activity_astrologer_profile, null, false, component);
  }

  public static ActivityAstrologerProfileBinding bind(@NonNull View view) {
    // Attaches a binding to an already inflated view instead of inflating a new hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAstrologerProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind receives the layout id; the cast assumes the view came from
    // activity_astrologer_profile.
    return (ActivityAstrologerProfileBinding)bind(component, view, R.layout.activity_astrologer_profile);
  }
}
