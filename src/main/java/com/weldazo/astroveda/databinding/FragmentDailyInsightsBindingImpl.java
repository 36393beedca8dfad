/*
 * Concrete binding for the daily-insights layout: it finds the views once, passes them up, and
 * tracks only whether a rebind is pending, since the layout has no variables. mapBindings fills a
 * 28-slot array, with slot 0 for the root and slots 1 to 27 for the ids in sViewsWithIds. The
 * private constructor casts each slot into the parent's alphabetical parameter order.
 * invalidateAll sets the dirty flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether any flag is still set.
 */
package com.weldazo.astroveda.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldazo.astroveda.R;

public class FragmentDailyInsightsBindingImpl extends FragmentDailyInsightsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot numbers. Several keys are numeric literals rather
        // than R.id references, but they still decide which slot the matching view goes into, for
        // example slots 1, 3 and 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296832, 1);
        sViewsWithIds.put(R.id.nestedScrollView2, 2);
        sViewsWithIds.put(2131296849, 3);
        sViewsWithIds.put(2131296742, 4);
        sViewsWithIds.put(R.id.top_text, 5);
        sViewsWithIds.put(R.id.detail_text, 6);
        sViewsWithIds.put(R.id.imgGoodTime, 7);
        sViewsWithIds.put(R.id.txtPartnerName, 8);
        sViewsWithIds.put(R.id.good_time_text, 9);
        sViewsWithIds.put(R.id.imgPoisonTime, 10);
        sViewsWithIds.put(R.id.txtPoisonTime, 11);
        sViewsWithIds.put(R.id.poison_time_text, 12);
        sViewsWithIds.put(R.id.imgDangerTime, 13);
        sViewsWithIds.put(R.id.txtDangerTime, 14);
        sViewsWithIds.put(R.id.danger_time_text, 15);
        sViewsWithIds.put(R.id.viewTop, 16);
        sViewsWithIds.put(R.id.guideline3, 17);
        sViewsWithIds.put(R.id.tick_img, 18);
        sViewsWithIds.put(R.id.textToDo, 19);
        sViewsWithIds.put(R.id.guideline4, 20);
        sViewsWithIds.put(R.id.guideline5, 21);
        sViewsWithIds.put(R.id.cross_img, 22);
        sViewsWithIds.put(R.id.textToAvoid, 23);
        sViewsWithIds.put(R.id.toDoText, 24);
        sViewsWithIds.put(R.id.toAvoidText, 25);
        sViewsWithIds.put(R.id.viewBottom, 26);
        sViewsWithIds.put(R.id.bottomText, 27);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDailyInsightsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 28 slots, which covers the largest mapped slot, 27, plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentDailyInsightsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, so the indexes jump around: bottomText
        // takes slot 27, crossImg slot 22 and llProgressBarDaily slot 1. If a cast names the wrong
        // type for its slot, building the binding throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueMediumTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView) bindings[15]
            , (com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView) bindings[6]
            , (com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView) bindings[12]
            , (com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueBoldTextView) bindings[23]
            , (com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueBoldTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView) bindings[25]
            , (com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView) bindings[24]
            , (com.weldazo.astroveda.user.view.customTextView.Le_havre_rounded_bold) bindings[5]
            , (com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueBoldTextView) bindings[14]
            , (com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueBoldTextView) bindings[8]
            , (com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueBoldTextView) bindings[11]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[16]
            );
        // Slot 0 is the root ConstraintLayout; mainLayoutInsight, in slot 3, is a separate nested
        // layout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so that bind() on the same view returns this instance.
        setRootTag(root);
        // Queues the first pass, even though executeBindings only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty bit this binding sets.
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
        // Stores nothing, and the result is true for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Locks on this, as invalidateAll and hasPendingBindings do, so their reads and writes of
        // mDirtyFlags do not interleave.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
