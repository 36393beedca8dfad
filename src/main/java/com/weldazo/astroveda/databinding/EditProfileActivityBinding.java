/*
 * Holds typed references to the views of the edit_profile_activity layout and the
 * EditProdileViewModel that the layout binds to. The static inflate methods create the tree, and
 * bind wraps one that already exists. Both routes go through the layout id, and the overloads
 * without a component pass DataBindingUtil's default one. View fields are fixed at construction,
 * while the view model goes through an abstract setter; getEditProfileViewModel just returns
 * mEditProfileViewModel, which only a subclass assigns.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldazo.astroveda.R;
import com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView;
import com.weldazo.astroveda.user.view.customTextView.Le_havre_rounded_bold;
import com.weldazo.astroveda.user.viewModel.EditProdileViewModel;

public abstract class EditProfileActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final EditText editTxtDob;

  @NonNull
  public final EditText editTxtName;

  @NonNull
  public final EditText editTxtPlaceOfBirth;

  @NonNull
  public final EditText editTxtTime;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgDob;

  @NonNull
  public final AppCompatImageView imgPlace;

  @NonNull
  public final AppCompatImageView imgTime;

  @NonNull
  public final AppCompatImageView imgUser;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View llProgressBarCustomer;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final RadioButton radioBtnFemale;

  @NonNull
  public final RadioButton radioBtnMale;

  @NonNull
  public final RadioGroup radioGender;

  @NonNull
  public final EnglishGrotesqueLightTextView txtDob;

  @NonNull
  public final EnglishGrotesqueLightTextView txtGender;

  @NonNull
  public final EnglishGrotesqueLightTextView txtPlaceOfBirth;

  @NonNull
  public final EnglishGrotesqueLightTextView txtTimeOfDob;

  @NonNull
  public final Le_havre_rounded_bold txtUpdate;

  @NonNull
  public final EnglishGrotesqueLightTextView txtUserName;

  @Bindable
  protected EditProdileViewModel mEditProfileViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. Many views share a
   * type (four EditText, five AppCompatImageView, five EnglishGrotesqueLightTextView), so a
   * swapped argument still compiles and silently mislabels a field.
   */
  protected EditProfileActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSave, EditText editTxtDob, EditText editTxtName,
      EditText editTxtPlaceOfBirth, EditText editTxtTime, AppCompatImageView imgBack,
      AppCompatImageView imgDob, AppCompatImageView imgPlace, AppCompatImageView imgTime,
      AppCompatImageView imgUser, View llProgressBarCustomer, ConstraintLayout parentLayout,
      RadioButton radioBtnFemale, RadioButton radioBtnMale, RadioGroup radioGender,
      EnglishGrotesqueLightTextView txtDob, EnglishGrotesqueLightTextView txtGender,
      EnglishGrotesqueLightTextView txtPlaceOfBirth, EnglishGrotesqueLightTextView txtTimeOfDob,
      Le_havre_rounded_bold txtUpdate, EnglishGrotesqueLightTextView txtUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.editTxtDob = editTxtDob;
    this.editTxtName = editTxtName;
    this.editTxtPlaceOfBirth = editTxtPlaceOfBirth;
    this.editTxtTime = editTxtTime;
    this.imgBack = imgBack;
    this.imgDob = imgDob;
    this.imgPlace = imgPlace;
    this.imgTime = imgTime;
    this.imgUser = imgUser;
    this.llProgressBarCustomer = llProgressBarCustomer;
    this.parentLayout = parentLayout;
    this.radioBtnFemale = radioBtnFemale;
    this.radioBtnMale = radioBtnMale;
    this.radioGender = radioGender;
    this.txtDob = txtDob;
    this.txtGender = txtGender;
    this.txtPlaceOfBirth = txtPlaceOfBirth;
    this.txtTimeOfDob = txtTimeOfDob;
    this.txtUpdate = txtUpdate;
    this.txtUserName = txtUserName;
  }

  /**
   * The getter returns only what an implementation of this setter stores in mEditProfileViewModel.
   */
  public abstract void setEditProfileViewModel(@Nullable EditProdileViewModel editProfileViewModel);

  @Nullable
  public EditProdileViewModel getEditProfileViewModel() {
    return mEditProfileViewModel;
  }

  @NonNull
  public static EditProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the overload that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, a non-null root only supplies
    // layout parameters for the returned root view.
    return ViewDataBinding.<EditProfileActivityBinding>inflateInternal(inflater, R.layout.edit_profile_activity, root, attachToRoot, component);
  }

  @NonNull
  public static EditProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add the returned root view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EditProfileActivityBinding>inflateInternal(inflater, R.layout.edit_profile_activity, null, false, component);
  }

  @NonNull
  public static EditProfileActivityBinding bind(@NonNull View view) {
    // Meant for a view tree already inflated from edit_profile_activity; the default component is
    // supplied here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditProfileActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from edit_profile_activity, since bind resolves the binding
    // through that layout id.
    return (EditProfileActivityBinding)bind(component, view, R.layout.edit_profile_activity);
  }
}
