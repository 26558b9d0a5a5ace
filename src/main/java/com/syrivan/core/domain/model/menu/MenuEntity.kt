/*
 * Holds one menu entry, possibly with nested submenus, and passes it between Android components
 * through a Parcel. writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel
 * reads them back in that same order, recursing into each submenu, so the two must always change
 * together. getTitleFromLocale treats title as a JSON map from language code to text, falling back
 * to "en" and then to the raw title. EMPTY is a placeholder that isEmpty recognises by its uuid.
 */
package com.syrivan.core.domain.model.menu

import android.os.Parcel
import android.os.Parcelable
import java.io.File
import org.json.JSONObject

/**
 * Main entity for Menu objects
 *
 * @property[internalName] [String?][String] to identify the kind of object and which features
 * does it have
 * @property[screenName] [String?][String]? to identify which screen does the object wants to trigger
 * @property[index] [Int] position on the list where the object is placed
 * @property [icon] [String?][String] to load on the list
 * @property [flagKey] [String?][String]? to load some specific flag if needed
 *
 */
data class MenuEntity(
    var uuid: String? = null,
    var databaseId: String? = null,
    var internalName: String? = null,
    var screenName: String? = null,
    var title: String? = null,
    var index: Int = 500,
    var row: Int = 100,
    var icon: String? = null,
    var flagKey: String? = null,
    var configJson: String? = null,
    var hasAnySubmenu: Boolean = false,
    var parentMenuId: String? = null,
    var submenuList: List<MenuEntity> = listOf(),
    var width: Int? = null,
    var hash: String? = null,
    var section: String? = null,
    var bitmapImageUrl: String? = null,
    var imageFileWithLocale: File? = null,
    var imageFileWithoutLocale: File? = null,
    var isFromSelector: Boolean = false,
    var dynamicData: Any? = null
) : Parcelable {

    /**
     * True only when uuid equals the empty string, as in EMPTY; a default-constructed entity has a
     * null uuid and so counts as not empty.
     */
    val isEmpty: Boolean
        get() = this.uuid == ""

    val isNotEmpty: Boolean
        get() = !isEmpty



    companion object {
        const val WIDGETS_INTERNAL_NAME = "widget_resort_state"
        const val BANNER_INTERNAL_NAME = "banners"
        const val SINGLE_DATA_WIDGET = "single_data_widget"
        const val WEBCAMS_INTERNAL_NAME = "widget_webcams"

        @JvmField
        val CREATOR: Parcelable.Creator<MenuEntity> = object : Parcelable.Creator<MenuEntity> {
            override fun createFromParcel(parcel: Parcel) =
                MenuEntity(
                    uuid = parcel.readString(),
                    databaseId = parcel.readString(),
                    internalName = parcel.readString(),
                    screenName = parcel.readString(),
                    title = parcel.readString(),
                    index = parcel.readInt(),
                    row = parcel.readInt(),
                    icon = parcel.readString(),
                    flagKey = parcel.readString(),
                    configJson = parcel.readString(),
                    hasAnySubmenu = parcel.readInt() != 0,
                    parentMenuId = parcel.readString(),
                    submenuList = mutableListOf<MenuEntity>().apply {
                        // Reads the child count that writeToParcel wrote, then decodes each child
                        // recursively with this same creator, consuming the parcel in the writer's
                        // order.
                        repeat(parcel.readInt()) {
                            add(CREATOR.createFromParcel(parcel))
                        }
                    },
                    width = if (parcel.readInt() == 0) null else parcel.readInt(),
                    hash = parcel.readString(),
                    section = parcel.readString(),
                    bitmapImageUrl = parcel.readString(),
                    imageFileWithLocale = parcel.readSerializable() as File?,
                    imageFileWithoutLocale = parcel.readSerializable() as File?,
                    isFromSelector = parcel.readInt() != 0,
                    dynamicData = parcel.readValue(MenuEntity::class.java.classLoader)
                )

            override fun newArray(size: Int) = arrayOfNulls<MenuEntity>(size)
        }

        /**
         * The positional arguments fill uuid through parentMenuId; index and row become -1 instead
         * of their defaults of 500 and 100.
         */
        val EMPTY = MenuEntity("", "", "", "", null, -1, -1, "", "", "", false, null, width = -1, hash = "")
    }

    /**
     * With title {"en":"Map","fr":"Carte"}, lang "fr" gives "Carte" and lang "de" gives "Map". A
     * title that is not JSON is returned unchanged, as is a JSON title that lacks both the
     * language and "en", because getString throws in that case.
     */
    fun getTitleFromLocale(lang: String): String? {
        val jsonObject: JSONObject? = try {
            // A parse failure yields null here, so the elvis operator below returns the raw title.
            if (title != null) JSONObject(title!!) else null
        } catch (e: Exception) {
            null
        }
        return try {
            jsonObject?.getString(if (jsonObject.has(lang)) lang else "en") ?: title
        } catch (e: Exception) {
            title
        }
    }

    fun isWidget(): Boolean = internalName == WIDGETS_INTERNAL_NAME
    fun isBanner(): Boolean = internalName == BANNER_INTERNAL_NAME

    override fun describeContents() = 0

    /**
     * Parcel reads are positional, so each write here must match the read at the same position in
     * createFromParcel; a new field has to be added at the same spot in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeString(uuid)
        writeString(databaseId)
        writeString(internalName)
        writeString(screenName)
        writeString(title)
        writeInt(index)
        writeInt(row)
        writeString(icon)
        writeString(flagKey)
        writeString(configJson)
        // Booleans travel as 1 or 0, because the reader rebuilds them with readInt() != 0.
        writeInt((if (hasAnySubmenu) 1 else 0))
        writeString(parentMenuId)
        writeInt(submenuList.size)
        submenuList.forEach {
            it.writeToParcel(this, flags)
        }
        if (width == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(width!!)
        }
        writeString(hash)
        writeString(section)
        writeString(bitmapImageUrl)
        // The files go as Serializable values, which may be null; the reader casts them back to
        // File?.
        writeSerializable(imageFileWithLocale)
        writeSerializable(imageFileWithoutLocale)
        writeInt(if (isFromSelector) 1 else 0)
        // writeValue accepts only types that Parcel can encode; the reader restores the value with
        // MenuEntity's class loader.
        writeValue(dynamicData)
        Unit
    }
}
