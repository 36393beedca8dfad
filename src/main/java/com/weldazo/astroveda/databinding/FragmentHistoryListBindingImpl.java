/*
 * Concrete binding for the history list layout. The public constructor calls mapBindings to
 * collect the root and eleven id-carrying views into a 12-slot array, and the private constructor
 * hands those slots to the parent's fields. One long, mDirtyFlags, read and written under
 * synchronized(this), tracks pending work. invalidateAll sets it and schedules a rebind,
 * hasPendingBindings reports whether it is nonzero, and executeBindings clears it without writing
 * to any view.
 */
package com.weldazo.astroveda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldazo.astroveda.R;

public class FragmentHistoryListBindingImpl extends FragmentHistoryListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a fixed slot; slot 0 is kept for the root, so the ids fill 1 to 11,
        // which is why mapBindings is asked for 12 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llProgressBarhistory, 1);
        sViewsWithIds.put(R.id.swipe_container, 2);
        sViewsWithIds.put(R.id.historyScroll, 3);
        sViewsWithIds.put(R.id.imgBack_w, 4);
        sViewsWithIds.put(R.id.txt_chat_history, 5);
        sViewsWithIds.put(R.id.no_transaction_layout, 6);
        sViewsWithIds.put(R.id.HistoryrecyclerView, 7);
        sViewsWithIds.put(R.id.historyProgressBar, 8);
        sViewsWithIds.put(R.id.no_history_layout, 9);
        sViewsWithIds.put(R.id.no_history_top_text, 10);
        sViewsWithIds.put(R.id.no_history_bottom_text, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHistoryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentHistoryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from the slot given in sViewsWithIds, for example
        // HistoryrecyclerView from slot 7, and is placed where the parent constructor expects it.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.view.View) bindings[1]
            , (com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueMediumTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueMediumTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (com.weldazo.astroveda.user.view.customTextView.Le_havre_rounded_bold) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag drops the marker mapBindings used to identify it, and setRootTag
        // then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run after super returns, so mDirtyFlags holds all ones only briefly
        // before invalidateAll overwrites it with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, mapped to null in the table below, and leaves the testingData
                // bit (0x1) clear.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; right after construction the value is 0x2, so this
            // returns true until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the generated id of the testingData variable
        if (5 == variableId) {
            setTestingData((com.weldazo.astroveda.user.data.bean.UserBean) variable);
        }
        else {
            // Any other id yields false, so the caller can tell the variable was not taken; with
            // id 5 even a null value counts as set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTestingData(@Nullable com.weldazo.astroveda.user.data.bean.UserBean TestingData) {
        // Only stores the reference; executeBindings never reads it, so no view changes as a
        // result.
        this.mTestingData = TestingData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing all bits makes hasPendingBindings false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): testingData
        flag 1 (0x2L): null
    flag mapping end*/
}
