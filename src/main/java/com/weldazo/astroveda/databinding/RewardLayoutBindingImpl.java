/*
 * Concrete binding for reward_layout that holds views only, with no variables or expressions to
 * evaluate. The constructor has mapBindings fill a sixteen-slot array from the inflated tree. It
 * hands fourteen slots to the base-class fields and keeps the two ConstraintLayouts in slots 0 and
 * 1 privately. It then sets the dirty flag so a rebind is scheduled, and that rebind only clears
 * the flag.
 */
package com.weldazo.astroveda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldazo.astroveda.R;

public class RewardLayoutBindingImpl extends RewardLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 and 1 are not listed here. The root and a second ConstraintLayout fill them, so
        // the ids take slots 2 to 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.reward_layout_progress, 2);
        sViewsWithIds.put(R.id.linearLayout, 3);
        sViewsWithIds.put(R.id.reward_icon, 4);
        sViewsWithIds.put(R.id.welcome_text, 5);
        sViewsWithIds.put(R.id.bottom_text, 6);
        sViewsWithIds.put(R.id.close, 7);
        sViewsWithIds.put(R.id.card_wallet, 8);
        sViewsWithIds.put(R.id.play_gif, 9);
        sViewsWithIds.put(R.id.scratch_text, 10);
        // The trailing underscore is part of the resource id. Slot 11 still feeds the amountLayout
        // field.
        sViewsWithIds.put(R.id.amount_layout_, 11);
        sViewsWithIds.put(R.id.txt_amount, 12);
        sViewsWithIds.put(R.id.scratch_view, 13);
        sViewsWithIds.put(R.id.bottom_layout_text, 14);
        sViewsWithIds.put(R.id.btn_get_started, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public RewardLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is one more than the highest slot, 15, which is used by btn_get_started.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private RewardLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is picked by slot. For example, bindings[11] is amountLayout, and
        // bindings[2], the progress view, goes in tenth as rewardLayoutProgress.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView) bindings[14]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.view.View) bindings[2]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueMediumTextView) bindings[10]
            , (com.anupkumarpanwar.scratchview.ScratchView) bindings[13]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueMediumTextView) bindings[12]
            , (com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView1 has no public field, so only this class can reach it. Its tag is cleared
        // just like the root's.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on root, so that bind on the same view returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 stands for the whole binding. Setting it makes hasPendingBindings return
                // true until executeBindings runs.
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
        // Stores nothing and returns true for any id and value.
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
            // There are no views to update, so the pass only resets the flags to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
