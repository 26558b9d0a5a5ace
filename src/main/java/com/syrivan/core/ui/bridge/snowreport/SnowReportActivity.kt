/*
 * Shows the resort conditions screen. It inflates a shared composable layout, styles the app bar
 * from app colors and the current season, starts collecting view-model state, and then asks the
 * view model to load data. Other code starts it through open. The home button just finishes it.
 * The screen name is sent to analytics once per onCreate, after the current main-thread work.
 */
package com.syrivan.core.ui.bridge.snowreport

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.syrivan.core.app.viewmodels.snowreport.SnowReportViewModel
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.SkitudeActivity
import com.syrivan.skitudelibrary.appcolors.AppColors
import com.syrivan.skitudelibrary.apputils.CorePreferences
import com.syrivan.skitudelibrary.apputils.DynamicResources
import com.syrivan.skitudelibrary.apputils.IntentUtils
import com.syrivan.skitudelibrary.apputils.Utils
import com.syrivan.skitudelibrary.databinding.ComposableActivityBinding
import kotlinx.coroutines.launch

class SnowReportActivity : SkitudeActivity() {
    lateinit var binding: ComposableActivityBinding
    /**
     * Set to this in onCreate; reading it before then throws because it is lateinit.
     */
    lateinit var context: Context
    /**
     * The viewModels delegate ties the view model to this activity, so it survives configuration
     * changes while getData runs again on each onCreate.
     */
    internal val viewModel: SnowReportViewModel by viewModels()

    companion object {
        // The empty Bundle means the screen needs no extras. FLAG_ACTIVITY_NEW_TASK lets a
        // non-activity Context, such as an application context, start it.
        fun open(context: Context) {
            val intent = Intent(context, SnowReportActivity::class.java)
            intent.putExtras(Bundle())
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val intentUtils = IntentUtils(context)
            intentUtils.startExplicitIntent(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first, because setupAppBar reads binding.appBarLayout.
        binding = DataBindingUtil.setContentView(this, R.layout.composable_activity)
        title = getString(R.string.LAB_RESORT_CONDITIONS)
        context = this
        sendScreenNameToAnalytics()
        setupAppBar()
        // Collection is launched before the load request, so the collector is already in place
        // when getData starts.
        observeViewModel()
        viewModel.getData(context)
    }

    //region AppBar -----------------------------------------------------------------------------
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // The up arrow closes this screen rather than navigating to a declared parent.
            android.R.id.home -> {
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }

    private fun setupAppBar() {
        binding.appBarLayout.appBar.apply {
            setBackgroundColor(AppColors.getInstance(this@SnowReportActivity).primary_color)
            setTitleTextColor(AppColors.getInstance(this@SnowReportActivity).navigationbar_text_color)
            // Must come before the supportActionBar calls below; otherwise supportActionBar is
            // null and the safe calls silently skip the up-indicator setup.
            setSupportActionBar(this)
            window.statusBarColor = AppColors.getInstance(this@SnowReportActivity).dark_primary_color
            supportActionBar?.setDisplayHomeAsUpEnabled(true)

            val icon = DynamicResources(this@SnowReportActivity).getImageAccordingToSeason(
                "icon_navigationbar_return"
            )

            // A seasonal icon file is preferred only when it exists on disk. Otherwise the bundled
            // drawable is chosen by the summer preference.
            if (icon != null && icon.exists()) {
                supportActionBar?.setHomeAsUpIndicator(
                    BitmapDrawable(
                        resources, BitmapFactory.decodeFile(icon.absolutePath)
                    )
                )
            } else {
                supportActionBar?.setHomeAsUpIndicator(
                    if (CorePreferences.isSummer(this@SnowReportActivity)) R.drawable.icon_navigationbar_return_summer else R.drawable.icon_navigationbar_return
                )
            }
        }

    }
    //endregion

    //region ViewModel -----------------------------------------------------------------------------
    private fun observeViewModel() {
        lifecycleScope.launch {
            // CREATED keeps the block running from creation until destroy, so state is still
            // collected while the activity is stopped in the background.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                collectViewModelState(context)
            }
        }
    }
    //endregion

    fun sendScreenNameToAnalytics() {
        // Posting to the decor view defers the call until after onCreate and the current
        // main-thread work have finished.
        window.decorView.post {
            Utils.sendScreenNameToAnalytics("snow_report", this, null)
        }
    }
}
