/*
 * Shows a list of menu entries passed in through an intent, hosting either a selector fragment or
 * a menu fragment in a single container. openSubmenu packs the title, home layout, selector flag
 * and entry list into extras. onCreate then inflates the layout, reads those extras, copies the
 * list into menuList, styles the toolbar and attaches the fragment. The order matters because
 * createBundle reads menuList and menuWidgets, so both must be set before the fragment is created.
 * RefreshCallback lets the fragment ask for the list again and receive the current fields back.
 */
package com.syrivan.core.ui.xml.menu.views.activity

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import com.syrivan.core.domain.model.menu.HomeLayout
import com.syrivan.core.domain.model.menu.MenuEntity
import com.syrivan.core.domain.model.menu.widget.MenuWidgets
import com.syrivan.core.ui.xml.menu.views.fragment.MenuFragment
import com.syrivan.core.ui.xml.menu.views.fragment.SelectorFragment
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.SkitudeActivity
import com.syrivan.skitudelibrary.appcolors.AppColors
import com.syrivan.skitudelibrary.apputils.CorePreferences
import com.syrivan.skitudelibrary.apputils.DynamicResources
import com.syrivan.skitudelibrary.apputils.IntentUtils
import com.syrivan.skitudelibrary.databinding.ActivityWithFragmentBinding
import com.syrivan.skitudelibrary.menu.domain.navigation.OnRefreshCallback

class SubmenuActivity: SkitudeActivity() {

    /**
     * Set in setBinding. setViewStyle skips all styling while this is null.
     */
    private var binding: ActivityWithFragmentBinding? = null
    private var activityTitle: String = ""
    private var parentMenuId: String? = null
    /**
     * Starts empty, so the first loadData call always replaces it with submenuList.
     */
    private var menuList: ArrayList<MenuEntity> = arrayListOf()
    private var menuWidgets: MenuWidgets? = null
    private var submenuList: ArrayList<MenuEntity> = arrayListOf()
    private var homeLayout: HomeLayout = HomeLayout()
    private var isSelector = false
    private var context: SubmenuActivity = this

    companion object {
        const val TITLE_BUNDLE_KEY = "title"
        const val HOME_LAYOUT_KEY = "homeLayout"
        const val SUBMENU_LIST_BUNDLE_KEY = "submenuList"
        const val IS_SELECTOR_BUNDLE_KEY = "fromSelector"

        /**
         * FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity Context. By default the
         * screen is not a selector and gets an empty list.
         */
        fun openSubmenu(context: Context, homeLayout: HomeLayout, title: String, isSelector: Boolean = false, submenuList: ArrayList<MenuEntity> = arrayListOf()) {
            val intent = Intent(context, SubmenuActivity::class.java)
            intent.putExtra(TITLE_BUNDLE_KEY, title)
            intent.putExtra(HOME_LAYOUT_KEY, homeLayout)
            intent.putExtra(IS_SELECTOR_BUNDLE_KEY, isSelector)
            intent.putParcelableArrayListExtra(SUBMENU_LIST_BUNDLE_KEY, submenuList)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            IntentUtils(context).startExplicitIntent(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Extras must be read before loadData, which copies submenuList, and before
        // renderFragment, which reads isSelector.
        setBinding()
        retrieveIntentExtras()
        loadData()
        setViewStyle()
        renderFragment()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else
            super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    private fun setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_with_fragment)
    }

    private fun setViewStyle() {
        binding?.let {
            it.appBar.setBackgroundColor(AppColors.getInstance(context).getPrimary_color())
            it.appBar.setTitleTextColor(AppColors.getInstance(context).getNavigationbar_text_color())
            window.statusBarColor = AppColors.getInstance(context).getDark_primary_color()
            setSupportActionBar(it.appBar)
            if (supportActionBar != null) {
                supportActionBar!!.setDisplayHomeAsUpEnabled(true)
                // A seasonal image file wins if it exists. Otherwise the bundled drawable is
                // chosen by the summer flag.
                val icReturn = DynamicResources(context).getImageAccordingToSeason("icon_navigationbar_return")
                if (icReturn != null && icReturn.exists()) {
                    supportActionBar!!.setHomeAsUpIndicator(BitmapDrawable(res, BitmapFactory.decodeFile(icReturn.absolutePath)))
                } else {
                    supportActionBar!!.setHomeAsUpIndicator(
                        if (CorePreferences.isSummer(context)) R.drawable.icon_navigationbar_return_summer else R.drawable.icon_navigationbar_return
                    )
                }
                supportActionBar!!.setDisplayShowHomeEnabled(true)
                supportActionBar!!.title = ""
            }
            it.progressBar.visibility = View.GONE
            title = activityTitle
        }
    }

    private fun renderFragment() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val fragment = if (isSelector) {
            SelectorFragment(RefreshCallback())
        } else {
            MenuFragment(refreshDelegate = RefreshCallback())
        }

        // Set to empty lists before createBundle so the bundle and later refreshes carry a
        // non-null widget object.
        menuWidgets = MenuWidgets(arrayListOf(), arrayListOf())

        fragment.arguments = createBundle()
        fragmentTransaction.replace(R.id.main_container, fragment, "submenuFragment")
        // Because the fragment is on the back stack, onBackPressed also calls finish.
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }

    private fun retrieveIntentExtras() {
        intent.extras?.let {
            activityTitle = it.getString(TITLE_BUNDLE_KEY, "")
            // API 33 and later use the typed getter. Older versions use a safe cast. A missing or
            // mismatched value falls back to a default HomeLayout.
            homeLayout = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getParcelable(HOME_LAYOUT_KEY, HomeLayout::class.java)
            else
                it.getParcelable<Parcelable>(HOME_LAYOUT_KEY) as? HomeLayout) ?: HomeLayout()
            submenuList = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getParcelableArrayList(SUBMENU_LIST_BUNDLE_KEY, MenuEntity::class.java)
            else
                it.getParcelableArrayList<MenuEntity>(SUBMENU_LIST_BUNDLE_KEY)) ?: arrayListOf()
            isSelector = it.getBoolean(IS_SELECTOR_BUNDLE_KEY, false)
        }
    }

    private fun loadData() {
        // Assignment shares the same list instance rather than copying it. On later calls a
        // non-empty submenuList still replaces menuList. An empty submenuList leaves an existing
        // list in place: with 3 entries in menuList and none in submenuList, menuList keeps its 3.
        if (menuList.isEmpty() || submenuList.isNotEmpty())
            menuList = submenuList
    }

    private fun createBundle(): Bundle {
        val bundle = Bundle()
        // These literal keys are what the fragments receive. "homeLayout" matches
        // HOME_LAYOUT_KEY's value.
        bundle.putParcelableArrayList("menuList", menuList)
        bundle.putParcelable("widgetList", menuWidgets)
        bundle.putParcelable("homeLayout", homeLayout)
        return bundle
    }

    inner class RefreshCallback: OnRefreshCallback {
        /**
         * Reruns loadData, then hands the fragment this activity's current layout, list and
         * widgets.
         */
        override fun onRefreshCompleted(fragment: MenuFragment) {
            loadData()
            fragment.updateFragmentData(homeLayout, menuList, menuWidgets)
        }
    }
}
