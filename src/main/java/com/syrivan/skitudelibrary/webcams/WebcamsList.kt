/*
 * Shows a list of webcams and opens a chosen one in a full-screen, swipeable image viewer.
 * onCreate sets up the layout, toolbar and intent extras, then showData either starts collecting
 * the view model's uiState and requests webcams, or shows the placeholder when offline. Each state
 * that carries data stores the webcams in webcamArray and calls loadWebcams, which builds the list
 * and may open the viewer through openDetail. currentPosition, isDialogShown, viewer and
 * overlayView are shared by these steps, and the first two are saved across recreation. With the
 * showList extra false, the activity opens the requested webcam directly and finishes when the
 * viewer closes.
 */
package com.syrivan.skitudelibrary.webcams

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syrivan.core.app.viewmodels.webcamslist.WebcamsListViewModel
import com.syrivan.skitudelibrary.ItemClickSupport
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.SkitudeActivity
import com.syrivan.skitudelibrary.appcolors.AppColors
import com.syrivan.skitudelibrary.apputils.CorePreferences
import com.syrivan.skitudelibrary.apputils.DynamicResources
import com.syrivan.skitudelibrary.apputils.Utils
import com.syrivan.skitudelibrary.databinding.WebcamsRecyclerBinding
import com.syrivan.skitudelibrary.webcams.model.WebcamItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.stfalcon.imageviewer.StfalconImageViewer
import kotlinx.coroutines.launch

class WebcamsList : SkitudeActivity() {

    internal lateinit var binding: WebcamsRecyclerBinding

    /**
     * Null until openDetail first builds a viewer; loadWebcams checks for null so it does not open
     * a second viewer on top of an existing one.
     */
    private var viewer: StfalconImageViewer<WebcamItem>? = null
    /**
     * Index into webcamArray of the webcam on screen. It comes first from the intent, then from
     * each swipe in the viewer, and is saved in the instance state.
     */
    private var currentPosition: Int = 0
    internal var webcamArray: ArrayList<WebcamItem>? = null
    private val KEY_IS_DIALOG_SHOWN = "IS_DIALOG_SHOWN"
    private val KEY_CURRENT_POSITION = "CURRENT_POSITION"
    /**
     * True from openDetail until the viewer is dismissed; saved so the viewer can be reopened
     * after the activity is recreated.
     */
    private var isDialogShown = false
    private var overlayView: WebcamDetailOverlayView? = null
    private var showList = true

    internal val viewModel: WebcamsListViewModel by viewModels()

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The list stays in portrait. openDetail allows rotation while the viewer is open, and
        // dismissing it returns to portrait.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
        setBinding()
        setToolBar()
        setBackButton()
        getExtras()
        configureProgressBar()
        showData()
    }

    public override fun onConfigurationChanged(newConfig: Configuration) {
        orientationChanged = true
        super.onConfigurationChanged(newConfig)
    }

    public override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        isDialogShown = savedInstanceState.getBoolean(KEY_IS_DIALOG_SHOWN)
        currentPosition = savedInstanceState.getInt(KEY_CURRENT_POSITION)

        // The viewer is not part of the saved view hierarchy, so after recreation it is rebuilt
        // from the saved position, once the webcams are loaded, when it was open before.
        if (isDialogShown && webcamArray != null) {
            openDetail(currentPosition)
        }
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(KEY_IS_DIALOG_SHOWN, isDialogShown)
        outState.putInt(KEY_CURRENT_POSITION, currentPosition)
        super.onSaveInstanceState(outState)
    }

    // Esto hace que funcione el botón de back
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // android.R.id.home is the toolbar's up arrow enabled in setBackButton.
        if (id == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        finish()
    }

    // Data binding
    private fun setBinding() {
        binding = DataBindingUtil.setContentView<WebcamsRecyclerBinding>(this, R.layout.webcams_recycler)
    }

    private fun setToolBar() {
        binding.appBarLayout.appBar.setBackgroundColor(AppColors.getInstance(this).primary_color)
        binding.appBarLayout.appBar.setTitleTextColor(AppColors.getInstance(this).getNavigationbar_text_color())
        setSupportActionBar(binding.appBarLayout.appBar)
        window.statusBarColor = AppColors.getInstance(this).getDark_primary_color()
    }

    private fun setBackButton() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val dynamicResources = DynamicResources(this)
        // A seasonal icon file is used when it exists on disk; otherwise the bundled summer or
        // winter drawable is picked from CorePreferences.
        val backIconFile = dynamicResources.getImageAccordingToSeason("icon_navigationbar_return")
        if (backIconFile != null && backIconFile.exists()) {
            supportActionBar?.setHomeAsUpIndicator(BitmapDrawable(resources, BitmapFactory.decodeFile(backIconFile.absolutePath)))
        } else {
            supportActionBar?.setHomeAsUpIndicator(
                if (CorePreferences.isSummer(this)) {
                    R.drawable.icon_navigationbar_return_summer
                } else {
                    R.drawable.icon_navigationbar_return
                }
            )
        }
    }

    private fun getExtras() {
        // Missing extras, or a null extras bundle, fall back to the LAB_WEBCAMS title, showList
        // true and position 0.
        val title = intent.extras?.getString("title") ?: getString(R.string.LAB_WEBCAMS)
        setTitle(title)
        showList = intent.extras?.getBoolean("showList", true) ?: true
        currentPosition = intent.extras?.getInt("currentPosition", 0) ?: 0
    }

    private fun configureProgressBar() {
        // Tints the spinner with the accent colour. The spinner stays visible until the first
        // uiState emission hides it.
        if (binding.progressBar.indeterminateDrawable != null) {
            binding.progressBar.indeterminateDrawable!!.setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    AppColors.getInstance(this).accent_color,
                    BlendModeCompat.SRC_IN
                )
            )
        }
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun showData() {
        if (Utils.isInternetActive(this)) {
            hidePlaceHolder()
            // The collector is registered before getWebcams is requested. repeatOnLifecycle
            // cancels collection whenever the activity leaves RESUMED and restarts it on return,
            // so the collector can run again for the same data.
            observeViewModel()
            viewModel.getWebcams(this)
        } else {
            loadPlaceHolder()
            showNoInternetToast()
        }
    }

    // OBSERVE
    private fun observeViewModel() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect { uiState ->
                    binding.progressBar.visibility = View.GONE

                    // Data takes precedence over an error. A state with no data and an empty error
                    // changes nothing else.
                    if (uiState.containsData) {
                        webcamArray = uiState.webcams
                        loadWebcams()
                    } else if (uiState.error.isNotEmpty()) {
                        loadPlaceHolder()
                    }
                }
            }
        }
    }

    fun loadWebcams() {
        // Each call rebuilds the layout manager and adapter from webcamArray, which must already
        // be non-null.
        binding.recyclerWebcams.setHasFixedSize(true)
        val linearLayoutManager = LinearLayoutManager(this)
        binding.recyclerWebcams.layoutManager = linearLayoutManager
        val adapter = WebcamsListAdapter(this, webcamArray!!)
        binding.recyclerWebcams.adapter = adapter
        ItemClickSupport.addTo(binding.recyclerWebcams).setOnItemClickListener { _: RecyclerView, position: Int, _: View ->
            val url = webcamArray!![position].url
            // Only url gates opening; the viewer itself shows thumbnailUrl. A null or empty url
            // shows the unavailable toast instead.
            if (url != null && url.isNotEmpty()) {
                openDetail(position)
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.LAB_UNVAILABLE),
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        // In standalone mode (showList false) the list is never browsed; the requested webcam
        // opens directly, only once, and an out-of-range position opens nothing.
        if (!showList) {
            // For example, currentPosition 3 with five webcams opens the fourth one, while
            // currentPosition 5 opens nothing.
            if (viewer == null && currentPosition < webcamArray!!.size) {
                openDetail(currentPosition)
            }
        } else {
            // In list mode, the viewer reopens only when isDialogShown was restored as true,
            // covering a restore that ran before the data arrived.
            if (isDialogShown && viewer == null && currentPosition < webcamArray!!.size) {
                openDetail(currentPosition)
            }
            // Reported on every successful load in list mode, but never in standalone mode.
            Utils.sendScreenNameToAnalytics("webcams_list", this, null)
        }
    }

    private fun showNoInternetToast() {
        runOnUiThread {
            Toast.makeText(
                this,
                R.string.ERR_NO_INTERNET,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun hidePlaceHolder() {
        binding.placeholder.placeholderBackground.visibility = View.INVISIBLE
    }

    fun loadPlaceHolder() {
        binding.placeholder.placeholderBackground.visibility = View.VISIBLE
        // The placeholder font is read from assets on every call.
        val font = Typeface.createFromAsset(
            resources.assets,
            "fonts/Ubuntu-Regular.ttf"
        )
        binding.placeholder.placeholderText.typeface = font
        binding.placeholder.placeholderText.text = getString(R.string.LAB_PLACEHOLDER_NO_WEBCAMS)
    }

    private fun openDetail(position: Int) {
        runOnUiThread {
            Utils.sendScreenNameToAnalytics("webcams_detail", this, null)
            // Allows rotation only while the viewer is shown; the dismiss listener sets portrait
            // again.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            isDialogShown = true
            currentPosition = position

            // The viewer calls loadImage for each page it displays, using the same webcamArray
            // indices as the list.
            val builder = StfalconImageViewer.Builder<WebcamItem>(
                this,
                webcamArray!!
            ) { imageView, webcam -> loadImage(imageView, webcam) }
            .withStartPosition(position)
            .withBackgroundColor(android.graphics.Color.BLACK)
            .withBackgroundColorResource(R.color.black)
            .withImageChangeListener { newPosition ->
                currentPosition = newPosition
                overlayView?.let { overlay ->
                    val webcam = webcamArray!![newPosition]
                    // Example: swiping to index 2 of seven webcams shows "3/7".
                    val counter = "${newPosition + 1}/${webcamArray!!.size}"
                    overlay.update(webcam, counter)
                }
            }
            .withDismissListener {
                runOnUiThread {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    isDialogShown = false
                    if (!showList) {
                        finish()
                    }
                }
            }
            .withHiddenStatusBar(true)
            .allowZooming(true)
            .allowSwipeToDismiss(true)

            // Configurar overlay ANTES de mostrar el viewer
            setupOverlayView(webcamArray!!, position)
            builder.withOverlayView(overlayView)

            // The returned viewer is kept so the overlay's close button can dismiss it.
            viewer = builder.show()
        }
    }

    private fun setupOverlayView(webcams: List<WebcamItem>, startPosition: Int) {
        val overlay = WebcamDetailOverlayView(this)
        // An out-of-range start position leaves the overlay without initial content until the
        // first image change.
        if (startPosition < webcams.size) {
            val initialWebcam = webcams[startPosition]
            val counter = "${startPosition + 1}/${webcamArray!!.size}"
            overlay.update(initialWebcam, counter)
        }
        // The close button finishes the activity in standalone mode; in list mode it only
        // dismisses the viewer and goes back to the list.
        overlay.setOnCloseClick {
            // When used standalone (showList=false), finish the activity
            if (!showList) {
                finish()
            } else {
                viewer?.dismiss()
            }
        }
        overlayView = overlay
    }

    private fun loadImage(imageView: ImageView, webcam: WebcamItem) {
        imageView.setBackgroundColor(android.graphics.Color.BLACK)

        // With disk caching off and a signature built from the current time, each load gets a new
        // cache key, so the image is fetched again instead of served from cache. Failures show
        // img_error_video.
        val options = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .signature(ObjectKey(System.currentTimeMillis().toString())) // Para forzar recarga
            .error(R.drawable.img_error_video)

        // The request uses the application context, so it is bound to the application's lifecycle
        // rather than this activity's.
        Glide.with(applicationContext)
            .asBitmap()
            .apply(options)
            .load(webcam.thumbnailUrl)
            .into(imageView)
    }
}
