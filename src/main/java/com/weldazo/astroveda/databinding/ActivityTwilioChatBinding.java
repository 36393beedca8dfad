/*
 * Gives typed access to the views of the activity_twilio_chat layout: each field is set once by
 * the constructor from views a subclass supplies. It also carries a bindable CreateItemViewModel.
 * The static inflate and bind methods create or attach an instance for that layout through
 * ViewDataBinding, using DataBindingUtil's default component when the caller passes none. How
 * setTestingData stores and applies the variable is left to the subclass.
 */
package com.weldazo.astroveda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldazo.astroveda.R;
import com.weldazo.astroveda.user.view.chatModule.twilio.CreateItemViewModel;
import com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueMediumTextView;
import com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView;

public abstract class ActivityTwilioChatBinding extends ViewDataBinding {
  @NonNull
  public final BrandonGrotesqueMediumTextView billingStartText;

  @NonNull
  public final BrandonGrotesqueMediumTextView billingStarted;

  @NonNull
  public final AppCompatButton btnEndChat;

  @NonNull
  public final Chronometer chatChronometer;

  @NonNull
  public final NestedScrollView chatScrollView;

  @NonNull
  public final AppCompatEditText edtChatMsg;

  @NonNull
  public final AppCompatImageView ivSendMsg;

  @NonNull
  public final AppCompatImageView ivTwilioChatBack;

  @NonNull
  public final AppCompatImageView ivUploadFile;

  @NonNull
  public final View llChatProgress;

  @NonNull
  public final LinearLayout llDummyText;

  @NonNull
  public final EnglishGrotesqueLightTextView opponentName;

  @NonNull
  public final BrandonGrotesqueMediumTextView requestingChatText;

  @NonNull
  public final RecyclerView rvChatMsg;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EnglishGrotesqueLightTextView tvChatDuration;

  @NonNull
  public final BrandonGrotesqueMediumTextView tvCounter;

  @NonNull
  public final BrandonGrotesqueMediumTextView tvWalletLeft;

  /**
   * Holds the testingData variable. getTestingData returns it, and only a subclass writes it.
   */
  @Bindable
  protected CreateItemViewModel mTestingData;

  /**
   * The views arrive already found and cast by the subclass. _localFieldCount is handed to
   * ViewDataBinding as the number of observable slots this binding may register.
   */
  protected ActivityTwilioChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrandonGrotesqueMediumTextView billingStartText, BrandonGrotesqueMediumTextView billingStarted,
      AppCompatButton btnEndChat, Chronometer chatChronometer, NestedScrollView chatScrollView,
      AppCompatEditText edtChatMsg, AppCompatImageView ivSendMsg, AppCompatImageView ivTwilioChatBack,
      AppCompatImageView ivUploadFile, View llChatProgress, LinearLayout llDummyText,
      EnglishGrotesqueLightTextView opponentName, BrandonGrotesqueMediumTextView requestingChatText,
      RecyclerView rvChatMsg, Toolbar toolbar, EnglishGrotesqueLightTextView tvChatDuration,
      BrandonGrotesqueMediumTextView tvCounter, BrandonGrotesqueMediumTextView tvWalletLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billingStartText = billingStartText;
    this.billingStarted = billingStarted;
    this.btnEndChat = btnEndChat;
    this.chatChronometer = chatChronometer;
    this.chatScrollView = chatScrollView;
    this.edtChatMsg = edtChatMsg;
    this.ivSendMsg = ivSendMsg;
    this.ivTwilioChatBack = ivTwilioChatBack;
    this.ivUploadFile = ivUploadFile;
    this.llChatProgress = llChatProgress;
    this.llDummyText = llDummyText;
    this.opponentName = opponentName;
    this.requestingChatText = requestingChatText;
    this.rvChatMsg = rvChatMsg;
    this.toolbar = toolbar;
    this.tvChatDuration = tvChatDuration;
    this.tvCounter = tvCounter;
    this.tvWalletLeft = tvWalletLeft;
  }

  /**
   * Implementations decide whether setting this variable changes anything in the views.
   */
  public abstract void setTestingData(@Nullable CreateItemViewModel testingData);

  @Nullable
  public CreateItemViewModel getTestingData() {
    return mTestingData;
  }

  /**
   * The parent and attachToRoot follow LayoutInflater rules. The parent supplies layout params,
   * and the view is added to it only when attachToRoot is true.
   */
  @NonNull
  public static ActivityTwilioChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityTwilioChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it.
    return ViewDataBinding.<ActivityTwilioChatBinding>inflateInternal(inflater, R.layout.activity_twilio_chat, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityTwilioChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityTwilioChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attachToRoot mean the returned root is not attached anywhere.
    return ViewDataBinding.<ActivityTwilioChatBinding>inflateInternal(inflater, R.layout.activity_twilio_chat, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_twilio_chat layout, because the lookup is
   * keyed by that layout id.
   */
  public static ActivityTwilioChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityTwilioChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, which is cast to this type for the same layout.
    return (ActivityTwilioChatBinding)bind(component, view, R.layout.activity_twilio_chat);
  }
}
