/*
 * Concrete binding for the horoscope layout. mapBindings gathers the root NestedScrollView and
 * seven id-carrying views into an 8-slot array, and the private constructor passes those slots to
 * the parent's fields. With no variables declared, the single dirty bit in mDirtyFlags only
 * records that a full rebind is pending. invalidateAll sets it and calls requestRebind;
 * executeBindings clears it without touching any view.
 */
package com.weldazo.astroveda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldazo.astroveda.R;

public class FragmentHoroscopeBindingImpl extends FragmentHoroscopeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so the seven ids take slots 1 to 7 and mapBindings is asked
        // for 8 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgBackHoroscope, 1);
        sViewsWithIds.put(R.id.txt_daily_horoscope, 2);
        sViewsWithIds.put(R.id.txt_select_horoscope, 3);
        sViewsWithIds.put(R.id.txt_horoscope_name, 4);
        sViewsWithIds.put(R.id.wheelView, 5);
        sViewsWithIds.put(R.id.btnViewHoroscope, 6);
        sViewsWithIds.put(R.id.txt_new_horoscope, 7);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentHoroscopeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentHoroscopeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot assigned in sViewsWithIds, for example WheelView from slot 5,
        // and the zero passed before them means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.weldazo.astroveda.user.view.customTextView.Le_havre_rounded_bold) bindings[2]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueMediumTextView) bindings[4]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueMediumTextView) bindings[7]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView) bindings[3]
            , (com.weldazo.astroveda.util.WheelView) bindings[5]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Removes the tag mapBindings used to recognise the root; setRootTag then stores this
        // binding on the root view so it can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, replacing that value
        // with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in the mapping below, so this value alone marks a full
                // rebind as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to views here; the only effect is resetting the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
