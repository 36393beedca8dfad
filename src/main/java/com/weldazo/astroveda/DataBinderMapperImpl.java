/*
 * Turns a layout resource id and an inflated view into the typed binding object for that layout,
 * and maps between layout tags, layout ids and property names. INTERNAL_LAYOUT_ID_LOOKUP converts
 * a resource id into a dense local id from 1 to 30. getDataBinder switches on that local id,
 * checks the root view's tag against the exact string expected for that layout, and builds the
 * matching binding class. getLayoutId works the other way, from a tag string back to a resource
 * id, through InnerLayoutIdLookup. The two nested holder classes and the static block are
 * read-only tables filled once during class initialization, so every method depends only on its
 * arguments and those tables.
 */
package com.weldazo.astroveda;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldazo.astroveda.databinding.ActivityAstrologerEarningsBindingImpl;
import com.weldazo.astroveda.databinding.ActivityAstrologerProfileBindingImpl;
import com.weldazo.astroveda.databinding.ActivityDataBindingBindingImpl;
import com.weldazo.astroveda.databinding.ActivityHoroscopeViewBindingImpl;
import com.weldazo.astroveda.databinding.ActivityProfileViewBindingImpl;
import com.weldazo.astroveda.databinding.ActivitySupportBindingImpl;
import com.weldazo.astroveda.databinding.ActivityTwilioChatBindingImpl;
import com.weldazo.astroveda.databinding.ActivityWalletRechargeBindingImpl;
import com.weldazo.astroveda.databinding.ActivityWalletViewBindingImpl;
import com.weldazo.astroveda.databinding.AstrologerProfileViewBindingImpl;
import com.weldazo.astroveda.databinding.AstrologerSupportBindingImpl;
import com.weldazo.astroveda.databinding.EditProfileActivityBindingImpl;
import com.weldazo.astroveda.databinding.FragmentAstrologersCallBindingImpl;
import com.weldazo.astroveda.databinding.FragmentAstrologersChatBindingImpl;
import com.weldazo.astroveda.databinding.FragmentCallAstrologersListBindingImpl;
import com.weldazo.astroveda.databinding.FragmentDailyInsightsBindingImpl;
import com.weldazo.astroveda.databinding.FragmentHistoryListBindingImpl;
import com.weldazo.astroveda.databinding.FragmentHoroscopeBindingImpl;
import com.weldazo.astroveda.databinding.FragmentHoroscopeViewBindingImpl;
import com.weldazo.astroveda.databinding.FragmentMarriagePredictorBindingImpl;
import com.weldazo.astroveda.databinding.FragmentMarriagePredictorReportBindingImpl;
import com.weldazo.astroveda.databinding.FragmentPartnerDetailBindingImpl;
import com.weldazo.astroveda.databinding.FragmentProfileBindingImpl;
import com.weldazo.astroveda.databinding.FragmentVedictoolsBindingImpl;
import com.weldazo.astroveda.databinding.FragmentWealthMeterBindingImpl;
import com.weldazo.astroveda.databinding.FragmentWealthReportBindingImpl;
import com.weldazo.astroveda.databinding.FragmentWelcomeBindingImpl;
import com.weldazo.astroveda.databinding.PaymentSuccessfulLayoutBindingImpl;
import com.weldazo.astroveda.databinding.ReferralLayoutBindingImpl;
import com.weldazo.astroveda.databinding.RewardLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in four places that must agree: a LAYOUT_ constant, a put in the static
 * block, a case in the single-view getDataBinder with its tag string, and an entry in
 * InnerLayoutIdLookup. Adding or renaming a layout means updating all four, or lookups fail with
 * null, 0 or an IllegalArgumentException.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 with no gaps and no repeats, because 0 is what SparseIntArray.get returns
   * for a missing key; a layout given local id 0 could never be told apart from an unknown one.
   */
  private static final int LAYOUT_ACTIVITYASTROLOGEREARNINGS = 1;

  private static final int LAYOUT_ACTIVITYASTROLOGERPROFILE = 2;

  private static final int LAYOUT_ACTIVITYDATABINDING = 3;

  private static final int LAYOUT_ACTIVITYHOROSCOPEVIEW = 4;

  private static final int LAYOUT_ACTIVITYPROFILEVIEW = 5;

  private static final int LAYOUT_ACTIVITYSUPPORT = 6;

  private static final int LAYOUT_ACTIVITYTWILIOCHAT = 7;

  private static final int LAYOUT_ACTIVITYWALLETRECHARGE = 8;

  private static final int LAYOUT_ACTIVITYWALLETVIEW = 9;

  private static final int LAYOUT_ASTROLOGERPROFILEVIEW = 10;

  private static final int LAYOUT_ASTROLOGERSUPPORT = 11;

  private static final int LAYOUT_EDITPROFILEACTIVITY = 12;

  private static final int LAYOUT_FRAGMENTASTROLOGERSCALL = 13;

  private static final int LAYOUT_FRAGMENTASTROLOGERSCHAT = 14;

  private static final int LAYOUT_FRAGMENTCALLASTROLOGERSLIST = 15;

  private static final int LAYOUT_FRAGMENTDAILYINSIGHTS = 16;

  private static final int LAYOUT_FRAGMENTHISTORYLIST = 17;

  private static final int LAYOUT_FRAGMENTHOROSCOPE = 18;

  private static final int LAYOUT_FRAGMENTHOROSCOPEVIEW = 19;

  private static final int LAYOUT_FRAGMENTMARRIAGEPREDICTOR = 20;

  private static final int LAYOUT_FRAGMENTMARRIAGEPREDICTORREPORT = 21;

  private static final int LAYOUT_FRAGMENTPARTNERDETAIL = 22;

  private static final int LAYOUT_FRAGMENTPROFILE = 23;

  private static final int LAYOUT_FRAGMENTVEDICTOOLS = 24;

  private static final int LAYOUT_FRAGMENTWEALTHMETER = 25;

  private static final int LAYOUT_FRAGMENTWEALTHREPORT = 26;

  private static final int LAYOUT_FRAGMENTWELCOME = 27;

  private static final int LAYOUT_PAYMENTSUCCESSFULLAYOUT = 28;

  private static final int LAYOUT_REFERRALLAYOUT = 29;

  private static final int LAYOUT_REWARDLAYOUT = 30;

  /**
   * The capacity of 30 matches the number of puts below; a larger count still works, since
   * SparseIntArray grows as needed.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Keys are R.layout resource ids and values are the local constants above, so the switch in
    // getDataBinder can use small compile-time case labels instead of resource ids.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_astrologer_earnings, LAYOUT_ACTIVITYASTROLOGEREARNINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_astrologer_profile, LAYOUT_ACTIVITYASTROLOGERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_data_binding, LAYOUT_ACTIVITYDATABINDING);
    // The resource name ends in an underscore, and its expected tag, built as "layout/" + name +
    // "_0", is "layout/activity_horoscope_view__0" with two underscores; the case below and
    // InnerLayoutIdLookup both use that doubled form.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_horoscope_view_, LAYOUT_ACTIVITYHOROSCOPEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_view, LAYOUT_ACTIVITYPROFILEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_support, LAYOUT_ACTIVITYSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_twilio_chat, LAYOUT_ACTIVITYTWILIOCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_recharge, LAYOUT_ACTIVITYWALLETRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_view, LAYOUT_ACTIVITYWALLETVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.astrologer_profile_view, LAYOUT_ASTROLOGERPROFILEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.astrologer_support, LAYOUT_ASTROLOGERSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_profile_activity, LAYOUT_EDITPROFILEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_astrologers_call, LAYOUT_FRAGMENTASTROLOGERSCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_astrologers_chat, LAYOUT_FRAGMENTASTROLOGERSCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_call_astrologers_list, LAYOUT_FRAGMENTCALLASTROLOGERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_daily_insights, LAYOUT_FRAGMENTDAILYINSIGHTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_list, LAYOUT_FRAGMENTHISTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_horoscope, LAYOUT_FRAGMENTHOROSCOPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_horoscope_view, LAYOUT_FRAGMENTHOROSCOPEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_marriage_predictor, LAYOUT_FRAGMENTMARRIAGEPREDICTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_marriage_predictor_report, LAYOUT_FRAGMENTMARRIAGEPREDICTORREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_partner_detail, LAYOUT_FRAGMENTPARTNERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vedictools, LAYOUT_FRAGMENTVEDICTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wealth_meter, LAYOUT_FRAGMENTWEALTHMETER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wealth_report, LAYOUT_FRAGMENTWEALTHREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_successful_layout, LAYOUT_PAYMENTSUCCESSFULLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.referral_layout, LAYOUT_REFERRALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reward_layout, LAYOUT_REWARDLAYOUT);
  }

  /**
   * Builds the binding for a layout that has a single root view, or returns null when the layout
   * id is not in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id not in the table yields 0 here, which the check below treats as "not handled
    // by this mapper".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts go on to the tag check, so for an unknown id a view without a tag leads
    // to null rather than an exception.
    if(localizedLayoutId > 0) {
      // The root view's tag identifies which layout file variant was inflated, and it has to match
      // the expected string before a binding is created.
      final Object tag = view.getTag();
      // A missing tag on a known layout is an error, not a null return, because the caller asked
      // for a layout this mapper does handle.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with equals on a string literal, so the tag must match exactly,
      // including the "layout/" prefix and the "_0" suffix; a match constructs the binding with
      // the given component and view, and any other tag throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYASTROLOGEREARNINGS: {
          // Example: layoutId R.layout.activity_astrologer_earnings gives local id 1, this case is
          // chosen, and a tag of "layout/activity_astrologer_earnings_0" returns a new
          // ActivityAstrologerEarningsBindingImpl.
          if ("layout/activity_astrologer_earnings_0".equals(tag)) {
            return new ActivityAstrologerEarningsBindingImpl(component, view);
          }
          // The exception message includes the tag actually received, which shows whether the view
          // came from a different layout or variant.
          throw new IllegalArgumentException("The tag for activity_astrologer_earnings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASTROLOGERPROFILE: {
          if ("layout/activity_astrologer_profile_0".equals(tag)) {
            return new ActivityAstrologerProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_astrologer_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDATABINDING: {
          if ("layout/activity_data_binding_0".equals(tag)) {
            return new ActivityDataBindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_data_binding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOROSCOPEVIEW: {
          // Compare this literal with the doubled underscore described at the put for
          // activity_horoscope_view_.
          if ("layout/activity_horoscope_view__0".equals(tag)) {
            return new ActivityHoroscopeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_horoscope_view_ is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILEVIEW: {
          if ("layout/activity_profile_view_0".equals(tag)) {
            return new ActivityProfileViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUPPORT: {
          if ("layout/activity_support_0".equals(tag)) {
            return new ActivitySupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_support is invalid. Received: " + tag);
        }
        // The tag string and the binding class follow the layout name activity_twilio_chat, like
        // every other case.
        case  LAYOUT_ACTIVITYTWILIOCHAT: {
          if ("layout/activity_twilio_chat_0".equals(tag)) {
            return new ActivityTwilioChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_twilio_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLETRECHARGE: {
          if ("layout/activity_wallet_recharge_0".equals(tag)) {
            return new ActivityWalletRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLETVIEW: {
          if ("layout/activity_wallet_view_0".equals(tag)) {
            return new ActivityWalletViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ASTROLOGERPROFILEVIEW: {
          if ("layout/astrologer_profile_view_0".equals(tag)) {
            return new AstrologerProfileViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for astrologer_profile_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ASTROLOGERSUPPORT: {
          if ("layout/astrologer_support_0".equals(tag)) {
            return new AstrologerSupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for astrologer_support is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITPROFILEACTIVITY: {
          if ("layout/edit_profile_activity_0".equals(tag)) {
            return new EditProfileActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_profile_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASTROLOGERSCALL: {
          if ("layout/fragment_astrologers_call_0".equals(tag)) {
            return new FragmentAstrologersCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_astrologers_call is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASTROLOGERSCHAT: {
          if ("layout/fragment_astrologers_chat_0".equals(tag)) {
            return new FragmentAstrologersChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_astrologers_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALLASTROLOGERSLIST: {
          if ("layout/fragment_call_astrologers_list_0".equals(tag)) {
            return new FragmentCallAstrologersListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_call_astrologers_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAILYINSIGHTS: {
          if ("layout/fragment_daily_insights_0".equals(tag)) {
            return new FragmentDailyInsightsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_daily_insights is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORYLIST: {
          if ("layout/fragment_history_list_0".equals(tag)) {
            return new FragmentHistoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOROSCOPE: {
          if ("layout/fragment_horoscope_0".equals(tag)) {
            return new FragmentHoroscopeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_horoscope is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOROSCOPEVIEW: {
          if ("layout/fragment_horoscope_view_0".equals(tag)) {
            return new FragmentHoroscopeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_horoscope_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARRIAGEPREDICTOR: {
          if ("layout/fragment_marriage_predictor_0".equals(tag)) {
            return new FragmentMarriagePredictorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_marriage_predictor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARRIAGEPREDICTORREPORT: {
          if ("layout/fragment_marriage_predictor_report_0".equals(tag)) {
            return new FragmentMarriagePredictorReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_marriage_predictor_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARTNERDETAIL: {
          if ("layout/fragment_partner_detail_0".equals(tag)) {
            return new FragmentPartnerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_partner_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVEDICTOOLS: {
          if ("layout/fragment_vedictools_0".equals(tag)) {
            return new FragmentVedictoolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vedictools is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEALTHMETER: {
          if ("layout/fragment_wealth_meter_0".equals(tag)) {
            return new FragmentWealthMeterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wealth_meter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEALTHREPORT: {
          if ("layout/fragment_wealth_report_0".equals(tag)) {
            return new FragmentWealthReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wealth_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELCOME: {
          if ("layout/fragment_welcome_0".equals(tag)) {
            return new FragmentWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTSUCCESSFULLAYOUT: {
          if ("layout/payment_successful_layout_0".equals(tag)) {
            return new PaymentSuccessfulLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_successful_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_REFERRALLAYOUT: {
          if ("layout/referral_layout_0".equals(tag)) {
            return new ReferralLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for referral_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_REWARDLAYOUT: {
          if ("layout/reward_layout_0".equals(tag)) {
            return new RewardLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reward_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id was unknown, since every case either returns a binding or
    // throws; null means this mapper has no binding for the id.
    return null;
  }

  /**
   * Variant for layouts inflated as several root views; it shares INTERNAL_LAYOUT_ID_LOOKUP with
   * the single-view method but reads the tag from the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The guard comes before views[0] is read, so a null or empty array returns null instead of
    // throwing an index or null-pointer error.
    if(views == null || views.length == 0) {
      return null;
    }
    // As in the single-view method, a missing key yields 0 and skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; tags on the other views in the array are not read
      // here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case labels, so a known layout with a non-null tag falls through to
      // return null.
      switch(localizedLayoutId) {
      }
    }
    // Null is returned for an empty array, for an unknown layout id, and for a known layout whose
    // first view has a tag.
    return null;
  }

  /**
   * Maps a layout tag string back to its R.layout resource id, returning 0 for a null tag or for a
   * tag that is not in the table.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null check is made here and not left to the map, so that null input gives the same 0 as an
    // unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_profile_0" returns R.layout.fragment_profile, while
    // "layout/fragment_profile_1" or "fragment_profile_0" are not keys and give 0, because
    // matching is on the whole string.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test is needed before unboxing, since auto-unboxing a null Integer would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name stored for a numeric binding id, or null when the id has no entry,
   * since SparseArray.get gives null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Example: localId 7 returns "onClicks", localId 0 returns "_all", and localId 10 or any
    // negative id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers this one relies on: a single mapper from the androidx base adapters
   * package, created fresh on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single add that follows; it is a sizing hint only, not a
    // limit.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table from numeric binding ids to property names in its own static nested class, so
   * the table is filled on the first call to convertBrIdToString rather than when
   * DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys 0 to 9 are dense, and the capacity of 10 equals the number of puts in the block below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Id 0 is bound to "_all", and it is kept apart from the named properties at ids 1 to 9.
      sKeys.put(0, "_all");
      sKeys.put(1, "EditProfileViewModel");
      // "ProfileData" here and "profileData" at id 8 differ only in case and are separate keys
      // with separate ids; the same holds for "TestingData" and "testingData".
      sKeys.put(2, "ProfileData");
      sKeys.put(3, "RechargeViewModel");
      sKeys.put(4, "SupportViewModel");
      sKeys.put(5, "TestingData");
      sKeys.put(6, "WalletViewModel");
      sKeys.put(7, "onClicks");
      sKeys.put(8, "profileData");
      sKeys.put(9, "testingData");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: each key is the exact tag string that a case there
   * accepts, and each value is the resource id that INTERNAL_LAYOUT_ID_LOOKUP maps to the same
   * layout's local id. Like InnerBrLookup, it is filled when getLayoutId first reads it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 30 is below what HashMap needs to store 30 entries without a resize
     * under the default load factor, so the map may resize once while it is filled; lookups give
     * the same results either way.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      // Every key here must be spelled exactly like the literal in the matching getDataBinder
      // case; if one side changes alone, getLayoutId and getDataBinder disagree about whether a
      // tag is valid.
      sKeys.put("layout/activity_astrologer_earnings_0", R.layout.activity_astrologer_earnings);
      sKeys.put("layout/activity_astrologer_profile_0", R.layout.activity_astrologer_profile);
      sKeys.put("layout/activity_data_binding_0", R.layout.activity_data_binding);
      // This key keeps the doubled underscore, matching the case for activity_horoscope_view_ in
      // getDataBinder.
      sKeys.put("layout/activity_horoscope_view__0", R.layout.activity_horoscope_view_);
      sKeys.put("layout/activity_profile_view_0", R.layout.activity_profile_view);
      sKeys.put("layout/activity_support_0", R.layout.activity_support);
      sKeys.put("layout/activity_twilio_chat_0", R.layout.activity_twilio_chat);
      sKeys.put("layout/activity_wallet_recharge_0", R.layout.activity_wallet_recharge);
      sKeys.put("layout/activity_wallet_view_0", R.layout.activity_wallet_view);
      sKeys.put("layout/astrologer_profile_view_0", R.layout.astrologer_profile_view);
      sKeys.put("layout/astrologer_support_0", R.layout.astrologer_support);
      sKeys.put("layout/edit_profile_activity_0", R.layout.edit_profile_activity);
      sKeys.put("layout/fragment_astrologers_call_0", R.layout.fragment_astrologers_call);
      sKeys.put("layout/fragment_astrologers_chat_0", R.layout.fragment_astrologers_chat);
      sKeys.put("layout/fragment_call_astrologers_list_0", R.layout.fragment_call_astrologers_list);
      sKeys.put("layout/fragment_daily_insights_0", R.layout.fragment_daily_insights);
      sKeys.put("layout/fragment_history_list_0", R.layout.fragment_history_list);
      sKeys.put("layout/fragment_horoscope_0", R.layout.fragment_horoscope);
      sKeys.put("layout/fragment_horoscope_view_0", R.layout.fragment_horoscope_view);
      sKeys.put("layout/fragment_marriage_predictor_0", R.layout.fragment_marriage_predictor);
      sKeys.put("layout/fragment_marriage_predictor_report_0", R.layout.fragment_marriage_predictor_report);
      sKeys.put("layout/fragment_partner_detail_0", R.layout.fragment_partner_detail);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_vedictools_0", R.layout.fragment_vedictools);
      sKeys.put("layout/fragment_wealth_meter_0", R.layout.fragment_wealth_meter);
      sKeys.put("layout/fragment_wealth_report_0", R.layout.fragment_wealth_report);
      sKeys.put("layout/fragment_welcome_0", R.layout.fragment_welcome);
      sKeys.put("layout/payment_successful_layout_0", R.layout.payment_successful_layout);
      sKeys.put("layout/referral_layout_0", R.layout.referral_layout);
      sKeys.put("layout/reward_layout_0", R.layout.reward_layout);
    }
  }
}
