/*
 * Holds typed references to the views of the fragment_profile layout and provides the static
 * methods that create or attach them. Callers either inflate the layout through an inflate
 * overload or wrap an already inflated root with bind. Both routes pass R.layout.fragment_profile
 * to ViewDataBinding, which builds the binding and hands each view to the protected constructor.
 * The overloads without a component fetch the default one from DataBindingUtil and forward to the
 * overloads that take one. The fields are final and set once, so each instance stays tied to the
 * views of a single inflation.
 */
package com.weldazo.astroveda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldazo.astroveda.R;
import com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract with a protected constructor, so instances come from the static inflate and bind
 * methods, which pick the subclass that looks up the views.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {

  public final AppCompatButton btnUpdateProfile;

  public final CardView cardAbout;

  public final CardView cardRate;

  public final CardView cardShare;

  public final CardView cardSignOut;

  public final CardView cardSupport;

  public final CardView cardWallet;

  public final ConstraintLayout constraintAbout;

  public final ConstraintLayout constraintLogOut;

  public final ConstraintLayout constraintRate;

  public final ConstraintLayout constraintShare;

  public final ConstraintLayout constraintSupport;

  public final ConstraintLayout constraintWallet;

  /**
   * The layout's root view, filled from slot 0 of the mapped view array.
   */
  public final CoordinatorLayout container;

  public final RelativeLayout editProfileImagee;

  public final AppCompatImageView imgAbout;

  public final CircleImageView imgProfile;

  public final AppCompatImageView imgRate;

  public final AppCompatImageView imgShare;

  public final AppCompatImageView imgSignOut;

  public final AppCompatImageView imgSupport;

  public final AppCompatImageView imgWallet;

  /**
   * Declared as a plain View, so callers need a cast for anything beyond View methods such as
   * setVisibility.
   */
  public final View llProgressBarProfile;

  public final EnglishGrotesqueLightTextView txtProfileName;

  public final EnglishGrotesqueLightTextView txtShare;

  public final EnglishGrotesqueLightTextView txtWallet;

  /**
   * Takes every view already looked up; _localFieldCount is the number of observable fields
   * tracked, and the subclass passes 0. Arguments are positional and many share a type, so two
   * CardViews or image views given in the wrong order would still compile and bind the wrong
   * widgets.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnUpdateProfile, CardView cardAbout, CardView cardRate, CardView cardShare,
      CardView cardSignOut, CardView cardSupport, CardView cardWallet,
      ConstraintLayout constraintAbout, ConstraintLayout constraintLogOut,
      ConstraintLayout constraintRate, ConstraintLayout constraintShare,
      ConstraintLayout constraintSupport, ConstraintLayout constraintWallet,
      CoordinatorLayout container, RelativeLayout editProfileImagee, AppCompatImageView imgAbout,
      CircleImageView imgProfile, AppCompatImageView imgRate, AppCompatImageView imgShare,
      AppCompatImageView imgSignOut, AppCompatImageView imgSupport, AppCompatImageView imgWallet,
      View llProgressBarProfile, EnglishGrotesqueLightTextView txtProfileName,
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
    this.editProfileImagee = editProfileImagee;
    this.imgAbout = imgAbout;
    this.imgProfile = imgProfile;
    this.imgRate = imgRate;
    this.imgShare = imgShare;
    this.imgSignOut = imgSignOut;
    this.imgSupport = imgSupport;
    this.imgWallet = imgWallet;
    this.llProgressBarProfile = llProgressBarProfile;
    this.txtProfileName = txtProfileName;
    this.txtShare = txtShare;
    this.txtWallet = txtWallet;
  }

  /**
   * Inflates under parent with the default component; when attachToParent is false, parent only
   * supplies layout parameters for the root.
   */
  public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is passed as Object to inflateInternal, which expects a DataBindingComponent or
   * null.
   */
  @Deprecated
  public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, parent, attachToParent, component);
  }

  /**
   * With no parent, LayoutInflater builds no LayoutParams for the root, and the caller must attach
   * the returned root view itself.
   */
  public static FragmentProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  /**
   * Wraps views that were already inflated; view must be the root of a fragment_profile inflation,
   * because the lookup is keyed by that layout id.
   */
  public static FragmentProfileBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(View view, Object component) {
    // The cast relies on the binding built for fragment_profile being a FragmentProfileBinding.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
