/*
 * Builds FragmentWealthMeterBinding from an inflated fragment_wealth_meter tree. The static table
 * gives each id a slot from 1 to 14, mapBindings fills a 15-slot array with the root in slot 0,
 * and the private constructor casts each slot to the type of its field. Construction marks the
 * binding dirty and requests a rebind. Because the layout has nothing to bind, the pass that
 * follows only resets the flag, after which hasPendingBindings returns false.
 */
package com.weldazo.astroveda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldazo.astroveda.R;

/**
 * Concrete binding for fragment_wealth_meter. The layout has no variables, so a pass only clears
 * the dirty flag. editTxtDob and imgBackW come from the ids WealthMeter looks up (editTxtDob_,
 * imgBack_w).
 */
public class FragmentWealthMeterBindingImpl extends FragmentWealthMeterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout2, 1);
        sViewsWithIds.put(R.id.imgBack_w, 2);
        sViewsWithIds.put(R.id.topText, 3);
        sViewsWithIds.put(R.id.brandonGrotesqueRegularTextView, 4);
        sViewsWithIds.put(R.id.imgUser, 5);
        sViewsWithIds.put(R.id.txtUserName, 6);
        sViewsWithIds.put(R.id.editTxtName, 7);
        sViewsWithIds.put(R.id.imgDob, 8);
        sViewsWithIds.put(R.id.txtDob, 9);
        sViewsWithIds.put(R.id.editTxtDob_, 10);
        sViewsWithIds.put(R.id.imgProfession, 11);
        sViewsWithIds.put(R.id.txtProfession, 12);
        sViewsWithIds.put(R.id.editProfession, 13);
        sViewsWithIds.put(R.id.btnGetReport, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentWealthMeterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root slot plus the 14 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentWealthMeterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields; arguments follow the superclass parameter order rather than slot
        // order, which is why bindings[4] comes first.
        super(bindingComponent, root, 0
            , (com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.weldazo.astroveda.user.view.customTextView.Le_havre_rounded_bold) bindings[3]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView) bindings[9]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView) bindings[12]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag is cleared and setRootTag then stores this binding on the root
        // view, so the binding can later be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, as no variable or field exists to track separately.
                mDirtyFlags = 0x1L;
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
            // No variables exist: the object is ignored and true is returned for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the same lock that invalidateAll and hasPendingBindings use, so their
            // reads and writes of the flag never interleave.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
