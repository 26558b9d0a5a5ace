/*
 * Resolves a URL from the menu entry's config JSON each time the entry is opened. A "tel:" URL
 * starts a dial intent, and any other value opens the in-app web view. canBeShown resolves the URL
 * separately to decide visibility.
 */
package com.syrivan.skitudelibrary.menu.domain.items

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.syrivan.core.domain.model.menu.MenuEntity
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.apputils.IntentUtils
import com.syrivan.skitudelibrary.apputils.Utils
import com.syrivan.skitudelibrary.menu.domain.items.shared.BaseMenuItem

open class WebViewMenuItem(
    menuEntity: MenuEntity,
    context: Context,
    activity: AppCompatActivity?
) : BaseMenuItem(menuEntity, context, activity) {

    /**
     * open sets this field before openPhoneCall or openWebView read it, so those methods depend on
     * being called from open.
     */
    private var url: String = ""

    override fun open() {
        //Check key url
        url = Utils.getUrlWebView(menuEntity.configJson, context)
        if (isPhoneCall(url)){
            openPhoneCall()
        } else{
            openWebView()
        }

    }

    override fun canBeShown(): Boolean {
        // A missing context or the EMPTY entry hides the item without resolving a URL.
        if(this.context == null || menuEntity == MenuEntity.EMPTY){
            return false
        }else{
            val url = Utils.getUrlWebView(menuEntity.configJson, context)
            return !url.isNullOrEmpty() && !url.startsWith(":tel")
        }
    }

    private fun isPhoneCall(url: String): Boolean {
        // Only a lowercase "tel:" prefix selects dialing: "tel:123" dials, while any other
        // non-empty value goes to the web view.
        return url.isNotEmpty() && url.startsWith("tel:")
    }

    private fun openPhoneCall() {
        try {
            if (context != null) {
                // ACTION_DIAL fills in the number in the dialer without placing the call. NEW_TASK
                // lets the intent start from a context that is not an activity.
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                IntentUtils(context).startImplicitIntent(intent)
            }
        } catch (e: ActivityNotFoundException) {
            // When no app handles the intent, a short toast with the rss_not_available string is
            // shown instead.
            e.printStackTrace()
            Toast.makeText(context, R.string.rss_not_available, Toast.LENGTH_SHORT).show()
        }
    }

    private fun openWebView() {
        val title = menuEntity.getTitleFromLocale(Utils.getLang(context!!))
        Utils.openWebWiewInApp(url,
            title,
            menuEntity.screenName,
            activity
        )
    }
}
