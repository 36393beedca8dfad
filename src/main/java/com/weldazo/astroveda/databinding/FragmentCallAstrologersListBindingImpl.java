/*
 * Concrete binding for the call-astrologers list layout. It wires six mapped slots to the parent's
 * five view fields and stores the testingData variable. setVariable routes a generic call by
 * binding id to setTestingData, which stores the reference. executeBindings reads nothing from
 * that reference and only clears the dirty flags. invalidateAll sets a dirty bit and requests a
 * rebind, so hasPendingBindings stays true from construction until the next executeBindings pass.
 */
package com.weldazo.astroveda.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldazo.astroveda.R;

public class FragmentCallAstrologersListBindingImpl extends FragmentCallAstrologersListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the five ids fill slots 1 to 5 and mapBindings is asked for 6
        // slots.
        sViewsWithIds.put(2131296830, 1);
        sViewsWithIds.put(R.id.businessNestedScroll, 2);
        sViewsWithIds.put(2131296462, 3);
        sViewsWithIds.put(R.id.chatProgressBar, 4);
        sViewsWithIds.put(R.id.txtNoData, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCallAstrologersListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCallAstrologersListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index matches the map: businessNestedScroll is 2, chatProgressBar is 4 and
        // txtNoData is 5. The RecyclerView and the llProgressBar View take the slots registered
        // under numeric keys, 3 and 1.
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (android.view.View) bindings[1]
            , (com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView) bindings[5]
            );
        // Slot 0 is the root ConstraintLayout. Its tag is cleared, and root is tagged with this
        // binding so that bind() on it finds this instance.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 (value 2) as the dirty marker; any nonzero value makes
                // hasPendingBindings return true.
                mDirtyFlags = 0x2L;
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
        // Returns true only for id 5, the id noted for testingData. For any other id the binding
        // is left untouched and the method reports false; for example, setVariable(3, x) returns
        // false.
        boolean variableSet = true;
        // 5 is the binding id of testingData
        if (5 == variableId) {
            setTestingData((com.weldazo.astroveda.user.data.bean.UserBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTestingData(@Nullable com.weldazo.astroveda.user.data.bean.UserBean TestingData) {
        this.mTestingData = TestingData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every dirty bit. No view takes a value from testingData, so the views stay as
            // they were inflated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
