/*
 * Keeps the profile edit views and an ExpertEditProfileViewModel in sync in both directions.
 * setProfileData, or a change to the model's expertData LiveData, sets bits in a dirty mask and
 * asks for a rebind. executeBindings then reads full name, rating, experience, description and
 * call and chat rates from the LiveData's current value and writes them into six text views. On a
 * full rebind it also attaches one listener per view, and each listener copies the edited text
 * back into the same object through its setter. The dirty mask is read and written only under this
 * object's lock, so changes made while a pass is running carry over to the next pass.
 */
package com.weldazo.astroveda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldazo.astroveda.R;

/**
 * Concrete binding for one inflated layout. Each instance owns its views and a single observer
 * registration, slot 0, on the expert data LiveData.
 */
public class AstrologerProfileViewBindingImpl extends AstrologerProfileViewBinding  {

    /**
     * Null because the layout includes no sub-layouts that would need bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slot indices in the bindings array that mapBindings fills. Slots 0 to 6 are
     * missing here because the root and the six bound text views are found by their binding tags
     * instead, so the indices run 7 to 40 and the total size is 41.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296830, 7);
        sViewsWithIds.put(2131297070, 8);
        sViewsWithIds.put(2131296774, 9);
        sViewsWithIds.put(2131296757, 10);
        sViewsWithIds.put(2131296737, 11);
        sViewsWithIds.put(2131296772, 12);
        sViewsWithIds.put(2131296643, 13);
        sViewsWithIds.put(R.id.view2, 14);
        sViewsWithIds.put(R.id.relativeLayout, 15);
        sViewsWithIds.put(R.id.imgEditName, 16);
        sViewsWithIds.put(2131296551, 17);
        sViewsWithIds.put(2131296552, 18);
        sViewsWithIds.put(R.id.dividerView, 19);
        sViewsWithIds.put(R.id.txtExperience, 20);
        sViewsWithIds.put(R.id.txtLanguage, 21);
        sViewsWithIds.put(R.id.relativeEditLayout, 22);
        sViewsWithIds.put(2131296632, 23);
        sViewsWithIds.put(2131297280, 24);
        sViewsWithIds.put(2131296514, 25);
        sViewsWithIds.put(R.id.txtSkills, 26);
        sViewsWithIds.put(R.id.relativeSkillsEditLayout, 27);
        sViewsWithIds.put(2131296634, 28);
        sViewsWithIds.put(2131297306, 29);
        sViewsWithIds.put(2131296515, 30);
        sViewsWithIds.put(R.id.txtExpertise, 31);
        sViewsWithIds.put(2131296513, 32);
        sViewsWithIds.put(R.id.txtChoose, 33);
        sViewsWithIds.put(2131296512, 34);
        sViewsWithIds.put(R.id.txtDescription, 35);
        sViewsWithIds.put(2131297299, 36);
        sViewsWithIds.put(2131296447, 37);
        sViewsWithIds.put(2131297303, 38);
        sViewsWithIds.put(2131296379, 39);
        sViewsWithIds.put(2131296961, 40);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edtCallRateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the text watcher reports an edit to edtCallRate. It reads the current text and
        // stores it as call_rate on the object held by the expertData LiveData, changing that
        // object in place; no new value is set on the LiveData.
        @Override
        public void onChange() {
            // Inverse of profileData.expertData.call_rate
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtCallRate);
            // localize variables for thread safety
            com.weldazo.astroveda.astrologer.viewModel.ExpertEditProfileViewModel profileData = mProfileData;
            // Each link in the chain may be null (no model yet, no LiveData, or no value yet); in
            // any such case the edit is simply not recorded.
            if ((profileData) != (null)) {
                androidx.lifecycle.MutableLiveData<com.weldazo.astroveda.user.data.bean.AstrologerDataa> profileDataExpertData = profileData.getExpertData();
                if ((profileDataExpertData) != (null)) {
                    com.weldazo.astroveda.user.data.bean.AstrologerDataa profileDataExpertDataGetValue = profileDataExpertData.getValue();
                    if ((profileDataExpertDataGetValue) != (null)) {
                        profileDataExpertDataGetValue.setCall_rate(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener edtChatRateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path as the call rate listener, but copies edtChatRate's text into chat_rate.
        @Override
        public void onChange() {
            // Inverse of profileData.expertData.chat_rate
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtChatRate);
            // localize variables for thread safety
            com.weldazo.astroveda.astrologer.viewModel.ExpertEditProfileViewModel profileData = mProfileData;
            if ((profileData) != (null)) {
                androidx.lifecycle.MutableLiveData<com.weldazo.astroveda.user.data.bean.AstrologerDataa> profileDataExpertData = profileData.getExpertData();
                if ((profileDataExpertData) != (null)) {
                    com.weldazo.astroveda.user.data.bean.AstrologerDataa profileDataExpertDataGetValue = profileDataExpertData.getValue();
                    if ((profileDataExpertDataGetValue) != (null)) {
                        profileDataExpertDataGetValue.setChat_rate(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener expandableTextViewandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the description editor's text into description whenever the user edits it, and
        // drops the edit if the model, its LiveData or its value is null.
        @Override
        public void onChange() {
            // Inverse of profileData.expertData.description
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(expandableTextView);
            // localize variables for thread safety
            com.weldazo.astroveda.astrologer.viewModel.ExpertEditProfileViewModel profileData = mProfileData;
            if ((profileData) != (null)) {
                androidx.lifecycle.MutableLiveData<com.weldazo.astroveda.user.data.bean.AstrologerDataa> profileDataExpertData = profileData.getExpertData();
                if ((profileDataExpertData) != (null)) {
                    com.weldazo.astroveda.user.data.bean.AstrologerDataa profileDataExpertDataGetValue = profileDataExpertData.getValue();
                    if ((profileDataExpertDataGetValue) != (null)) {
                        profileDataExpertDataGetValue.setDescription(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener txtExperienceTxtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the experience field's text into experience, with the same null chain as the
        // other listeners.
        @Override
        public void onChange() {
            // Inverse of profileData.expertData.experience
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtExperienceTxt);
            // localize variables for thread safety
            com.weldazo.astroveda.astrologer.viewModel.ExpertEditProfileViewModel profileData = mProfileData;
            if ((profileData) != (null)) {
                androidx.lifecycle.MutableLiveData<com.weldazo.astroveda.user.data.bean.AstrologerDataa> profileDataExpertData = profileData.getExpertData();
                if ((profileDataExpertData) != (null)) {
                    com.weldazo.astroveda.user.data.bean.AstrologerDataa profileDataExpertDataGetValue = profileDataExpertData.getValue();
                    if ((profileDataExpertDataGetValue) != (null)) {
                        profileDataExpertDataGetValue.setExperience(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener txtProfileNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the edited name into full_name. Because the change is made in place, it is only
        // visible to code that later reads the same object.
        @Override
        public void onChange() {
            // Inverse of profileData.expertData.full_name
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtProfileName);
            // localize variables for thread safety
            com.weldazo.astroveda.astrologer.viewModel.ExpertEditProfileViewModel profileData = mProfileData;
            if ((profileData) != (null)) {
                androidx.lifecycle.MutableLiveData<com.weldazo.astroveda.user.data.bean.AstrologerDataa> profileDataExpertData = profileData.getExpertData();
                if ((profileDataExpertData) != (null)) {
                    com.weldazo.astroveda.user.data.bean.AstrologerDataa profileDataExpertDataGetValue = profileDataExpertData.getValue();
                    if ((profileDataExpertDataGetValue) != (null)) {
                        profileDataExpertDataGetValue.setFull_name(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener txtProfileRatingandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies txtProfileRating's text into overall_rating. This fires only if the text of that
        // view changes, whether by user input or by code.
        @Override
        public void onChange() {
            // Inverse of profileData.expertData.overall_rating
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtProfileRating);
            // localize variables for thread safety
            com.weldazo.astroveda.astrologer.viewModel.ExpertEditProfileViewModel profileData = mProfileData;
            if ((profileData) != (null)) {
                androidx.lifecycle.MutableLiveData<com.weldazo.astroveda.user.data.bean.AstrologerDataa> profileDataExpertData = profileData.getExpertData();
                if ((profileDataExpertData) != (null)) {
                    com.weldazo.astroveda.user.data.bean.AstrologerDataa profileDataExpertDataGetValue = profileDataExpertData.getValue();
                    if ((profileDataExpertDataGetValue) != (null)) {
                        profileDataExpertDataGetValue.setOverall_rating(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };

    // 0x1: profileData.expertData, 0x2: profileData, 0x4: full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root once, filling the 41 slots through tags and the id table; the
     * private constructor then casts each slot to its field type.
     */
    public AstrologerProfileViewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super reserves one observable slot, which is index 0 used for expertData.
     * The slot order in the argument list must match the field order in the parent constructor.
     */
    private AstrologerProfileViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (androidx.appcompat.widget.AppCompatButton) bindings[37]
            , (com.google.android.material.chip.ChipGroup) bindings[34]
            , (com.google.android.material.chip.ChipGroup) bindings[32]
            , (com.google.android.material.chip.ChipGroup) bindings[25]
            , (com.google.android.material.chip.ChipGroup) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.view.View) bindings[19]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[23]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[28]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.view.View) bindings[7]
            , (android.widget.ProgressBar) bindings[40]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[27]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView) bindings[33]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueMediumTextView) bindings[35]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueMediumTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueMediumTextView) bindings[31]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueMediumTextView) bindings[21]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView) bindings[2]
            , (com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueBoldTextView) bindings[36]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueMediumTextView) bindings[38]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueMediumTextView) bindings[26]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView) bindings[29]
            , (android.view.View) bindings[14]
            );
        // Clears the tags that marked these views for mapBindings, so their tag is free for other
        // use once the views are found.
        this.astrologerProfileParentLayout.setTag(null);
        this.edtCallRate.setTag(null);
        this.edtChatRate.setTag(null);
        this.expandableTextView.setTag(null);
        this.txtExperienceTxt.setTag(null);
        this.txtProfileName.setTag(null);
        this.txtProfileRating.setTag(null);
        // Links the binding to its root view so a later bind on that root can return this same
        // instance.
        setRootTag(root);
        // Schedules the first full pass, so the watchers are attached and any model already set is
        // shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag values are 0x1 for the expertData LiveData, 0x2 for the profileData
                // variable and 0x4 for a full rebind. Plain assignment is enough here, because
                // executeBindings treats any of the three bits alike for text and 0x4 also
                // attaches the watchers.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag means a pass is still owed; the lock keeps this read consistent with
        // writes from other threads.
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
        // Variable id 2 is profileData, the same id that is sent to notifyPropertyChanged. Any
        // other id returns false so the caller knows this layout has no such variable.
        if (2 == variableId) {
            setProfileData((com.weldazo.astroveda.astrologer.viewModel.ExpertEditProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is set before the flag, so the pass that the flag triggers reads the new model.
     * The 0x2 bit is ORed in so pending bits are kept.
     */
    public void setProfileData(@Nullable com.weldazo.astroveda.astrologer.viewModel.ExpertEditProfileViewModel ProfileData) {
        this.mProfileData = ProfileData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of the @Bindable property, then requestRebind schedules
        // executeBindings instead of running it here.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the LiveData registered by updateLiveDataRegistration(0, ...); no
        // other slot exists, so every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeProfileDataExpertData((androidx.lifecycle.MutableLiveData<com.weldazo.astroveda.user.data.bean.AstrologerDataa>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfileDataExpertData(androidx.lifecycle.MutableLiveData<com.weldazo.astroveda.user.data.bean.AstrologerDataa> ProfileDataExpertData, int fieldId) {
        // A LiveData change arrives as field id 0. Setting 0x1 and returning true tells the base
        // class to schedule a rebind; other ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them under one lock means that a setProfileData or LiveData
        // change arriving mid-pass sets fresh bits and gets its own later pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String currentViewModeldescription = null;
        java.lang.String currentViewModelfull_name = null;
        java.lang.String currentViewModeloverall_rating = null;
        java.lang.String currentViewModelexperience = null;
        java.lang.String currentViewModelcall_rate = null;
        java.lang.String currentViewModelchat_rate = null;
        com.weldazo.astroveda.user.data.bean.AstrologerDataa currentViewModelExpertDataGetValue = null;
        androidx.lifecycle.MutableLiveData<com.weldazo.astroveda.user.data.bean.AstrologerDataa> currentViewModelExpertData = null;
        com.weldazo.astroveda.astrologer.viewModel.ExpertEditProfileViewModel currentViewModel = mProfileData;

        // 0x7 covers all three causes. For example, a LiveData emission alone leaves dirtyFlags at
        // 0x1, and 0x1 & 0x7 = 1, so everything is read again.
        if ((dirtyFlags & 0x7L) != 0) {
            // read currentViewModel.expertData
            if (currentViewModel != null) {
                currentViewModelExpertData = currentViewModel.getExpertData();
            }
            // Runs even when the LiveData is null, so replacing or clearing the model moves or
            // drops the observer instead of leaving one on the old LiveData.
            updateLiveDataRegistration(0, currentViewModelExpertData);
            // read currentViewModel.expertData.getValue()
            if (currentViewModelExpertData != null) {
                currentViewModelExpertDataGetValue = currentViewModelExpertData.getValue();
            }
            // If there is no value, all six strings stay null and the views below receive null
            // text.
            if (currentViewModelExpertDataGetValue != null) {
                currentViewModelfull_name = currentViewModelExpertDataGetValue.getFull_name();
                currentViewModelcall_rate = currentViewModelExpertDataGetValue.getCall_rate();
                currentViewModeldescription = currentViewModelExpertDataGetValue.getDescription();
                currentViewModeloverall_rating = currentViewModelExpertDataGetValue.getOverall_rating();
                currentViewModelchat_rate = currentViewModelExpertDataGetValue.getChat_rate();
                currentViewModelexperience = currentViewModelExpertDataGetValue.getExperience();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the view already shows the same
            // text. Because of that, a listener writing an edit back and a later rebind do not
            // loop or reset the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtCallRate, currentViewModelcall_rate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtChatRate, currentViewModelchat_rate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expandableTextView, currentViewModeldescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtExperienceTxt, currentViewModelexperience);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtProfileName, currentViewModelfull_name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtProfileRating, currentViewModeloverall_rating);
        }
        // Watchers are attached only when 0x4 is set, which happens in invalidateAll. A new model
        // set through setProfileData needs no new watchers, because each listener reads
        // mProfileData at the moment of the edit.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtCallRate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtCallRateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtChatRate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtChatRateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.expandableTextView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, expandableTextViewandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtExperienceTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtExperienceTxtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtProfileName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtProfileNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtProfileRating, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtProfileRatingandroidTextAttrChanged);
        }
    }
}
