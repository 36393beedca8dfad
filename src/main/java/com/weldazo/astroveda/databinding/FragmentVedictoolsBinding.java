/*
 * Holds typed references to the views of the fragment_vedictools layout and provides the static
 * methods that inflate or attach it. The overloads without a component read DataBindingUtil's
 * default component and forward to the overloads that take one. Those overloads pass
 * R.layout.fragment_vedictools to ViewDataBinding, which builds the binding and feeds each view to
 * the protected constructor. The fields are final and assigned once, so each instance stays tied
 * to the views of a single inflation.
 */
package com.weldazo.astroveda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldazo.astroveda.R;
import com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView;
import com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueMediumTextView;
import com.weldazo.astroveda.user.view.customTextView.Le_havre_rounded_bold;

import fr.orandja.shadowlayout.ShadowLayout;

/**
 * Abstract, with a protected constructor, so instances only come from the inflate and bind
 * factories below.
 */
public abstract class FragmentVedictoolsBinding extends ViewDataBinding {

  public final BrandonGrotesqueRegularTextView brandonGrotesqueRegularTextView;

  public final ShadowLayout cardInsights;

  public final ShadowLayout cardMarriagePredictor;

  public final ShadowLayout cardViewHoroscope;

  /**
   * The subclass fills this from slot 4, which belongs to the view with id cardViewHoroscope_, not
   * the view cardViewHoroscope.
   */
  public final ConstraintLayout cardViewHoroscope1;

  public final ConstraintLayout cardViewInsight;

  public final ShadowLayout cardWealthMeter;

  public final ConstraintLayout constraintMarriagePredictor;

  public final ConstraintLayout constraintWealthMeater;

  /**
   * A ConstraintLayout Guideline draws nothing; it only provides a position that sibling views
   * constrain to.
   */
  public final Guideline guideline2;

  public final AppCompatImageView imageMarriagePredictor;

  public final AppCompatImageView imageWealthMeter;

  /**
   * imgInsight and imgWallet are EnglishGrotesqueMediumTextView instances, so text methods apply
   * to them.
   */
  public final EnglishGrotesqueMediumTextView imgInsight;

  public final EnglishGrotesqueMediumTextView imgWallet;

  public final EnglishGrotesqueMediumTextView textMarriagePredictor;

  public final EnglishGrotesqueMediumTextView textWealthMeter;

  public final Le_havre_rounded_bold topText;

  /**
   * txtInsight and txtWallet are AppCompatImageView instances, so image methods apply to them.
   */
  public final AppCompatImageView txtInsight;

  public final AppCompatImageView txtWallet;

  /**
   * Arguments are positional and several share a type (four ShadowLayouts, four
   * ConstraintLayouts), so a swapped pair would compile and bind the wrong widgets;
   * _localFieldCount counts the observable fields tracked, and the subclass passes 0.
   */
  protected FragmentVedictoolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrandonGrotesqueRegularTextView brandonGrotesqueRegularTextView, ShadowLayout cardInsights,
      ShadowLayout cardMarriagePredictor, ShadowLayout cardViewHoroscope,
      ConstraintLayout cardViewHoroscope1, ConstraintLayout cardViewInsight,
      ShadowLayout cardWealthMeter, ConstraintLayout constraintMarriagePredictor,
      ConstraintLayout constraintWealthMeater, Guideline guideline2,
      AppCompatImageView imageMarriagePredictor, AppCompatImageView imageWealthMeter,
      EnglishGrotesqueMediumTextView imgInsight, EnglishGrotesqueMediumTextView imgWallet,
      EnglishGrotesqueMediumTextView textMarriagePredictor,
      EnglishGrotesqueMediumTextView textWealthMeter, Le_havre_rounded_bold topText,
      AppCompatImageView txtInsight, AppCompatImageView txtWallet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandonGrotesqueRegularTextView = brandonGrotesqueRegularTextView;
    this.cardInsights = cardInsights;
    this.cardMarriagePredictor = cardMarriagePredictor;
    this.cardViewHoroscope = cardViewHoroscope;
    this.cardViewHoroscope1 = cardViewHoroscope1;
    this.cardViewInsight = cardViewInsight;
    this.cardWealthMeter = cardWealthMeter;
    this.constraintMarriagePredictor = constraintMarriagePredictor;
    this.constraintWealthMeater = constraintWealthMeater;
    this.guideline2 = guideline2;
    this.imageMarriagePredictor = imageMarriagePredictor;
    this.imageWealthMeter = imageWealthMeter;
    this.imgInsight = imgInsight;
    this.imgWallet = imgWallet;
    this.textMarriagePredictor = textMarriagePredictor;
    this.textWealthMeter = textWealthMeter;
    this.topText = topText;
    this.txtInsight = txtInsight;
    this.txtWallet = txtWallet;
  }

  /**
   * Inflates under parent with the default component; with attachToParent false, parent only
   * supplies layout parameters for the root.
   */
  public static FragmentVedictoolsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is passed as Object to inflateInternal, which expects a DataBindingComponent or
   * null.
   */
  @Deprecated
  public static FragmentVedictoolsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object component) {
    return ViewDataBinding.<FragmentVedictoolsBinding>inflateInternal(inflater, R.layout.fragment_vedictools, parent, attachToParent, component);
  }

  /**
   * With no parent, LayoutInflater builds no LayoutParams for the root, so the caller must attach
   * the returned view.
   */
  public static FragmentVedictoolsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVedictoolsBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentVedictoolsBinding>inflateInternal(inflater, R.layout.fragment_vedictools, null, false, component);
  }

  /**
   * For views that were already inflated; view must be the root of a fragment_vedictools
   * inflation, since the lookup is keyed by that layout id.
   */
  public static FragmentVedictoolsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVedictoolsBinding bind(View view, Object component) {
    // The cast relies on the binding built for fragment_vedictools being a
    // FragmentVedictoolsBinding.
    return (FragmentVedictoolsBinding)bind(component, view, R.layout.fragment_vedictools);
  }
}
