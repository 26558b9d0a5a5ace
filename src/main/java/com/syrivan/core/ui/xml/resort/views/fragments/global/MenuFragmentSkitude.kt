/*
 * Shows a resort's home screen as one RecyclerView built from a ConcatAdapter: a resort header,
 * the menu grid, resort info rows (leader title and leader) and a photo timeline. onCreate reads
 * the arguments and loads the resort from the local realtime database; onCreateView inflates or
 * reuses the binding, starts the menu load in MenuViewModel and unzips the realtime database. Both
 * the view model's state and the unzip callback call renderData, which rebuilds every adapter from
 * the current fields. So menuList, menuWidgets, homeLayout and resort must be set before it runs.
 * Pull-to-refresh re-downloads resort data and databases when online.
 */
package com.syrivan.core.ui.xml.resort.views.fragments.global

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.syrivan.core.app.database.helpers.FavouriteResortHelper
import com.syrivan.core.app.database.model.FavouriteResortEntity
import com.syrivan.core.app.viewmodels.menu.MenuViewModel
import com.syrivan.core.domain.model.menu.HomeLayout
import com.syrivan.core.domain.model.menu.MenuEntity
import com.syrivan.core.domain.model.menu.dimensions.MenuDimensions
import com.syrivan.core.domain.model.menu.widget.MenuWidgets
import com.syrivan.core.domain.model.resort.Resort
import com.syrivan.core.domain.model.resort.ResortInfo
import com.syrivan.core.ui.xml.leaderboard.LeaderboardsActivity
import com.syrivan.core.ui.xml.menu.adapter.MenuSkitudeAdapter
import com.syrivan.core.ui.xml.menu.style.MenuStyler
import com.syrivan.core.ui.xml.resort.adapters.global.ResortHeaderAdapter
import com.syrivan.core.ui.xml.resort.adapters.global.ResortInfoAdapter
import com.syrivan.skitudelibrary.Globalvariables
import com.syrivan.skitudelibrary.ItemClickSupport
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.SkitudeApplication
import com.syrivan.skitudelibrary.SkitudeFragment
import com.syrivan.skitudelibrary.appcolors.AppColors
import com.syrivan.skitudelibrary.apptimeline.TimelineAdapter
import com.syrivan.skitudelibrary.apptimeline.behaviour.MenuTimelineBehaviourHandler
import com.syrivan.skitudelibrary.apputils.CorePreferences
import com.syrivan.skitudelibrary.apputils.Utils
import com.syrivan.skitudelibrary.database.DataBaseHelperMaster
import com.syrivan.skitudelibrary.database.DataBaseHelperSkitudeRTDATA
import com.syrivan.skitudelibrary.database.FirestoreDb
import com.syrivan.skitudelibrary.databaseroom.rtdata.DBManagerRtData
import com.syrivan.skitudelibrary.databinding.MenuFragmentSkitudeBinding
import com.syrivan.skitudelibrary.geojson.DownloadGeoJson
import com.syrivan.skitudelibrary.menu.domain.navigation.MenuNavigator
import com.syrivan.skitudelibrary.userprofile.TimelineRemoteProfileActivity
import kotlinx.coroutines.launch

class MenuFragmentSkitude : SkitudeFragment() {

    /**
     * Kept across view recreation: setBinding reuses it instead of inflating again, so every other
     * method reaches views through it.
     */
    private var binding: MenuFragmentSkitudeBinding? = null

    private var resortId: Int? = null
    /**
     * Number of resort info rows placed before the timeline, passed to TimelineAdapter.
     * populateResortInfoList resets it to the list size, which is 2 when there is a leader and 0
     * otherwise. The timeline handler's callback adds 1 when it appends the "last photos" title,
     * for example 2 to 3.
     */
    private var integratedListSize = 0
    private var resort: Resort? = null
    private var resortIsFavourite = false

    private var needsToDownloadDatabase = true

    var menuList = ArrayList<MenuEntity>()
    private val resortInfoList = ArrayList<ResortInfo>()
    private var adapter: ConcatAdapter? = null
    private var menuStyler: MenuStyler? = null
    var menuWidgets: MenuWidgets? = null
    var homeLayout: HomeLayout = HomeLayout()
    private var menuDimensions: MenuDimensions? = null
    private var requestIsLoading = false

    private var timelineBehaviourHandler: MenuTimelineBehaviourHandler? = null

    /**
     * Scoped to this fragment, so the same MenuViewModel is kept while the fragment exists.
     */
    private val viewModel: MenuViewModel by viewModels()
    private var menuNavigator: MenuNavigator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sendAnalyticsInformation()
        // Arguments must be read first, because setResortInformation uses resortId to choose which
        // resort to load.
        retrieveArguments(arguments)
        setResortInformation()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding has to exist before the progress bar, listeners and swipe behaviour are set
        // on it.
        setBinding(inflater)
        showProgressBar()
        setListeners()
        setViewStyle()
        observeViewModel()
        viewModel.loadMenu(context)
        // When unzipping succeeds, unzipCallback reloads the resort and renders the list again, so
        // the screen may render twice: once from the view model and once after the unzip.
        DataBaseHelperSkitudeRTDATA.getInstance(context, true).unzipDB(context, unzipCallback)
        // Not null here, because setBinding either inflated it or kept the existing one.
        return binding!!.root
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // Collection stops when the fragment leaves RESUMED and starts again on each resume,
            // so renderData can run again after every resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect {
                    // States without data are ignored; the !! casts rely on containsData meaning
                    // all three fields are set.
                    if (it.containsData) {
                        homeLayout = it.homeLayout!!
                        menuList = it.menuList!!
                        menuWidgets = it.menuWidgets!!
                        hideProgressBar()
                        renderData()
                    }
                }
            }
        }
    }

    private fun showProgressBar() {
        binding?.let {
            it.progressBar.visibility = View.VISIBLE
            if (it.progressBar.indeterminateDrawable != null) {
                // Tints the spinner with the app accent colour; SRC_IN keeps the drawable's shape
                // and replaces its colour.
                it.progressBar.indeterminateDrawable!!.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    AppColors.getInstance(
                        context
                    ).accent_color, BlendModeCompat.SRC_IN)
            }
        }
    }

    fun hideProgressBar() {
        binding?.progressBar?.visibility = View.GONE
    }

    override fun customOnBackPressed(): Boolean {
        // The resort is removed from the global stack only when more than one is stacked, so the
        // last selected resort stays in place.
        if (Globalvariables.getNumberOfStackedResorts() > 1) {
            Globalvariables.removeResort(resort)
        }
        return super.customOnBackPressed()
    }

    private fun setBinding(inflater: LayoutInflater) {
        if (binding == null) {
            binding = MenuFragmentSkitudeBinding.inflate(inflater)
        } else {
            (binding?.root?.parent as? ViewGroup)?.removeView(binding?.root)
        }
    }

    private fun setViewStyle() {
        // The title comes from the globally selected resort, not from the resort field loaded by
        // id.
        activity.title = Globalvariables.getSelectedResort().title
        setSwipeToRefreshBehaviour()
    }

    private val unzipCallback: UnzipCallback = UnzipCallback()
    /**
     * Runs after the realtime database unzip. The isAdded check skips the work once the fragment
     * is detached, where context and getString would fail. On success it reloads the resort from
     * the fresh data, starts the GeoJSON download and rebuilds the list.
     */
    inner class UnzipCallback : DataBaseHelperMaster.UnzipListener {
        override fun onFinishUnzip(context: Context, downloadOK: Boolean) {
            if (downloadOK && isAdded) {
                setResortInformation()
                DownloadGeoJson.downloadResortGeojson(context)
                renderData()
            }
        }
    }

    fun renderData() {
        // Each call builds a new ConcatAdapter and new child adapters and replaces the old one;
        // nothing is updated in place.
        adapter = createAdapter()

        binding?.recyclerView?.run {
            // The label is needed because inside run, adapter refers to the RecyclerView's own
            // property.
            adapter = this@MenuFragmentSkitude.adapter
        }
    }

    private fun createAdapter(): ConcatAdapter {
        // Must come first: the info adapter wraps resortInfoList and the timeline adapter reads
        // integratedListSize, and both are set here.
        populateResortInfoList()

        // The menu adapter must be created before the info adapter, because it sets
        // menuDimensions, which getResortInfoAdapter reads with !!.
        val menuAdapter = getMenuAdapter()
        val resortHeaderAdapter = getResortHeaderAdapter()
        val resortInfoAdapter = getResortInfoAdapter()
        val timelineAdapter = getTimelineAdapter()

        // The handler loads timeline pages into timelineAdapter. Its first callback clears
        // requestIsLoading. Its second appends a title row of type 100 to the info section and
        // counts it in integratedListSize.
        timelineBehaviourHandler = MenuTimelineBehaviourHandler(
            activity,
            context,
            timelineAdapter,
            {
                requestIsLoading = false
            },
            {
                resortInfoAdapter.addItem(
                    ResortInfo(
                        100,
                        title = getString(R.string.LAB_LAST_PHOTOS)
                    )
                )
                integratedListSize++
            }
        ).also {
            // Starts loading the first timeline page right away; the timeline adapter calls the
            // same method to load more.
            it.getTimelineItems()
        }

        // Sections appear as header, menu, info rows, then timeline, and the click listener
        // depends on this order. With isolated view types off, adapters that use the same view
        // type number share one ViewHolder pool, so their type numbers must not clash.
        return ConcatAdapter(
            ConcatAdapter.Config
                .Builder()
                .setIsolateViewTypes(false)
                .build(),
            resortHeaderAdapter,
            menuAdapter,
            resortInfoAdapter,
            timelineAdapter
        )
    }

    /**
     * Side effects: this sets menuNavigator, menuStyler and menuDimensions and styles the
     * RecyclerView; the !! casts rely on the styler returning dimensions.
     */
    private fun getMenuAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        createMenuNavigator()
        menuStyler = getMenuStyler()
        menuStyler?.stylizeRecyclerView(true)
        menuDimensions = menuStyler?.retrieveMenuDimensions()

        return MenuSkitudeAdapter(
            activity,
            menuList,
            menuDimensions!!,
            menuWidgets,
            menuNavigator!!,
            homeLayout
        )
    }

    private fun getResortInfoAdapter() = ResortInfoAdapter(
        resortInfoList,
        context,
        menuDimensions!!,
        { handleOnAvatarClick(it) },
        { handleOnLeaderClick() }
    )

    /**
     * Needs a resort from setResortInformation; if the database lookup returned none, this throws.
     */
    private fun getResortHeaderAdapter() = ResortHeaderAdapter(this.activity, resort!!, context)

    /**
     * The click, load-more and like callbacks read timelineBehaviourHandler when they run. It is
     * assigned only after this adapter is built, hence the safe calls.
     */
    private fun getTimelineAdapter() = TimelineAdapter(
        this.activity,
        this.childFragmentManager,
        "",
        integratedListSize,
        { timelineItem, _ ->
            timelineBehaviourHandler?.openPhotoDetail(timelineItem!!)
        },
        { timelineBehaviourHandler?.getTimelineItems() },
        { timelineBehaviourHandler?.userLiked(it) }
    )

    private fun retrieveArguments(arguments: Bundle?) {
        arguments?.let {
            // getInt gives 0 if the key is absent; open always stores a value, which defaults to
            // UNDEFINED_RESORT (-1).
            resortId = it.getInt(KEY_ID_RESORT)
            needsToDownloadDatabase = it.getBoolean(KEY_NEEDS_TO_DOWNLOAD_DATABASE)
            // From Android 13 the typed getParcelable is used; older versions cast the untyped
            // result. A missing or wrong-typed value falls back to an empty HomeLayout.
            homeLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(KEY_HOME_LAYOUT, HomeLayout::class.java)
            } else {
                it.getParcelable<Parcelable>(KEY_HOME_LAYOUT) as? HomeLayout
            } ?: HomeLayout()
        }
    }

    private fun setListeners() {
        binding?.run {
            // The header takes position 0, so menu index is position minus 1: position 3 opens
            // menuList[2]. Positions past the menu (info and timeline rows) fail the size check
            // and are ignored.
            ItemClickSupport.addTo(recyclerView).setOnItemClickListenerForConcatAdapter { _, position, _ ->
                val relativePos = position - 1
                if (position != 0 && relativePos >= 0 && relativePos < menuList.size){
                    val menuItem = menuList[relativePos]

                    // Items flagged empty are not opened.
                    if (menuItem.isNotEmpty) menuNavigator?.openMenu(menuItem)
                }
            }
        }
    }

    private fun createMenuNavigator() {
        menuNavigator = MenuNavigator(
            context,
            homeLayout,
            activity
        )
    }

    private fun getMenuStyler() = MenuStyler(
        binding!!.recyclerView,
        activity,
        context,
        menuList,
        menuWidgets,
        homeLayout,
        resortInfoList
    )

    private fun populateResortInfoList() {
        resortInfoList.clear()

        // Throws if resort or its leader is null. Two rows, a title of type 100 and the leader of
        // type 101, are added only for a non-empty leader.
        if (resort?.leader!!.isNotEmpty()) {
            resortInfoList.add(
                ResortInfo(
                    100,
                    title = getString(R.string.LAB_LEADER_DISTANCE)
                )
            )
            resortInfoList.add(
                ResortInfo(
                    101,
                    leaderUsername = resort?.leader
                )
            )
        }
        // integratedListSize is recomputed from the cleared list on each call to renderData.
        integratedListSize = resortInfoList.size
    }

    /**
     * Opening leaderboards needs a connection; offline it shows a toast. The resort id comes from
     * Globalvariables, not from resortId.
     */
    fun handleOnLeaderClick() {
        if (Utils.isInternetActive(getActivity())) LeaderboardsActivity.open(
            activity,
            Globalvariables.getIdResort(context).toString(),
            CorePreferences.getUsername(context),
            CorePreferences.getUserUuid(context, ""),
            "",
            "",
            true)
        else Toast.makeText(getActivity(), getString(R.string.ERR_NO_INTERNET), Toast.LENGTH_LONG).show()
    }

    fun handleOnAvatarClick(leaderUsername: String?) {
        // Tapping one's own username does nothing. A user with no stored username gets the login
        // dialog. Others open the remote profile with the leader uuid from metadata, or an empty
        // string when it is missing or blank.
        if (leaderUsername != CorePreferences.getUsername(context)) {
            if (CorePreferences.getUsername(activity).isNotEmpty()) {
                val leaderMd = DBManagerRtData.getMetadata(context, "leader_uuid")

                TimelineRemoteProfileActivity.open(
                    activity,
                    if (leaderMd != null && !TextUtils.isEmpty(leaderMd.value)) leaderMd.value else "",
                    leaderUsername
                )
            } else Utils.loginDialog("", activity)
        }
    }

    private fun setSwipeToRefreshBehaviour() {
        binding?.swipeRefreshLayout?.setOnRefreshListener {
            if (Utils.isInternetActive(getActivity())) {
                // Marks the app database for refresh, asks Firestore for resort data and home
                // configuration, then downloads all databases. Completion goes to this class's
                // private onFinishUnzip, not to UnzipCallback, so the list is not rebuilt here.
                Globalvariables.setRefreshAppdb(true)
                FirestoreDb.getInstance().getResortData(context)
                FirestoreDb.getInstance().getHomeConfiguration(context)

                SkitudeApplication.downloadAllDb(this.activity) { onFinishUnzip(this.activity, true) }
            } else {
                // Offline refresh stops the spinner at once and shows a toast.
                if (binding?.swipeRefreshLayout?.isRefreshing == true)
                    binding?.swipeRefreshLayout?.isRefreshing = false
                Toast.makeText(getActivity(), R.string.ERR_NO_INTERNET, Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun onFinishUnzip(context: Context, downloadOK: Boolean) {
        // The download can finish after the view or activity is gone; this guard skips the UI work
        // then. The list is left as it is; only the spinners stop and GeoJSON is fetched.
        if (binding != null && activity != null && downloadOK) {
            binding?.progressBar?.visibility = View.GONE
            DownloadGeoJson.downloadResortGeojson(context)

            if (binding?.swipeRefreshLayout?.isRefreshing == true)
                binding?.swipeRefreshLayout?.isRefreshing = false
        }
    }

    private fun checkIfResortIsFavourite() {
        // The result is written into resort.isFavourite through the callback; the lookup uses the
        // global resort id and the stored username.
        FavouriteResortHelper.isFavourite(
            FavouriteResortEntity(Globalvariables.getIdResort(context), CorePreferences.getUsername(context)),
            context
        ) { favourite -> resort?.isFavourite = favourite }
    }

    private fun sendAnalyticsInformation() {
        Utils.sendScreenNameToAnalytics(ANALYTICS_SCREEN_NAME, activity, null)
    }

    private fun setResortInformation() {
        // If receives an ID, obtain the resort data, else use global data
        resort = if (resortId == UNDEFINED_RESORT) {
            // UNDEFINED_RESORT is what open passes when no id is given.
            DBManagerRtData.getFullSelectedResortData(context)
        } else {
            DBManagerRtData.getFullResortDataById(context, resortId)
        }

        checkIfResortIsFavourite()
        resortIsFavourite = resort?.isFavourite == true
    }

    companion object {
        fun open(
            activity: AppCompatActivity,
            idResort: Int = UNDEFINED_RESORT,
            needsToDownloadDatabase: Boolean = false,
            homeLayout: HomeLayout
        ) {
            val tag =
                if (idResort != UNDEFINED_RESORT) "resortFragment" else "specificResortFragment"
            // The fragment replaces main_container and is added to the back stack, so back returns
            // to the previous fragment.
            activity.supportFragmentManager.beginTransaction()
                .replace(
                    R.id.main_container,
                    MenuFragmentSkitude().apply {
                        arguments = Bundle().apply {
                            putInt(KEY_ID_RESORT, idResort)
                            putBoolean(KEY_NEEDS_TO_DOWNLOAD_DATABASE, needsToDownloadDatabase)
                            putParcelable(KEY_HOME_LAYOUT, homeLayout)
                        }
                    },
                    tag
                )
                .addToBackStack(null)
                .commit()
        }

        const val ANALYTICS_SCREEN_NAME = "resort_profile"

        const val UNDEFINED_RESORT = -1
        private const val KEY_ID_RESORT = "idResort"
        private const val KEY_NEEDS_TO_DOWNLOAD_DATABASE = "needsToDownloadDatabase"
        private const val KEY_HOME_LAYOUT = "homeLayout"
    }
}
