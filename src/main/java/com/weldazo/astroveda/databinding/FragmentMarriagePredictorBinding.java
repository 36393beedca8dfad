/*
 * Holds final, typed references to the nineteen views of the fragment_marriage_predictor layout:
 * two EditTexts, two RadioGroups, four RadioButtons, three AppCompatImageViews, an
 * AppCompatButton, a ConstraintLayout and six custom text views. It also offers static inflate and
 * bind entry points. Each overload without a component adds DataBindingUtil.getDefaultComponent()
 * and defers to a deprecated Object-typed overload. Every inflate path ends in
 * ViewDataBinding.inflateInternal, and both bind paths end in ViewDataBinding.bind, all with
 * R.layout.fragment_marriage_predictor. A subclass supplies every view once through the protected
 * constructor, and the final fields never change after that.
 */
package com.weldazo.astroveda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldazo.astroveda.R;
import com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView;
import com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView;
import com.weldazo.astroveda.user.view.customTextView.Le_havre_rounded_bold;

public abstract class FragmentMarriagePredictorBinding extends ViewDataBinding {
  @NonNull
  public final BrandonGrotesqueRegularTextView brandonGrotesqueRegularTextView;

  @NonNull
  public final AppCompatButton btnGetReportMarriage;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final EditText editTxtDob;

  @NonNull
  public final EditText editTxtName;

  @NonNull
  public final AppCompatImageView imgBackPredictor;

  @NonNull
  public final AppCompatImageView imgDob;

  @NonNull
  public final AppCompatImageView imgUser;

  @NonNull
  public final RadioButton radioBtnFemale;

  @NonNull
  public final RadioButton radioBtnMale;

  @NonNull
  public final RadioButton radioBtnNo;

  @NonNull
  public final RadioButton radioBtnYes;

  @NonNull
  public final RadioGroup radioGender;

  @NonNull
  public final RadioGroup radioPartner;

  @NonNull
  public final Le_havre_rounded_bold topText;

  @NonNull
  public final EnglishGrotesqueLightTextView txtDob;

  @NonNull
  public final EnglishGrotesqueLightTextView txtGender;

  @NonNull
  public final EnglishGrotesqueLightTextView txtPartner;

  @NonNull
  public final EnglishGrotesqueLightTextView txtUserName;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of the views in the
   * layout. Each view must be passed in exactly this position. Neighbours of the same type would
   * be swapped without any compile error, such as the four EnglishGrotesqueLightTextView labels,
   * the four RadioButtons or the two EditTexts.
   */
  protected FragmentMarriagePredictorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrandonGrotesqueRegularTextView brandonGrotesqueRegularTextView,
      AppCompatButton btnGetReportMarriage, ConstraintLayout constraintLayout2,
      EditText editTxtDob, EditText editTxtName, AppCompatImageView imgBackPredictor,
      AppCompatImageView imgDob, AppCompatImageView imgUser, RadioButton radioBtnFemale,
      RadioButton radioBtnMale, RadioButton radioBtnNo, RadioButton radioBtnYes, RadioGroup radioGender,
      RadioGroup radioPartner, Le_havre_rounded_bold topText, EnglishGrotesqueLightTextView txtDob,
      EnglishGrotesqueLightTextView txtGender, EnglishGrotesqueLightTextView txtPartner,
      EnglishGrotesqueLightTextView txtUserName) {
    // The base class must be initialised before any field is assigned. _localFieldCount is the
    // number of observable fields the base tracks, and FragmentMarriagePredictorBindingImpl passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.brandonGrotesqueRegularTextView = brandonGrotesqueRegularTextView;
    this.btnGetReportMarriage = btnGetReportMarriage;
    this.constraintLayout2 = constraintLayout2;
    this.editTxtDob = editTxtDob;
    this.editTxtName = editTxtName;
    this.imgBackPredictor = imgBackPredictor;
    this.imgDob = imgDob;
    this.imgUser = imgUser;
    this.radioBtnFemale = radioBtnFemale;
    this.radioBtnMale = radioBtnMale;
    this.radioBtnNo = radioBtnNo;
    this.radioBtnYes = radioBtnYes;
    this.radioGender = radioGender;
    this.radioPartner = radioPartner;
    this.topText = topText;
    this.txtDob = txtDob;
    this.txtGender = txtGender;
    this.txtPartner = txtPartner;
    this.txtUserName = txtUserName;
  }

  /**
   * Use this when a parent container is known. It only adds the default component before
   * delegating to the four-argument overload.
   */
  @NonNull
  public static FragmentMarriagePredictorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentMarriagePredictorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root only
    // supplies layout parameters for the layout's root element. The result comes back typed as
    // this abstract class.
    return ViewDataBinding.<FragmentMarriagePredictorBinding>inflateInternal(inflater, R.layout.fragment_marriage_predictor, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMarriagePredictorBinding inflate(@NonNull LayoutInflater inflater) {
    // This has no parent and is equivalent to the two-argument overload with the default
    // component, so the tree is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentMarriagePredictorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with false means the root element's layout_ attributes are not
    // resolved against any parent, so the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentMarriagePredictorBinding>inflateInternal(inflater, R.layout.fragment_marriage_predictor, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from fragment_marriage_predictor, using the
   * default component, instead of inflating a new one.
   */
  public static FragmentMarriagePredictorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentMarriagePredictorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base type for this layout id, so the cast narrows it to
    // this class.
    return (FragmentMarriagePredictorBinding)bind(component, view, R.layout.fragment_marriage_predictor);
  }
}
