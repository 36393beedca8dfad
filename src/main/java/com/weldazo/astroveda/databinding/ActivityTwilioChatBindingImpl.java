/*
 * Fills the chat layout's binding fields by mapping 18 id'd views, plus the root in slot 0, into a
 * 19-slot array. No LiveData or observable is registered here: the local field count is 0 and
 * onFieldChange handles no slot. setTestingData only stores the variable, and executeBindings only
 * clears the dirty flags, so nothing is written to the views.
 */
package com.weldazo.astroveda.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldazo.astroveda.R;
import com.weldazo.astroveda.user.view.chatModule.twilio.CreateItemViewModel;

public class ActivityTwilioChatBindingImpl extends ActivityTwilioChatBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Every mapped view is found by id. Each id is placed at the slot the constructor reads, and
    // slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296843, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(2131296810, 3);
    sViewsWithIds.put(2131296947, 4);
    sViewsWithIds.put(2131296431, 5);
    sViewsWithIds.put(2131296500, 6);
    sViewsWithIds.put(2131296829, 7);
    sViewsWithIds.put(2131297037, 8);
    sViewsWithIds.put(R.id.tvCounter, 9);
    sViewsWithIds.put(2131296395, 10);
    sViewsWithIds.put(2131297053, 11);
    sViewsWithIds.put(R.id.tvChatDuration, 12);
    sViewsWithIds.put(2131296503, 13);
    sViewsWithIds.put(2131296396, 14);
    sViewsWithIds.put(2131297229, 15);
    sViewsWithIds.put(2131296804, 16);
    sViewsWithIds.put(2131296649, 17);
    sViewsWithIds.put(2131296809, 18);
  }

  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

  public ActivityTwilioChatBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 19 slots are the root plus the 18 ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private ActivityTwilioChatBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot numbers in the casts must match the map above. For example, slot 2 is R.id.toolbar and
    // becomes the toolbar field.
    super(bindingComponent, root, 0
        , (com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueMediumTextView) bindings[10]
        , (com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueMediumTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatButton) bindings[5]
        , (android.widget.Chronometer) bindings[13]
        , (androidx.core.widget.NestedScrollView) bindings[6]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[17]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
        , (android.view.View) bindings[1]
        , (android.widget.LinearLayout) bindings[7]
        , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView) bindings[4]
        , (com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueMediumTextView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView) bindings[12]
        , (com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueMediumTextView) bindings[9]
        , (com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueMediumTextView) bindings[15]
        );
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // Clears the root's binding tag after lookup.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks flag 0x2 so the first pass counts as pending. That pass writes nothing and only resets
    // the flags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 5 is accepted, and it goes to setTestingData. Other ids return false.
    if (5 == variableId) {
      setTestingData((CreateItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTestingData(@Nullable CreateItemViewModel TestingData) {
    // Unlike a data-driven setter, this sets no dirty bit and requests no rebind.
    this.mTestingData = TestingData;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no cases because no local field was ever registered, so every call returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the flags, under the same lock that hasPendingBindings reads with.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): testingData
      flag 1 (0x2L): null
  flag mapping end*/
}
