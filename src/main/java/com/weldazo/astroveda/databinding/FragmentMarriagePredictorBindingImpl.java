/*
 * Binds the marriage predictor form. A static table gives each view id a fixed slot, and
 * mapBindings fills a 20-slot array from the inflated tree. The private constructor casts those
 * slots into the parent's typed fields. After that it runs a rebind cycle driven by mDirtyFlags:
 * invalidateAll sets bit 0, hasPendingBindings reads it and executeBindings clears it. No
 * variables or expressions are bound, so the cycle changes no view.
 */
package com.weldazo.astroveda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldazo.astroveda.R;

public class FragmentMarriagePredictorBindingImpl extends FragmentMarriagePredictorBinding  {

    /**
     * This layout has no included layouts, so sIncludes stays null when it is passed to
     * mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values 1 to 19 are positions in the bindings array. Slot 0 is reserved for the root
        // ConstraintLayout, which is why mapBindings is asked for 20 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout2, 1);
        sViewsWithIds.put(R.id.imgBackPredictor, 2);
        sViewsWithIds.put(R.id.topText, 3);
        sViewsWithIds.put(R.id.brandonGrotesqueRegularTextView, 4);
        sViewsWithIds.put(R.id.imgUser, 5);
        sViewsWithIds.put(R.id.txtUserName, 6);
        sViewsWithIds.put(R.id.editTxtName, 7);
        sViewsWithIds.put(R.id.txtGender, 8);
        sViewsWithIds.put(R.id.radioGender, 9);
        sViewsWithIds.put(R.id.radioBtnMale, 10);
        sViewsWithIds.put(R.id.radioBtnFemale, 11);
        sViewsWithIds.put(R.id.imgDob, 12);
        sViewsWithIds.put(R.id.txtDob, 13);
        sViewsWithIds.put(R.id.editTxtDob, 14);
        sViewsWithIds.put(R.id.txtPartner, 15);
        sViewsWithIds.put(R.id.radioPartner, 16);
        sViewsWithIds.put(R.id.radioBtnYes, 17);
        sViewsWithIds.put(R.id.radioBtnNo, 18);
        // For example, btnGetReportMarriage lands in slot 19. The private constructor casts that
        // slot to AppCompatButton and passes it as the second view argument.
        sViewsWithIds.put(R.id.btnGetReportMarriage, 19);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMarriagePredictorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and places each view whose id appears in
        // sViewsWithIds at its slot. The size 20 is the highest slot, 19, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentMarriagePredictorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's alphabetical parameter order, so the slot
        // numbers jump around (4, 19, 1, 14, 7 and so on). The 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioGroup) bindings[9]
            , (android.widget.RadioGroup) bindings[16]
            , (com.weldazo.astroveda.user.view.customTextView.Le_havre_rounded_bold) bindings[3]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView) bindings[13]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView) bindings[8]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView) bindings[15]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView) bindings[6]
            );
        // The root is always stored in slot 0, whatever its id.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's own tag before setRootTag records this binding on the root view, so
        // later lookups from that view find this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This must come last, after every field is assigned, because it schedules a rebind. That
        // later runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set here. It marks the single implicit change that keeps a
                // rebind pending. The write is guarded by this object's lock, as the other reads
                // and writes are.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. That includes the all-ones value the field
            // starts with, before the constructor's invalidateAll narrows it to 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any variableId and value, null included.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, so no view is touched and hasPendingBindings
            // returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
