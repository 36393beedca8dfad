/*
 * Declares the view handles and the view-model slot for the activity_support layout, and provides
 * static factories that inflate that layout or bind to a view already inflated from it. Each
 * inflate or bind overload without a component argument forwards to its deprecated twin with
 * DataBindingUtil's default component. That twin calls the base class, and the subclass instance
 * built there fills the final fields through the protected constructor.
 */
package com.weldazo.astroveda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldazo.astroveda.R;

/**
 * Abstract because setSupportViewModel and the code that pushes the model into views belong to a
 * subclass; callers work through this type.
 */
public abstract class ActivitySupportBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnSubmit;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText editTxtEmail;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etFeedback;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgBack;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgEmail;
    @NonNull
    public final android.widget.ImageView imgFeedback;
    @NonNull
    public final android.view.View llProgressBar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout parentLayout;
    @NonNull
    public final fr.orandja.shadowlayout.ShadowLayout relativeFeedback;
    @NonNull
    public final fr.orandja.shadowlayout.ShadowLayout relativeFeedbackText;
    @NonNull
    public final com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView txtEmailId;
    @NonNull
    public final com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView txtFeedBack;
    @NonNull
    public final com.weldazo.astroveda.user.view.customTextView.Le_havre_rounded_bold txtSupport;
    /**
     * Set by the subclass's setSupportViewModel and read through getSupportViewModel; it is null
     * until that setter runs.
     */
    @Bindable
    protected com.weldazo.astroveda.user.viewModel.SupportViewModel mSupportViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass watches; the
     * views arrive already found and are stored unchanged.
     */
    protected ActivitySupportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnSubmit
        , androidx.appcompat.widget.AppCompatEditText editTxtEmail
        , androidx.appcompat.widget.AppCompatEditText etFeedback
        , androidx.appcompat.widget.AppCompatImageView imgBack
        , androidx.appcompat.widget.AppCompatImageView imgEmail
        , android.widget.ImageView imgFeedback
        , android.view.View llProgressBar
        , androidx.constraintlayout.widget.ConstraintLayout parentLayout
        , fr.orandja.shadowlayout.ShadowLayout relativeFeedback
        , fr.orandja.shadowlayout.ShadowLayout relativeFeedbackText
        , com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView txtEmailId
        , com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView txtFeedBack
        , com.weldazo.astroveda.user.view.customTextView.Le_havre_rounded_bold txtSupport
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.editTxtEmail = editTxtEmail;
        this.etFeedback = etFeedback;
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

    public abstract void setSupportViewModel(@Nullable com.weldazo.astroveda.user.viewModel.SupportViewModel SupportViewModel);
    @Nullable
    public com.weldazo.astroveda.user.viewModel.SupportViewModel getSupportViewModel() {
        return mSupportViewModel;
    }

    @NonNull
    public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_support through the base class with the given component,
        // which may be null.
        return ViewDataBinding.<ActivitySupportBinding>inflateInternal(inflater, R.layout.activity_support, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the new view is returned on its own
        // and the caller must add it to a hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySupportBinding>inflateInternal(inflater, R.layout.activity_support, null, false, component);
    }
    /**
     * For a view already inflated from activity_support, for example through setContentView; it
     * returns the binding for that view through the base class lookup.
     */
    public static ActivitySupportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySupportBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from R.layout.activity_support.
        return (ActivitySupportBinding)bind(component, view, R.layout.activity_support);
    }
}
