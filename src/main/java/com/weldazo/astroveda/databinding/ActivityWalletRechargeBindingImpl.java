/*
 * Connects the wallet recharge screen's inflated views to the fields of
 * ActivityWalletRechargeBinding and holds the included payment-success binding as a child. Two
 * static tables tell mapBindings where each view goes in a 23-slot array, and the constructor
 * hands those slots to the superclass in its parameter order. A long of dirty bits, read and
 * written while synchronized on this object, tracks pending work. invalidateAll and the child's
 * change callback set bits, executeBindings clears them, and each step is passed on to the child.
 * The recharge view model is stored when set, but nothing here binds it to a view.
 */
package com.weldazo.astroveda.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldazo.astroveda.R;

public class ActivityWalletRechargeBindingImpl extends ActivityWalletRechargeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 23 slots cover indices 0 to 22, the same count mapBindings is given in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // Slot 0, the root, holds one include: payment_successful_layout, placed in slot 2, which
        // becomes the nested binding passed to the superclass.
        sIncludes.setIncludes(0, 
            new String[] {"payment_successful_layout"},
            new int[] {2},
            new int[] {R.layout.payment_successful_layout});
        // Each put maps a view id to its slot, covering slots 1 and 3 to 22. With root slot 0 and
        // include slot 2 they fill all 23 slots, so every index the constructor reads has a
        // source.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297354, 1);
        sViewsWithIds.put(2131296740, 3);
        sViewsWithIds.put(2131296484, 4);
        sViewsWithIds.put(R.id.txtAmountPayable, 5);
        sViewsWithIds.put(R.id.amount_layout_, 6);
        sViewsWithIds.put(R.id.txtCurrency, 7);
        sViewsWithIds.put(2131297317, 8);
        sViewsWithIds.put(2131297034, 9);
        sViewsWithIds.put(R.id.txtFeedBack, 10);
        sViewsWithIds.put(2131297021, 11);
        sViewsWithIds.put(R.id.txtCreditCardNumber, 12);
        sViewsWithIds.put(2131296486, 13);
        sViewsWithIds.put(2131297120, 14);
        sViewsWithIds.put(2131297020, 15);
        sViewsWithIds.put(R.id.txtUPI, 16);
        sViewsWithIds.put(2131297023, 17);
        sViewsWithIds.put(R.id.txtDebitCardNumber, 18);
        sViewsWithIds.put(2131296598, 19);
        sViewsWithIds.put(2131297118, 20);
        sViewsWithIds.put(2131297022, 21);
        sViewsWithIds.put(R.id.txtDebit, 22);
    }

    public ActivityWalletRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and stores each listed or included view in its
        // slot; the private constructor then receives that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityWalletRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only index 0, the nested binding, is
        // watched. The casts must follow the superclass parameter order; for example, slot 6
        // becomes the first argument and slot 0, the root, the sixth.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (com.braintreepayments.cardform.view.CardForm) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (com.braintreepayments.cardform.view.CardForm) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.weldazo.astroveda.databinding.PaymentSuccessfulLayoutBinding) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[14]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView) bindings[5]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView) bindings[12]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueMediumTextView) bindings[7]
            , (com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView) bindings[22]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView) bindings[16]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueMediumTextView) bindings[8]
            , (android.view.View) bindings[1]
            );
        // Clears the tag that marked the root view for mapping, now that the view is held in a
        // field.
        this.parentLayout.setTag(null);
        // Registers the nested binding as a child of this one, so its pending work is driven from
        // this binding.
        setContainedBinding(this.paymentSuccessLayout);
        // Stores this binding on the root view so that later lookups of that view return it.
        setRootTag(root);
        // Runs last so that every field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites every bit, including the all-ones start value, with bit 2 alone; bit
                // 0 is left for changes reported by the nested binding.
                mDirtyFlags = 0x4L;
        }
        // The nested binding keeps its own flags, so it has to be invalidated separately or it
        // would not rebind.
        paymentSuccessLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; the nested binding is asked only when this binding is
            // clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (paymentSuccessLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false so the caller knows the
        // variable was not handled here. A value of the wrong type for id 3 throws
        // ClassCastException.
        if (3 == variableId) {
            setRechargeViewModel((com.weldazo.astroveda.user.viewModel.RechargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRechargeViewModel(@Nullable com.weldazo.astroveda.user.viewModel.RechargeViewModel RechargeViewModel) {
        // Only stores the reference: no dirty bit is set, no rebind is requested, and
        // executeBindings does not read it.
        this.mRechargeViewModel = RechargeViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the nested binding observes the same lifecycle.
        this.paymentSuccessLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0, the nested binding, is the only watched field; any other index reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangePaymentSuccessLayout((com.weldazo.astroveda.databinding.PaymentSuccessfulLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePaymentSuccessLayout(com.weldazo.astroveda.databinding.PaymentSuccessfulLayoutBinding PaymentSuccessLayout, int fieldId) {
        // Field id 0 marks a change to the whole nested object, so bit 0 is set and true is
        // returned so that a rebind follows; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the nested binding runs, so a change flagged while it runs
            // stays set for the next pass.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the nested binding's pending work from inside this pass.
        executeBindingsOn(paymentSuccessLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
