/*
 * Holds typed references to the views of the activity_horoscope_view_ layout as public final
 * fields, so callers can reach them without findViewById. It declares no bindable variables, so it
 * only locates views and never writes data into them. Every static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_horoscope_view_
 * and casts the result. ActivityHoroscopeViewBindingImpl then fills the fields from the array that
 * mapBindings builds.
 */
package com.weldazo.astroveda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldazo.astroveda.R;
import com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueBoldTextView;
import com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView;

public abstract class ActivityHoroscopeViewBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor and final, so each reference stays fixed for the life of
     * the binding.
     */
    public final CardView horoscopeDropdown;
    /**
     * Declared as a plain View, so callers must cast it to use anything beyond the View API.
     */
    public final View horoscopeProgress;
    public final ImageView imageView;
    public final AppCompatImageView imgBack;
    public final CardView relativeUPI;
    public final RecyclerView rvHoroscopeList;
    public final TextView tvDate;
    public final BrandonGrotesqueRegularTextView tvHoroscopeDescription;
    public final BrandonGrotesqueBoldTextView txtHoroscope;

    /**
     * The view arguments come in alphabetical field order, not slot order; the subclass picks each
     * one out of its bindings array by index.
     */
    protected ActivityHoroscopeViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView horoscopeDropdown, View horoscopeProgress, ImageView imageView
        , AppCompatImageView imgBack, CardView relativeUPI, RecyclerView rvHoroscopeList
        , TextView tvDate, BrandonGrotesqueRegularTextView tvHoroscopeDescription
        , BrandonGrotesqueBoldTextView txtHoroscope
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.horoscopeDropdown = horoscopeDropdown;
        this.horoscopeProgress = horoscopeProgress;
        this.imageView = imageView;
        this.imgBack = imgBack;
        this.relativeUPI = relativeUPI;
        this.rvHoroscopeList = rvHoroscopeList;
        this.tvDate = tvDate;
        this.tvHoroscopeDescription = tvHoroscopeDescription;
        this.txtHoroscope = txtHoroscope;
    }

    @NonNull
    public static ActivityHoroscopeViewBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload using the default component from
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHoroscopeViewBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot,
                                                       @Nullable Object bindingComponent) {
        // The cast depends on this layout id mapping to a subclass of this type in the data
        // binding library.
        return (ActivityHoroscopeViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_horoscope_view_, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityHoroscopeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHoroscopeViewBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller places the returned root
        // view itself.
        return (ActivityHoroscopeViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_horoscope_view_, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityHoroscopeViewBinding bind(@NonNull View view) {
        // Builds the binding around a view tree already inflated from this layout instead of
        // creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHoroscopeViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityHoroscopeViewBinding)bind(bindingComponent, view, R.layout.activity_horoscope_view_);
    }
}
