/*
 * Shows a menu screen whose entries are drawn by a Compose MenuList inside a view binding, over a
 * background taken from a color, a seasonal image file or a drawable. On view creation the
 * fragment reads a menu list, widgets and a home layout from its arguments. If there are entries,
 * it builds the screen at once; if there are none, it collects MenuViewModel's UI state and asks
 * the view model to load the menu. Each data source, including updateFragmentData, replaces the
 * same three fields and builds a new MenuNavigator before redrawing. A refresh downloads databases
 * and resort data, then recreates the activity once unzipping finishes.
 */
package com.syrivan.core.ui.xml.menu.views.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.syrivan.core.app.viewmodels.menu.MenuViewModel
import com.syrivan.core.app.viewmodels.menu.MenuViewModelFactory
import com.syrivan.core.domain.model.menu.HomeLayout
import com.syrivan.core.domain.model.menu.MenuEntity
import com.syrivan.core.domain.model.menu.list.MenuList
import com.syrivan.core.domain.model.menu.widget.MenuWidgets
import com.syrivan.skitudelibrary.EventBusEvents
import com.syrivan.skitudelibrary.Globalvariables
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.SkitudeApplication
import com.syrivan.skitudelibrary.SkitudeFragment
import com.syrivan.skitudelibrary.appcolors.AppColors
import com.syrivan.skitudelibrary.apputils.CorePreferences
import com.syrivan.skitudelibrary.apputils.DynamicResources
import com.syrivan.skitudelibrary.apputils.Utils
import com.syrivan.skitudelibrary.database.FirestoreDb
import com.syrivan.skitudelibrary.databaseroom.rtdata.DBManagerRtData
import com.syrivan.skitudelibrary.databinding.MenuFragmentBinding
import com.syrivan.skitudelibrary.geojson.DownloadGeoJson
import com.syrivan.skitudelibrary.menu.domain.items.shared.BaseMenuItem
import com.syrivan.skitudelibrary.menu.domain.navigation.MenuFragmentCallback
import com.syrivan.skitudelibrary.menu.domain.navigation.MenuNavigator
import com.syrivan.skitudelibrary.menu.domain.navigation.MultiResortCallback
import com.syrivan.skitudelibrary.menu.domain.navigation.OnRefreshCallback
import java.io.File
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * multiResortCallback is told each time a view is built, and type is handed to
 * MenuViewModelFactory.
 */
open class MenuFragment(
    private val multiResortCallback: MultiResortCallback? = null,
    private val refreshDelegate: OnRefreshCallback? = null,
    private val type: String = "menuLoader"
) : SkitudeFragment(),
    MenuFragmentCallback {

    /**
     * Created through the factory with type and scoped to the fragment, so it outlives view
     * recreation.
     */
    private val viewModel: MenuViewModel by viewModels { MenuViewModelFactory(type) }

    /**
     * The binding is kept after the view is destroyed, and setBinding reuses it, so one instance
     * keeps a single view tree.
     */
    protected var binding: MenuFragmentBinding? = null
    /**
     * Set by onRefresh and read in onFinishUnzip to decide whether the finished download recreates
     * the activity.
     */
    private var isRefreshing = false
    protected lateinit var menuNavigator: MenuNavigator
    private var menuWidgets: MenuWidgets? = null
    /**
     * Set in onDestroyView. If the same instance builds a view again, onCreateView clears the flag
     * and recreates the activity instead of showing the menu.
     */
    private var recreate: Boolean = false
    /**
     * Gates the work onFinishUnzip does after a download; onFinishUnzip sets it back to true
     * whenever a binding exists.
     */
    private var refreshMenu = true

    /**
     * Filled from the arguments, the view model state or updateFragmentData. An empty menuList is
     * what makes onCreateView load from the view model.
     */
    protected var homeLayout = HomeLayout()
    protected var menuList = ArrayList<MenuEntity>()


    override fun onStart() {
        super.onStart()
        // The check stops a fragment that starts again from being registered twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // Unregistered before super.onStop, so no events arrive while the fragment is stopped.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        super.onStop()
    }


    // ---------------------
    // LIFECYCLE
    // ---------------------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Must run before the branch below, because every path, including the recreate path,
        // returns binding!!.root.
        setBinding(inflater)
        // Arguments are read before the empty check, so a non-empty menuList in the bundle skips
        // the view model.
        retrieveArguments(arguments)
        if (recreate) {
            recreate = false
            // The view is still returned, but the activity is rebuilt and this screen with it.
            activity.recreate()
        } else {
            setViewStyle()
            showProgressBar()
            // Example: arguments holding three entries go to loadSubmenu, while missing arguments
            // leave menuList empty and the view model is observed.
            if (menuList.isEmpty() || recreate) {
                observeViewModel()
            } else {
                loadSubmenu()
            }
            // Runs on both loading paths, after loading has started.
            multiResortCallback?.onOpenResort()
        }
        return binding!!.root
    }


    override fun onDestroyView() {
        recreate = true
        super.onDestroyView()
    }

    // ---------------------
    // SETUP
    // ---------------------

    private fun retrieveArguments(bundle: Bundle?) {
        if (bundle != null) {
            // API 33 and above use the typed lookup and older versions use the deprecated untyped
            // one. A bundle without this key throws here through !!.
            menuList = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelableArrayList(MENU_LIST_BUNDLE_KEY, MenuEntity::class.java)!!
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelableArrayList(MENU_LIST_BUNDLE_KEY)!!
            }
            // A missing entry leaves menuWidgets null, and it is passed to MenuList as null.
            menuWidgets = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(
                    MENU_WIDGET_LIST_BUNDLE_KEY,
                    MenuWidgets::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(
                    MENU_WIDGET_LIST_BUNDLE_KEY
                ) as? MenuWidgets
            } as MenuWidgets?
            homeLayout = if (Build.VERSION.SDK_INT < 33) {
                // On both branches, a missing layout ends up as a default HomeLayout through the
                // elvis fallback, unlike menuList.
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(HOME_LAYOUT_KEY) as? HomeLayout
            } else {
                bundle.getParcelable(HOME_LAYOUT_KEY, HomeLayout::class.java)
            } as HomeLayout?
                ?: HomeLayout()
        }
    }

    private fun setBinding(inflater: LayoutInflater) {
        // A reused root may still be attached to the previous container. Removing it lets the
        // fragment return it again without a view that already has a parent.
        binding?.let { binding ->
            val parent = binding.root.parent as? ViewGroup
            parent?.removeView(binding.root)
        } ?: run {
            binding = MenuFragmentBinding.inflate(inflater)
        }
    }

    private fun loadSubmenu() {
        // The navigator is rebuilt from the current homeLayout before drawing, because setAdapter
        // passes it to MenuList.
        menuNavigator = MenuNavigator(context, homeLayout, activity)
        // Only widgets are requested here; the list itself comes from the arguments.
        viewModel.loadWidgets(menuList)
        refreshView()
        hideProgressBar()
    }

    open fun showProgressBar() {
        binding?.let {
            it.progressBar.visibility = View.VISIBLE
            // Tints the spinner with the accent color while keeping its shape, through SRC_IN.
            if (it.progressBar.indeterminateDrawable != null)
                it.progressBar.indeterminateDrawable!!.colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        AppColors.getInstance(context).accent_color, BlendModeCompat.SRC_IN
                    )
        }
    }

    open fun hideProgressBar() {
        binding?.let {
            // Posted to the UI thread so it can be called from other threads.
            activity.runOnUiThread {
                it.progressBar.visibility = View.GONE
            }
        }
    }


    private fun setViewStyle() {
        setViewBackgroundStyle()
    }

    protected open fun setViewBackgroundStyle() {
        binding?.let { binding ->
            val background_home = AppColors.getInstance(context).background_home
            // A background_home equal to the transparent white parsed here means no color is set,
            // so an image is used. Any other value is painted as a solid color.
            if (background_home != Color.parseColor("#00FFFFFF")) {
                binding.backgroundImage.setBackgroundColor(background_home)
            } else {
                // The seasonal file is tried first, then a drawable resource named by
                // getBackgroundResourceName.
                val bgImageFile = getBackgroundImage()
                if (bgImageFile != null && bgImageFile.exists()) {
                    val bgImage = BitmapFactory.decodeFile(bgImageFile.absolutePath)
                    binding.backgroundImage.setImageDrawable(BitmapDrawable(resources, bgImage))
                } else {
                    val backgroundId = getBackgroundResourceId(getBackgroundResourceName())
                    binding.backgroundImage.setImageResource(backgroundId)
                }
            }
            // The title is applied on every style pass, but only when it is non-null.
            title?.let { activity.title = it }
        }
    }

    protected fun refreshView() {
        setViewStyle()
        setViewData()
    }

    private fun setViewData() {
        // Needs both data and a binding; without them the progress bar stays visible.
        if (menuList.isNotEmpty() && binding != null) {
            setAdapter()
            hideProgressBar()
        }
    }

    protected fun setAdapter() {
        binding?.let {
            // The trailing lambda is the refresh action MenuList can trigger, and it is routed to
            // onRefresh.
            it.composeView.setContent {
                MenuList(
                    menuList,
                    menuWidgets,
                    menuNavigator,
                    homeLayout,
                    activity,
                    context,
                ) {
                    onRefresh()
                }
            }
        }
    }

    // ---------------------
    // OBSERVER
    // ---------------------
    protected open fun observeViewModel() {
        // Runs in the fragment's lifecycleScope. repeatOnLifecycle restarts the collection each
        // time the lifecycle reaches CREATED and cancels it when the lifecycle drops below that
        // state.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.uiState.collect { newState ->
                    if (newState.containsData) {
                        homeLayout = newState.homeLayout!!
                        menuList = newState.menuList!!
                        menuWidgets = newState.menuWidgets!!
                        menuNavigator = MenuNavigator(context, homeLayout, activity)
                        refreshView()
                        hideProgressBar()
                    }
                }
            }
        }
        // Loading is requested after the collector has been set up.
        viewModel.loadMenu(context)
    }


    // ---------------------
    // refresh appdb
    // ---------------------

    /**
     * callback executed after refreshing databases and unzipping them
     */
    private fun onFinishUnzip(context: Context, downloadOK: Boolean) {
        // All work needs a live binding and activity. refreshMenu is set back to true whenever a
        // binding exists, whether or not the download succeeded.
        binding?.let {
            if (activity != null) {
                if (refreshMenu && downloadOK) {
                        // remove progress
                        binding!!.progressBar.visibility = View.GONE
                        // download resort geojson
                        DownloadGeoJson.downloadResortGeojson(context)
                        // get resort data
                        FirestoreDb.getInstance().getResortData(context)
                        // update flags
                        refreshFlags()
                        // Only a refresh started by onRefresh recreates the activity, which
                        // rebuilds the screen from the new data.
                        if (isRefreshing) {
                            isRefreshing = false
                            // trigger refresh
                            activity.recreate()
                        }
                }
            }
            refreshMenu = true
        }
    }

    private fun refreshFlags() {
        // Menu item flags are rebuilt from the resort items now stored in the real-time database.
        BaseMenuItem.Flags.setListFlags(DBManagerRtData.getResortItemsArray(context))
    }

    private fun onRefresh() {
        // Without a connection nothing is downloaded and only a toast is shown.
        if (Utils.isInternetActive(getActivity())) {
            // Set before the downloads so onFinishUnzip knows to recreate the activity.
            isRefreshing = true
            Globalvariables.setRefreshAppdb(true)
            FirestoreDb.getInstance().getResortData(context)
            // Download home configuration from Firestore
            FirestoreDb.getInstance().getHomeConfiguration(context)
            // The completion lambda passes true to onFinishUnzip on every call.
            SkitudeApplication.downloadAllDb(
                activity
            ) {
                onFinishUnzip(
                    activity, true
                )
            }
        } else Toast.makeText(getActivity(), R.string.ERR_NO_INTERNET, Toast.LENGTH_LONG).show()
    }


    // ---------------------
    // REFRESHABLE
    // ---------------------
    override fun updateFragmentData(homeLayout: HomeLayout, menuList: ArrayList<MenuEntity>, menuWidgets: MenuWidgets?) {
        // Entry point from MenuFragmentCallback. It replaces the data without going through the
        // view model and redraws if a binding exists.
        this.homeLayout = homeLayout
        this.menuList = menuList
        this.menuWidgets = menuWidgets
        menuNavigator = MenuNavigator(context, homeLayout, activity)
        setViewData()
    }


    // ---------------------
    // EVENTS
    // ---------------------
    @Subscribe
    fun onBecameForeground(event: EventBusEvents.onBecameForeground) { }


    // ---------------------
    // HELPERS
    // ---------------------

    @Suppress("MemberVisibilityCanBePrivate")
    protected open fun getBackgroundImage(): java.io.File? {
        // Returns a season-dependent file for background_home, and setViewBackgroundStyle checks
        // that the file exists.
        return DynamicResources(context).getImageAccordingToSeason("background_home")
    }

    @Suppress("MemberVisibilityCanBePrivate")
    protected fun getBackgroundResourceId(resourceName: String): Int {
        // getIdentifier returns 0 when no drawable has this name.
        return resources.getIdentifier(resourceName, "drawable", context.packageName)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    protected open fun getBackgroundResourceName():
            String {
        // Example: in summer with background_home_summer present, that name is used. In summer
        // without it, or in winter, background_home is used.
        if(CorePreferences.isSummer(context)) {
            val name = BACKGROUND_RESOURCE_NAME_SUMMER
            if (resources.getIdentifier(name, "drawable", context.packageName) != 0)
                return name
        }
        return BACKGROUND_RESOURCE_NAME_WINTER
    }

    companion object {
        /**
         * Argument keys read by retrieveArguments; callers must store their values under these
         * names.
         */
        const val MENU_LIST_BUNDLE_KEY = "menuList"
        const val MENU_WIDGET_LIST_BUNDLE_KEY = "widgetList"
        const val HOME_LAYOUT_KEY = "homeLayout"

        /**
         * Drawable names used when there is neither a color nor a seasonal file.
         */
        const val BACKGROUND_RESOURCE_NAME_WINTER = "background_home"
        const val BACKGROUND_RESOURCE_NAME_SUMMER = "background_home_summer"
    }
}
