/*
 * Concrete binding for the earnings layout. A static table maps view ids to slots; the public
 * constructor has ViewDataBinding fill an 18-entry view array from the root using that table, and
 * the private constructor hands the slots to the parent's fields. No expressions are bound, so a
 * binding pass only resets the dirty flag.
 */
package com.weldazo.astroveda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldazo.astroveda.R;

public class ActivityAstrologerEarningsBindingImpl extends ActivityAstrologerEarningsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs a view id with its index in the bindings array; index 0 is not listed
        // because it holds the root ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296628, 1);
        sViewsWithIds.put(2131296375, 2);
        sViewsWithIds.put(2131296848, 3);
        sViewsWithIds.put(2131296746, 4);
        sViewsWithIds.put(2131296484, 5);
        sViewsWithIds.put(R.id.imgWallet, 6);
        sViewsWithIds.put(R.id.txtMyBalance, 7);
        sViewsWithIds.put(R.id.amount_layout_, 8);
        sViewsWithIds.put(R.id.txtCurrency, 9);
        sViewsWithIds.put(2131296891, 10);
        sViewsWithIds.put(2131297238, 11);
        sViewsWithIds.put(2131297210, 12);
        sViewsWithIds.put(2131297232, 13);
        sViewsWithIds.put(R.id.txtTransactionHistory, 14);
        sViewsWithIds.put(2131296930, 15);
        sViewsWithIds.put(2131297051, 16);
        sViewsWithIds.put(2131296374, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAstrologerEarningsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count: the highest index in sViewsWithIds is 17, plus slot 0 for the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityAstrologerEarningsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local observed-field count, as nothing here is observed; the slot indices
        // follow the table, e.g. amountLayout comes from slot 8, mapped from R.id.amount_layout_.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueMediumTextView) bindings[10]
            , (com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueMediumTextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueBoldTextView) bindings[12]
            , (com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueBoldTextView) bindings[13]
            , (com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueBoldTextView) bindings[11]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueMediumTextView) bindings[9]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView) bindings[7]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag; setRootTag then ties this binding to root.
        this.mboundView0.setTag(null);


        setRootTag(root);
        // Marks the binding dirty and schedules a first pass, which here only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this layout uses and stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until the next executeBindings resets the flags.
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
        // No observed fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bound expressions, the pass just resets the flags so hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones start is overwritten by invalidateAll in the constructor; every read and write
     * happens inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
