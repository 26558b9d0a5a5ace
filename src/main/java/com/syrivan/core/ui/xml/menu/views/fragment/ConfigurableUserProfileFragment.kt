/*
 * Shows the user's profile as a menu screen built on MenuFragment. On creation it warns when
 * offline, starts collecting the view model's state and asks the view model to load the profile
 * layout. Once a state arrives with data and a layout, that layout and its items become the menu,
 * a navigator is built for them and the view is refreshed. The options menu offers a settings
 * entry only when a username is stored. The background comes from a seasonal downloaded image,
 * then a bundled drawable, then a plain color, in that order.
 */
package com.syrivan.core.ui.xml.menu.views.fragment

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.Toast

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.syrivan.core.app.viewmodels.configurableuserprofile.ConfigurableUserProfileViewModel
import com.syrivan.skitudelibrary.Globalvariables
import com.syrivan.skitudelibrary.MainActivity
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.appcolors.AppColors
import com.syrivan.skitudelibrary.apputils.CorePreferences
import com.syrivan.skitudelibrary.apputils.DynamicResources
import com.syrivan.skitudelibrary.apputils.Utils
import com.syrivan.skitudelibrary.menu.domain.navigation.MenuNavigator
import com.syrivan.skitudelibrary.userprofile.ProfileSettingsFilter

import java.io.File

import kotlinx.coroutines.launch

class ConfigurableUserProfileFragment : MenuFragment(
    type = "resortMenuLoader"
) {

    companion object {
        const val BACKGROUND_PROFILE_RESOURCE_NAME = "background_profile"
        const val BACKGROUND_PROFILE_RESOURCE_NAME_SUMMER = "background_profile_summer"
    }

    /**
     * Scoped to this fragment, so its loaded state outlives configuration changes of the fragment.
     */
    private val viewModel: ConfigurableUserProfileViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The warning is only informative; the layout request below still runs when offline.
        showToastIfNecessary()
        observeViewModel()
        // Results are not returned here; they arrive through viewModel.state, handled in
        // observeViewModel.
        viewModel.getUserProfileLayout(context)
    }

    private fun showToastIfNecessary() {
        if (!Utils.isInternetActive(context)) {
            activity.runOnUiThread(Runnable { Toast.makeText(context, R.string.ERR_NO_INTERNET, Toast.LENGTH_LONG).show() })
        }
    }

    override fun observeViewModel() {
        lifecycleScope.launch {
            // Collection is cancelled when the fragment leaves the resumed state and restarted
            // when it returns, so menu updates are only applied while the screen is in front.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.state.collect { state ->
                    // Build the menu once the profile layout has been loaded
                    if (state.containsData && state.userProfileLayout != null) {
                        // The null check above makes the !! hold. A new MenuNavigator is built for
                        // every qualifying state, so it always matches the current homeLayout.
                        homeLayout = state.userProfileLayout!!
                        menuList = state.profileItems
                        menuNavigator = MenuNavigator(
                            context, homeLayout, activity
                        )
                        refreshView()
                        hideProgressBar()
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // With no stored username, the profile menu is not inflated and the activity's app menu is
        // cleared instead.
        if (CorePreferences.getUsername(activity).isNotEmpty()) {
            menu.clear()
            inflater.inflate(R.menu.profile, menu)
            val bmp = DynamicResources(activity).getImageAccordingToSeason("icon_navigationbar_user_configuration")
            // A downloaded seasonal image wins. The bundled summer or winter drawable is used only
            // when no such file exists. getItem(0) relies on the settings entry being first in
            // R.menu.profile.
            if (bmp != null && bmp.exists()) {
                menu.getItem(0).icon = BitmapDrawable(res, BitmapFactory.decodeFile(bmp.absolutePath))
            } else {
                menu.getItem(0).setIcon(if(CorePreferences.isSummer(activity)) R.drawable.icon_navigationbar_user_configuration_summer else R.drawable.icon_navigationbar_user_configuration)
            }
            super.onCreateOptionsMenu(menu, inflater)
        } else {
            val menu = (activity as MainActivity).appMenu
            menu?.clear()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.user_config) {
            // Tabs are hidden while the settings screen is open; onResume turns them back on when
            // the back stack returns here.
            Globalvariables.setShowTabs(false)
            mainFM.beginTransaction()
                .replace(R.id.main_container, ProfileSettingsFilter.newInstance(activity), "fragmentProfileSettingsFilter")
                .addToBackStack(null).commit()

            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        Globalvariables.setShowTabs(true)
        hideProgressBar()
        super.onResume()
    }

    override fun setViewBackgroundStyle() {
        // Skipped entirely while binding is null. The fallback order is: an existing image file,
        // then a drawable found by name, then the home background color.
        binding?.let {
            val img = getBackgroundImage()
            if (img != null && img.exists()) {
                val bmp = BitmapFactory.decodeFile(img.absolutePath)
                val dw = BitmapDrawable(resources, bmp)
                it.backgroundImage.setImageDrawable(dw)
            } else {
                val id = getBackgroundResourceId(getBackgroundResourceName())
                if (id != 0) {
                    it.backgroundImage.setImageResource(id)
                } else {
                    it.backgroundImage.setBackgroundColor(AppColors.getInstance(context).background_home)
                }
            }
            title?.takeIf { title != null }?.let {
                activity.title = it
            }
        }
    }

    override fun getBackgroundImage(): File? {
        return DynamicResources(context).getImageAccordingToSeason(BACKGROUND_PROFILE_RESOURCE_NAME)
    }

    override fun getBackgroundResourceName(): String {
        // Summer uses its own drawable only if it is bundled, since getIdentifier gives 0 for a
        // missing resource. For example, in summer with only background_profile bundled, this
        // returns background_profile.
        if (CorePreferences.isSummer(context) && resources.getIdentifier(BACKGROUND_PROFILE_RESOURCE_NAME_SUMMER, "drawable", context.packageName) != 0) {
            return BACKGROUND_PROFILE_RESOURCE_NAME_SUMMER
        }
        return BACKGROUND_PROFILE_RESOURCE_NAME
    }
}
