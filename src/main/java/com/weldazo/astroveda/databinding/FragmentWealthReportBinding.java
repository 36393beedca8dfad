/*
 * Declares the nine view references of fragment_wealth_report that FragmentWealthReportBindingImpl
 * fills in, plus the static entry points for getting a binding. The non-deprecated inflate and
 * bind forms only add DataBindingUtil's default component and forward to the deprecated forms.
 * Those pass R.layout.fragment_wealth_report to ViewDataBinding so the mapper picks the concrete
 * class for that layout.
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
import com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueBoldTextView;
import com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueMediumTextView;
import com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView;
import com.weldazo.astroveda.user.view.customTextView.Le_havre_rounded_bold;

/**
 * Typed handles on the views of R.layout.fragment_wealth_report: the loader, the back button, the
 * report (heading, text and tip of WealthReportResponseBean.wealth_result) and the consult card.
 */
public abstract class FragmentWealthReportBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardConsultExpertWreport;

  @NonNull
  public final AppCompatImageView imgBackWReport;

  /**
   * Typed only as View, so code using it can reach View methods such as visibility but nothing
   * specific to the view's real class.
   */
  @NonNull
  public final View llProgressBarW;

  @NonNull
  public final ConstraintLayout mainWealthReportLayout;

  @NonNull
  public final BrandonGrotesqueMediumTextView textConsultationWealth;

  @NonNull
  public final Le_havre_rounded_bold topTextReport;

  @NonNull
  public final BrandonGrotesqueBoldTextView wealthReportHeading;

  @NonNull
  public final BrandonGrotesqueRegularTextView wealthReportText;

  @NonNull
  public final BrandonGrotesqueRegularTextView wealthReportTip;

  /**
   * Fields are final, so the set of views is fixed at construction; the subclass passes each one
   * already cast from its slot array.
   */
  protected FragmentWealthReportBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardConsultExpertWreport, AppCompatImageView imgBackWReport, View llProgressBarW, ConstraintLayout mainWealthReportLayout, BrandonGrotesqueMediumTextView textConsultationWealth, Le_havre_rounded_bold topTextReport, BrandonGrotesqueBoldTextView wealthReportHeading, BrandonGrotesqueRegularTextView wealthReportText, BrandonGrotesqueRegularTextView wealthReportTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardConsultExpertWreport = cardConsultExpertWreport;
    this.imgBackWReport = imgBackWReport;
    this.llProgressBarW = llProgressBarW;
    this.mainWealthReportLayout = mainWealthReportLayout;
    this.textConsultationWealth = textConsultationWealth;
    this.topTextReport = topTextReport;
    this.wealthReportHeading = wealthReportHeading;
    this.wealthReportText = wealthReportText;
    this.wealthReportTip = wealthReportTip;
  }

  @NonNull
  public static FragmentWealthReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds; this app's component interface has no
    // getters, so it supplies nothing to the binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWealthReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the root only supplies layout parameters and
    // the caller adds the view itself, as a fragment's onCreateView must.
    return ViewDataBinding.<FragmentWealthReportBinding>inflateInternal(inflater, R.layout.fragment_wealth_report, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWealthReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWealthReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<FragmentWealthReportBinding>inflateInternal(inflater, R.layout.fragment_wealth_report, null, false, component);
  }

  public static FragmentWealthReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWealthReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_wealth_report inflation for the mapper to return
    // this binding type; the cast then narrows it.
    return (FragmentWealthReportBinding)bind(component, view, R.layout.fragment_wealth_report);
  }
}
