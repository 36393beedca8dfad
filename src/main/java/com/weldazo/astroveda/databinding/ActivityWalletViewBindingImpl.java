/*
 * Fills the wallet screen's binding from its inflated views and keeps the included payment-success
 * binding as a child. Static tables give each view a slot in a 23-entry array built by
 * mapBindings. The constructor passes those slots to the superclass in parameter order and keeps
 * the root privately. Work is tracked in one long of dirty bits, changed only while synchronized
 * on this object: invalidateAll and the child's change callback set bits, and executeBindings
 * clears them and runs the child. The wallet view model is stored when set, but nothing here binds
 * it to a view.
 */
package com.weldazo.astroveda.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldazo.astroveda.R;

public class ActivityWalletViewBindingImpl extends ActivityWalletViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for 23 slots, indices 0 to 22, the count mapBindings is given in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The root slot 0 carries one include, payment_successful_layout, placed in slot 2 and
        // exposed as paymentSuccessLayoutRecharge.
        sIncludes.setIncludes(0, 
            new String[] {"payment_successful_layout"},
            new int[] {2},
            new int[] {R.layout.payment_successful_layout});
        // Maps view ids to slots 1 and 3 to 22; with the root at 0 and the include at 2, every
        // index the constructor reads is filled.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296838, 1);
        sViewsWithIds.put(2131296925, 3);
        sViewsWithIds.put(2131296847, 4);
        sViewsWithIds.put(2131296746, 5);
        sViewsWithIds.put(R.id.banner_image, 6);
        sViewsWithIds.put(2131296484, 7);
        sViewsWithIds.put(R.id.imgWallet, 8);
        sViewsWithIds.put(R.id.txtMyBalance, 9);
        sViewsWithIds.put(R.id.amount_layout_, 10);
        sViewsWithIds.put(R.id.txtCurrency, 11);
        sViewsWithIds.put(2131297317, 12);
        sViewsWithIds.put(R.id.txtRecharge, 13);
        sViewsWithIds.put(2131297011, 14);
        sViewsWithIds.put(R.id.txtCustomRecharge, 15);
        sViewsWithIds.put(2131296650, 16);
        sViewsWithIds.put(R.id.minimum_amount_text, 17);
        sViewsWithIds.put(2131297117, 18);
        sViewsWithIds.put(R.id.txtTransactionHistory, 19);
        sViewsWithIds.put(2131296935, 20);
        sViewsWithIds.put(2131297012, 21);
        sViewsWithIds.put(2131296961, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityWalletViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 23-slot array from the root's tree before the private constructor
        // runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityWalletViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the one observed local field, the nested binding at index 0. The casts follow
        // the superclass order: slot 10 becomes amountLayout and slot 4 mainLayout, so the root in
        // slot 0 is not among them.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueMediumTextView) bindings[20]
            , (android.widget.ProgressBar) bindings[22]
            , (com.weldazo.astroveda.databinding.PaymentSuccessfulLayoutBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.ImageView) bindings[18]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueMediumTextView) bindings[11]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView) bindings[15]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView) bindings[9]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView) bindings[13]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView) bindings[19]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueMediumTextView) bindings[12]
            );
        // The root is slot 0 and has no public field in the superclass, so it is kept here
        // privately.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried for mapping.
        this.mboundView0.setTag(null);
        // Makes this binding the parent of the included one, so the included binding's work runs
        // from here.
        setContainedBinding(this.paymentSuccessLayoutRecharge);
        // Attaches this binding to the root view for later lookup.
        setRootTag(root);
        // Called after every field is set, so the first rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits, including the all-ones start value, with bit 2; bit 0 is left
                // for changes reported by the nested binding.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the nested binding too, since its flags are separate, then schedules a
        // rebind.
        paymentSuccessLayoutRecharge.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's flags first and consults the nested binding only when they are
            // clear.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (paymentSuccessLayoutRecharge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is handled; other ids return false. A value of the wrong type for id
        // 6 throws ClassCastException.
        if (6 == variableId) {
            setWalletViewModel((com.weldazo.astroveda.user.viewModel.WalletViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWalletViewModel(@Nullable com.weldazo.astroveda.user.viewModel.WalletViewModel WalletViewModel) {
        // Stores the model without setting a dirty bit or requesting a rebind; executeBindings
        // never reads it.
        this.mWalletViewModel = WalletViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same owner, so both follow one lifecycle.
        this.paymentSuccessLayoutRecharge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is the one watched field; other indices report no change.
        switch (localFieldId) {
            case 0 :
                return onChangePaymentSuccessLayoutRecharge((com.weldazo.astroveda.databinding.PaymentSuccessfulLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePaymentSuccessLayoutRecharge(com.weldazo.astroveda.databinding.PaymentSuccessfulLayoutBinding PaymentSuccessLayoutRecharge, int fieldId) {
        // Id 0 stands for the whole nested object changing: bit 0 is set and true is returned to
        // ask for a rebind. Other ids are ignored.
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
            // Cleared under the lock before the nested pass, so flags raised during it survive to
            // the next pass.
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending bindings within this pass; this binding has no view
        // expressions of its own to apply.
        executeBindingsOn(paymentSuccessLayoutRecharge);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
