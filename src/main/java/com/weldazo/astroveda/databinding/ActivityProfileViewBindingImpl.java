/*
 * Binds one AstrologerData object onto the profile screen. It writes the name, rating,
 * description, experience and the per-minute call and chat rates into text views, and hides each
 * section whose source field is null or empty. The public constructor finds the views and puts
 * them in a 28-slot array; the private one hands them to the base class, keeps three more views
 * itself, then calls invalidateAll to schedule the first pass. setVariable and setProfileData
 * store the data and set bit 0x1 of mDirtyFlags. executeBindings later takes and clears those bits
 * under the instance lock and rewrites every bound view in one pass.
 */
package com.weldazo.astroveda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldazo.astroveda.R;

/**
 * Concrete binding for the profile layout; the view fields it writes, such as txtProfileName and
 * chipGroupExpertise, are declared in ActivityProfileViewBinding and filled by the super call in
 * the private constructor.
 */
public class ActivityProfileViewBindingImpl extends ActivityProfileViewBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to fixed slots 15 to 27 of the bindings array; slots below 15 are
     * filled by mapBindings from the root view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each put pairs an id with its slot. A view found only by id needs a free slot here and
        // an array size in the public constructor that is larger than its index.
        sViewsWithIds.put(R.id.appCompatImageViewBack, 15);
        sViewsWithIds.put(R.id.nestedScrollView, 16);
        sViewsWithIds.put(R.id.profile_image, 17);
        sViewsWithIds.put(R.id.endCall, 18);
        sViewsWithIds.put(R.id.givePermission, 19);
        sViewsWithIds.put(R.id.view2, 20);
        sViewsWithIds.put(R.id.dividerView, 21);
        sViewsWithIds.put(R.id.chip_languages, 22);
        sViewsWithIds.put(R.id.chip_skills, 23);
        sViewsWithIds.put(R.id.loaderView, 24);
        sViewsWithIds.put(R.id.rvReviews, 25);
        sViewsWithIds.put(R.id.tvNoReviews, 26);
        sViewsWithIds.put(R.id.tvViewAll, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The views at slots 4 and 6 have no field in the base class; executeBindings writes the
     * call-rate text into mboundView1 and the chat-rate text into mboundView2.
     */
    @NonNull
    private final com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueBoldTextView mboundView1;
    @NonNull
    private final com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueBoldTextView mboundView2;

    /**
     * 28 is the number of slots, one more than the highest index, 27, used in sViewsWithIds and in
     * the super call.
     */
    public ActivityProfileViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the views already found; the 0 passed to the base means no observable fields are
     * tracked, which matches onFieldChange always returning false.
     */
    private ActivityProfileViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.ChipGroup) bindings[12]
            , (com.google.android.material.chip.ChipGroup) bindings[22]
            , (com.google.android.material.chip.ChipGroup) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[21]
            , (at.blogc.android.views.ExpandableTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.view.View) bindings[15]
            , (android.widget.ProgressBar) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueMediumTextView) bindings[13]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueMediumTextView) bindings[7]
            , (com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueRegularTextView) bindings[8]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueMediumTextView) bindings[11]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueMediumTextView) bindings[9]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView) bindings[1]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView) bindings[2]
            , (com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueBoldTextView) bindings[26]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueMediumTextView) bindings[27]
            , (com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueMediumTextView) bindings[10]
            , (android.view.View) bindings[20]
            );
        // Tags are cleared on every view that executeBindings writes, once mapBindings has found
        // it.
        this.chipGroupExpertise.setTag(null);
        this.constraintCallCost.setTag(null);
        this.constraintChatCost.setTag(null);
        this.expandableTextView.setTag(null);
        // The root ConstraintLayout at slot 0 is kept privately and only has its tag cleared; no
        // expression is bound to it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueBoldTextView) bindings[4];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.weldazo.astroveda.user.view.customTextView.BrandonGrotesqueBoldTextView) bindings[6];
        this.mboundView2.setTag(null);
        this.txtDescription.setTag(null);
        this.txtExperience.setTag(null);
        this.txtExperienceTxt.setTag(null);
        this.txtExpertise.setTag(null);
        this.txtLanguage.setTag(null);
        this.txtProfileName.setTag(null);
        this.txtProfileRating.setTag(null);
        this.txtSkills.setTag(null);
        // Stores this binding on the root view's tag so that a later bind lookup on that root
        // finds this instance.
        setRootTag(root);
        // Schedules the first executeBindings, so the views are filled even if setProfileData is
        // never called; with no data every guarded section is hidden.
        invalidateAll();
    }

    /**
     * Replaces all flags with bit 0x2 instead of ORing it in; executeBindings reacts to 0x2 the
     * same as 0x1 because it tests the mask 0x3.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll until executeBindings zeroes the flags; the read
     * happens under the same lock the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 8 is accepted; any other id changes nothing and returns false. With id 8,
     * an object that is not an AstrologerData makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setProfileData((com.weldazo.astroveda.user.data.bean.AstrologerData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference first, then sets bit 0x1 under the lock. notifyPropertyChanged(8)
     * informs listeners of the same id that setVariable accepts, and requestRebind only schedules
     * executeBindings, so the views change later, not during this call. Null is accepted and hides
     * every guarded section on the next pass.
     */
    @Override
    public void setProfileData(@Nullable com.weldazo.astroveda.user.data.bean.AstrologerData ProfileData) {
        this.mProfileData = ProfileData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading the flags and zeroing them in one locked step means a setter that runs during
        // this pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Strings default to null; when profileData is null they stay null, so every null test
        // below is true and each guarded view gets View.GONE.
        java.lang.String profileDataOverall_rating = null;
        com.weldazo.astroveda.user.data.bean.AstrologerData profileData = mProfileData;
        java.lang.String profileDataChat_rate = null;
        java.lang.String profileDataCall_rate = null;
        java.lang.String profileDataCallRatePerMin = null;
        int profileDataChat_rateEmptyViewGONEViewVISIBLE = 0;
        java.lang.String profileDataSkills = null;
        java.lang.String profileDataCategory = null;
        int profileDataExperienceEmptyViewGONEViewVISIBLE = 0;
        boolean profileDataExperienceEmpty = false;
        int profileDataSkillsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String profileDataDescription = null;
        boolean profileDataCallRateEmpty = false;
        java.lang.String profileDataFull_name = null;
        int profileDataDescriptionEmptyViewGONEViewVISIBLE = 0;
        int profileDataCallRateEmptyViewGONEViewVISIBLE = 0;
        boolean profileDataDescriptionEmpty = false;
        boolean profileDataChat_rateEmpty = false;
        java.lang.String profileDataLanguages = null;
        int profileDataLanguagesEmptyViewGONEViewVISIBLE = 0;
        boolean profileDataSkillsEmpty = false;
        java.lang.String profileDataExperience = null;
        boolean profileDataFull_nameEmpty = false;
        java.lang.String profileDataChatRatePerMin = null;
        int profileDataFull_nameEmptyViewGONEViewVISIBLE = 0;
        boolean profileDataLanguagesEmpty = false;
        boolean profileDataCategoryEmpty = false;
        int profileDataCategoryEmptyViewGONEViewVISIBLE = 0;
        java.lang.String profileDataDescriptionEmptyTxtDescriptionAndroidStringNullReplaceProfileDataDescriptionRegexN = null;
        java.lang.String profileDataFull_nameEmptyTxtProfileNameAndroidStringNullReplaceProfileDataFull_nameRegexN = null;

        // Values are computed only when bit 0x1 or 0x2 is set; otherwise the locals keep their
        // defaults and the view-writing block below is skipped as well.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each getter is read once into a local, so the null checks, string building and
                // setText calls below all use the same value.
                if (profileData != null) {
                    // read profileData.overall_rating
                    profileDataOverall_rating = profileData.getOverall_rating();
                    // read profileData.chat_rate
                    profileDataChat_rate = profileData.getChat_rate();
                    // read profileData.call_rate
                    profileDataCall_rate = profileData.getCall_rate();
                    // read profileData.skills
                    profileDataSkills = profileData.getSkills();
                    // read profileData.category
                    profileDataCategory = profileData.getCategory();
                    // read profileData.description
                    profileDataDescription = profileData.getDescription();
                    // read profileData.full_name
                    profileDataFull_name = profileData.getFull_name();
                    // read profileData.languages
                    profileDataLanguages = profileData.getLanguages();
                    // read profileData.experience
                    profileDataExperience = profileData.getExperience();
                }


                // read profileData.chat_rate == null
                profileDataChat_rateEmpty = (profileDataChat_rate) == (null);
                // read profileData.chat_rate + " ₹/min"
                profileDataChatRatePerMin = profileDataChat_rate + " ₹/min";
                // read profileData.call_rate == null
                profileDataCallRateEmpty = (profileDataCall_rate) == (null);
                // read profileData.call_rate + " ₹/min"
                profileDataCallRatePerMin = profileDataCall_rate + " ₹/min";
                // read profileData.skills == null
                profileDataSkillsEmpty = (profileDataSkills) == (null);
                // read profileData.category == null
                profileDataCategoryEmpty = (profileDataCategory) == (null);
                // read profileData.description == null
                profileDataDescriptionEmpty = (profileDataDescription) == (null);
                // read profileData.full_name == null
                profileDataFull_nameEmpty = (profileDataFull_name) == (null);
                // read profileData.languages == null
                profileDataLanguagesEmpty = (profileDataLanguages) == (null);
                // read profileData.experience == null
                profileDataExperienceEmpty = (profileDataExperience) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(profileDataChat_rateEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(profileDataCallRateEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(profileDataSkillsEmpty) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(profileDataCategoryEmpty) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(profileDataDescriptionEmpty) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(profileDataFull_nameEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(profileDataLanguagesEmpty) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(profileDataExperienceEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // a null value counts as empty, otherwise compare with ""
                profileDataChat_rateEmpty = profileDataChat_rateEmpty || profileDataChat_rate.equals("");
                // The || skips equals when the value is null. For example, a call_rate of "" makes
                // the flag true and the call-cost container goes GONE, while " " counts as
                // non-empty and stays VISIBLE.
                profileDataCallRateEmpty = profileDataCallRateEmpty || profileDataCall_rate.equals("");
                profileDataSkillsEmpty = profileDataSkillsEmpty || profileDataSkills.equals("");
                profileDataCategoryEmpty = profileDataCategoryEmpty || profileDataCategory.equals("");
                profileDataDescriptionEmpty = profileDataDescriptionEmpty || profileDataDescription.equals("");
                profileDataFull_nameEmpty = profileDataFull_nameEmpty || profileDataFull_name.equals("");
                profileDataLanguagesEmpty = profileDataLanguagesEmpty || profileDataLanguages.equals("");
                profileDataExperienceEmpty = profileDataExperienceEmpty || profileDataExperience.equals("");

                // read profileData.chat_rate.empty ? View.GONE : View.VISIBLE
                profileDataChat_rateEmptyViewGONEViewVISIBLE = ((profileDataChat_rateEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read profileData.skills.empty ? View.GONE : View.VISIBLE
                profileDataSkillsEmptyViewGONEViewVISIBLE = ((profileDataSkillsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read profileData.category.empty ? View.GONE : View.VISIBLE
                profileDataCategoryEmptyViewGONEViewVISIBLE = ((profileDataCategoryEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read profileData.languages.empty ? View.GONE : View.VISIBLE
                profileDataLanguagesEmptyViewGONEViewVISIBLE = ((profileDataLanguagesEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read profileData.full_name.empty ? View.GONE : View.VISIBLE
                profileDataFull_nameEmptyViewGONEViewVISIBLE = ((profileDataFull_nameEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read profileData.experience.empty ? View.GONE : View.VISIBLE
                profileDataExperienceEmptyViewGONEViewVISIBLE = ((profileDataExperienceEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read profileData.call_rate.empty ? View.GONE : View.VISIBLE
                profileDataCallRateEmptyViewGONEViewVISIBLE = ((profileDataCallRateEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read profileData.description.empty ? View.GONE : View.VISIBLE
                profileDataDescriptionEmptyViewGONEViewVISIBLE = ((profileDataDescriptionEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read profileData.description == null ? null : profileData.description.replace("\n", "")
                profileDataDescriptionEmptyTxtDescriptionAndroidStringNullReplaceProfileDataDescriptionRegexN = ((profileDataDescription) == (null)) ? (null) : (profileDataDescription.replace("\n", ""));
                // read profileData.full_name == null ? null : profileData.full_name.replace("\n", "")
                profileDataFull_nameEmptyTxtProfileNameAndroidStringNullReplaceProfileDataFull_nameRegexN = ((profileDataFull_name) == (null)) ? (null) : (profileDataFull_name.replace("\n", ""));
        }

        // Same mask as the compute block, so a pass with no dirty bits touches no view.
        if ((dirtyFlags & 0x3L) != 0) {

            // Some results drive two views: chipGroupExpertise and txtExpertise both follow
            // category, and txtExperience and txtExperienceTxt both follow experience.
            this.chipGroupExpertise.setVisibility(profileDataCategoryEmptyViewGONEViewVISIBLE);
            this.constraintCallCost.setVisibility(profileDataCallRateEmptyViewGONEViewVISIBLE);
            this.constraintChatCost.setVisibility(profileDataChat_rateEmptyViewGONEViewVISIBLE);
            // Description and name are shown with line breaks removed, for example
            // "Vedic\nastrology" becomes "Vedicastrology"; a null value is passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expandableTextView, profileDataDescriptionEmptyTxtDescriptionAndroidStringNullReplaceProfileDataDescriptionRegexN);
            // Rates get a fixed suffix: a call_rate of "20" shows "20 ₹/min". A null rate is
            // concatenated too and yields the text "null ₹/min", while visibility for that case
            // comes separately from the emptiness test on constraintCallCost.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, profileDataCallRatePerMin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, profileDataChatRatePerMin);
            this.txtDescription.setVisibility(profileDataDescriptionEmptyViewGONEViewVISIBLE);
            this.txtExperience.setVisibility(profileDataExperienceEmptyViewGONEViewVISIBLE);
            // The experience text is set exactly as read; only its visibility depends on the
            // emptiness test.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtExperienceTxt, profileDataExperience);
            this.txtExperienceTxt.setVisibility(profileDataExperienceEmptyViewGONEViewVISIBLE);
            this.txtExpertise.setVisibility(profileDataCategoryEmptyViewGONEViewVISIBLE);
            this.txtLanguage.setVisibility(profileDataLanguagesEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtProfileName, profileDataFull_nameEmptyTxtProfileNameAndroidStringNullReplaceProfileDataFull_nameRegexN);
            this.txtProfileName.setVisibility(profileDataFull_nameEmptyViewGONEViewVISIBLE);
            // The rating has neither an emptiness test nor a visibility change; it is passed
            // through exactly as read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtProfileRating, profileDataOverall_rating);
            // Skills only decides whether txtSkills is visible; the skills string itself is not
            // written to any view here.
            this.txtSkills.setVisibility(profileDataSkillsEmptyViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profileData
        flag 1 (0x2L): variable _all
    flag mapping end*/
}
