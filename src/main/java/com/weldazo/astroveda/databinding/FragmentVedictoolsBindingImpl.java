/*
 * Builds the vedictools binding by walking the inflated tree once and storing each view with an id
 * in a numbered slot. It casts those slots into the parent's typed fields and keeps the root,
 * which has no id, in a private field. The layout declares no variables or observed fields, so
 * rebinding only raises and clears one dirty flag. The flag is set at construction and by
 * invalidateAll, and it is cleared by executeBindings.
 */
package com.weldazo.astroveda.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldazo.astroveda.R;
import com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView;
import com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueMediumTextView;
import com.weldazo.astroveda.user.view.customTextView.Le_havre_rounded_bold;

import fr.orandja.shadowlayout.ShadowLayout;

public class FragmentVedictoolsBindingImpl extends FragmentVedictoolsBinding  {

    /**
     * Null because there are no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot; slot 0 holds the root, so ids run from 1 to 19, which
        // fits the array size of 20 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topText, 1);
        sViewsWithIds.put(R.id.brandonGrotesqueRegularTextView, 2);
        sViewsWithIds.put(R.id.cardViewHoroscope, 3);
        sViewsWithIds.put(R.id.cardViewHoroscope_, 4);
        sViewsWithIds.put(R.id.imgWallet, 5);
        sViewsWithIds.put(R.id.txtWallet, 6);
        sViewsWithIds.put(R.id.guideline2, 7);
        sViewsWithIds.put(R.id.cardWealthMeter, 8);
        sViewsWithIds.put(R.id.constraintWealthMeater, 9);
        sViewsWithIds.put(R.id.textWealthMeter, 10);
        sViewsWithIds.put(R.id.imageWealthMeter, 11);
        sViewsWithIds.put(R.id.cardMarriagePredictor, 12);
        sViewsWithIds.put(R.id.constraintMarriagePredictor, 13);
        sViewsWithIds.put(R.id.textMarriagePredictor, 14);
        sViewsWithIds.put(R.id.imageMarriagePredictor, 15);
        sViewsWithIds.put(R.id.cardInsights, 16);
        sViewsWithIds.put(R.id.cardViewInsight, 17);
        sViewsWithIds.put(R.id.imgInsight, 18);
        sViewsWithIds.put(R.id.txtInsight, 19);
    }
    /**
     * The root ConstraintLayout has no id, so it is reachable only here, from slot 0, and not
     * through a public field.
     */
    private final ConstraintLayout mboundView0;

    /**
     * All bits set until invalidateAll in the constructor stores 0x1, so hasPendingBindings is
     * true from construction onward.
     */
    private long mDirtyFlags = -1L;

    public FragmentVedictoolsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array length: the root plus 19 views with ids. Adding a view means changing
        // this count, the table and the cast list together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Cast indexes must match sViewsWithIds; for example, topText is put at 1 above and read from
     * bindings[1] here.
     */
    private FragmentVedictoolsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BrandonGrotesqueRegularTextView) bindings[2]
            , (ShadowLayout) bindings[16]
            , (ShadowLayout) bindings[12]
            , (ShadowLayout) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[17]
            , (ShadowLayout) bindings[8]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[9]
            , (Guideline) bindings[7]
            , (AppCompatImageView) bindings[15]
            , (AppCompatImageView) bindings[11]
            , (EnglishGrotesqueMediumTextView) bindings[18]
            , (EnglishGrotesqueMediumTextView) bindings[5]
            , (EnglishGrotesqueMediumTextView) bindings[14]
            , (EnglishGrotesqueMediumTextView) bindings[10]
            , (Le_havre_rounded_bold) bindings[1]
            , (AppCompatImageView) bindings[19]
            , (AppCompatImageView) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root; setRootTag then records this
        // binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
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
            mDirtyFlags = 0;
        }
    }
}
