/*
 * Concrete binding for the profile layout that shows the full name from the view model's
 * expertData LiveData and writes edits of that text view back into the same object. The public
 * constructor maps 26 view slots from the root, the private one passes them to the parent, and
 * invalidateAll schedules the first pass. setProfileData and LiveData changes raise dirty bits;
 * executeBindings reads and clears them under a lock, re-registers the LiveData observer, sets the
 * name text and, on a full rebind, installs the text-change listener that runs the reverse path.
 */
package com.weldazo.astroveda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldazo.astroveda.BR;
import com.weldazo.astroveda.R;

public class ActivityAstrologerProfileBindingImpl extends ActivityAstrologerProfileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 (container) and 1 (txtAstrologerName) are not in this table; the constructor
        // clears the tags of those two views.
        sViewsWithIds.put(2131296830, 2);
        sViewsWithIds.put(2131296773, 3);
        sViewsWithIds.put(2131296772, 4);
        sViewsWithIds.put(2131296451, 5);
        sViewsWithIds.put(2131296484, 6);
        sViewsWithIds.put(2131296563, 7);
        sViewsWithIds.put(R.id.imgWallet, 8);
        sViewsWithIds.put(2131297317, 9);
        sViewsWithIds.put(R.id.cardShare, 10);
        sViewsWithIds.put(2131296560, 11);
        sViewsWithIds.put(R.id.imgShare, 12);
        sViewsWithIds.put(R.id.txtShare, 13);
        sViewsWithIds.put(R.id.cardSupport, 14);
        sViewsWithIds.put(2131296561, 15);
        sViewsWithIds.put(R.id.imgSupport, 16);
        sViewsWithIds.put(R.id.cardAbout, 17);
        sViewsWithIds.put(2131296550, 18);
        sViewsWithIds.put(R.id.imgAbout, 19);
        sViewsWithIds.put(R.id.cardRate, 20);
        sViewsWithIds.put(2131296559, 21);
        sViewsWithIds.put(R.id.imgRate, 22);
        sViewsWithIds.put(R.id.cardSignOut, 23);
        sViewsWithIds.put(2131296556, 24);
        sViewsWithIds.put(R.id.imgSignOut, 25);
    }
    /**
     * Runs when the name view's text changes and copies it into the current AstrologerDataa via
     * setFull_name, updating that object in place; if profileData, expertData or its value is
     * null, nothing is written.
     */
    private androidx.databinding.InverseBindingListener txtAstrologerNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profileData.expertData.value.fullName
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtAstrologerName);
            // localize variables for thread safety
            com.weldazo.astroveda.astrologer.viewModel.ExpertProfileViewModel profileData = mProfileData;
            // Despite its name this flag becomes true when profileData is non-null; the same holds
            // for the expertData flag below.
            boolean profileDataJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<com.weldazo.astroveda.user.data.bean.AstrologerDataa> profileDataExpertData = null;
            boolean profileDataExpertDataJavaLangObjectNull = false;
            profileDataJavaLangObjectNull = (profileData) != (null);
            if (profileDataJavaLangObjectNull) {


                profileDataExpertData = profileData.getExpertData();

                profileDataExpertDataJavaLangObjectNull = (profileDataExpertData) != (null);
                if (profileDataExpertDataJavaLangObjectNull) {

                    com.weldazo.astroveda.user.data.bean.AstrologerDataa profileDataExpertDataGetValue = profileDataExpertData.getValue();
                    if (profileDataExpertDataGetValue != null) {
                        profileDataExpertDataGetValue.setFull_name(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };

    public ActivityAstrologerProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots cover indices 0 through 25 used in sViewsWithIds and the two untabled bound
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityAstrologerProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local observed field: the expertData LiveData, registered as field 0 in
        // executeBindings.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.view.View) bindings[2]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView) bindings[1]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView) bindings[13]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView) bindings[9]
            );
        this.container.setTag(null);
        this.txtAstrologerName.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; executeBindings tests 0x7 for the name, so it
                // refreshes the text, and tests 0x4 alone to install the text-change listener.
                mDirtyFlags = 0x4L;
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
        // 2 is the id this binding uses for profileData, the same one passed to
        // notifyPropertyChanged; any other id returns false.
        if (2 == variableId) {
            setProfileData((com.weldazo.astroveda.astrologer.viewModel.ExpertProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProfileData(@Nullable com.weldazo.astroveda.astrologer.viewModel.ExpertProfileViewModel ProfileData) {
        // Stored before raising 0x2 so the next pass reads the new view model.
        this.mProfileData = ProfileData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells property listeners that id 2 changed, then schedules a pass.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the expertData LiveData, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeProfileDataExpertData((androidx.lifecycle.MutableLiveData<com.weldazo.astroveda.user.data.bean.AstrologerDataa>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfileDataExpertData(androidx.lifecycle.MutableLiveData<com.weldazo.astroveda.user.data.bean.AstrologerDataa> ProfileDataExpertData, int fieldId) {
        // Only BR._all raises 0x1 and returns true, which asks for a rebind; any other field id is
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so bits raised during the pass are kept for
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String profileDataExpertDataFullName = null;
        com.weldazo.astroveda.astrologer.viewModel.ExpertProfileViewModel profileData = mProfileData;
        androidx.lifecycle.MutableLiveData<com.weldazo.astroveda.user.data.bean.AstrologerDataa> profileDataExpertData = null;
        com.weldazo.astroveda.user.data.bean.AstrologerDataa profileDataExpertDataGetValue = null;

        // Any of the three bits means the name may have changed, so it is read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (profileData != null) {
                    // read profileData.expertData
                    profileDataExpertData = profileData.getExpertData();
                }
                // Runs even when expertData is null, so the observer moves to the current LiveData
                // as field 0 and passing null drops the previous one.
                updateLiveDataRegistration(0, profileDataExpertData);


                if (profileDataExpertData != null) {
                    // read profileData.expertData.getValue()
                    profileDataExpertDataGetValue = profileDataExpertData.getValue();
                }


                // Example: profileData set but expertData holding a null value leaves the name
                // null, and setText below clears the view.
                if (profileDataExpertDataGetValue != null) {
                    // read profileData.expertData.getValue().fullName
                    profileDataExpertDataFullName = profileDataExpertDataGetValue.getFull_name();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter's setText skips the update when the text already matches, so the
            // listener's write-back does not trigger a second change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAstrologerName, profileDataExpertDataFullName);
        }
        // Only on a full rebind, as after the constructor's invalidateAll, so the listener is
        // installed once rather than after every name change.
        if ((dirtyFlags & 0x4L) != 0) {

            // The three nulls mean no before, on or after callbacks; only the listener above
            // receives text changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtAstrologerName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtAstrologerNameandroidTextAttrChanged);
        }
    }
    // dirty flags: 0x1L profileData.expertData, 0x2L profileData, 0x4L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
