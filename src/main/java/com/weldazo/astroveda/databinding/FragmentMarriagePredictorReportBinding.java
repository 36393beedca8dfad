/*
 * Holds final, typed references to the ten views of the fragment_marriage_predictor_report layout:
 * a CardView, two ConstraintLayouts, three AppCompatImageViews, a plain View and three custom text
 * views. The static inflate and bind methods load or wrap that layout. The overloads without a
 * component add DataBindingUtil.getDefaultComponent() and defer to the deprecated Object-typed
 * ones, which make the actual library call. A subclass fills the fields once through the protected
 * constructor.
 */
package com.weldazo.astroveda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldazo.astroveda.R;
import com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueMediumTextView;
import com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView;
import com.weldazo.astroveda.user.view.customTextView.Le_havre_rounded_bold;

public abstract class FragmentMarriagePredictorReportBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardConsultExpertMreport;

  @NonNull
  public final ConstraintLayout expertConsultationLayoutMarriage;

  @NonNull
  public final AppCompatImageView imgBackMReport;

  /**
   * This field is typed only as View, so any widget-specific method needs a cast by the caller.
   */
  @NonNull
  public final View llProgressBarM;

  @NonNull
  public final ConstraintLayout mainMarriageReportLayout;

  @NonNull
  public final AppCompatImageView marriageReportImage;

  @NonNull
  public final BrandonGrotesqueRegularTextView marriageReportText;

  @NonNull
  public final BrandonGrotesqueMediumTextView textConsultationMarriage;

  @NonNull
  public final Le_havre_rounded_bold topTextReport;

  /**
   * Typed as AppCompatImageView, not as a text view.
   */
  @NonNull
  public final AppCompatImageView txtWallet;

  /**
   * Parameters follow the alphabetical order of the field names. Swapping the two
   * ConstraintLayouts, or any two of the three AppCompatImageViews, would still compile but bind
   * the wrong views.
   */
  protected FragmentMarriagePredictorReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardConsultExpertMreport,
      ConstraintLayout expertConsultationLayoutMarriage, AppCompatImageView imgBackMReport,
      View llProgressBarM, ConstraintLayout mainMarriageReportLayout,
      AppCompatImageView marriageReportImage, BrandonGrotesqueRegularTextView marriageReportText,
      BrandonGrotesqueMediumTextView textConsultationMarriage, Le_havre_rounded_bold topTextReport,
      AppCompatImageView txtWallet) {
    // The base class must be set up first. FragmentMarriagePredictorReportBindingImpl passes 0
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardConsultExpertMreport = cardConsultExpertMreport;
    this.expertConsultationLayoutMarriage = expertConsultationLayoutMarriage;
    this.imgBackMReport = imgBackMReport;
    this.llProgressBarM = llProgressBarM;
    this.mainMarriageReportLayout = mainMarriageReportLayout;
    this.marriageReportImage = marriageReportImage;
    this.marriageReportText = marriageReportText;
    this.textConsultationMarriage = textConsultationMarriage;
    this.topTextReport = topTextReport;
    this.txtWallet = txtWallet;
  }

  /**
   * This only adds the default component before delegating to the four-argument overload.
   */
  @NonNull
  public static FragmentMarriagePredictorReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentMarriagePredictorReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root serves as the parent, and it receives the tree only when attachToRoot is true. The
    // binding for R.layout.fragment_marriage_predictor_report comes back as this type.
    return ViewDataBinding.<FragmentMarriagePredictorReportBinding>inflateInternal(inflater, R.layout.fragment_marriage_predictor_report, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMarriagePredictorReportBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent; it forwards to the two-argument overload with the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentMarriagePredictorReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the tree detached, so the caller must attach the returned
    // root view.
    return ViewDataBinding.<FragmentMarriagePredictorReportBinding>inflateInternal(inflater, R.layout.fragment_marriage_predictor_report, null, false, component);
  }

  /**
   * Wraps a tree already inflated from fragment_marriage_predictor_report, using the default
   * component.
   */
  public static FragmentMarriagePredictorReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentMarriagePredictorReportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base ViewDataBinding that the library returns for this layout id.
    return (FragmentMarriagePredictorReportBinding)bind(component, view, R.layout.fragment_marriage_predictor_report);
  }
}
