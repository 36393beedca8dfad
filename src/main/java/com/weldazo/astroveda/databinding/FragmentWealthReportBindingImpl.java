/*
 * Fills FragmentWealthReportBinding from an inflated fragment_wealth_report tree. mapBindings
 * places the root in slot 0 and the nine ids listed in the static block in slots 1 to 9, and the
 * private constructor casts each slot to the field it belongs to. The first pass, requested at
 * construction, only resets the dirty flag.
 */
package com.weldazo.astroveda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldazo.astroveda.R;

/**
 * Concrete binding for fragment_wealth_report. No variables; a pass only clears the dirty flag.
 */
public class FragmentWealthReportBindingImpl extends FragmentWealthReportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainWealthReportLayout, 1);
        sViewsWithIds.put(R.id.imgBackWReport, 2);
        sViewsWithIds.put(R.id.topTextReport, 3);
        sViewsWithIds.put(R.id.wealthReportHeading, 4);
        sViewsWithIds.put(R.id.wealthReportText, 5);
        sViewsWithIds.put(R.id.wealthReportTip, 6);
        sViewsWithIds.put(R.id.cardConsultExpertWreport, 7);
        sViewsWithIds.put(R.id.textConsultationWealth, 8);
        sViewsWithIds.put(R.id.llProgressBarW, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentWealthReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root and nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentWealthReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order, e.g. the consult card from slot 7 comes
        // first and the loader from slot 9 third.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueMediumTextView) bindings[8]
            , (com.weldazo.astroveda.user.view.customTextView.Le_havre_rounded_bold) bindings[3]
            , (com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueBoldTextView) bindings[4]
            , (com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView) bindings[5]
            , (com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the root's layout tag and records this binding on the root view before the first
        // rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit, as the layout has no variables or observed fields.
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
            // Nothing is stored; true comes back for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting under the lock pairs with invalidateAll; hasPendingBindings is false from
            // here until the next invalidate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
