/*
 * Concrete binding for the astrologers-chat layout: it finds the views once, hands them to the
 * parent constructor, and keeps a single dirty bit because the layout binds no variables. The
 * public constructor asks mapBindings to fill a nine-slot array using sViewsWithIds, and the
 * private constructor then casts each slot to its field type. invalidateAll marks the binding
 * dirty and requests a rebind, and executeBindings only clears the flag, so hasPendingBindings
 * returns true only until that pass runs.
 */
package com.weldazo.astroveda.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldazo.astroveda.R;

public class FragmentAstrologersChatBindingImpl extends FragmentAstrologersChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is reserved for the root, so the
        // eight ids fill slots 1 to 8 and mapBindings is sized 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296830, 1);
        sViewsWithIds.put(R.id.callFragScroll, 2);
        sViewsWithIds.put(R.id.relativeGdMrng, 3);
        sViewsWithIds.put(R.id.history_icon, 4);
        sViewsWithIds.put(R.id.txtGdMrng, 5);
        sViewsWithIds.put(R.id.txtCallDesc, 6);
        sViewsWithIds.put(2131296462, 7);
        sViewsWithIds.put(R.id.chatProgressBar, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAstrologersChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAstrologersChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must agree with sViewsWithIds. For example, callFragScroll is slot 2 because
        // R.id.callFragScroll maps to 2. The RecyclerView and the llProgressBar View come from the
        // slots registered under numeric keys, 7 and 1.
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView) bindings[6]
            , (com.weldazo.astroveda.user.view.customTextView.Le_havre_rounded_bold) bindings[5]
            );
        // Slot 0 is the root ConstraintLayout. Its layout tag is cleared, and setRootTag ties this
        // binding to root so a later bind() on the same view can find it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first executeBindings pass.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all the pass does, because no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
