/*
 * Shows an astrologer's own profile with editable language, skill and category chips, pages in
 * customer reviews as the user scrolls, and lets the user replace the profile or cover picture.
 * onCreate reads the stored login JSON from prefs and sends the first profile request through
 * getProfileDetailsObserver. Each successful response goes to updateUI, which fills the chips,
 * appends reviews and, when the response carries a lastEvaluatedKey, stores a new request that the
 * scroll listener sends at the bottom of the page. The image flow runs permission check, then
 * gallery pick or camera capture, then crop, then compressImage and base64 encoding, then upload,
 * then updateProfileCoverImage, which writes the new URLs back into the stored login JSON. The
 * flags isSecondCall and isBottomCalled, image_type, astrologerProfileRequestBean and
 * customerReviewsData are shared between these steps.
 */
package com.weldazo.astroveda.astrologer.view

import android.Manifest
import android.app.Activity
import android.app.Fragment
import android.app.FragmentTransaction
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.gson.Gson
import com.weldazo.astroveda.R
import com.weldazo.astroveda.astrologer.model.ProfileCoverUpdateResponseBean
import com.weldazo.astroveda.astrologer.viewModel.ExpertEditProfileViewModel
import com.weldazo.astroveda.databinding.AstrologerProfileViewBinding
import com.weldazo.astroveda.user.data.bean.AstrologerDataBean
import com.weldazo.astroveda.user.data.bean.AstrologerProfileRequestBean
import com.weldazo.astroveda.user.data.bean.CustomerReviewsDataa
import com.weldazo.astroveda.user.data.bean.LoginResponseBean
import com.weldazo.astroveda.user.data.bean.lastEvaluatedKey
import com.weldazo.astroveda.user.data.network.ApiHelper
import com.weldazo.astroveda.user.data.network.RetrofitBuilder
import com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueLightTextView
import com.weldazo.astroveda.user.view.customTextView.EnglishGrotesqueMediumTextView
import com.weldazo.astroveda.user.view.profileModule.ProfileFragment
import com.weldazo.astroveda.user.viewModel.ViewModelFactory
import com.weldazo.astroveda.util.GlideApp
import com.weldazo.astroveda.util.Status
import com.weldazo.astroveda.util.Utility
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView

import de.hdodenhof.circleimageview.CircleImageView

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * Its state lives in fields rather than in saved instance state, so a recreated activity starts
 * again from the first page and an empty image_type.
 */
class AstrologerProfileViewActivity : AppCompatActivity() {
	lateinit var binding : AstrologerProfileViewBinding
	lateinit var viewModelEdit : ExpertEditProfileViewModel
	lateinit var obj: LoginResponseBean
	/**
	 * Created on first use; its loginResponse JSON string is read in onCreate and in the image
	 * flow, and rewritten after an image upload and after a profile submit.
	 */
	val prefs by lazy { AstrologerProfilePrefsFactory() }
	private val EXTERNAL_STORAGE_REQUEST_CODE = 101
	private val CAMERA_REQUEST_CODE = 303
	lateinit var astrologerProfileRequestBean: AstrologerProfileRequestBean
	/**
	 * A comma-joined record of the category chip labels already on screen, for example
	 * ",Love,Career". addCategory compares against it case-insensitively by substring, so any
	 * label contained in an earlier one also counts as present.
	 */
	var categoriesAddedToScreen : String = ""
	private val IMAGE_PICK_CODE = 1000;
	private val CLICK_IMAGE_CODE = 2000;
	/**
	 * Either "cover" or "profile". It is set before setupPermissions, and read after the
	 * permission result and the crop result to pick the flow and the old file name to send.
	 */
	var image_type = ""
	/**
	 * Both are filled in onCreate, and deviceWidth sets the maximum crop width, for example 1080
	 * gives 1080000.
	 */
	var deviceWidth: Int = 0
	var deviceHeight: Int = 0
	lateinit var encodedImage: String
	lateinit var imagepath: String
	/**
	 * Holds every review page received so far; updateUI checks isInitialized before appending the
	 * next page to it.
	 */
	lateinit var customerReviewsData: List<CustomerReviewsDataa>
	private lateinit var astrologerProfileAdapter : AstrologerReviewsAdapter
	/**
	 * False until updateUI handles a first page that is empty or has a next key. Once true,
	 * LOADING shows only the small pagination spinner, updateUI skips parsing chips and rebuilding
	 * the choice chips, and the empty-input and duplicate snackbars are suppressed.
	 */
	var isSecondCall : Boolean = false
	/**
	 * Limits the scroll listener to one request per page. It is set when a request is sent,
	 * cleared on ERROR or when a new key arrives, and left true after the last page so no further
	 * requests go out.
	 */
	var isBottomCalled : Boolean = false
	/**
	 * setupViewModel must run before any view lookup or request, because it creates viewModelEdit
	 * and swaps in the data-bound layout that the later findViewById calls resolve against.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// This layout is inflated again through DataBindingUtil in setupViewModel, and the bound
		// copy is the one that stays on screen.
		setContentView(R.layout.astrologer_profile_view)

		// The display size is read once here and used later only for crop limits.
		val displayMetrics = DisplayMetrics()
		this.windowManager.defaultDisplay.getMetrics(displayMetrics)
		deviceWidth = displayMetrics.widthPixels
		deviceHeight = displayMetrics.heightPixels

		val gson = Gson()
		// This local shadows the obj property. The scroll listener and the first request capture
		// this value, while the property is assigned in the image flows and by UpdateUiObserver.
		val obj : LoginResponseBean= gson.fromJson<LoginResponseBean>(prefs?.loginResponse, LoginResponseBean::class.java)

		Utility.initMixPanel(this)

		categoriesAddedToScreen = ""

		setupViewModel()
		val toolbar: Toolbar = findViewById(R.id.toolbar)
		setSupportActionBar(toolbar)

		val scrollView = findViewById<NestedScrollView>(R.id.scrollAstroProfile)

		// Loads the next page of reviews once the bottom of the scroll view is reached
		scrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
			override fun onScrollChange(
				v: NestedScrollView,
				scrollX: Int,
				scrollY: Int,
				oldScrollX: Int,
				oldScrollY: Int
			) {
				Log.i("scroll_tag", "BOTTOM SCROLL")
				// A guard for a scroll view that has no child yet, since the bottom check below
				// needs the last child's height.
				if (v.getChildAt(v.childCount - 1) != null) {
					// The bottom is reached when the scroll offset covers the content height minus
					// the viewport. For example, 3000 px of content in a 1200 px view fires at
					// scrollY >= 1800, and only while scrolling down.
					if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight &&
						scrollY > oldScrollY) {
						if (!isBottomCalled) {
							isBottomCalled = true
							Log.i("scroll_tag", "BOTTOM SCROLL")
							// Sends whatever request updateUI last stored, which carries the
							// lastEvaluatedKey of the previous page.
							getProfileDetailsObserver(obj, astrologerProfileRequestBean)
						}
					}
				}
			}
		})

		// The first request has no key, so the server returns the first page of reviews.
		val astrologerId = obj.login_detail.user_id
		astrologerProfileRequestBean = AstrologerProfileRequestBean("astrologer_by_id",astrologerId)
		getProfileDetailsObserver(obj, astrologerProfileRequestBean)
	}

	/**
	 * Builds the view model with the Retrofit-backed ApiHelper, binds it to the layout as
	 * profileData, and starts the animated loader inside the full-screen progress overlay.
	 */
	private fun setupViewModel() {
		val factory = ViewModelFactory(ApiHelper(apiService = RetrofitBuilder.apiService))
		viewModelEdit =
			ViewModelProviders.of(this, factory).get(ExpertEditProfileViewModel::class.java)

		binding =
			DataBindingUtil.setContentView(this, R.layout.astrologer_profile_view)
		binding.lifecycleOwner = this
		binding.profileData = viewModelEdit

		val request = Glide.with(this)
			.load(R.raw.loader_gif)
			.apply(RequestOptions())
		request.into(object : DrawableImageViewTarget(binding.llProgressBar.findViewById<AppCompatImageView>(R.id.custom_loader)) {
			override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
				super.onResourceReady(resource, transition)
			}
		})
	}

	/**
	 * Each call asks the view model for a LiveData and attaches a new observer tied to this
	 * activity's lifecycle. Status drives the spinners, and only SUCCESS with non-null data
	 * reaches updateUI, together with the login bean passed in.
	 */
	private fun getProfileDetailsObserver(obj: LoginResponseBean?, astrologerProfileRequests: AstrologerProfileRequestBean) {
		viewModelEdit.getProfileData(
			astrologerProfileRequests
		).observe(
			this,
			Observer {
				it?.let { resource ->
					when (resource.status) {
						Status.SUCCESS -> {
							findViewById<View>(R.id.llProgressBar).visibility = View.GONE
							resource.data?.let { data ->
								updateUI(data, obj)
							}
						}
						Status.ERROR -> {
							findViewById<View>(R.id.llProgressBar).visibility = View.GONE
							findViewById<ProgressBar>(R.id.paginationProgress).visibility = View.GONE
							// Clearing the flag lets the next bottom scroll retry the same
							// request.
							isBottomCalled = false
						}
						Status.LOADING -> {
							// A later page shows the small spinner under the list, while the first
							// load covers the screen with the overlay.
							if (isSecondCall) {
								findViewById<ProgressBar>(R.id.paginationProgress).visibility =
									View.VISIBLE
							} else {
								findViewById<View>(R.id.llProgressBar).visibility = View.VISIBLE
							}
							findViewById<AppCompatTextView>(R.id.pbText).visibility = View.GONE
						}
					}
				}
			}
		)
	}

	/**
	 * Pushes the response into the view model, then builds the screen from it. Only the first
	 * response is parsed into chips. For example, "Hindi, English,null" becomes the chips Hindi
	 * and English, and later pages leave the three lists empty so no chips are repeated.
	 */
	private fun updateUI(astrologerResponse: AstrologerDataBean, obj: LoginResponseBean?) {
		viewModelEdit.updateProfileData(astrologerResponse)
		var languages: List<String> = ArrayList()
		if (!isSecondCall) {
			if (astrologerResponse.astrologer_detail?.languages != null) {
				languages = astrologerResponse.astrologer_detail?.languages!!.split(",").map { it.trim() }.filter {  it!="null" }
			}
		}

		var skills: List<String> = ArrayList()
		if (!isSecondCall) {
			if (astrologerResponse.astrologer_detail?.skills != null) {
				skills = astrologerResponse.astrologer_detail?.skills!!.split(",").map { it.trim() }.filter {  it!="null" }
			}
		}

		var category: List<String> = ArrayList()
		if (!isSecondCall) {
			if (astrologerResponse.astrologer_detail?.category != null) {
				category = astrologerResponse.astrologer_detail?.category!!.split(",").map { it.trim() }.filter {  it != "null" }
			}
		}

		// A fixed choice of five categories; each becomes a tappable chip in the choose group, and
		// tapping it adds that category to the expertise group.
		var allCategories : String = "health, business, love, marriage, career"
		val list = allCategories.split(",").map { it.trim() }
		for (item in list) {
			if (item != "" && !isSecondCall!!) {
				addChoseCategories(item)
			}
		}

		// isFirstTime is true here, so the chip is only shown and the view model's string, which
		// already holds these values, is left unchanged.
		for (item in languages) {
			if (item != "") {
				addLanguage(item, true)
			}
		}

		for (item in skills) {
			if (item != "") {
				addSkill(item, true)
			}
		}

		for (item in category) {
			if (item != "") {
				addCategory(item, true)
			}
		}

		// Listeners are reassigned on every response, and setOnClickListener replaces the previous
		// one, so each button keeps a single handler.
		findViewById<EnglishGrotesqueLightTextView>(R.id.txtLanguageAdd).setOnClickListener {
			val txtLanguage = findViewById<AppCompatEditText>(R.id.editLanguages).text.toString()
			addLanguage(txtLanguage, false)
			findViewById<AppCompatEditText>(R.id.editLanguages).setText("")
		}

		findViewById<EnglishGrotesqueLightTextView>(R.id.txtSkillsAdd).setOnClickListener {
			val txtSkill = findViewById<AppCompatEditText>(R.id.editSkills).text.toString()
			addSkill(txtSkill, false)
			findViewById<AppCompatEditText>(R.id.editSkills).setText("")
		}

		findViewById<AppCompatButton>(R.id.btnSubmit).setOnClickListener(UpdateUiClickListener(this, obj!!))

		findViewById<AppCompatImageView>(R.id.imgEditProfile).setOnClickListener {
			image_type = "cover"
			setupPermissions()
		}

		// Each call builds a fresh adapter, so the full accumulated review list is handed to
		// addReviews below rather than only the new page.
		initRecyclerView()

		// An empty first page hides the reviews section and sets isSecondCall, so the LOADING state of
		// any later call shows only the pagination spinner.
		if (astrologerResponse.customer_review.size == 0 && !isSecondCall) {
			findViewById<RecyclerView>(R.id.astrologerRecylerReviews).visibility = View.GONE
			findViewById<EnglishGrotesqueMediumTextView>(R.id.txtReviews).visibility = View.GONE
			isSecondCall = true
			findViewById<ProgressBar>(R.id.paginationProgress).visibility = View.GONE
		} else {
			findViewById<RecyclerView>(R.id.astrologerRecylerReviews).visibility = View.VISIBLE
			findViewById<EnglishGrotesqueMediumTextView>(R.id.txtReviews).visibility = View.VISIBLE
			// plus returns a new list, so a first page of 10 followed by a second of 10 leaves 20
			// reviews here.
			if (this::customerReviewsData.isInitialized) {
				customerReviewsData = customerReviewsData.plus(astrologerResponse.customer_review)
			} else {
				customerReviewsData = astrologerResponse.customer_review
			}
			astrologerProfileAdapter.addReviews(customerReviewsData)
			astrologerProfileAdapter.notifyDataSetChanged()
			// A non-null key means more pages exist; its pk and sk are copied into a new key
			// object for the next request.
			if (astrologerResponse.lastEvaluatedKey != null) {
				isSecondCall = true
				var key = lastEvaluatedKey()
				key.pk = astrologerResponse.lastEvaluatedKey!!.pk
				key.sk = astrologerResponse.lastEvaluatedKey!!.sk
				val astrologerId = obj!!.login_detail.user_id
				astrologerProfileRequestBean = AstrologerProfileRequestBean("astrologer_by_id",astrologerId, key)
				Log.v("last_", astrologerProfileRequestBean.toString())
				// Re-arms the scroll listener so the next bottom scroll fetches the page just
				// described.
				isBottomCalled = false
				findViewById<ProgressBar>(R.id.paginationProgress).visibility = View.VISIBLE
			} else {
				findViewById<ProgressBar>(R.id.paginationProgress).visibility = View.GONE
				// Keeping the flag set after the last page stops the listener from sending further
				// requests.
				isBottomCalled = true
				Log.v("scroll_tag", "is last call--------------------")
			}
		}

		// Both pictures come from the stored login bean rather than from the profile response.
		Glide.with(this)
			.load(obj?.data?.profile_image)
			.placeholder(R.drawable.ic_placeholder_rounded)
			.into(findViewById<CircleImageView>(R.id.imgProfile))
		Glide.with(this)
			.load(obj?.data?.cover_image)
			.placeholder(R.drawable.default_bg_profile_cover)
			.into(findViewById<AppCompatImageView>(R.id.imgProfileBg))

		findViewById<AppCompatImageView>(R.id.imgAstrologerProfileBack).setOnClickListener {
			onBackPressed()
		}

		findViewById<RelativeLayout>(R.id.edit_profile_imagee).setOnClickListener {
			image_type = "profile"
			setupPermissions()
		}
	}

	/**
	 * Inflates a chip without attaching it (attachToRoot false) and then adds it to the choose
	 * group; tapping it hands the label to addCategory as a user edit.
	 */
	private fun addChoseCategories(categoryTxt : String) {
		if (categoryTxt != "" && categoryTxt.length > 0) {
			val categoryChip = (layoutInflater.inflate(
				R.layout.item_chip_profileview,
				findViewById<ChipGroup>(R.id.chipGroupChooseExpertise),
				false
			) as Chip).apply {
				text = categoryTxt
			}
			findViewById<ChipGroup>(R.id.chipGroupChooseExpertise).addView(categoryChip)
			categoryChip.setOnClickListener {
				addCategory(categoryChip.text.toString(), false)
			}
		}
	}


	/**
	 * Shows a closable chip for a category not yet on screen and records the label in
	 * categoriesAddedToScreen. A user edit also appends it to the view model's category string: a
	 * stored value of "health" becomes "health,love", and a null value becomes "null,love", whose
	 * "null" part updateUI drops when the data is loaded back.
	 */
	private fun addCategory(categoryTxt : String, isFirstTime : Boolean) {
		if (categoryTxt != "" && categoryTxt.length > 0) {
			if (!categoriesAddedToScreen.toLowerCase().contains(categoryTxt.toLowerCase())) {
				val chip = (layoutInflater.inflate(
					R.layout.item_chip_with_close_bg,
					findViewById<ChipGroup>(R.id.chipGroupExpertise),
					false
				) as Chip).apply {
					text = categoryTxt
				}
				findViewById<ChipGroup>(R.id.chipGroupExpertise).addView(chip)
				categoriesAddedToScreen = categoriesAddedToScreen + "," + categoryTxt
				if (!isFirstTime) {
					viewModelEdit.expertData?.value!!.category = "${viewModelEdit.expertData?.value!!.category},$categoryTxt"
				}
				chip.setOnCloseIconClickListener(CategoryChipClickListener(this, chip))
			} else {
				// The duplicate warning is shown only while isSecondCall is still false.
				if (!isSecondCall) {
					Utility.snackBar(findViewById<ConstraintLayout>(R.id.astrologerProfileParentLayout), "Category already added!")
				}
			}
		}
	}

	/**
	 * Sends the edited profile for the given user id. On success it stores the obj property, not
	 * the parameter, as the new login JSON, then opens AstrologerProfileActivity and finishes this
	 * screen.
	 */
	fun submitProfile(obj: LoginResponseBean) {
		viewModelEdit.updateProfileDetails(
			obj.login_detail.user_id
		).observe(
			this,
			Observer {
				it?.let { resource ->
					when (resource.status) {
						Status.SUCCESS -> {
							binding.llProgressBar.visibility = View.GONE
							prefs.loginResponse = Gson().toJson(this.obj)
							Toast.makeText(
								this,
								"Profile details updated successfully",
								Toast.LENGTH_SHORT
							).show()
							val intent =
								Intent(this, AstrologerProfileActivity::class.java)
							startActivity(intent)
							finish()
						}
						Status.ERROR -> {
							binding.llProgressBar.visibility = View.GONE
						}
						Status.LOADING -> {
							binding.llProgressBar.visibility = View.VISIBLE
						}
					}
				}
			}
		)
	}

	/**
	 * Shows the language with its first letter upper-cased, so "hindi" is shown as "Hindi", while
	 * a user edit appends the text as typed to the view model string. Empty input gives a
	 * snackbar, unless isSecondCall is true.
	 */
	private fun addLanguage(languageTxt : String, isFirstTime : Boolean) {
		if (languageTxt != "" && languageTxt.length > 0) {
			val chip = (layoutInflater.inflate(R.layout.item_chip_with_close, findViewById<ChipGroup>(R.id.chipGroupLanguage), false) as Chip).apply {
				text = languageTxt[0].toUpperCase() + languageTxt.substring(1)
			}
			findViewById<ChipGroup>(R.id.chipGroupLanguage).addView(chip)
			if (!isFirstTime) {
				viewModelEdit.expertData?.value!!.languages = "${viewModelEdit.expertData?.value!!.languages},$languageTxt"
			}
			chip.setOnCloseIconClickListener(LanguageChipClickListener(this, chip))
		} else {
			if (!isSecondCall) {
				Utility.snackBar(findViewById<ConstraintLayout>(R.id.astrologerProfileParentLayout), "Please enter Language")
			}
		}
	}

	/**
	 * Works like addLanguage, but for the skills group and the view model's skills string.
	 */
	private fun addSkill(skillTxt : String, isFirstTime : Boolean) {
		if (skillTxt != "" && skillTxt.length > 0) {
			val chip = (layoutInflater.inflate(R.layout.item_chip_with_close, findViewById<ChipGroup>(R.id.chipGroupSkills), false) as Chip).apply {
				text = skillTxt[0].toUpperCase() + skillTxt.substring(1)
			}
			findViewById<ChipGroup>(R.id.chipGroupSkills).addView(chip)
			if (!isFirstTime) {
				viewModelEdit.expertData?.value!!.skills = "${viewModelEdit.expertData?.value!!.skills},$skillTxt"
			}
			chip.setOnCloseIconClickListener(SkillChipClickListener(this, chip))
		} else {
			if (!isSecondCall!!) {
				Utility.snackBar(findViewById<ConstraintLayout>(R.id.astrologerProfileParentLayout), "Please enter Skill")
			}
		}
	}

	/**
	 * Attaches a vertical list with a new, empty adapter; updateUI fills it after each page.
	 */
	private fun initRecyclerView() {
		findViewById<RecyclerView>(R.id.astrologerRecylerReviews).apply {
			layoutManager = LinearLayoutManager(this@AstrologerProfileViewActivity)
			astrologerProfileAdapter = AstrologerReviewsAdapter(
				arrayListOf()
			)
			adapter = astrologerProfileAdapter
		}
	}

	/**
	 * Checks the storage read permission. Without it, the request result continues in
	 * onRequestPermissionsResult. With it, a cover picture goes straight to the gallery and a
	 * profile picture first opens the gallery-or-camera chooser.
	 */
	private fun setupPermissions() {
		val permission = ContextCompat.checkSelfPermission(
			this,
			Manifest.permission.READ_EXTERNAL_STORAGE)

		if (permission != PackageManager.PERMISSION_GRANTED) {
			Log.i("astrologer_profile", "Permission to record denied")
			makeRequest()
		} else {
			if (image_type == "cover") {
				val galleryIntent = Intent(Intent.ACTION_PICK)
				galleryIntent.type = "image/*"
				startActivityForResult(galleryIntent, IMAGE_PICK_CODE);
			} else {
				showAlert("Change profile picture")
			}
		}
	}

	/**
	 * Checks the camera permission, then chooses a capture path by API level. Above Android Q, the
	 * system camera writes into a temporary file shared through FileProvider and returns with
	 * CLICK_IMAGE_CODE. On lower levels, the crop library's own picker is started and its result
	 * arrives as a crop result.
	 */
	private fun setupCameraPermissions() {
		val permission = ContextCompat.checkSelfPermission(
			this,
			Manifest.permission.CAMERA)

		if (permission != PackageManager.PERMISSION_GRANTED) {
			Log.i("astrologer_profile", "Permission to record denied")
			ActivityCompat.requestPermissions(
				this,
				arrayOf(Manifest.permission.CAMERA),
				CAMERA_REQUEST_CODE
			)
		} else {
			if(Build.VERSION.SDK_INT> Build.VERSION_CODES.Q)
			{
				val i:Intent =  Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
				// This File is used as a directory, despite its name. createTempFile places a file
				// named from the given prefix, some generated characters and the given suffix
				// inside it.
				val photoDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyPhoto.jpg");
				if (!photoDir.exists())
					photoDir.mkdir();

				// The FileProvider authority is the package name plus ".provider", which has to
				// match a provider declared for this app or getUriForFile throws.
				val photo = File.createTempFile("MyPhoto", ".jpg", photoDir);
				image_to_laod_uri  = FileProvider.getUriForFile(this,
					this.getApplicationContext()
						.getPackageName() + ".provider",
					photo);
				i.putExtra(MediaStore.EXTRA_OUTPUT,
					image_to_laod_uri);

				i.addFlags(
					Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
				);
				startActivityForResult(i,CLICK_IMAGE_CODE);
			}
			else{
				CropImage.activity()
					.setGuidelines(CropImageView.Guidelines.ON)
					.setMaxCropResultSize(deviceWidth * 1000, 3000)
					.start(this)
			}
		}
	}

	/**
	 * Set just before the camera is launched, and read when CLICK_IMAGE_CODE returns, to crop the
	 * captured file.
	 */
	lateinit var image_to_laod_uri : Uri

	private fun makeRequest() {
		ActivityCompat.requestPermissions(
			this,
			arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
			EXTERNAL_STORAGE_REQUEST_CODE)
	}

	/**
	 * Continues the flow that was paused for a permission, repeating the same gallery, chooser or
	 * camera steps that the direct paths take once the permission is granted.
	 */
	override fun onRequestPermissionsResult(
		requestCode: Int,
		permissions: Array<out String>,
		grantResults: IntArray
	) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		// Each request asks for a single permission, so only the first result is checked; an empty
		// array, as after a cancelled request, counts as denied.
		val isPermissionGranted : Boolean = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED

		if (requestCode == EXTERNAL_STORAGE_REQUEST_CODE) {
			if (isPermissionGranted) {
				if (image_type == "cover") {
					val galleryIntent = Intent(Intent.ACTION_PICK)
					galleryIntent.type = "image/*"
					startActivityForResult(galleryIntent, IMAGE_PICK_CODE);
				} else {
					showAlert("Change profile picture")
				}
				Log.i("astrologer_profile", "Permission has been granted by user")
			} else {
				Log.i("astrologer_profile", "Permission has been denied by user")
			}
		} else if (requestCode == CAMERA_REQUEST_CODE) {
			if (isPermissionGranted) {
				if(Build.VERSION.SDK_INT> Build.VERSION_CODES.Q)
				{
					val i:Intent =  Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
					val photoDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyPhoto.jpg");
					if (!photoDir.exists())
						photoDir.mkdir();

					val photo = File.createTempFile("MyPhoto", ".jpg", photoDir);
					image_to_laod_uri  = FileProvider.getUriForFile(this,
						this.getApplicationContext()
							.getPackageName() + ".provider",
						photo);
					i.putExtra(MediaStore.EXTRA_OUTPUT,
						image_to_laod_uri);

					i.addFlags(
						Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
					);
					startActivityForResult(i, CLICK_IMAGE_CODE);
				}
				else{
					CropImage.activity()
						.setGuidelines(CropImageView.Guidelines.ON)
						.setMaxCropResultSize(deviceWidth * 1000, 3000)
						.start(this)
				}
			} else {
				Log.i("astrologer_profile", "Permission has been denied by user")
			}
		}
	}

	/**
	 * Opens the chooser dialog. Approve sends the user to the gallery, and deny goes through the
	 * camera permission check, with both keeping image_type as "profile".
	 */
	fun showAlert(title : String) {
		val dialogFragment = ChooseImageFragment.newInstance(
			title = title,
			description = "Choose image from gallery or click photo from camera!",
			approveText = "Choose from gallery",
			denielText = "Take Photo")

		dialogFragment.onApproveClick = { _ ->
			image_type = "profile"
			var galleryIntent =  Intent(Intent.ACTION_PICK)
			galleryIntent.type = "image/*"
			startActivityForResult(galleryIntent, IMAGE_PICK_CODE)
		}
		dialogFragment.onDenyClick = { _ ->
			image_type = "profile"
			setupCameraPermissions()
		}
		var fm = this.getFragmentManager()
		val transaction: FragmentTransaction? = fm?.beginTransaction()
		val prev: Fragment? = fm?.findFragmentByTag(ProfileFragment.TAG)
		if (prev != null) {
			if (transaction != null) {
				transaction.remove(prev)
			}
		}
		transaction?.addToBackStack(null)

		// The dialog is shown through the support fragment manager, under the same tag that is
		// looked up above.
		dialogFragment.show(supportFragmentManager, ProfileFragment.TAG)
	}

	/**
	 * Runs the image pipeline in three stages. A gallery pick or a camera capture is handed to the
	 * cropper, and the crop result is compressed, encoded and uploaded along with the old image's
	 * file name.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		if (requestCode == IMAGE_PICK_CODE){
			if (resultCode == Activity.RESULT_OK){
				try {
					// The crop result is capped at deviceWidth × 1000 wide by 3000 high, so with a
					// width of 1080 the limit is 1080000 × 3000.
					val crop = CropImage.activity(data?.data)
						.setGuidelines(CropImageView.Guidelines.ON)
						.setMaxCropResultSize(deviceWidth * 1000, 3000)
					crop.start(this)

				} catch (e: Exception) {
					e.printStackTrace()
				}
			}
		} else if (requestCode == CLICK_IMAGE_CODE) {
			if (resultCode == Activity.RESULT_OK) {
				try {
					try {
						// Crops the file written by the camera, found through the URI kept before
						// launch, since this result path does not read the returned intent.
						val crop = CropImage.activity(image_to_laod_uri)
							.setGuidelines(CropImageView.Guidelines.ON)
							.setMaxCropResultSize(deviceWidth * 1000, 3000)
						crop.start(this)

					} catch (e: Exception) {
						e.printStackTrace()
					}
				} catch (e : Exception) {
					e.printStackTrace()
					Log.v("astrologer_image_data", e.message.toString())
				}
			}
		}
		else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
			if (resultCode == RESULT_OK) {
				val result = CropImage.getActivityResult(data)
				val thumbnail =   compressImage(result.getUri().toString());
				Log.v("astrologer_image_data", ""+BitMapToString(thumbnail!!))
				// The "data:image/png;base64," prefix matches the PNG encoding used by
				// BitMapToString.
				val encodedImage = "data:image/png;base64," + BitMapToString(thumbnail!!)
				var imageName = ""
				binding.llProgressBar.visibility = View.VISIBLE
				val gson = Gson()
				// Reloading from prefs makes the obj property reflect the most recently stored
				// image URLs.
				obj = gson.fromJson<LoginResponseBean>(prefs?.loginResponse, LoginResponseBean::class.java)
				// The previous image's file name is sent so the server can replace it
				if (image_type == "profile") {
					val url = obj.data.profile_image
					if (url != null) {
						if (url != "" && url != " ") {
							// The file name is the last path segment, so a URL ending in
							// /images/old.jpg gives "old.jpg". An empty or single-space URL leaves
							// the name empty.
							val name = url.split("/")
							imageName = name.last()!!
							Log.v("astrologer_image_data", name.last()!!)
						}
					}
				} else if (image_type == "cover") {
					val url = obj.data.cover_image
					if (url != null) {
						if (url != "" && url != " ") {
							val name = url.split("/")
							imageName = name.last()!!
							Log.v("astrologer_image_data", name.last()!!)
						}
					}
				}
				updateAstrologerImage(
					obj.login_detail.user_id,
					image_type,
					"astrologer_image",
					imageName,
					encodedImage
				)
			}
		}
	}

	/**
	 * Encodes the bitmap as PNG bytes and then Base64.
	 */
	fun BitMapToString(bitmap: Bitmap): String {
		val baos = ByteArrayOutputStream()
		// PNG is lossless, so the quality value 90 is ignored.
		bitmap.compress(Bitmap.CompressFormat.PNG, 90, baos)
		val b = baos.toByteArray()
		// NO_WRAP leaves out line breaks, so the string can be appended directly to the data URI
		// prefix.
		return Base64.encodeToString(b, Base64.NO_WRAP)
	}

	/**
	 * Sends the encoded image through the view model and observes the result. SUCCESS passes the
	 * response to updateProfileCoverImage, which hides the overlay later, while ERROR hides it at
	 * once.
	 */
	private fun updateAstrologerImage(
		user_id: String,
		image_type: String,
		api_type: String,
		image_name: String,
		encodedImage: String) {
		viewModelEdit.updateAstrologerImage(
			user_id,
			image_type,
			api_type,
			image_name,
			encodedImage
		).observe(
			this,
			Observer {
				it?.let { resource ->
					when (resource.status) {
						Status.SUCCESS -> {
							resource.data?.let { data ->
								updateProfileCoverImage(data)
							}
						}
						Status.ERROR -> {
							binding.llProgressBar.visibility = View.GONE
						}
						Status.LOADING -> {
							binding.llProgressBar.visibility = View.VISIBLE
						}
					}
				}
			}
		)
	}

	/**
	 * Merges the image URLs returned by the server into the stored login bean, writes the JSON
	 * back to prefs and re-reads it into obj, then reloads both pictures from those URLs.
	 */
	private fun updateProfileCoverImage(profileCoverUpdateResponseBean: ProfileCoverUpdateResponseBean) {
		val gson = Gson()
		obj = gson.fromJson<LoginResponseBean>(prefs?.loginResponse, LoginResponseBean::class.java)
		// Only non-null URLs replace stored ones, so uploading a cover keeps the current profile
		// image, and the reverse.
		if (profileCoverUpdateResponseBean.astrologer_details.profile_image != null) {
			obj.data?.profile_image = profileCoverUpdateResponseBean.astrologer_details.profile_image!!
		}
		if (profileCoverUpdateResponseBean.astrologer_details.cover_image != null) {
			obj.data?.cover_image = profileCoverUpdateResponseBean.astrologer_details.cover_image!!
		}
		val gson1 = Gson()
		val json1 = gson1.toJson(obj)
		prefs.loginResponse = json1!!
		val gson2 = Gson()
		obj = gson2.fromJson<LoginResponseBean>(prefs?.loginResponse, LoginResponseBean::class.java)

		val circularProgressDrawable = CircularProgressDrawable(this)
		circularProgressDrawable.strokeWidth = 5f
		circularProgressDrawable.centerRadius = 30f
		circularProgressDrawable.start()

		obj.data?.profile_image?.let {
			GlideApp.with(this)
				.load(it)
				.placeholder(R.drawable.ic_placeholder_rounded)
				.error(R.drawable.ic_placeholder_rounded)
				.into(findViewById<CircleImageView>(R.id.imgProfile))
		}
		obj.data?.cover_image?.let {
			GlideApp.with(this)
				.load(it)
				.placeholder(R.drawable.default_bg)
				.error(R.drawable.default_bg)
				.into(findViewById<AppCompatImageView>(R.id.imgProfileBg))
		}
		// The overlay stays up for a fixed 6000 ms after the new pictures are requested, no matter
		// when Glide finishes.
		Handler().postDelayed(object : Runnable {
			public override fun run() {
				binding.llProgressBar.visibility = View.GONE
			}
		}, 6000)
	}

	/**
	 * After the default back handling, AstrologerProfileActivity is started explicitly, so leaving
	 * this screen always lands there.
	 */
	override fun onBackPressed() {
		super.onBackPressed()
		startActivity(Intent(this, AstrologerProfileActivity::class.java))
		finish()
	}


	/**
	 * Decodes the image at a reduced size, fits it within 612 × 816 keeping its aspect ratio,
	 * rotates it by its EXIF orientation, saves a JPEG copy at quality 80 and returns the bitmap.
	 */
	fun compressImage(imageUri: String?): Bitmap? {
		val filePath = getRealPathFromURI(imageUri!!)!!
		var scaledBitmap: Bitmap? = null
		val options = BitmapFactory.Options()

		// With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
		// loaded.
		options.inJustDecodeBounds = true
		var bmp: Bitmap? = BitmapFactory.decodeFile(filePath, options)
		var actualHeight = options.outHeight
		var actualWidth = options.outWidth

		val maxHeight = 816.0f
		val maxWidth = 612.0f
		var imgRatio = actualWidth.toFloat() / actualHeight
		val maxRatio = maxWidth / maxHeight

		// Example: a 4000 × 3000 image has a ratio of 1.33, above the target's 0.75, so it is
		// scaled by 612/4000 to 612 × 459. A 3000 × 4000 image matches 0.75 and becomes exactly
		// 612 × 816.
		if (actualHeight.toFloat() > maxHeight || actualWidth.toFloat() > maxWidth) {
			if (imgRatio < maxRatio) {
				imgRatio = maxHeight / actualHeight
				actualWidth = (imgRatio * actualWidth).toInt()
				actualHeight = maxHeight.toInt()
			} else if (imgRatio > maxRatio) {
				imgRatio = maxWidth / actualWidth
				actualHeight = (imgRatio * actualHeight).toInt()
				actualWidth = maxWidth.toInt()
			} else {
				actualHeight = maxHeight.toInt()
				actualWidth = maxWidth.toInt()
			}
		}
		// For the 4000 × 3000 example the sample size is 7, which BitmapFactory rounds down to the
		// power of two 4, giving a 1000 × 750 decode.
		options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight)
		options.inJustDecodeBounds = false
		options.inPurgeable = true
		options.inInputShareable = true
		options.inTempStorage = ByteArray(16 * 1024)
		try {
			bmp = BitmapFactory.decodeFile(filePath, options)
		} catch (exception: OutOfMemoryError) {
			exception.printStackTrace()
		}
		try {
			scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888)
		} catch (exception: OutOfMemoryError) {
			exception.printStackTrace()
		}
		// After the full decode, outWidth and outHeight hold the sampled size. The ratios
		// therefore map that bitmap onto the target, for example 612/1000 = 0.612.
		val ratioX = actualWidth / options.outWidth.toFloat()
		val ratioY = actualHeight / options.outHeight.toFloat()
		val middleX = actualWidth / 2.0f
		val middleY = actualHeight / 2.0f

		val scaleMatrix = Matrix()
		scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)

		val canvas = Canvas(scaledBitmap!!)
		canvas.setMatrix(scaleMatrix)
		canvas.drawBitmap(bmp!!, middleX - bmp.width / 2, middleY - bmp.height / 2, Paint(Paint.FILTER_BITMAP_FLAG))
		val exif: ExifInterface
		try {
			exif = ExifInterface(filePath)
			// The EXIF values 6, 3 and 8 map to rotations of 90, 180 and 270 degrees. Any other
			// value leaves an identity matrix, and createBitmap then copies the image unrotated.
			val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
			Log.d("EXIF", "Exif: $orientation")
			val matrix = Matrix()
			if (orientation == 6) {
				matrix.postRotate(90f)
				Log.d("EXIF", "Exif: $orientation")
			} else if (orientation == 3) {
				matrix.postRotate(180f)
				Log.d("EXIF", "Exif: $orientation")
			} else if (orientation == 8) {
				matrix.postRotate(270f)
				Log.d("EXIF", "Exif: $orientation")
			}
			scaledBitmap = Bitmap.createBitmap(
				scaledBitmap, 0, 0,
				scaledBitmap.width, scaledBitmap.height, matrix,
				true
			)
		} catch (e: IOException) {
			e.printStackTrace()
		}
		// The JPEG file is only a side copy; callers use the returned bitmap, which is then
		// PNG-encoded for upload.
		val outFile = getFilename()
		try {
			FileOutputStream(outFile).use { fos ->
				scaledBitmap!!.compress(Bitmap.CompressFormat.JPEG, 80, fos)
			}
		} catch (e: FileNotFoundException) {
			e.printStackTrace()
		}
		// If a decode or allocation fails with OutOfMemoryError, the null bitmap is caught at the
		// !! checks above, which throw.
		return scaledBitmap
	}

	/**
	 * Builds a path under MyFolder/Images at the external storage root, creating the folders when
	 * missing. Files are named by the current millisecond, so two calls in the same millisecond
	 * get the same name.
	 */
	fun getFilename(): String {
		val file = File(
			Environment.getExternalStorageDirectory().path,
			"MyFolder/Images"
		)
		if (!file.exists()) {
			file.mkdirs()
		}
		// Example: a time of 1700000000000 gives ".../MyFolder/Images/1700000000000.jpg".
		val uriSting = file.absolutePath + "/" + System.currentTimeMillis() + ".jpg"
		return uriSting
	}

	/**
	 * Returns a decode divisor for the bounds already in options. An image no larger than the
	 * request keeps a divisor of 1, unless the pixel cap below raises it.
	 */
	fun calculateInSampleSize(
		options: BitmapFactory.Options,
		reqWidth: Int, reqHeight: Int
	): Int {
		// Raw height and width of image
		val height = options.outHeight
		val width = options.outWidth
		var inSampleSize = 1

		// Example: 4000 × 3000 against 612 × 459 gives round(6.54) = 7 for both ratios, and
		// 12,000,000 / 49 ≈ 244,898 pixels is under the cap of 561,816, so 7 is returned.
		if (height > reqHeight || width > reqWidth) {

			// Calculate ratios of height and width to requested height and
			// width
			val heightRatio = Math.round(height.toFloat() / reqHeight.toFloat())
			val widthRatio = Math.round(width.toFloat() / reqWidth.toFloat())

			// Choose the smallest ratio as inSampleSize value, this will
			// guarantee
			// a final image with both dimensions larger than or equal to the
			// requested height and width.
			inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
		}

		// This offers some additional logic in case the image has a strange
		// aspect ratio. For example, a panorama may have a much larger
		// width than height. In these cases the total pixels might still
		// end up being too large to fit into the memory allocated to our
		// app, so we'll increase the sample size a bit more in this case.
		val totalPixels = (width * height).toFloat()

		// Anything more than 2x the requested pixels we'll sample down
		// further
		val totalReqPixelsCap = (reqWidth * reqHeight * 2).toFloat()

		// Each step squares the divisor's effect on area, so the loop stops at the first value
		// whose sampled pixel count is within twice the requested area.
		while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
			inSampleSize++
		}
		return inSampleSize
	}

	/**
	 * Resolves a URI string to a file path. When the resolver gives no cursor the URI's own path
	 * is used, otherwise the DATA column of the first row is read.
	 */
	private fun getRealPathFromURI(contentURI: String): String? {
		val contentUri = Uri.parse(contentURI)
		val cursor = contentResolver.query(contentUri, null, null, null, null)
		// The cursor is closed by use after the DATA value is read.
		return if (cursor == null) {
			contentUri.path
		} else {
			cursor.use {
				cursor.moveToFirst()
				val index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
				cursor.getString(index)
			}
		}
	}

	/**
	 * Scales the bitmap to 10000 × 10000, ignoring its aspect ratio, inserts it into the shared
	 * image store under the title "Title", and parses the returned location as a URI.
	 */
	fun getImageUri(inContext: Context, inImage: Bitmap): Uri? {
		val orgWidth = 10000
		val orgHeight = 10000
		val inImage = Bitmap.createScaledBitmap(inImage, orgWidth, orgHeight, true)
		val path = MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)
		return Uri.parse(path)
	}

}
