/*
 * Binds activity_data_binding by tracking pending work in a bit mask of dirty flags and applying
 * it to the views in executeBindings. Each setter stores its variable, sets its own bit, notifies
 * observers and requests a rebind. invalidateAll sets the bit that also triggers the one-time
 * listener wiring. A pass snapshots and clears the mask under the lock, writes the user's email
 * into textView and attaches mCallback1 only on an invalidate pass. Clicks come back through
 * _internalCallbackOnClick, which forwards them to whatever OtherDetails is current at that
 * moment.
 */
package com.weldazo.astroveda.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldazo.astroveda.model.bean.OtherDetails;
import com.weldazo.astroveda.user.data.bean.UserBean;

public class ActivityDataBindingBindingImpl extends ActivityDataBindingBinding implements com.weldazo.astroveda.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null, so mapBindings has no included layouts and no id-only views to
        // collect.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * One listener instance reused across rebinds; the id 1 it is built with comes back as
     * sourceId in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityDataBindingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 2-slot array: slot 0 is the ConstraintLayout and slot 1 the
        // TextView, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityDataBindingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // mapBindings has already used these tags to find the views, so they are cleared;
        // setRootTag then records this binding on the root.
        this.constraintView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.weldazo.astroveda.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because 0x4 alone drives both the text write (0x6
                // mask) and the listener attach (0x4 mask).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even a lone 0x1 for which executeBindings does no
            // view work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 and 9 are the same ids these setters pass to notifyPropertyChanged; any other id
        // returns false, meaning the variable is not part of this layout.
        if (7 == variableId) {
            // Throws ClassCastException if a value of another type is passed under id 7.
            setOnClicks((com.weldazo.astroveda.model.bean.OtherDetails) variable);
        }
        else if (9 == variableId) {
            setTestingData((com.weldazo.astroveda.user.data.bean.UserBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClicks(@Nullable OtherDetails OnClicks) {
        this.mOnClicks = OnClicks;
        synchronized(this) {
            // No view reads bit 0x1: _internalCallbackOnClick reads mOnClicks at click time, so a
            // new handler takes effect without any view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setTestingData(@Nullable UserBean TestingData) {
        this.mTestingData = TestingData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers hear about property 9 right away; the TextView itself only changes on the next
        // executeBindings pass.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and clearing the mask under the lock means a setter that runs during this
        // pass leaves its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String testingDataEmail = null;
        com.weldazo.astroveda.model.bean.OtherDetails onClicks = mOnClicks;
        com.weldazo.astroveda.user.data.bean.UserBean testingData = mTestingData;

        // 0x6 covers a testingData change (0x2) or an invalidate (0x4). Example: after only
        // setOnClicks the mask is 0x1, 0x1 & 0x6 is 0, and the text is left as it is.
        if ((dirtyFlags & 0x6L) != 0) {



                // With no user set, testingDataEmail stays null and null is written as the text.
                if (testingData != null) {
                    // read testingData.email
                    testingDataEmail = testingData.getEmail();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, testingDataEmail);
        }
        // Only an invalidateAll pass sets 0x4, so the listener is attached on the first pass and
        // not again on ordinary rebinds.
        if ((dirtyFlags & 0x4L) != 0) {

            this.textView.setOnClickListener(mCallback1);
        }
    }
    /**
     * sourceId is not checked because mCallback1, built with id 1, is the only listener this
     * binding creates.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // onClicks != null
        boolean onClicksJavaLangObjectNull = false;
        // onClicks
        com.weldazo.astroveda.model.bean.OtherDetails onClicks = mOnClicks;



        // A click with no OtherDetails set is silently ignored.
        onClicksJavaLangObjectNull = (onClicks) != (null);
        if (onClicksJavaLangObjectNull) {




            onClicks.textClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClicks
        flag 1 (0x2L): testingData
        flag 2 (0x4L): null
    flag mapping end*/
}
