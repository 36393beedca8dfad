/*
 * Holds typed references to the views of the astrologer_support layout and the SupportViewModel
 * that the layout binds to. Callers get an instance from the static inflate methods, which create
 * the view tree, or from bind, which wraps a tree that already exists. In both cases the view
 * fields are filled once in the constructor and never reassigned. Attaching the view model is left
 * to the abstract setter, and getSupportViewModel simply returns mSupportViewModel, which only a
 * subclass assigns.
 */
package com.weldazo.astroveda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldazo.astroveda.R;
import com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView;
import com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView;
import com.weldazo.astroveda.user.view.customTextView.Le_havre_rounded_bold;
import com.weldazo.astroveda.user.viewModel.SupportViewModel;

public abstract class AstrologerSupportBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatEditText editTxtEmail;

  @NonNull
  public final AppCompatEditText edtFeedback;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgEmail;

  @NonNull
  public final ImageView imgFeedback;

  /**
   * Typed as plain View, so code using it gets only View methods such as setVisibility unless it
   * casts.
   */
  @NonNull
  public final View llProgressBar;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final RelativeLayout relativeFeedback;

  @NonNull
  public final RelativeLayout relativeFeedbackText;

  @NonNull
  public final EnglishGrotesqueLightTextView txtEmailId;

  @NonNull
  public final BrandonGrotesqueRegularTextView txtFeedBack;

  @NonNull
  public final Le_havre_rounded_bold txtSupport;

  @Bindable
  protected SupportViewModel mSupportViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The
   * views arrive by position, and because editTxtEmail and edtFeedback share a type, passing them
   * in swapped order would still compile and silently cross the two fields.
   */
  protected AstrologerSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSubmit, AppCompatEditText editTxtEmail, AppCompatEditText edtFeedback,
      AppCompatImageView imgBack, AppCompatImageView imgEmail, ImageView imgFeedback,
      View llProgressBar, ConstraintLayout parentLayout, RelativeLayout relativeFeedback,
      RelativeLayout relativeFeedbackText, EnglishGrotesqueLightTextView txtEmailId,
      BrandonGrotesqueRegularTextView txtFeedBack, Le_havre_rounded_bold txtSupport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.editTxtEmail = editTxtEmail;
    this.edtFeedback = edtFeedback;
    this.imgBack = imgBack;
    this.imgEmail = imgEmail;
    this.imgFeedback = imgFeedback;
    this.llProgressBar = llProgressBar;
    this.parentLayout = parentLayout;
    this.relativeFeedback = relativeFeedback;
    this.relativeFeedbackText = relativeFeedbackText;
    this.txtEmailId = txtEmailId;
    this.txtFeedBack = txtFeedBack;
    this.txtSupport = txtSupport;
  }

  public abstract void setSupportViewModel(@Nullable SupportViewModel supportViewModel);

  @Nullable
  public SupportViewModel getSupportViewModel() {
    return mSupportViewModel;
  }

  @NonNull
  public static AstrologerSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument overload, which does the
    // actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AstrologerSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, a non-null root only
    // supplies layout parameters for the returned root view.
    return ViewDataBinding.<AstrologerSupportBinding>inflateInternal(inflater, R.layout.astrologer_support, root, attachToRoot, component);
  }

  @NonNull
  public static AstrologerSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AstrologerSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AstrologerSupportBinding>inflateInternal(inflater, R.layout.astrologer_support, null, false, component);
  }

  @NonNull
  public static AstrologerSupportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AstrologerSupportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from astrologer_support, since bind resolves the binding
    // through that layout id.
    return (AstrologerSupportBinding)bind(component, view, R.layout.astrologer_support);
  }
}
