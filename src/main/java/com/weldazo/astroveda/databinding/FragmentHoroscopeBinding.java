/*
 * Exposes final, non-null references to the seven views of the layout identified by
 * R.layout.fragment_horoscope; no bindable variables are declared. A caller gets an instance from
 * an inflate overload, which builds the view tree through ViewDataBinding.inflateInternal, or from
 * bind on an already inflated view. A subclass then supplies the views through the protected
 * constructor, which stores each one once. Overloads that take no component argument substitute
 * DataBindingUtil.getDefaultComponent() before delegating.
 */
package com.weldazo.astroveda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldazo.astroveda.R;
import com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView;
import com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueMediumTextView;
import com.weldazo.astroveda.user.view.customTextView.Le_havre_rounded_bold;
import com.weldazo.astroveda.util.WheelView;

public abstract class FragmentHoroscopeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnViewHoroscope;

  @NonNull
  public final AppCompatImageView imgBackHoroscope;

  @NonNull
  public final Le_havre_rounded_bold txtDailyHoroscope;

  @NonNull
  public final EnglishGrotesqueMediumTextView txtHoroscopeName;

  @NonNull
  public final EnglishGrotesqueMediumTextView txtNewHoroscope;

  @NonNull
  public final EnglishGrotesqueLightTextView txtSelectHoroscope;

  /**
   * Typed as WheelView, so its own methods are reachable through this field without a cast.
   */
  @NonNull
  public final WheelView wheelView;

  /**
   * Arguments follow the field order, not the slot order of the subclass's bindings array;
   * btnViewHoroscope, for instance, is read from slot 6 yet is passed first.
   */
  protected FragmentHoroscopeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnViewHoroscope, AppCompatImageView imgBackHoroscope,
      Le_havre_rounded_bold txtDailyHoroscope, EnglishGrotesqueMediumTextView txtHoroscopeName,
      EnglishGrotesqueMediumTextView txtNewHoroscope,
      EnglishGrotesqueLightTextView txtSelectHoroscope, WheelView wheelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnViewHoroscope = btnViewHoroscope;
    this.imgBackHoroscope = imgBackHoroscope;
    this.txtDailyHoroscope = txtDailyHoroscope;
    this.txtHoroscopeName = txtHoroscopeName;
    this.txtNewHoroscope = txtNewHoroscope;
    this.txtSelectHoroscope = txtSelectHoroscope;
    this.wheelView = wheelView;
  }

  @NonNull
  public static FragmentHoroscopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_horoscope, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentHoroscopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates under the supplied parent, attaching only when attachToRoot is
    // true, and returns the binding cast to this class.
    return ViewDataBinding.<FragmentHoroscopeBinding>inflateInternal(inflater, R.layout.fragment_horoscope, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHoroscopeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with a null parent and attachToRoot set
    // to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_horoscope, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentHoroscopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHoroscopeBinding>inflateInternal(inflater, R.layout.fragment_horoscope, null, false, component);
  }

  public static FragmentHoroscopeBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentHoroscopeBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the view under the fragment_horoscope layout id; the cast assumes
    // the lookup returns this type.
    return (FragmentHoroscopeBinding)bind(component, view, R.layout.fragment_horoscope);
  }
}
