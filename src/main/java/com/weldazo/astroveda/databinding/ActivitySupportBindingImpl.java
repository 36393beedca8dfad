/*
 * Keeps the support screen's email and feedback fields in two-way sync with a SupportViewModel,
 * through its getEmailAddress() and getDescription() MutableLiveData<String> values. Setting the
 * view model, or a change in either LiveData, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits, re-registers observers on the current LiveData
 * objects and writes their values into the EditTexts. Text typed by the user flows back through
 * the two InverseBindingListener fields, which write it into the same LiveData. Every read or
 * write of mDirtyFlags happens while synchronized on this binding.
 */
package com.weldazo.astroveda.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.weldazo.astroveda.R;

public class ActivitySupportBindingImpl extends ActivitySupportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills. Slots 1 and 2, the two bound
        // EditTexts, are not listed because they are found by their binding tags. Slot 0 is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296830, 3);
        sViewsWithIds.put(2131296965, 4);
        sViewsWithIds.put(2131296738, 5);
        sViewsWithIds.put(R.id.txtSupport, 6);
        sViewsWithIds.put(R.id.relativeFeedback, 7);
        sViewsWithIds.put(R.id.imgFeedback, 8);
        sViewsWithIds.put(R.id.txtFeedBack, 9);
        sViewsWithIds.put(R.id.imgEmail, 10);
        sViewsWithIds.put(R.id.txtEmailId, 11);
        sViewsWithIds.put(R.id.relativeFeedbackText, 12);
        sViewsWithIds.put(2131296447, 13);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private InverseBindingListener editTxtEmailandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the email field's text changes. It copies the text into getEmailAddress(), and
        // writes nothing when the view model or that LiveData is null. The setValue marks flag
        // 0x2, which leads to a setText back onto the same field.
        @Override
        public void onChange() {
            //         is supportViewModel != null
            // is supportViewModel.getEmailAddress() != null
            //         supportViewModel.getEmailAddress().setValue(((java.lang.String) callbackArg_0))
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTxtEmail);
            // localize variables for thread safety
            // supportViewModel
            com.weldazo.astroveda.user.viewModel.SupportViewModel supportViewModel = mSupportViewModel;
            // supportViewModel != null
            boolean supportViewModelJavaLangObjectNull = false;
            // supportViewModel.getEmailAddress()
            androidx.lifecycle.MutableLiveData<java.lang.String> supportViewModelEmailAddress = null;
            // supportViewModel.getEmailAddress() != null
            boolean supportViewModelEmailAddressJavaLangObjectNull = false;



            supportViewModelJavaLangObjectNull = (supportViewModel) != (null);
            if (supportViewModelJavaLangObjectNull) {


                supportViewModelEmailAddress = supportViewModel.getEmailAddress();

                supportViewModelEmailAddressJavaLangObjectNull = (supportViewModelEmailAddress) != (null);
                if (supportViewModelEmailAddressJavaLangObjectNull) {




                    // MutableLiveData.setValue must run on the main thread. Text watcher callbacks
                    // arrive there.
                    supportViewModelEmailAddress.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private InverseBindingListener etFeedbackandroidTextAttrChanged = new InverseBindingListener() {
        // Same path as the email listener, but it copies the feedback field's text into
        // getDescription(). That sets flag 0x1 and leads to a setText back onto etFeedback.
        @Override
        public void onChange() {
            //         is supportViewModel != null
            // is supportViewModel.getDescription() != null
            //         supportViewModel.getDescription().setValue(((java.lang.String) callbackArg_0))
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etFeedback);
            // localize variables for thread safety
            // supportViewModel != null
            boolean supportViewModelJavaLangObjectNull = false;
            // supportViewModel
            com.weldazo.astroveda.user.viewModel.SupportViewModel supportViewModel = mSupportViewModel;
            // supportViewModel.getDescription() != null
            boolean supportViewModelDescriptionJavaLangObjectNull = false;
            // supportViewModel.getDescription()
            androidx.lifecycle.MutableLiveData<java.lang.String> supportViewModelDescription = null;



            supportViewModelJavaLangObjectNull = (supportViewModel) != (null);
            if (supportViewModelJavaLangObjectNull) {


                supportViewModelDescription = supportViewModel.getDescription();

                supportViewModelDescriptionJavaLangObjectNull = (supportViewModelDescription) != (null);
                if (supportViewModelDescriptionJavaLangObjectNull) {




                    supportViewModelDescription.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree into 14 slots: the root, the two tagged EditTexts, and
     * ids mapped to slots 3 to 13.
     */
    public ActivitySupportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySupportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields. Slot 0 is the description LiveData and
        // slot 1 is the email LiveData, matching onFieldChange and the updateLiveDataRegistration
        // calls.
        super(bindingComponent, root, 2
                , (androidx.appcompat.widget.AppCompatButton) bindings[13]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (android.widget.ImageView) bindings[8]
                , (android.view.View) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (fr.orandja.shadowlayout.ShadowLayout) bindings[7]
                , (fr.orandja.shadowlayout.ShadowLayout) bindings[12]
                , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView) bindings[11]
                , (com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView) bindings[9]
                , (com.weldazo.astroveda.user.view.customTextView.Le_havre_rounded_bold) bindings[6]
        );
        // These tags were only used to locate the views during mapBindings, so they are cleared
        // once the views are held in fields.
        this.editTxtEmail.setTag(null);
        this.etFeedback.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x8 so the first executeBindings installs the text watchers and also reads
        // both LiveData values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment replaces any earlier bits rather than OR-ing. That is enough because
            // 0x8 alone passes every check in executeBindings: 0xd, 0xe and 0x8 all contain it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The field starts at all ones, so this reports true until the first executeBindings
            // clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is accepted, and it is routed to setSupportViewModel. Any other id
        // returns false and changes nothing.
        if (4 == variableId) {
            setSupportViewModel((com.weldazo.astroveda.user.viewModel.SupportViewModel) variable);
            return true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSupportViewModel(@Nullable com.weldazo.astroveda.user.viewModel.SupportViewModel SupportViewModel) {
        this.mSupportViewModel = SupportViewModel;
        synchronized (this) {
            // Flag 0x4 lies in both the 0xd and 0xe masks, so a new view model makes the next pass
            // re-fetch and re-observe both LiveData objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Slot 0 is the description
        // and slot 1 is the email. Returning true asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeSupportViewModelDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeSupportViewModelEmailAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSupportViewModelDescription(androidx.lifecycle.MutableLiveData<java.lang.String> SupportViewModelDescription, int fieldId) {
        // fieldId 0 stands for the LiveData value itself changing. Any other id is ignored and
        // returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSupportViewModelEmailAddress(androidx.lifecycle.MutableLiveData<java.lang.String> SupportViewModelEmailAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that lands while the rest
            // of this method runs sets fresh bits and is handled by a later pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String supportViewModelDescriptionGetValue = null;
        com.weldazo.astroveda.user.viewModel.SupportViewModel supportViewModel = mSupportViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> supportViewModelDescription = null;
        java.lang.String supportViewModelEmailAddressGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> supportViewModelEmailAddress = null;

        if ((dirtyFlags & 0xfL) != 0) {



            // Example: if only the email changed, dirtyFlags is 0x2. Then 0x2 & 0xd is 0, so the
            // description is skipped. 0x2 & 0xe is nonzero, so only the email is re-read and set.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (supportViewModel != null) {
                        // read supportViewModel.getDescription()
                        supportViewModelDescription = supportViewModel.getDescription();
                    }
                    // Moves the slot 0 observer onto the current description LiveData. Passing
                    // null drops the observer when there is no view model.
                    updateLiveDataRegistration(0, supportViewModelDescription);


                // With no view model or LiveData, the value stays null and setText below receives
                // null.
                if (supportViewModelDescription != null) {
                    // read supportViewModel.getDescription().getValue()
                    supportViewModelDescriptionGetValue = supportViewModelDescription.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (supportViewModel != null) {
                        // read supportViewModel.getEmailAddress()
                        supportViewModelEmailAddress = supportViewModel.getEmailAddress();
                    }
                    // Moves the slot 1 observer onto the current email LiveData, in the same way
                    // as slot 0.
                    updateLiveDataRegistration(1, supportViewModelEmailAddress);


                if (supportViewModelEmailAddress != null) {
                    // read supportViewModel.getEmailAddress().getValue()
                    supportViewModelEmailAddressGetValue = supportViewModelEmailAddress.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTxtEmail, supportViewModelEmailAddressGetValue);
        }
        // Watchers are attached only on a full invalidation (flag 0x8), not on every value change.
        // Each one passes only the inverse listener and null for the other callbacks.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTxtEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTxtEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFeedback, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etFeedbackandroidTextAttrChanged);
        }
        // Runs for flags 0x1, 0x4 or 0x8: a description change, a new view model, or a full
        // invalidation.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFeedback, supportViewModelDescriptionGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): supportViewModel.description
        flag 1 (0x2L): supportViewModel.emailAddress
        flag 2 (0x4L): supportViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
