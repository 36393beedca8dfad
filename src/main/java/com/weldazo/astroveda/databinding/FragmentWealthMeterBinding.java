/*
 * Holds typed references to the views of the fragment_wealth_meter layout, a form with three
 * EditText inputs, their labels and icons, and a button. It also provides the static methods that
 * create or attach those views. The overloads without a component fetch DataBindingUtil's default
 * component and forward to the overloads that take one. Those overloads pass
 * R.layout.fragment_wealth_meter to ViewDataBinding, which builds the binding and hands every view
 * to the protected constructor. The fields are final and set once, so each instance stays tied to
 * the views of a single inflation.
 */
package com.weldazo.astroveda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldazo.astroveda.R;
import com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView;
import com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView;
import com.weldazo.astroveda.user.view.customTextView.Le_havre_rounded_bold;

/**
 * Abstract, with a protected constructor, so instances come only from the inflate and bind
 * factories.
 */
public abstract class FragmentWealthMeterBinding extends ViewDataBinding {

  public final BrandonGrotesqueRegularTextView brandonGrotesqueRegularTextView;

  public final AppCompatButton btnGetReport;

  public final ConstraintLayout constraintLayout2;

  /**
   * The three EditText fields are plain EditText, so callers read their input as Editable through
   * getText.
   */
  public final EditText editProfession;

  public final EditText editTxtDob;

  public final EditText editTxtName;

  public final AppCompatImageView imgBackW;

  public final AppCompatImageView imgDob;

  public final AppCompatImageView imgProfession;

  public final AppCompatImageView imgUser;

  public final Le_havre_rounded_bold topText;

  public final EnglishGrotesqueLightTextView txtDob;

  public final EnglishGrotesqueLightTextView txtProfession;

  public final EnglishGrotesqueLightTextView txtUserName;

  /**
   * Arguments are positional, and several share a type (three EditTexts, four image views, three
   * light text views), so reordering them would still compile but bind the wrong widgets;
   * _localFieldCount is the number of observable fields tracked.
   */
  protected FragmentWealthMeterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrandonGrotesqueRegularTextView brandonGrotesqueRegularTextView, AppCompatButton btnGetReport,
      ConstraintLayout constraintLayout2, EditText editProfession, EditText editTxtDob,
      EditText editTxtName, AppCompatImageView imgBackW, AppCompatImageView imgDob,
      AppCompatImageView imgProfession, AppCompatImageView imgUser, Le_havre_rounded_bold topText,
      EnglishGrotesqueLightTextView txtDob, EnglishGrotesqueLightTextView txtProfession,
      EnglishGrotesqueLightTextView txtUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandonGrotesqueRegularTextView = brandonGrotesqueRegularTextView;
    this.btnGetReport = btnGetReport;
    this.constraintLayout2 = constraintLayout2;
    this.editProfession = editProfession;
    this.editTxtDob = editTxtDob;
    this.editTxtName = editTxtName;
    this.imgBackW = imgBackW;
    this.imgDob = imgDob;
    this.imgProfession = imgProfession;
    this.imgUser = imgUser;
    this.topText = topText;
    this.txtDob = txtDob;
    this.txtProfession = txtProfession;
    this.txtUserName = txtUserName;
  }

  /**
   * Inflates under parent with the default component; with attachToParent false, parent only
   * supplies layout parameters for the root.
   */
  public static FragmentWealthMeterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is passed as Object to inflateInternal, which expects a DataBindingComponent or
   * null.
   */
  @Deprecated
  public static FragmentWealthMeterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object component) {
    return ViewDataBinding.<FragmentWealthMeterBinding>inflateInternal(inflater, R.layout.fragment_wealth_meter, parent, attachToParent, component);
  }

  /**
   * With no parent, LayoutInflater builds no LayoutParams for the root, and the caller must attach
   * the returned view.
   */
  public static FragmentWealthMeterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWealthMeterBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentWealthMeterBinding>inflateInternal(inflater, R.layout.fragment_wealth_meter, null, false, component);
  }

  /**
   * For views that were already inflated; view must be the root of a fragment_wealth_meter
   * inflation, since the lookup is keyed by that layout id.
   */
  public static FragmentWealthMeterBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWealthMeterBinding bind(View view, Object component) {
    // The cast relies on the binding built for fragment_wealth_meter being a
    // FragmentWealthMeterBinding.
    return (FragmentWealthMeterBinding)bind(component, view, R.layout.fragment_wealth_meter);
  }
}
