/*
 * Shows a menu entry that launches another installed app, named by a package_name field in its
 * config, or sends the user to that app's store listing. canBeShown and open both go through
 * getPackageNameFromConfig, and the entry is visible only when that returns a non-empty name.
 */
package com.syrivan.skitudelibrary.menu.domain.items

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.appcompat.app.AppCompatActivity

import com.syrivan.core.domain.model.menu.MenuEntity
import com.syrivan.skitudelibrary.apputils.IntentUtils
import com.syrivan.skitudelibrary.menu.domain.items.shared.BaseMenuItem

import org.json.JSONObject

class OpenExternalAppMenuItem constructor(
    menuEntity: MenuEntity,
    context: Context,
    activity: AppCompatActivity?
) : BaseMenuItem(menuEntity, context, activity) {
    override fun open() {
        if (!menuEntity.configJson.isNullOrEmpty()) {
            val pkg = getPackageNameFromConfig(menuEntity.configJson!!)
            // A null result means the package is not installed or has no launcher entry, so the
            // store is tried instead.
            val appIntent = context?.packageManager?.getLaunchIntentForPackage(pkg)
            if (appIntent != null) {
                startIntent(appIntent)
            } else {
                try {
                    val marketIntent =
                        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${pkg}"))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startIntent(marketIntent)
                } catch (darwon: ActivityNotFoundException) {
                    // This is reached only if starting the market URI throws
                    // ActivityNotFoundException, and the same listing then opens as a web page.
                    val marketBrowser =
                        Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${pkg}"))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startIntent(marketBrowser)
                }
            }
        }
    }

    /**
     * Invalid JSON or a missing package_name key gives an empty string, and the exception is
     * printed.
     */
    private fun getPackageNameFromConfig(config: String?): String {
        try {
            val  jsonObject = JSONObject(config)
            var pkg = ""
            if (jsonObject.has("package_name")) {
                pkg = jsonObject["package_name"].toString()
            }
            return pkg
        }
        catch (exception: Exception)
        {
            exception.printStackTrace()
        }
        return ""
    }

    private fun startIntent(intent: Intent?) {
        // With no context, nothing is started.
        context?.let {
            IntentUtils(it).startImplicitIntent(intent)
        }
    }

    override fun canBeShown(): Boolean {
        val packageName = getPackageNameFromConfig(menuEntity.configJson)
        return packageName.isNotEmpty()
    }
}
