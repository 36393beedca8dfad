/*
 * Holds final, typed references to the nine views of the fragment_marriage_predictor_partner
 * layout: two EditTexts, three AppCompatImageViews, an AppCompatButton and three custom text
 * views. The static inflate and bind methods inflate or wrap R.layout.fragment_partner_detail. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * Object-typed ones, which call the library. A subclass assigns every field once through the
 * protected constructor.
 */
package com.weldazo.astroveda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldazo.astroveda.R;
import com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView;
import com.weldazo.astroveda.user.view.customTextView.Le_havre_rounded_bold;

public abstract class FragmentPartnerDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnGetReportMarriagePartner;

  @NonNull
  public final EditText editTxtPartnerDob;

  @NonNull
  public final EditText editTxtPartnerName;

  @NonNull
  public final AppCompatImageView imgBackPartner;

  @NonNull
  public final AppCompatImageView imgDob;

  @NonNull
  public final AppCompatImageView imgUser;

  @NonNull
  public final Le_havre_rounded_bold topText;

  @NonNull
  public final EnglishGrotesqueLightTextView txtDob;

  @NonNull
  public final EnglishGrotesqueLightTextView txtPartnerName;

  /**
   * Parameters follow the alphabetical order of the field names. editTxtPartnerDob comes before
   * editTxtPartnerName, and both are EditTexts, so swapping them compiles but binds the wrong
   * inputs. The same risk applies to the three AppCompatImageViews.
   */
  protected FragmentPartnerDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnGetReportMarriagePartner,
      EditText editTxtPartnerDob, EditText editTxtPartnerName, AppCompatImageView imgBackPartner,
      AppCompatImageView imgDob, AppCompatImageView imgUser, Le_havre_rounded_bold topText,
      EnglishGrotesqueLightTextView txtDob, EnglishGrotesqueLightTextView txtPartnerName) {
    // The base class is set up before the fields. FragmentPartnerDetailBindingImpl passes 0
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetReportMarriagePartner = btnGetReportMarriagePartner;
    this.editTxtPartnerDob = editTxtPartnerDob;
    this.editTxtPartnerName = editTxtPartnerName;
    this.imgBackPartner = imgBackPartner;
    this.imgDob = imgDob;
    this.imgUser = imgUser;
    this.topText = topText;
    this.txtDob = txtDob;
    this.txtPartnerName = txtPartnerName;
  }

  /**
   * This only adds the default component before delegating to the four-argument overload.
   */
  @NonNull
  public static FragmentPartnerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentPartnerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is the parent and gets the inflated tree only when attachToRoot is true.
    return ViewDataBinding.<FragmentPartnerDetailBinding>inflateInternal(inflater, R.layout.fragment_partner_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPartnerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent; it forwards with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentPartnerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the returned root view detached, so the caller must add it
    // to a container.
    return ViewDataBinding.<FragmentPartnerDetailBinding>inflateInternal(inflater, R.layout.fragment_partner_detail, null, false, component);
  }

  /**
   * Wraps a tree already inflated from fragment_partner_detail, using the default component.
   */
  public static FragmentPartnerDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentPartnerDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base binding that the library returns for this layout id.
    return (FragmentPartnerDetailBinding)bind(component, view, R.layout.fragment_partner_detail);
  }
}
