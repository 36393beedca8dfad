/*
 * Concrete binding for the astrologers call fragment layout, which has no variables and observes
 * nothing. The constructor locates eight views. invalidateAll and executeBindings only set and
 * clear one dirty bit, so hasPendingBindings turns false after the first pass.
 */
package com.weldazo.astroveda.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldazo.astroveda.R;

public class FragmentAstrologersCallBindingImpl extends FragmentAstrologersCallBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view except the root is found by id and fills slots 1 to 7. Slot 0 is the root
        // container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296830, 1);
        sViewsWithIds.put(R.id.callFragScroll, 2);
        sViewsWithIds.put(R.id.relativeGdMrng, 3);
        sViewsWithIds.put(2131297274, 4);
        sViewsWithIds.put(R.id.txtCallDesc, 5);
        sViewsWithIds.put(2131296462, 6);
        sViewsWithIds.put(2131296499, 7);
    }

    public FragmentAstrologersCallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An 8-entry array, one entry per view slot from 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAstrologersCallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observer slots are used, so nothing ever reaches
        // onFieldChange.
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView) bindings[5]
            , (com.weldazo.astroveda.user.view.customTextView.Le_havre_rounded_bold) bindings[4]
            );
        // Only the root carries a binding tag here, and it is cleared once the root is stored.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use, and it just marks that a pass is pending.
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
        // Returns true for every id and stores nothing, because the binding has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to mark dirty, so the result is always false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views. Clearing the flags is the whole pass, so afterwards
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
