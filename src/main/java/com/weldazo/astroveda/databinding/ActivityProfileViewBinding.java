/*
 * Holds typed references to the views of the activity_profile_view layout plus one bindable
 * variable, an AstrologerData stored in mProfileData. Callers build it through the static inflate
 * or bind factories. Each factory resolves to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_profile_view and casts the result to this type. A
 * concrete subclass supplies the constructor arguments and implements setProfileData, while
 * getProfileData only reads back the stored value. The view types come from the platform,
 * AppCompat, RecyclerView, Material chips, two third-party view libraries and the app's own text
 * view classes.
 */
package com.weldazo.astroveda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import at.blogc.android.views.ExpandableTextView;

import com.google.android.material.chip.ChipGroup;
import com.weldazo.astroveda.R;
import com.weldazo.astroveda.user.data.bean.AstrologerData;
import com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueBoldTextView;
import com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView;
import com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView;
import com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueMediumTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityProfileViewBinding extends ViewDataBinding {

    /**
     * All 25 view fields are final and set once in the constructor, so each keeps the same view
     * for the life of the binding.
     */
    public final ChipGroup chipGroupExpertise;
    public final ChipGroup chipGroupLanguage;
    public final ChipGroup chipGroupSkills;
    public final ConstraintLayout constraintCallCost;
    public final ConstraintLayout constraintChatCost;
    /**
     * dividerView, llProgressBarProfileView and view2 are declared as plain View, so callers get
     * only the View API for them unless they cast.
     */
    public final View dividerView;
    public final ExpandableTextView expandableTextView;
    public final AppCompatImageView imgBack;
    /**
     * Unlike imgBack and imgProfileBg, which are AppCompatImageView, this field is a
     * CircleImageView, so code that sets images must respect each field's declared type.
     */
    public final CircleImageView imgProfile;
    public final AppCompatImageView imgProfileBg;
    public final View llProgressBarProfileView;
    public final ProgressBar paginationProgress;
    public final RecyclerView recylerReviews;
    public final NestedScrollView scrollAstroProfile;
    public final EnglishGrotesqueMediumTextView txtDescription;
    public final EnglishGrotesqueMediumTextView txtExperience;
    public final BrandonGrotesqueRegularTextView txtExperienceTxt;
    public final EnglishGrotesqueMediumTextView txtExpertise;
    public final EnglishGrotesqueMediumTextView txtLanguage;
    public final EnglishGrotesqueLightTextView txtProfileName;
    public final EnglishGrotesqueLightTextView txtProfileRating;
    public final BrandonGrotesqueBoldTextView txtReadMore;
    public final EnglishGrotesqueMediumTextView txtReviews;
    public final EnglishGrotesqueMediumTextView txtSkills;
    public final View view2;

    @Bindable
    protected AstrologerData mProfileData;

    /**
     * After the three arguments that ViewDataBinding needs, the 25 views arrive in alphabetical
     * field order, and the subclass must pass them in exactly that order. Neighbours of the same
     * type, such as the three ChipGroups or the EnglishGrotesqueMediumTextView fields, would still
     * compile if swapped but would land in the wrong field.
     */
    protected ActivityProfileViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ChipGroup chipGroupExpertise, ChipGroup chipGroupLanguage, ChipGroup chipGroupSkills
        , ConstraintLayout constraintCallCost, ConstraintLayout constraintChatCost
        , View dividerView, ExpandableTextView expandableTextView, AppCompatImageView imgBack
        , CircleImageView imgProfile, AppCompatImageView imgProfileBg
        , View llProgressBarProfileView, ProgressBar paginationProgress, RecyclerView recylerReviews
        , NestedScrollView scrollAstroProfile, EnglishGrotesqueMediumTextView txtDescription
        , EnglishGrotesqueMediumTextView txtExperience
        , BrandonGrotesqueRegularTextView txtExperienceTxt
        , EnglishGrotesqueMediumTextView txtExpertise, EnglishGrotesqueMediumTextView txtLanguage
        , EnglishGrotesqueLightTextView txtProfileName, EnglishGrotesqueLightTextView txtProfileRating
        , BrandonGrotesqueBoldTextView txtReadMore, EnglishGrotesqueMediumTextView txtReviews
        , EnglishGrotesqueMediumTextView txtSkills, View view2
    ) {
        // The super call must come first, and the final fields can only be assigned here in the
        // constructor.
        super(_bindingComponent, _root, _localFieldCount);
        this.chipGroupExpertise = chipGroupExpertise;
        this.chipGroupLanguage = chipGroupLanguage;
        this.chipGroupSkills = chipGroupSkills;
        this.constraintCallCost = constraintCallCost;
        this.constraintChatCost = constraintChatCost;
        this.dividerView = dividerView;
        this.expandableTextView = expandableTextView;
        this.imgBack = imgBack;
        this.imgProfile = imgProfile;
        this.imgProfileBg = imgProfileBg;
        this.llProgressBarProfileView = llProgressBarProfileView;
        this.paginationProgress = paginationProgress;
        this.recylerReviews = recylerReviews;
        this.scrollAstroProfile = scrollAstroProfile;
        this.txtDescription = txtDescription;
        this.txtExperience = txtExperience;
        this.txtExperienceTxt = txtExperienceTxt;
        this.txtExpertise = txtExpertise;
        this.txtLanguage = txtLanguage;
        this.txtProfileName = txtProfileName;
        this.txtProfileRating = txtProfileRating;
        this.txtReadMore = txtReadMore;
        this.txtReviews = txtReviews;
        this.txtSkills = txtSkills;
        this.view2 = view2;
    }

    /**
     * The concrete subclass decides how storing the value updates the views; the annotation allows
     * null to be passed.
     */
    public abstract void setProfileData(@Nullable AstrologerData profileData);

    public AstrologerData getProfileData() {
        // Returns the stored reference directly: null until a value is set, otherwise the last
        // value given to setProfileData.
        return mProfileData;
    }

    @NonNull
    public static ActivityProfileViewBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component from DataBindingUtil, which is null unless the app has set
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityProfileViewBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot,
                                                     @Nullable Object bindingComponent) {
        // Inflates activity_profile_view under root when one is given; the cast relies on the
        // library mapping this layout to a subclass of this type.
        return (ActivityProfileViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_profile_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityProfileViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityProfileViewBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return (ActivityProfileViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_profile_view, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityProfileViewBinding bind(@NonNull View view) {
        // Builds the binding around a view tree already inflated from activity_profile_view
        // instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityProfileViewBinding bind(@NonNull View view,
                                                  @Nullable Object bindingComponent) {
        // The layout id tells the library which binding class to build; the result is cast back to
        // this type.
        return (ActivityProfileViewBinding)bind(bindingComponent, view, R.layout.activity_profile_view);
    }
}
