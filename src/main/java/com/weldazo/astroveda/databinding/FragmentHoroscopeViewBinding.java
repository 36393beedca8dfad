/*
 * Keeps final, non-null references to the seven views of the layout identified by
 * R.layout.fragment_horoscope_view, with no bindable variables. inflate overloads create the view
 * tree through ViewDataBinding.inflateInternal; bind overloads attach to a view tree that already
 * exists. In either case a subclass passes the views to the protected constructor, which assigns
 * each field once. Overloads lacking a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.weldazo.astroveda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldazo.astroveda.R;
import com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView;

public abstract class FragmentHoroscopeViewBinding extends ViewDataBinding {
  /**
   * A plain View, so only View methods are available through it without a cast.
   */
  @NonNull
  public final View horoscopeProgress;

  /**
   * Declared as ImageView, unlike imgBack, which is an AppCompatImageView.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final CardView relativeUPI;

  @NonNull
  public final RecyclerView rvHoroscopeList;

  @NonNull
  public final BrandonGrotesqueRegularTextView tvHoroscopeDescription;

  @NonNull
  public final BrandonGrotesqueRegularTextView txtHoroscope;

  /**
   * Parameter order differs from the subclass's slot order; txtHoroscope comes from slot 4 but is
   * passed last.
   */
  protected FragmentHoroscopeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View horoscopeProgress, ImageView imageView, AppCompatImageView imgBack, CardView relativeUPI,
      RecyclerView rvHoroscopeList, BrandonGrotesqueRegularTextView tvHoroscopeDescription,
      BrandonGrotesqueRegularTextView txtHoroscope) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horoscopeProgress = horoscopeProgress;
    this.imageView = imageView;
    this.imgBack = imgBack;
    this.relativeUPI = relativeUPI;
    this.rvHoroscopeList = rvHoroscopeList;
    this.tvHoroscopeDescription = tvHoroscopeDescription;
    this.txtHoroscope = txtHoroscope;
  }

  @NonNull
  public static FragmentHoroscopeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_horoscope_view, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentHoroscopeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under the given parent, attaching only when attachToRoot
    // is true, and returns the binding typed as this class.
    return ViewDataBinding.<FragmentHoroscopeViewBinding>inflateInternal(inflater, R.layout.fragment_horoscope_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHoroscopeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument form, which inflates with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_horoscope_view, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentHoroscopeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHoroscopeViewBinding>inflateInternal(inflater, R.layout.fragment_horoscope_view, null, false, component);
  }

  public static FragmentHoroscopeViewBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentHoroscopeViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the view under the fragment_horoscope_view layout id; the cast
    // assumes the lookup produces this type.
    return (FragmentHoroscopeViewBinding)bind(component, view, R.layout.fragment_horoscope_view);
  }
}
