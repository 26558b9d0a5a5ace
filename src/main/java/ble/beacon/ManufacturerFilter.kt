package ble.beacon

/**
 * @param tag used for logger tagging.
 */
class ManufacturerFilter(
    tag: String,
) {
    companion object {
        @JvmStatic
        fun fromTag(tag: String): ManufacturerFilter = ManufacturerFilter("MF $tag")
    }
}
