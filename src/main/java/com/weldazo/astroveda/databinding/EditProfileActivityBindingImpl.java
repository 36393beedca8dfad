/*
 * Keeps the edit-profile screen's four text fields and two gender radio buttons in two-way sync
 * with six MutableLiveData values read from an EditProdileViewModel. Changes from either side only
 * set bits in the shared mDirtyFlags word. requestRebind then schedules executeBindings, which
 * takes a snapshot of those bits and clears them, re-registers observers on the affected LiveData
 * slots and pushes their current values into the views. Edits made in the views flow back through
 * six InverseBindingListener fields, which write the new text or checked state into the matching
 * LiveData. That LiveData's observer then marks its bit dirty again. No field shows data until a
 * view model is passed to setEditProfileViewModel or setVariable.
 */
package com.weldazo.astroveda.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldazo.astroveda.R;

/**
 * The root view is binding slot 0, and slots 1 to 6 hold the four EditTexts and two RadioButtons
 * that carry expressions. Slots 7 to 20 hold views that are only looked up by id.
 */
public class EditProfileActivityBindingImpl extends EditProfileActivityBinding  {

    /**
     * Null, so mapBindings has no included-layout slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its index in the bindings array, so mapBindings can place the views that
     * have no expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs an id with a slot from 7 to 20. Those slots must match the bindings[]
        // indices the private constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296831, 7);
        sViewsWithIds.put(2131296738, 8);
        sViewsWithIds.put(R.id.txtUpdate, 9);
        sViewsWithIds.put(R.id.imgUser, 10);
        sViewsWithIds.put(R.id.txtUserName, 11);
        sViewsWithIds.put(R.id.imgDob, 12);
        sViewsWithIds.put(R.id.txtDob, 13);
        sViewsWithIds.put(R.id.imgTime, 14);
        sViewsWithIds.put(R.id.txtTimeOfDob, 15);
        sViewsWithIds.put(R.id.imgPlace, 16);
        sViewsWithIds.put(R.id.txtPlaceOfBirth, 17);
        sViewsWithIds.put(R.id.txtGender, 18);
        sViewsWithIds.put(2131296998, 19);
        sViewsWithIds.put(2131296445, 20);
    }
    // listeners
    private InverseBindingListener editTxtDobandroidTextAttrChanged = new InverseBindingListener() {
        // Invoked by the text watcher that executeBindings attaches to editTxtDob. It copies the
        // field's current text into the view model's dob LiveData after every change.
        @Override
        public void onChange() {
            // Inverse of mEditProfileViewModel.dob.getValue()
            //         is mEditProfileViewModel.dob.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editTxtDob);
            // mEditProfileViewModel
            com.weldazo.astroveda.user.viewModel.EditProdileViewModel mEditProfileViewModel = EditProfileActivityBindingImpl.this.mEditProfileViewModel;
            // mEditProfileViewModel.dob
            androidx.lifecycle.MutableLiveData<java.lang.String> mEditProfileViewModelDob = null;
            // mEditProfileViewModel != null
            boolean mEditProfileViewModelJavaLangObjectNull = false;
            // mEditProfileViewModel.dob != null
            boolean mEditProfileViewModelDobJavaLangObjectNull = false;



            // If the view model is unset, or it returns a null dob LiveData, the edit is dropped.
            // The field keeps the typed text but nothing is stored.
            mEditProfileViewModelJavaLangObjectNull = (mEditProfileViewModel) != (null);
            if (mEditProfileViewModelJavaLangObjectNull) {


                mEditProfileViewModelDob = mEditProfileViewModel.getDob();

                mEditProfileViewModelDobJavaLangObjectNull = (mEditProfileViewModelDob) != (null);
                if (mEditProfileViewModelDobJavaLangObjectNull) {




                    // The observer in slot 3 hears this setValue and sets dirty bit 0x8. The
                    // following rebind writes the same text back, and
                    // TextViewBindingAdapter.setText skips text equal to what is shown, so typing
                    // does not loop.
                    mEditProfileViewModelDob.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same route as the dob listener, but for editTxtName and the userName LiveData, which is
     * observed in slot 5 behind dirty bit 0x20.
     */
    private InverseBindingListener editTxtNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mEditProfileViewModel.userName.getValue()
            //         is mEditProfileViewModel.userName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editTxtName);
            // mEditProfileViewModel.userName
            androidx.lifecycle.MutableLiveData<java.lang.String> mEditProfileViewModelUserName = null;
            // mEditProfileViewModel
            com.weldazo.astroveda.user.viewModel.EditProdileViewModel mEditProfileViewModel = EditProfileActivityBindingImpl.this.mEditProfileViewModel;
            // mEditProfileViewModel.userName != null
            boolean mEditProfileViewModelUserNameJavaLangObjectNull = false;
            // mEditProfileViewModel != null
            boolean mEditProfileViewModelJavaLangObjectNull = false;



            // A null view model or null userName LiveData silently discards the edit.
            mEditProfileViewModelJavaLangObjectNull = (mEditProfileViewModel) != (null);
            if (mEditProfileViewModelJavaLangObjectNull) {


                mEditProfileViewModelUserName = mEditProfileViewModel.getUserName();

                mEditProfileViewModelUserNameJavaLangObjectNull = (mEditProfileViewModelUserName) != (null);
                if (mEditProfileViewModelUserNameJavaLangObjectNull) {




                    // Each keystroke stores the whole current text. For example, typing "Ann"
                    // stores "A", then "An", then "Ann", and each setValue raises bit 0x20.
                    mEditProfileViewModelUserName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies editTxtPlaceOfBirth's text into the placeOfBirth LiveData, which is observed in slot
     * 2 behind dirty bit 0x4.
     */
    private InverseBindingListener editTxtPlaceOfBirthandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mEditProfileViewModel.placeOfBirth.getValue()
            //         is mEditProfileViewModel.placeOfBirth.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editTxtPlaceOfBirth);
            // mEditProfileViewModel != null
            boolean mEditProfileViewModelJavaLangObjectNull = false;
            // mEditProfileViewModel
            com.weldazo.astroveda.user.viewModel.EditProdileViewModel mEditProfileViewModel = EditProfileActivityBindingImpl.this.mEditProfileViewModel;
            // mEditProfileViewModel.placeOfBirth != null
            boolean mEditProfileViewModelPlaceOfBirthJavaLangObjectNull = false;
            // mEditProfileViewModel.placeOfBirth
            androidx.lifecycle.MutableLiveData<java.lang.String> mEditProfileViewModelPlaceOfBirth1 = null;


            // A null view model or null placeOfBirth LiveData discards the edit.
            mEditProfileViewModelJavaLangObjectNull = (mEditProfileViewModel) != (null);
            if (mEditProfileViewModelJavaLangObjectNull) {


                mEditProfileViewModelPlaceOfBirth1 = mEditProfileViewModel.getPlaceOfBirth();

                mEditProfileViewModelPlaceOfBirthJavaLangObjectNull = (mEditProfileViewModelPlaceOfBirth1) != (null);
                if (mEditProfileViewModelPlaceOfBirthJavaLangObjectNull) {




                    mEditProfileViewModelPlaceOfBirth1.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies editTxtTime's text into the timeOfBirth LiveData, which is observed in slot 0 behind
     * dirty bit 0x1.
     */
    private InverseBindingListener editTxtTimeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mEditProfileViewModel.timeOfBirth.getValue()
            //         is mEditProfileViewModel.timeOfBirth.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editTxtTime);
            // mEditProfileViewModel.timeOfBirth
            androidx.lifecycle.MutableLiveData<java.lang.String> mEditProfileViewModelTimeOfBirth = null;
            // mEditProfileViewModel != null
            boolean mEditProfileViewModelJavaLangObjectNull = false;
            // mEditProfileViewModel
            com.weldazo.astroveda.user.viewModel.EditProdileViewModel mEditProfileViewModel = EditProfileActivityBindingImpl.this.mEditProfileViewModel;
            // mEditProfileViewModel.timeOfBirth != null
            boolean mEditProfileViewModelTimeOfBirthJavaLangObjectNull = false;


            // A null view model or null timeOfBirth LiveData discards the edit.
            mEditProfileViewModelJavaLangObjectNull = (mEditProfileViewModel) != (null);
            if (mEditProfileViewModelJavaLangObjectNull) {


                mEditProfileViewModelTimeOfBirth = mEditProfileViewModel.getTimeOfBirth();

                mEditProfileViewModelTimeOfBirthJavaLangObjectNull = (mEditProfileViewModelTimeOfBirth) != (null);
                if (mEditProfileViewModelTimeOfBirthJavaLangObjectNull) {




                    mEditProfileViewModelTimeOfBirth.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Registered through CompoundButtonBindingAdapter.setListeners, it runs on each checked change
     * of radioBtnFemale. It stores isChecked into optionFemale, which is observed in slot 4 behind
     * bit 0x10.
     */
    private InverseBindingListener radioBtnFemaleandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mEditProfileViewModel.optionFemale.getValue()
            //         is mEditProfileViewModel.optionFemale.setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = radioBtnFemale.isChecked();
            // mEditProfileViewModel != null
            boolean mEditProfileViewModelJavaLangObjectNull = false;
            // mEditProfileViewModel.optionFemale != null
            boolean mEditProfileViewModelOptionFemaleJavaLangObjectNull = false;
            // mEditProfileViewModel.optionFemale
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> mEditProfileViewModelOptionFemale = null;
            // mEditProfileViewModel
            com.weldazo.astroveda.user.viewModel.EditProdileViewModel mEditProfileViewModel = EditProfileActivityBindingImpl.this.mEditProfileViewModel;



            mEditProfileViewModelJavaLangObjectNull = (mEditProfileViewModel) != (null);
            if (mEditProfileViewModelJavaLangObjectNull) {


                mEditProfileViewModelOptionFemale = mEditProfileViewModel.getOptionFemale();

                mEditProfileViewModelOptionFemaleJavaLangObjectNull = (mEditProfileViewModelOptionFemale) != (null);
                if (mEditProfileViewModelOptionFemaleJavaLangObjectNull) {




                    // The primitive boolean is autoboxed on storing. executeBindings reads the
                    // value back through safeUnbox, where a null stored later counts as unchecked.
                    mEditProfileViewModelOptionFemale.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirrors the female listener for radioBtnMale. It stores isChecked into optionMale, which is
     * observed in slot 1 behind bit 0x2.
     */
    private InverseBindingListener radioBtnMaleandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mEditProfileViewModel.optionMale.getValue()
            //         is mEditProfileViewModel.optionMale.setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = radioBtnMale.isChecked();
            // mEditProfileViewModel != null
            boolean mEditProfileViewModelJavaLangObjectNull = false;
            // mEditProfileViewModel.optionMale
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> mEditProfileViewModelOptionMale = null;
            // mEditProfileViewModel
            com.weldazo.astroveda.user.viewModel.EditProdileViewModel mEditProfileViewModel = EditProfileActivityBindingImpl.this.mEditProfileViewModel;
            // mEditProfileViewModel.optionMale != null
            boolean mEditProfileViewModelOptionMaleJavaLangObjectNull = false;



            // A null view model or null optionMale LiveData leaves the stored choice unchanged.
            mEditProfileViewModelJavaLangObjectNull = (mEditProfileViewModel) != (null);
            if (mEditProfileViewModelJavaLangObjectNull) {


                mEditProfileViewModelOptionMale = mEditProfileViewModel.getOptionMale();

                mEditProfileViewModelOptionMaleJavaLangObjectNull = (mEditProfileViewModelOptionMale) != (null);
                if (mEditProfileViewModelOptionMaleJavaLangObjectNull) {




                    mEditProfileViewModelOptionMale.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the view tree under root and fills a 21-entry array. Each slot from 0 to
     * 20 then holds the matching view or null before the private constructor casts them.
     */
    public EditProfileActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * The value 6 is the number of observer slots, one per LiveData property. The casts must
     * follow the parameter order of the base class constructor, or views land in the wrong fields.
     */
    private EditProfileActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[19]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView) bindings[13]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView) bindings[18]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView) bindings[17]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView) bindings[15]
            , (com.weldazo.astroveda.user.view.customTextView.Le_havre_rounded_bold) bindings[9]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView) bindings[11]
            );
        // Clears the tags that mapBindings used to locate the seven bound views, now that they are
        // stored in fields.
        this.editTxtDob.setTag(null);
        this.editTxtName.setTag(null);
        this.editTxtPlaceOfBirth.setTag(null);
        this.editTxtTime.setTag(null);
        this.parentLayout.setTag(null);
        this.radioBtnFemale.setTag(null);
        this.radioBtnMale.setTag(null);
        // Ties this binding to the root view, so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // This leaves only bit 0x80 set. Every read mask in executeBindings includes it, so the
        // first pass reads all six values and attaches all six listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which replaces the all-ones starting value. Bit 0x80
                // alone is enough because each update mask contains it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that every writer of mDirtyFlags takes. Any nonzero bit means
        // executeBindings still has work.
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
        // Only variable id 1 is accepted, the same id that setEditProfileViewModel passes to
        // notifyPropertyChanged. Any other id returns false and changes nothing, and an object of
        // the wrong type fails at the cast.
        if (1 == variableId) {
            setEditProfileViewModel((com.weldazo.astroveda.user.viewModel.EditProdileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEditProfileViewModel(@Nullable com.weldazo.astroveda.user.viewModel.EditProdileViewModel EditProfileViewModel) {
        // The field is written outside the lock; only the dirty bit is set inside it.
        this.mEditProfileViewModel = EditProfileViewModel;
        synchronized(this) {
            // Bit 0x40 is part of every read mask. On the next pass a new view model, or null,
            // re-reads and re-registers all six LiveData properties. Listeners are not attached
            // again because bit 0x80 stays clear.
            mDirtyFlags |= 0x40L;
        }
        // Notifies callbacks that watch variable id 1, then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Turns an observer slot into its dirty bit: 0 is timeOfBirth 0x1, 1 optionMale 0x2, 2
        // placeOfBirth 0x4, 3 dob 0x8, 4 optionFemale 0x10, and 5 userName 0x20. These slots match
        // the updateLiveDataRegistration calls in executeBindings. A true result leads to a
        // rebind, while unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeEditProfileViewModelTimeOfBirth((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeEditProfileViewModelOptionMale((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeEditProfileViewModelPlaceOfBirth((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeEditProfileViewModelDob((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeEditProfileViewModelOptionFemale((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeEditProfileViewModelUserName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEditProfileViewModelTimeOfBirth(androidx.lifecycle.MutableLiveData<java.lang.String> EditProfileViewModelTimeOfBirth, int fieldId) {
        // Only fieldId 0 counts as a change, and any other id is ignored. The remaining five
        // handlers follow the same rule with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditProfileViewModelOptionMale(androidx.lifecycle.MutableLiveData<java.lang.Boolean> EditProfileViewModelOptionMale, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditProfileViewModelPlaceOfBirth(androidx.lifecycle.MutableLiveData<java.lang.String> EditProfileViewModelPlaceOfBirth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditProfileViewModelDob(androidx.lifecycle.MutableLiveData<java.lang.String> EditProfileViewModelDob, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditProfileViewModelOptionFemale(androidx.lifecycle.MutableLiveData<java.lang.Boolean> EditProfileViewModelOptionFemale, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditProfileViewModelUserName(androidx.lifecycle.MutableLiveData<java.lang.String> EditProfileViewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits 0x1 to 0x20 are the six LiveData properties, 0x40 is a new view model and 0x80 is a
        // full invalidate. The method reads every value whose bit is set, then writes to the
        // views.
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the lock. A LiveData change that arrives during
        // the pass sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start as null or false. A missing view model or LiveData therefore writes
        // null text and unchecked buttons, instead of skipping the view.
        androidx.lifecycle.MutableLiveData<java.lang.String> editProfileViewModelDob = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxEditProfileViewModelOptionMaleGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> editProfileViewModelOptionFemale = null;
        com.weldazo.astroveda.user.viewModel.EditProdileViewModel editProfileViewModel = mEditProfileViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> editProfileViewModelOptionMale = null;
        java.lang.Boolean editProfileViewModelOptionMaleGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxEditProfileViewModelOptionFemaleGet = false;
        java.lang.String editProfileViewModelDobGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> editProfileViewModelPlaceOfBirth = null;
        java.lang.String editProfileViewModelPlaceOfBirthGet = null;
        java.lang.String editProfileViewModelUserNameGet = null;
        java.lang.Boolean editProfileViewModelOptionFemaleGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> editProfileViewModelTimeOfBirth = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> editProfileViewModelUserName = null;
        java.lang.String editProfileViewModelTimeOfBirth_Get = null;

        // Mask 0xff covers all eight bits, so a pass with no bits set reads nothing.
        if ((dirtyFlags & 0xffL) != 0) {



                // Mask 0xc1 combines invalidate 0x80, view model 0x40 and timeOfBirth 0x1. Each
                // later block uses the same form with its own property bit.
                if ((dirtyFlags & 0xc1L) != 0) {
                        if (editProfileViewModel != null) {
                            // read editProfileViewModel.timeOfBirth
                            editProfileViewModelTimeOfBirth = editProfileViewModel.getTimeOfBirth();
                        }
                        // Points observer slot 0 at the current LiveData, or releases it when the
                        // value is null. LiveData is only observed once the binding has a
                        // lifecycle owner.
                        updateLiveDataRegistration(0, editProfileViewModelTimeOfBirth);


                        if (editProfileViewModelTimeOfBirth != null) {
                            // read editProfileViewModel.timeOfBirth.getValue()
                            editProfileViewModelTimeOfBirth_Get = editProfileViewModelTimeOfBirth.getValue();
                        }
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                        if (editProfileViewModel != null) {
                            // read editProfileViewModel.optionMale
                            editProfileViewModelOptionMale = editProfileViewModel.getOptionMale();
                        }
                        updateLiveDataRegistration(1, editProfileViewModelOptionMale);


                        if (editProfileViewModelOptionMale != null) {
                            // read editProfileViewModel.optionMale.getValue()
                            editProfileViewModelOptionMaleGet = editProfileViewModelOptionMale.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(editProfileViewModel.optionMale.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxEditProfileViewModelOptionMaleGet = androidx.databinding.ViewDataBinding.safeUnbox(editProfileViewModelOptionMaleGet);
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                        if (editProfileViewModel != null) {
                            // read editProfileViewModel.placeOfBirth
                            editProfileViewModelPlaceOfBirth = editProfileViewModel.getPlaceOfBirth();
                        }
                        updateLiveDataRegistration(2, editProfileViewModelPlaceOfBirth);


                        if (editProfileViewModelPlaceOfBirth != null) {
                            // read editProfileViewModel.placeOfBirth.getValue()
                            editProfileViewModelPlaceOfBirthGet = editProfileViewModelPlaceOfBirth.getValue();
                        }
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                        if (editProfileViewModel != null) {
                            // read editProfileViewModel.dob
                            editProfileViewModelDob = editProfileViewModel.getDob();
                        }
                        // Slot 3 must stay the dob slot, because onFieldChange maps slot 3 to bit
                        // 0x8.
                        updateLiveDataRegistration(3, editProfileViewModelDob);


                        if (editProfileViewModelDob != null) {
                            // read editProfileViewModel.dob.getValue()
                            editProfileViewModelDobGet = editProfileViewModelDob.getValue();
                        }
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                        if (editProfileViewModel != null) {
                            // read editProfileViewModel.optionFemale
                            editProfileViewModelOptionFemale = editProfileViewModel.getOptionFemale();
                        }
                        updateLiveDataRegistration(4, editProfileViewModelOptionFemale);


                        if (editProfileViewModelOptionFemale != null) {
                            // read editProfileViewModel.optionFemale.getValue()
                            editProfileViewModelOptionFemaleGet = editProfileViewModelOptionFemale.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(editProfileViewModel.optionFemale.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxEditProfileViewModelOptionFemaleGet = androidx.databinding.ViewDataBinding.safeUnbox(editProfileViewModelOptionFemaleGet);
                }
                if ((dirtyFlags & 0xe0L) != 0) {
                        if (editProfileViewModel != null) {
                            // read editProfileViewModel.userName
                            editProfileViewModelUserName = editProfileViewModel.getUserName();
                        }
                        // Registering in slot 5 is what lets a userName change reach
                        // onChangeEditProfileViewModelUserName.
                        updateLiveDataRegistration(5, editProfileViewModelUserName);


                        if (editProfileViewModelUserName != null) {
                            // read editProfileViewModel.userName.getValue()
                            editProfileViewModelUserNameGet = editProfileViewModelUserName.getValue();
                        }
                }
        }

        // Each view is written under the same mask as its read block, so it is only updated when
        // its value was just read.
        if ((dirtyFlags & 0xc8L) != 0) {

            // setText compares with the current text and returns early when they are equal, which
            // breaks the two-way loop with the dob listener.
            TextViewBindingAdapter.setText(this.editTxtDob, editProfileViewModelDobGet);
        }
        // Listeners are attached only on a full invalidate (0x80), not after each value change.
        if ((dirtyFlags & 0x80L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.editTxtDob, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editTxtDobandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editTxtName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editTxtNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editTxtPlaceOfBirth, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editTxtPlaceOfBirthandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editTxtTime, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editTxtTimeandroidTextAttrChanged);
            // Null is passed as the plain checked-change listener, so only the inverse listener
            // reports clicks.
            CompoundButtonBindingAdapter.setListeners(this.radioBtnFemale, (CompoundButton.OnCheckedChangeListener)null, radioBtnFemaleandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.radioBtnMale, (CompoundButton.OnCheckedChangeListener)null, radioBtnMaleandroidCheckedAttrChanged);
        }
        // Example: if only userName changed, dirtyFlags is 0x20. Of all the masks, only 0x20 &
        // 0xe0 is nonzero, so editTxtName is the only view written.
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindingAdapter.setText(this.editTxtName, editProfileViewModelUserNameGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.editTxtPlaceOfBirth, editProfileViewModelPlaceOfBirthGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.editTxtTime, editProfileViewModelTimeOfBirth_Get);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // setChecked writes only when the state differs, so the radio listeners do not loop on
            // their own echo.
            CompoundButtonBindingAdapter.setChecked(this.radioBtnFemale, androidxDatabindingViewDataBindingSafeUnboxEditProfileViewModelOptionFemaleGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.radioBtnMale, androidxDatabindingViewDataBindingSafeUnboxEditProfileViewModelOptionMaleGet);
        }
    }
}
