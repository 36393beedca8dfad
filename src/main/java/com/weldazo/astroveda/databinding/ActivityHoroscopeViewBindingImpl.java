/*
 * Fills the fields of ActivityHoroscopeViewBinding by locating views only. A static table maps
 * nine view ids to slots in the array that mapBindings fills, and the constructor passes those
 * slots to the parent. No variables are declared and onFieldChange reports nothing. A rebind pass
 * therefore just clears the single dirty flag and never changes a view.
 */
package com.weldazo.astroveda.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldazo.astroveda.R;

public class ActivityHoroscopeViewBindingImpl extends ActivityHoroscopeViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is a slot in the bindings array, and slot 0 is the root, so the ids use 1 to
        // 9. The order of the put calls does not matter: tv_date gets 8 before rvHoroscopeList
        // gets 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.horoscope_progress, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.relativeUPI, 3);
        sViewsWithIds.put(R.id.txtHoroscope, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.horoscope_dropdown, 6);
        sViewsWithIds.put(R.id.tv_date, 8);
        sViewsWithIds.put(R.id.rvHoroscopeList, 7);
        sViewsWithIds.put(R.id.tv_horoscope_description, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityHoroscopeViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at 0 plus the nine mapped ids at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityHoroscopeViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from the slot its id received above; for example,
        // horoscopeDropdown comes from bindings[6] because R.id.horoscope_dropdown was put at 6.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView) bindings[9]
            , (com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueBoldTextView) bindings[4]
            );
        // The root ConstraintLayout is kept privately and not exposed as a public field of the
        // parent.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used on the root before setRootTag stores this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the only flag so that a first pass is scheduled, although that pass has no view to
        // update.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between an invalidateAll and the next executeBindings, which resets the
            // mask to 0.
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
        // The local field count is 0, so no observed field exists that could report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the mask is the entire effect of a pass, since no view here reads a
            // variable.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
