/*
 * Holds typed references to the views of the activity_data_binding layout and to its two bindable
 * variables, a UserBean and an OtherDetails. Callers get an instance through the static inflate or
 * bind factories. Each factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.activity_data_binding and casts the result to this type.
 * ActivityDataBindingBindingImpl implements the setters and pushes the variables into the views.
 * The getters only return what those setters last stored.
 */
package com.weldazo.astroveda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldazo.astroveda.R;
import com.weldazo.astroveda.model.bean.OtherDetails;
import com.weldazo.astroveda.user.data.bean.UserBean;

public abstract class ActivityDataBindingBinding extends ViewDataBinding {

    /**
     * Root of the layout; ActivityDataBindingBindingImpl passes it in from bindings[0].
     */
    public final ConstraintLayout constraintView;
    public final TextView textView;

    @Bindable
    protected UserBean mTestingData;
    @Bindable
    protected OtherDetails mOnClicks;

    /**
     * _localFieldCount is the number of observable fields the subclass watches;
     * ActivityDataBindingBindingImpl passes 0.
     */
    protected ActivityDataBindingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout constraintView, TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintView = constraintView;
        this.textView = textView;
    }

    public abstract void setTestingData(@Nullable UserBean testingData);

    public UserBean getTestingData() {
        return mTestingData;
    }

    public abstract void setOnClicks(@Nullable OtherDetails onClicks);

    public OtherDetails getOnClicks() {
        return mOnClicks;
    }

    @NonNull
    public static ActivityDataBindingBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component from DataBindingUtil, which is null unless the app
        // has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDataBindingBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot,
                                                     @Nullable Object bindingComponent) {
        // The cast holds only because the data binding library maps R.layout.activity_data_binding
        // to a subclass of this type.
        return (ActivityDataBindingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_data_binding, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDataBindingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDataBindingBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return (ActivityDataBindingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_data_binding, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityDataBindingBinding bind(@NonNull View view) {
        // Wraps a view tree already inflated from activity_data_binding instead of inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDataBindingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityDataBindingBinding)bind(bindingComponent, view, R.layout.activity_data_binding);
    }
}
