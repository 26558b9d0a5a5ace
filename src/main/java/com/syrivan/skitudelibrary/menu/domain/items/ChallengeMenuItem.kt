/*
 * Shows a menu entry that opens a challenge detail screen for a challenge identifier read from the
 * entry's config. canBeShown both decides visibility and stores the identifier that open passes
 * on, which is why open calls it first.
 */
package com.syrivan.skitudelibrary.menu.domain.items

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.syrivan.core.domain.model.menu.MenuEntity
import com.syrivan.skitudelibrary.challenge.ChallengeDetailActivity
import com.syrivan.skitudelibrary.menu.domain.items.shared.BaseMenuItem

import org.json.JSONObject

class ChallengeMenuItem constructor(menuEntity: MenuEntity,
                                                   context: Context,
                                                   activity: AppCompatActivity?
) : BaseMenuItem(menuEntity, context, activity) {

    /**
     * Stays empty until canBeShown finds a challenge_uuid, and open relies on that call to fill
     * it.
     */
    private var challengeUuid: String = ""
    override fun open() {
        if (canBeShown()) ChallengeDetailActivity.open(activity!!, challengeUuid)
    }

    /**
     * Visible only when the config is a JSON object with a "challenge_uuid" key; malformed JSON
     * hides it.
     */
    override fun canBeShown(): Boolean {
        var isVisible = false

        // A null config skips this block, so the item stays hidden.
        menuEntity.configJson?.also {
            if (!isVisible) {
                val obj = try { JSONObject(menuEntity.configJson!!) } catch (e: Exception) { return false }
                if (obj.has("challenge_uuid")) {
                    this.challengeUuid = obj.get("challenge_uuid").toString()
                    isVisible = true
                }
            }
        }

        return isVisible
    }

}
