/*
 * Builds the profile binding by walking the inflated view tree once and storing each view that has
 * an id in a fixed slot. It then casts the slots into the parent's typed fields. The layout
 * declares no variables and no observed fields, so the rebind cycle only tracks one dirty flag.
 * The constructor sets the flag, requestRebind schedules executeBindings, and executeBindings
 * clears it without touching any view. Every read and write of the flag is synchronized on the
 * instance.
 */
package com.weldazo.astroveda.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldazo.astroveda.R;
import com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    /**
     * Null because the layout has no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 holds the
        // root, so ids run from 1 to 25, which fits the array size of 26 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llProgressBarProfile, 1);
        sViewsWithIds.put(R.id.imgProfile, 2);
        sViewsWithIds.put(R.id.editProfileImagee, 3);
        sViewsWithIds.put(R.id.txtProfileName, 4);
        sViewsWithIds.put(R.id.btnUpdateProfile, 5);
        sViewsWithIds.put(R.id.cardWallet, 6);
        sViewsWithIds.put(R.id.constraintWallet, 7);
        sViewsWithIds.put(R.id.imgWallet, 8);
        sViewsWithIds.put(R.id.txtWallet, 9);
        sViewsWithIds.put(R.id.cardShare, 10);
        sViewsWithIds.put(R.id.constraintShare, 11);
        sViewsWithIds.put(R.id.imgShare, 12);
        sViewsWithIds.put(R.id.txtShare, 13);
        sViewsWithIds.put(R.id.cardSupport, 14);
        sViewsWithIds.put(R.id.constraintSupport, 15);
        sViewsWithIds.put(R.id.imgSupport, 16);
        sViewsWithIds.put(R.id.cardAbout, 17);
        sViewsWithIds.put(R.id.constraintAbout, 18);
        sViewsWithIds.put(R.id.imgAbout, 19);
        sViewsWithIds.put(R.id.cardRate, 20);
        sViewsWithIds.put(R.id.constraintRate, 21);
        sViewsWithIds.put(R.id.imgRate, 22);
        sViewsWithIds.put(R.id.cardSignOut, 23);
        sViewsWithIds.put(R.id.constraintLogOut, 24);
        sViewsWithIds.put(R.id.imgSignOut, 25);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true from construction onward;
     * afterwards only 0x1 or 0 is ever stored.
     */
    private long mDirtyFlags = -1L;

    public FragmentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the array length: the root plus 25 views with ids. A new view means changing this
        // count, the table and the cast list together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Each index must agree with sViewsWithIds; for example, btnUpdateProfile is put at 5 above
     * and read from bindings[5] here.
     */
    private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[5]
            , (CardView) bindings[17]
            , (CardView) bindings[20]
            , (CardView) bindings[10]
            , (CardView) bindings[23]
            , (CardView) bindings[14]
            , (CardView) bindings[6]
            , (ConstraintLayout) bindings[18]
            , (ConstraintLayout) bindings[24]
            , (ConstraintLayout) bindings[21]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[15]
            , (ConstraintLayout) bindings[7]
            , (CoordinatorLayout) bindings[0]
            , (RelativeLayout) bindings[3]
            , (AppCompatImageView) bindings[19]
            , (CircleImageView) bindings[2]
            , (AppCompatImageView) bindings[22]
            , (AppCompatImageView) bindings[12]
            , (AppCompatImageView) bindings[25]
            , (AppCompatImageView) bindings[16]
            , (AppCompatImageView) bindings[8]
            , (View) bindings[1]
            , (EnglishGrotesqueLightTextView) bindings[4]
            , (EnglishGrotesqueLightTextView) bindings[13]
            , (EnglishGrotesqueLightTextView) bindings[9]
            );
        // Clears the tag that mapBindings used to recognise the root; setRootTag then records this
        // binding on root so it can be found from the view.
        this.container.setTag(null);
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
