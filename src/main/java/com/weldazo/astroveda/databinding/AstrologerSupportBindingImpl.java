/*
 * Keeps the email and feedback edit texts of astrologer_support in two-way sync with the
 * emailAddress and description LiveData strings of a SupportViewModel. Setting the view model, a
 * change in either LiveData, or invalidateAll each set a bit in mDirtyFlags and ask for a rebind.
 * executeBindings later takes those bits, re-reads only the affected LiveData, re-registers
 * observers and writes text into the views. Text the user types flows back through two
 * InverseBindingListener instances that call setValue on the same LiveData. The flag word is the
 * shared mutable state, and each method touches it under synchronized(this).
 */
package com.weldazo.astroveda.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldazo.astroveda.R;
import com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView;
import com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView;
import com.weldazo.astroveda.user.view.customTextView.Le_havre_rounded_bold;
import com.weldazo.astroveda.user.viewModel.SupportViewModel;

public class AstrologerSupportBindingImpl extends AstrologerSupportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slot in the bindings array filled by mapBindings. Slots 0, 1 and
        // 2 (the root and the two edit texts) are not listed here; they are located through their
        // tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        // Slot 3 holds the include_loader view, which the constructor passes on as llProgressBar.
        sViewsWithIds.put(R.id.include_loader, 3);
        sViewsWithIds.put(R.id.parentLayout, 4);
        sViewsWithIds.put(R.id.imgBack, 5);
        sViewsWithIds.put(R.id.txtSupport, 6);
        sViewsWithIds.put(R.id.relativeFeedback, 7);
        sViewsWithIds.put(R.id.imgFeedback, 8);
        sViewsWithIds.put(R.id.txtFeedBack, 9);
        sViewsWithIds.put(R.id.imgEmail, 10);
        sViewsWithIds.put(R.id.txtEmailId, 11);
        sViewsWithIds.put(R.id.relativeFeedbackText, 12);
        sViewsWithIds.put(R.id.btnSubmit, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener editTxtEmailandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the email text changes and copies the current text into
        // supportViewModel.emailAddress. If no view model is set, or its emailAddress is null, the
        // edit is dropped and the view model never sees it.
        @Override
        public void onChange() {
            // Inverse of supportViewModel.emailAddress.getValue()
            //         is supportViewModel.emailAddress.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editTxtEmail);
            // localize variables for thread safety
            // supportViewModel.emailAddress
            androidx.lifecycle.MutableLiveData<java.lang.String> supportViewModelEmailAddress = null;
            // supportViewModel
            SupportViewModel supportViewModel = mSupportViewModel;
            // supportViewModel.emailAddress != null
            boolean supportViewModelEmailAddressJavaLangObjectNull = false;
            // supportViewModel != null
            boolean supportViewModelJavaLangObjectNull = false;



            supportViewModelJavaLangObjectNull = (supportViewModel) != (null);
            if (supportViewModelJavaLangObjectNull) {


                supportViewModelEmailAddress = supportViewModel.getEmailAddress();

                supportViewModelEmailAddressJavaLangObjectNull = (supportViewModelEmailAddress) != (null);
                if (supportViewModelEmailAddressJavaLangObjectNull) {




                    // setValue notifies observers, including this binding once it observes the
                    // LiveData, which marks flag 0x2. The following setText finds identical text
                    // and leaves the view alone, so the edit does not loop back.
                    supportViewModelEmailAddress.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener edtFeedbackandroidTextAttrChanged = new InverseBindingListener() {
        // Mirrors the email listener for the feedback text and supportViewModel.description, with
        // the same silent drop when either is null.
        @Override
        public void onChange() {
            // Inverse of supportViewModel.description.getValue()
            //         is supportViewModel.description.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edtFeedback);
            // localize variables for thread safety
            // supportViewModel.description
            androidx.lifecycle.MutableLiveData<java.lang.String> supportViewModelDescription = null;
            // supportViewModel
            SupportViewModel supportViewModel = mSupportViewModel;
            // supportViewModel.description != null
            boolean supportViewModelDescriptionJavaLangObjectNull = false;
            // supportViewModel != null
            boolean supportViewModelJavaLangObjectNull = false;



            supportViewModelJavaLangObjectNull = (supportViewModel) != (null);
            if (supportViewModelJavaLangObjectNull) {


                supportViewModelDescription = supportViewModel.getDescription();

                supportViewModelDescriptionJavaLangObjectNull = (supportViewModelDescription) != (null);
                if (supportViewModelDescriptionJavaLangObjectNull) {




                    supportViewModelDescription.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public AstrologerSupportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 14-slot array, one slot per numbered view
        // from index 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AstrologerSupportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of watched LiveData slots: slot 0 for description and slot 1 for
        // emailAddress, matching the ids used in onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (AppCompatButton) bindings[13]
            , (AppCompatEditText) bindings[1]
            , (AppCompatEditText) bindings[2]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[10]
            , (ImageView) bindings[8]
            , (View) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[12]
            , (EnglishGrotesqueLightTextView) bindings[11]
            , (BrandonGrotesqueRegularTextView) bindings[9]
            , (Le_havre_rounded_bold) bindings[6]
            );
        this.editTxtEmail.setTag(null);
        this.edtFeedback.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so that a later lookup on the same view finds this
        // instance.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits, including the all-ones initial
                // value, are replaced by flag 3 alone. Flag 3 still makes executeBindings refresh
                // both texts and install the text watchers.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so this reports pending work until executeBindings
            // first clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the only variable id accepted here. Any other id returns false without touching
        // state, which tells the caller the variable does not belong to this layout.
        if (4 == variableId) {
            setSupportViewModel((SupportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSupportViewModel(@Nullable SupportViewModel SupportViewModel) {
        // The field is written before the flag is set and the rebind requested, so the rebind
        // reads the new view model. Flag 0x4 makes executeBindings re-read both LiveData fields
        // and move the observers to the new instances.
        this.mSupportViewModel = SupportViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; an unknown slot returns
        // false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeSupportViewModelDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSupportViewModelEmailAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSupportViewModelDescription(androidx.lifecycle.MutableLiveData<java.lang.String> SupportViewModelDescription, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; only then is flag 0x1 set and true
        // returned, which makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSupportViewModelEmailAddress(androidx.lifecycle.MutableLiveData<java.lang.String> SupportViewModelEmailAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes that arrive during the
            // rest of this pass set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // supportViewModel.description.getValue()
        java.lang.String supportViewModelDescriptionGetValue = null;
        // supportViewModel.description
        androidx.lifecycle.MutableLiveData<java.lang.String> supportViewModelDescription = null;
        // supportViewModel.emailAddress.getValue()
        java.lang.String supportViewModelEmailAddressGetValue = null;
        // supportViewModel.emailAddress
        androidx.lifecycle.MutableLiveData<java.lang.String> supportViewModelEmailAddress = null;
        // supportViewModel
        SupportViewModel supportViewModel = mSupportViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers flags 0, 2 and 3 (description, view model, invalidateAll). For example,
            // setting a view model gives 0x4, and both 0x4 & 0xd and 0x4 & 0xe are non-zero, so
            // both fields are re-read. An email-only change gives 0x2, and because 0x2 & 0xd is
            // zero, description is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (supportViewModel != null) {
                        // read supportViewModel.description
                        supportViewModelDescription = supportViewModel.getDescription();
                    }
                    // Called even when the LiveData is null, so the observer on a previous view
                    // model's description is dropped; a non-null value is observed under slot 0.
                    updateLiveDataRegistration(0, supportViewModelDescription);


                    if (supportViewModelDescription != null) {
                        // read supportViewModel.description.getValue()
                        supportViewModelDescriptionGetValue = supportViewModelDescription.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (supportViewModel != null) {
                        // read supportViewModel.emailAddress
                        supportViewModelEmailAddress = supportViewModel.getEmailAddress();
                    }
                    updateLiveDataRegistration(1, supportViewModelEmailAddress);


                    if (supportViewModelEmailAddress != null) {
                        // read supportViewModel.emailAddress.getValue()
                        supportViewModelEmailAddressGetValue = supportViewModelEmailAddress.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // When the view model or its LiveData is null, this passes null and the field is
            // cleared.
            TextViewBindingAdapter.setText(this.editTxtEmail, supportViewModelEmailAddressGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Watchers are installed only under flag 3, which the constructor sets, so they are
            // attached per invalidateAll rather than on every rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTxtEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTxtEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtFeedback, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtFeedbackandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs for the same bits, 0xd, that re-read description above.
            TextViewBindingAdapter.setText(this.edtFeedback, supportViewModelDescriptionGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): supportViewModel.description
        flag 1 (0x2L): supportViewModel.emailAddress
        flag 2 (0x4L): supportViewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
