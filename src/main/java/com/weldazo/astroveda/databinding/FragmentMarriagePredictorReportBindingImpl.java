/*
 * Binds the marriage report screen. mapBindings places each view id from the static table into an
 * 11-slot array, and the private constructor casts those slots into the parent's fields. It then
 * triggers a rebind cycle over a single dirty bit. Because nothing is bound to data, that cycle
 * leaves every view unchanged.
 */
package com.weldazo.astroveda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldazo.astroveda.R;

public class FragmentMarriagePredictorReportBindingImpl extends FragmentMarriagePredictorReportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 10 hold the ids, and slot 0 holds the root, giving 11 slots. For example,
        // llProgressBarM sits in slot 1, is cast to View and becomes the fourth view argument.
        sViewsWithIds.put(R.id.llProgressBarM, 1);
        sViewsWithIds.put(R.id.mainMarriageReportLayout, 2);
        sViewsWithIds.put(R.id.imgBackMReport, 3);
        sViewsWithIds.put(R.id.topTextReport, 4);
        sViewsWithIds.put(R.id.marriageReportImage, 5);
        sViewsWithIds.put(R.id.marriageReportText, 6);
        sViewsWithIds.put(R.id.cardConsultExpertMreport, 7);
        sViewsWithIds.put(R.id.expertConsultationLayoutMarriage, 8);
        sViewsWithIds.put(R.id.textConsultationMarriage, 9);
        sViewsWithIds.put(R.id.txtWallet, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMarriagePredictorReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the highest slot, 10, plus one. The filled array goes to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMarriagePredictorReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's alphabetical parameter order, not the slot order. The 0
        // means no observable fields.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView) bindings[6]
            , (com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueMediumTextView) bindings[9]
            , (com.weldazo.astroveda.user.view.customTextView.Le_havre_rounded_bold) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after every field is set, because it schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit under the lock shared with hasPendingBindings and
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial all-ones, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps nothing and answers true for every variableId and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the entire rebind; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
