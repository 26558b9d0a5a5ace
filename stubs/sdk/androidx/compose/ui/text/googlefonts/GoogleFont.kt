package androidx.compose.ui.text.googlefonts

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.ArrayRes
import androidx.compose.ui.text.font.AndroidFont
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontLoadingStrategy
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight

/*
 * Stand-in for androidx.compose.ui:ui-text-google-fonts (not served by the registry). The real
 * library asks the Google Play services font provider for the family; here the device has no such
 * provider, so the font is the device's own family of that name (the platform default when it has
 * none), at the weight and style asked.
 */
class GoogleFont(val name: String, val bestEffort: Boolean = true) {
    class Provider(
        val providerAuthority: String,
        val providerPackage: String,
        @ArrayRes val certificates: Int
    )
}

/**
 * fontProvider is ignored here, while the real library fetches the family through that provider.
 */
fun Font(
    googleFont: GoogleFont,
    fontProvider: GoogleFont.Provider,
    weight: FontWeight = FontWeight.W400,
    style: FontStyle = FontStyle.Normal
): Font = DeviceFont(googleFont, weight, style)

private class DeviceFont(
    val googleFont: GoogleFont,
    override val weight: FontWeight,
    override val style: FontStyle
) : AndroidFont(FontLoadingStrategy.Blocking, Loader, FontVariation.Settings()) {

    object Loader : TypefaceLoader {
        override fun loadBlocking(context: Context, font: AndroidFont): Typeface {
            font as DeviceFont
            val base = Typeface.create(font.googleFont.name, Typeface.NORMAL)
            return Typeface.create(base, font.weight.weight, font.style == FontStyle.Italic)
        }

        override suspend fun awaitLoad(context: Context, font: AndroidFont): Typeface = loadBlocking(context, font)
    }
}
