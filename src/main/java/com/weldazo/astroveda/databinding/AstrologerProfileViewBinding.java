/*
 * Declares the typed view holder for the astrologer profile edit screen: one final field per view
 * in the astrologer_profile_view layout that has an id, plus one bindable view model slot. The
 * static inflate methods build the view tree from that layout, and the bind methods wrap an
 * already inflated root; all of them go through the data binding library, which supplies the
 * concrete subclass. After creating the binding, a caller passes an ExpertEditProfileViewModel to
 * setProfileData, and the implementation then fills the text views from the expert's data and
 * copies edits back. The overloads that take an explicit component are deprecated in favour of
 * those that use the default component.
 */
package com.weldazo.astroveda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.weldazo.astroveda.R;
import com.weldazo.astroveda.astrologer.viewModel.ExpertEditProfileViewModel;
import com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueBoldTextView;
import com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView;
import com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueMediumTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract so that only the fields, accessors and factories live here, while the data binding
 * library instantiates a subclass that holds the binding logic. The fields are final and set once
 * in the constructor, so they stay valid for the life of the binding.
 */
public abstract class AstrologerProfileViewBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout astrologerProfileParentLayout;
    @NonNull
    public final RecyclerView astrologerRecylerReviews;
    @NonNull
    public final AppCompatButton btnSubmit;
    @NonNull
    public final ChipGroup chipGroupChooseExpertise;
    @NonNull
    public final ChipGroup chipGroupExpertise;
    @NonNull
    public final ChipGroup chipGroupLanguage;
    @NonNull
    public final ChipGroup chipGroupSkills;
    @NonNull
    public final ConstraintLayout constraintCallCost;
    @NonNull
    public final ConstraintLayout constraintChatCost;
    @NonNull
    public final View dividerView;
    @NonNull
    public final AppCompatEditText editLanguages;
    @NonNull
    public final RelativeLayout editProfileImagee;
    @NonNull
    public final AppCompatEditText editSkills;
    /**
     * Typed as a plain TextView, yet the subclass binds it two-way to the call rate, so edits made
     * through it reach the model.
     */
    @NonNull
    public final TextView edtCallRate;
    /**
     * Also a plain TextView that is bound two-way, here to the chat rate.
     */
    @NonNull
    public final TextView edtChatRate;
    @NonNull
    public final AppCompatEditText expandableTextView;
    @NonNull
    public final AppCompatImageView imgAstrologerProfileBack;
    @NonNull
    public final AppCompatImageView imgEditName;
    @NonNull
    public final AppCompatImageView imgEditProfile;
    @NonNull
    public final CircleImageView imgProfile;
    @NonNull
    public final AppCompatImageView imgProfileBg;
    /**
     * Declared as a bare View, so only View methods such as setVisibility are available without a
     * cast.
     */
    @NonNull
    public final View llProgressBar;
    @NonNull
    public final ProgressBar paginationProgress;
    @NonNull
    public final RelativeLayout relativeEditLayout;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final RelativeLayout relativeSkillsEditLayout;
    @NonNull
    public final NestedScrollView scrollAstroProfile;
    @NonNull
    public final EnglishGrotesqueLightTextView txtChoose;
    @NonNull
    public final EnglishGrotesqueMediumTextView txtDescription;
    @NonNull
    public final EnglishGrotesqueMediumTextView txtExperience;
    @NonNull
    public final AppCompatEditText txtExperienceTxt;
    @NonNull
    public final EnglishGrotesqueMediumTextView txtExpertise;
    @NonNull
    public final EnglishGrotesqueMediumTextView txtLanguage;
    @NonNull
    public final EnglishGrotesqueLightTextView txtLanguageAdd;
    @NonNull
    public final AppCompatEditText txtProfileName;
    @NonNull
    public final EnglishGrotesqueLightTextView txtProfileRating;
    @NonNull
    public final BrandonGrotesqueBoldTextView txtReadMore;
    @NonNull
    public final EnglishGrotesqueMediumTextView txtReviews;
    @NonNull
    public final EnglishGrotesqueMediumTextView txtSkills;
    @NonNull
    public final EnglishGrotesqueLightTextView txtSkillsAdd;
    @NonNull
    public final View view2;
    /**
     * Holds the current view model; it is null until setProfileData runs. The subclass's text
     * listeners read it at each edit, so replacing it redirects later edits to the new model.
     */
    @Bindable
    protected ExpertEditProfileViewModel mProfileData;

    /**
     * Receives every view in field order from the subclass, which pulls them from its bindings
     * array. _localFieldCount tells the base class how many observable sources to track; the
     * subclass passes 1, for the expert data LiveData.
     */
    protected AstrologerProfileViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout astrologerProfileParentLayout, RecyclerView astrologerRecylerReviews, AppCompatButton btnSubmit, ChipGroup chipGroupChooseExpertise, ChipGroup chipGroupExpertise, ChipGroup chipGroupLanguage, ChipGroup chipGroupSkills, ConstraintLayout constraintCallCost, ConstraintLayout constraintChatCost, View dividerView, AppCompatEditText editLanguages, RelativeLayout editProfileImagee, AppCompatEditText editSkills, TextView edtCallRate, TextView edtChatRate, AppCompatEditText expandableTextView, AppCompatImageView imgAstrologerProfileBack, AppCompatImageView imgEditName, AppCompatImageView imgEditProfile, CircleImageView imgProfile, AppCompatImageView imgProfileBg, View llProgressBar, ProgressBar paginationProgress, RelativeLayout relativeEditLayout, RelativeLayout relativeLayout, RelativeLayout relativeSkillsEditLayout, NestedScrollView scrollAstroProfile, EnglishGrotesqueLightTextView txtChoose, EnglishGrotesqueMediumTextView txtDescription, EnglishGrotesqueMediumTextView txtExperience, AppCompatEditText txtExperienceTxt, EnglishGrotesqueMediumTextView txtExpertise, EnglishGrotesqueMediumTextView txtLanguage, EnglishGrotesqueLightTextView txtLanguageAdd, AppCompatEditText txtProfileName, EnglishGrotesqueLightTextView txtProfileRating, BrandonGrotesqueBoldTextView txtReadMore, EnglishGrotesqueMediumTextView txtReviews, EnglishGrotesqueMediumTextView txtSkills, EnglishGrotesqueLightTextView txtSkillsAdd, View view2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.astrologerProfileParentLayout = astrologerProfileParentLayout;
        this.astrologerRecylerReviews = astrologerRecylerReviews;
        this.btnSubmit = btnSubmit;
        this.chipGroupChooseExpertise = chipGroupChooseExpertise;
        this.chipGroupExpertise = chipGroupExpertise;
        this.chipGroupLanguage = chipGroupLanguage;
        this.chipGroupSkills = chipGroupSkills;
        this.constraintCallCost = constraintCallCost;
        this.constraintChatCost = constraintChatCost;
        this.dividerView = dividerView;
        this.editLanguages = editLanguages;
        this.editProfileImagee = editProfileImagee;
        this.editSkills = editSkills;
        this.edtCallRate = edtCallRate;
        this.edtChatRate = edtChatRate;
        this.expandableTextView = expandableTextView;
        this.imgAstrologerProfileBack = imgAstrologerProfileBack;
        this.imgEditName = imgEditName;
        this.imgEditProfile = imgEditProfile;
        this.imgProfile = imgProfile;
        this.imgProfileBg = imgProfileBg;
        this.llProgressBar = llProgressBar;
        this.paginationProgress = paginationProgress;
        this.relativeEditLayout = relativeEditLayout;
        this.relativeLayout = relativeLayout;
        this.relativeSkillsEditLayout = relativeSkillsEditLayout;
        this.scrollAstroProfile = scrollAstroProfile;
        this.txtChoose = txtChoose;
        this.txtDescription = txtDescription;
        this.txtExperience = txtExperience;
        this.txtExperienceTxt = txtExperienceTxt;
        this.txtExpertise = txtExpertise;
        this.txtLanguage = txtLanguage;
        this.txtLanguageAdd = txtLanguageAdd;
        this.txtProfileName = txtProfileName;
        this.txtProfileRating = txtProfileRating;
        this.txtReadMore = txtReadMore;
        this.txtReviews = txtReviews;
        this.txtSkills = txtSkills;
        this.txtSkillsAdd = txtSkillsAdd;
        this.view2 = view2;
    }

    /**
     * Returns whatever was last passed to setProfileData, or null if nothing has been set yet.
     */
    @Nullable
    public ExpertEditProfileViewModel getProfileData() {
        return mProfileData;
    }

    /**
     * The implementation stores the model, marks it dirty and schedules a rebind, so the views
     * update on the next binding pass rather than during this call.
     */
    public abstract void setProfileData(@Nullable ExpertEditProfileViewModel profileData);

    /**
     * Uses the default binding component, then lets the four-argument form inflate the layout into
     * root. With attachToRoot false, root only supplies layout parameters and the caller adds the
     * view later.
     */
    @NonNull
    public static AstrologerProfileViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates astrologer_profile_view and returns the binding for it. The
     * component is passed through to the binding for any component-scoped adapters.
     */
    @NonNull
    @Deprecated
    public static AstrologerProfileViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AstrologerProfileViewBinding>inflateInternal(inflater, R.layout.astrologer_profile_view, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the root view is built without parent layout parameters and is not
     * attached to anything.
     */
    @NonNull
    public static AstrologerProfileViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and false for attach, which matches the single-argument form but with a
     * chosen component.
     */
    @NonNull
    @Deprecated
    public static AstrologerProfileViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AstrologerProfileViewBinding>inflateInternal(inflater, R.layout.astrologer_profile_view, null, false, component);
    }

    /**
     * Wraps an existing root view. That view must come from the astrologer_profile_view layout,
     * because the lookup and the cast both assume it.
     */
    public static AstrologerProfileViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The base bind looks up the binding by layout id; the cast assumes that lookup yields this
     * type.
     */
    @Deprecated
    public static AstrologerProfileViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (AstrologerProfileViewBinding)bind(component, view, R.layout.astrologer_profile_view);
    }
}
