/*
 * Turns touristic-object data from two sources into TouristicObject domain models: a map of id to
 * JSON text parsed with Gson, and a list of RtData_TouristicObjects records. Both paths build a
 * per-language resource block for the locale given by Utils.getLangLocale(context), falling back
 * to the object's default language or "en". The JSON path picks one whole language entry. The
 * record path instead resolves each field on its own from language-keyed JSON text, through the
 * private String? extensions at the end of the class. Most parse failures are swallowed, giving
 * partial lists, nulls or empty lists; requirement parsing and image parsing are the exceptions.
 */
package com.syrivan.core.data.touristicobject.mapper

import android.content.Context
import com.syrivan.core.domain.json.touristicobject.TouristicObjectJsonModel
import com.syrivan.core.domain.model.shared.Coordinates
import com.syrivan.core.domain.model.touristicobject.Requirement
import com.syrivan.core.domain.model.touristicobject.TouristicObject
import com.syrivan.core.domain.model.touristicobject.TouristicObjectLanguageResource
import com.syrivan.core.domain.model.touristicobject.TouristicObjectSelection
import com.syrivan.skitudelibrary.apputils.Utils
import com.syrivan.skitudelibrary.databaseroom.rtdata.objects.RtData_TouristicObjects
import com.syrivan.skitudelibrary.hypertrack.hyperlog.HyperLog
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.roundToInt

/**
 * context is read only to get the current language locale for choosing translations.
 */
class TouristicObjectMapper(val context: Context) {

    /**
     * Only lists made entirely of [RtData_TouristicObjects] are mapped; any other list yields an empty result.
     */
    fun toModel(data: List<*>): List<TouristicObject> {
        // all() is true for an empty list, so empty input takes the record path and comes back as
        // an empty list.
        return if (data.all { it is RtData_TouristicObjects }) toModelFromRtData(data) else emptyList()
    }

    /**
     * Each key becomes the object's uuid and each value is its JSON. The try wraps the whole loop,
     * so the first entry that throws stops the loop and only the objects mapped before it are
     * returned.
     */
    fun toModel(touristicObjectsMap: Map<String, String>): ArrayList<TouristicObject> {
        val touristicObjects = ArrayList<TouristicObject>()

        try {
            for ((key, value) in touristicObjectsMap) {
                // Entries for which Gson returns null are skipped without logging.
                getTouristicObjectJson(value)?.let { touristicObjectJson ->
                    touristicObjects.add(jsonToTouristicObjectItem(key, touristicObjectJson))
                }
            }
        } catch (e: Exception) {
            // Only the message is logged, and it may be null.
            HyperLog.e("TouristicObjectMapper", e.message)
        }

        return touristicObjects
    }

    private fun getTouristicObjectJson(json: String?): TouristicObjectJsonModel? {
        // Malformed JSON throws here and is caught by the loop in toModel(Map).
        return Gson().fromJson(json, TouristicObjectJsonModel::class.java)
    }

    private fun jsonToTouristicObjectItem(
        uuid: String,
        touristicObjectJson: TouristicObjectJsonModel
    ): TouristicObject {
        // Fields passed through toString() become the text "null" if they are null. Heights are
        // rounded with roundToInt, so 120.4 gives 120 and 120.5 gives 121.
        return TouristicObject(
            uuid,
            touristicObjectJson.name.toString(),
            touristicObjectJson.category.toString(),
            touristicObjectJson.type.toString(),
            touristicObjectJson.zone,
            touristicObjectJson.address,
            touristicObjectJson.coordinates?.let { Coordinates(it.latitude, it.longitude) },
            touristicObjectJson.start_date,
            touristicObjectJson.end_date,
            touristicObjectJson.priority,
            touristicObjectJson.timeofyear.toString(),
            touristicObjectJson.state,
            touristicObjectJson.images,
            touristicObjectJson.selections,
            touristicObjectJson.tickets,
            touristicObjectJson.min_height?.roundToInt(),
            touristicObjectJson.max_height?.roundToInt(),
            touristicObjectJson.min_age,
            mapRtDataLanguageResources(touristicObjectJson),
        )
    }

    /**
     * The unchecked cast is backed by the all() check in toModel(List), its only caller.
     */
    @Suppress("UNCHECKED_CAST")
    private fun toModelFromRtData(data: List<*>): List<TouristicObject> {
        // Records get defaults that the JSON path lacks: timeofyear falls back to "always", and
        // selection and weight become one selection whose key is "" when selection is null. Height
        // texts are parsed as doubles and rounded, so "150.6" gives 151 and text that is not a
        // number gives null.
        val list = mutableListOf<TouristicObject>()

        (data as List<RtData_TouristicObjects>).forEach { item ->
            TouristicObject(
                uuid = item.original_id.toString(),
                name = item.name,
                category = item.category,
                type = item.type,
                zone = item.zone,
                address = item.address,
                coordinates = Coordinates(latitude = item.lat, longitude = item.lon),
                startDate = item.start_date,
                endDate = item.end_date,
                priority = item.priority,
                timeOfYear = item.timeofyear ?: "always",
                images = mapRtDataImages(item.images),
                selections = listOf(
                    TouristicObjectSelection(
                        key = item.selection ?: "",
                        value = item.weight
                    )
                ),
                state = item.state,
                tickets = item.tickets?.toInt() ?: 0,
                minHeight = item.min_height?.toDoubleOrNull()?.roundToInt(),
                maxHeight = item.max_height?.toDoubleOrNull()?.roundToInt(),
                minAge = item.min_age,
                languageResources = mapRtDataLanguageResources(item)
            ).let { list.add(it) }
        }

        // Returns a read-only copy of the accumulated list.
        return list.toList()
    }

    /**
     * A null images value yields null. Otherwise every element of the JSON array is read as a
     * string, and an empty array also yields null. Invalid JSON is not caught here or by the
     * callers, so it propagates out of toModel(List).
     */
    private fun mapRtDataImages(images: String?) = images?.let { ArrayList<String>() }?.apply {
        JSONArray(images).run {
            for (index in 0 until length()) {
                add(getString(index))
            }
        }
    }?.ifEmpty { null }

    /**
     * Picks one whole language block: the current locale first, then default_language or "en". For
     * example, with locale "fr", languages holding "en" and "es", and default_language "es", the
     * "es" block is used. When neither key is present, every field of the result is null.
     */
    private fun mapRtDataLanguageResources(jsonModel: TouristicObjectJsonModel): TouristicObjectLanguageResource {
        val currentLocale = Utils.getLangLocale(context)
        val defaultLanguage = jsonModel.default_language ?: "en"

        val languageResources = if (!jsonModel.languages.isNullOrEmpty() && jsonModel.languages.containsKey(currentLocale)) {
            jsonModel.languages.getValue(currentLocale)
        } else if (!jsonModel.languages.isNullOrEmpty() && jsonModel.languages.containsKey(defaultLanguage)) {
            jsonModel.languages.getValue(defaultLanguage)
        } else {
            null
        }

        val translation = TouristicObjectLanguageResource(
            name = languageResources?.name,
            highlight = languageResources?.highlight,
            phone = languageResources?.phone,
            otherPhone = languageResources?.other_phone,
            email = languageResources?.email,
            otherEmail = languageResources?.other_email,
            webLink = languageResources?.web_link,
            reservationLink = languageResources?.reservation_link,
            description = languageResources?.description,
            servicesTags = languageResources?.services_tags,
            equipmentsTags = languageResources?.equipments_tags,
            tags = languageResources?.comfort_tags,
            accessibilityTags = languageResources?.accessibility_tags,
            rates = languageResources?.rates,
            paymentsModeTags = languageResources?.payments_mode_tags,
            schedule = languageResources?.schedule,
            rideThrill = languageResources?.ride_thrill,
            rideAudience = languageResources?.ride_audience,
            requirements = languageResources?.requirements
        )
        return translation
    }

    /**
     * Each record field is its own language-keyed JSON text and is resolved on its own. One field
     * can therefore come from the current locale while another falls back to the default language.
     */
    private fun mapRtDataLanguageResources(rtDataTouristicObjects: RtData_TouristicObjects): TouristicObjectLanguageResource {
        // When the object names no default language, English is the fallback. Without a current
        // locale, the default language is used.
        val defaultLanguage = rtDataTouristicObjects.default_language ?: "en"
        val currentLocale = Utils.getLangLocale(context) ?: defaultLanguage

        return TouristicObjectLanguageResource(
            name = rtDataTouristicObjects.name_i18n.getTranslation(currentLocale, defaultLanguage),
            highlight = rtDataTouristicObjects.highlight_i18n.getTranslation(currentLocale, defaultLanguage),
            phone = rtDataTouristicObjects.phone_i18n.getTranslation(currentLocale, defaultLanguage),
            otherPhone = rtDataTouristicObjects.other_phone_i18n.getTranslation(currentLocale, defaultLanguage),
            email = rtDataTouristicObjects.email_i18n.getTranslation(currentLocale, defaultLanguage),
            otherEmail = rtDataTouristicObjects.other_email_i18n.getTranslation(currentLocale, defaultLanguage),
            webLink = rtDataTouristicObjects.web_link.getTranslation(currentLocale, defaultLanguage),
            reservationLink = rtDataTouristicObjects.reservation_link.getTranslation(currentLocale, defaultLanguage),
            description = rtDataTouristicObjects.description.getTranslation(currentLocale, defaultLanguage),
            servicesTags = rtDataTouristicObjects.services_tags.getTranslationList(currentLocale, defaultLanguage),
            equipmentsTags = rtDataTouristicObjects.equipments_tags.getTranslationList(currentLocale, defaultLanguage),
            tags = rtDataTouristicObjects.comfort_tags.getTranslationList(currentLocale, defaultLanguage),
            accessibilityTags = rtDataTouristicObjects.accessibility_tags.getTranslationList(currentLocale, defaultLanguage),
            rates = rtDataTouristicObjects.rates.getTranslation(currentLocale, defaultLanguage),
            paymentsModeTags = rtDataTouristicObjects.payments_mode_tags.getTranslationList(currentLocale, defaultLanguage),
            schedule = rtDataTouristicObjects.schedule.getTranslation(currentLocale, defaultLanguage),
            rideThrill = rtDataTouristicObjects.ride_thrill_i18n.getTranslation(currentLocale, defaultLanguage),
            rideAudience = rtDataTouristicObjects.ride_audience_i18n.getTranslation(currentLocale, defaultLanguage),
            requirements = rtDataTouristicObjects.requirements.getRequirements(currentLocale, defaultLanguage)
        )
    }

    /**
     * Reads the value for [locale] from a JSON object keyed by language, falling back to [defaultLanguage]
     * when it is empty or missing.
     */
    private fun String?.getTranslation(locale: String, defaultLanguage: String = locale): String? {
        // Works as a chain of lookups. For {"fr":"","en":"Lift"} with locale "fr", the empty value
        // falls through to "en" and gives "Lift". A missing locale key makes getString throw, and
        // the catch retries with defaultLanguage. If that also fails, or the text is not a JSON
        // object, the result is null. A null receiver gives null.
        return this?.let {
            try {
                JSONObject(this).getString(locale).ifEmpty {
                    JSONObject(this).getString(defaultLanguage)
                }
            } catch (exception: Exception) {
                try {
                    JSONObject(this).getString(defaultLanguage)
                } catch (exception: Exception) {
                    // Makes the let block, and so the function, return null.
                    return@let null
                }
            }
        }
    }

    /**
     * Same lookup as getTranslation, but the value found under the language key is parsed as a
     * JSON array of strings. For example, {"en":"[\"wifi\",\"parking\"]"} with locale "en" gives
     * [wifi, parking].
     */
    private fun String?.getTranslationList(locale: String, defaultLanguage: String = locale): List<String> {
        var translationData = mutableListOf<String>()
        try {
            this?.let {
                JSONObject(this).getString(locale).ifEmpty {
                    JSONObject(this).getString(defaultLanguage)
                }.run {
                    with(JSONArray(this)) {
                        for (index in 0 until length()) {
                            translationData.add(getString(index))
                        }
                    }
                }
            } ?: run {
                // A null receiver gives an empty list.
                translationData = mutableListOf()
            }
        } catch (exception: Exception) {
            // Any failure in the locale attempt retries the whole parse with defaultLanguage only.
            try {
                JSONObject(this).getString(defaultLanguage).run {
                    with(JSONArray(this)) {
                        for (index in 0 until length()) {
                            translationData.add(getString(index))
                        }
                    }
                }
            } catch (exception: Exception) {
                // When the fallback also fails, the result is reset to an empty list.
                translationData = mutableListOf()
            }
        }
        return translationData
    }

    /**
     * The receiver is a JSON array of objects with icon, name_i18n, key, type and
     * description_i18n. Names and descriptions go through getTranslation, so an unresolved
     * translation becomes the text "null". Nothing here is caught: a malformed array or a missing
     * key throws out of mapRtDataLanguageResources and out of toModel(List). A null receiver gives
     * an empty list.
     */
    private fun String?.getRequirements(
        locale: String,
        defaultLanguage: String = locale
    ): List<Requirement> {
        val translationData = mutableListOf<Requirement>()
        this?.let {
            with(JSONArray(this)) {
                val list = mutableListOf<JSONObject>()
                // Collects every array element as a JSONObject first, and a non-object element
                // throws here.
                for (i in 0 until length()) {
                    list += getJSONObject(i)
                }
                list.forEach { item ->
                    Requirement(
                        icon = item.getString("icon"),
                        name = item.getString("name_i18n").getTranslation(locale, defaultLanguage).toString(),
                        key = item.getString("key"),
                        type = item.getString("type"),
                        description = item.getString("description_i18n").getTranslation(locale, defaultLanguage).toString()
                    ).run {
                        translationData.add(
                            this
                        )
                    }
                }
            }
        }
        return translationData
    }

}
