/*
 * Gives typed access to the twenty-seven views of the daily-insights fragment layout, and provides
 * static methods that create or recover that access. The fields are final and are filled once by
 * the protected constructor, which a concrete subclass calls with views it has already found in
 * the inflated tree. The class declares no bindable variables, so content is changed only through
 * these view fields. The inflate overloads end in ViewDataBinding.inflateInternal and the bind
 * overloads in ViewDataBinding.bind, both with R.layout.fragment_daily_insights.
 * DataBindingUtil.getDefaultComponent() is used whenever no component is passed.
 */
package com.weldazo.astroveda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldazo.astroveda.R;
import com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueBoldTextView;
import com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueMediumTextView;
import com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView;
import com.weldazo.astroveda.user.view.customTextView.Le_havre_rounded_bold;

public abstract class FragmentDailyInsightsBinding extends ViewDataBinding {
  @NonNull
  public final BrandonGrotesqueMediumTextView bottomText;

  @NonNull
  public final AppCompatImageView crossImg;

  @NonNull
  public final BrandonGrotesqueRegularTextView dangerTimeText;

  @NonNull
  public final BrandonGrotesqueRegularTextView detailText;

  @NonNull
  public final BrandonGrotesqueRegularTextView goodTimeText;

  /**
   * Guidelines are invisible ConstraintLayout helpers; moving one shifts every view constrained to
   * it, and the same holds for guideline4 and guideline5.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final AppCompatImageView imgBackInsight;

  @NonNull
  public final AppCompatImageView imgDangerTime;

  @NonNull
  public final AppCompatImageView imgGoodTime;

  @NonNull
  public final AppCompatImageView imgPoisonTime;

  /**
   * Held as a plain View, so only View methods such as setVisibility work on it without a cast.
   */
  @NonNull
  public final View llProgressBarDaily;

  /**
   * A nested ConstraintLayout, separate from the root view that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout mainLayoutInsight;

  @NonNull
  public final NestedScrollView nestedScrollView2;

  @NonNull
  public final BrandonGrotesqueRegularTextView poisonTimeText;

  @NonNull
  public final BrandonGrotesqueBoldTextView textToAvoid;

  @NonNull
  public final BrandonGrotesqueBoldTextView textToDo;

  @NonNull
  public final AppCompatImageView tickImg;

  @NonNull
  public final BrandonGrotesqueRegularTextView toAvoidText;

  @NonNull
  public final BrandonGrotesqueRegularTextView toDoText;

  @NonNull
  public final Le_havre_rounded_bold topText;

  @NonNull
  public final BrandonGrotesqueBoldTextView txtDangerTime;

  @NonNull
  public final BrandonGrotesqueBoldTextView txtPartnerName;

  @NonNull
  public final BrandonGrotesqueBoldTextView txtPoisonTime;

  /**
   * viewBottom and viewTop are plain Views as well, so widget-specific methods would need a cast.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewTop;

  /**
   * Parameters follow the alphabetical order of the field names, not the layout order, so a
   * subclass has to pick each argument from the right slot. The concrete binding, for example,
   * passes slot 27 first for bottomText. _localFieldCount is forwarded to ViewDataBinding
   * unchanged.
   */
  protected FragmentDailyInsightsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrandonGrotesqueMediumTextView bottomText, AppCompatImageView crossImg,
      BrandonGrotesqueRegularTextView dangerTimeText, BrandonGrotesqueRegularTextView detailText,
      BrandonGrotesqueRegularTextView goodTimeText, Guideline guideline3, Guideline guideline4,
      Guideline guideline5, AppCompatImageView imgBackInsight, AppCompatImageView imgDangerTime,
      AppCompatImageView imgGoodTime, AppCompatImageView imgPoisonTime, View llProgressBarDaily,
      ConstraintLayout mainLayoutInsight, NestedScrollView nestedScrollView2,
      BrandonGrotesqueRegularTextView poisonTimeText, BrandonGrotesqueBoldTextView textToAvoid,
      BrandonGrotesqueBoldTextView textToDo, AppCompatImageView tickImg,
      BrandonGrotesqueRegularTextView toAvoidText, BrandonGrotesqueRegularTextView toDoText,
      Le_havre_rounded_bold topText, BrandonGrotesqueBoldTextView txtDangerTime,
      BrandonGrotesqueBoldTextView txtPartnerName, BrandonGrotesqueBoldTextView txtPoisonTime,
      View viewBottom, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomText = bottomText;
    this.crossImg = crossImg;
    this.dangerTimeText = dangerTimeText;
    this.detailText = detailText;
    this.goodTimeText = goodTimeText;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.imgBackInsight = imgBackInsight;
    this.imgDangerTime = imgDangerTime;
    this.imgGoodTime = imgGoodTime;
    this.imgPoisonTime = imgPoisonTime;
    this.llProgressBarDaily = llProgressBarDaily;
    this.mainLayoutInsight = mainLayoutInsight;
    this.nestedScrollView2 = nestedScrollView2;
    this.poisonTimeText = poisonTimeText;
    this.textToAvoid = textToAvoid;
    this.textToDo = textToDo;
    this.tickImg = tickImg;
    this.toAvoidText = toAvoidText;
    this.toDoText = toDoText;
    this.topText = topText;
    this.txtDangerTime = txtDangerTime;
    this.txtPartnerName = txtPartnerName;
    this.txtPoisonTime = txtPoisonTime;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
  }

  /**
   * Uses the default component. When attachToRoot is false, root only supplies layout parameters
   * and the inflated tree is not added to it.
   */
  @NonNull
  public static FragmentDailyInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_daily_insights, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDailyInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_daily_insights and returns the binding object for that
    // layout id.
    return ViewDataBinding.<FragmentDailyInsightsBinding>inflateInternal(inflater, R.layout.fragment_daily_insights, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot() to a container.
   */
  @NonNull
  public static FragmentDailyInsightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_daily_insights, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDailyInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDailyInsightsBinding>inflateInternal(inflater, R.layout.fragment_daily_insights, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FragmentDailyInsightsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentDailyInsightsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view was inflated from fragment_daily_insights, because
    // ViewDataBinding.bind picks the binding by that layout id.
    return (FragmentDailyInsightsBinding)bind(component, view, R.layout.fragment_daily_insights);
  }
}
