// Stand-in for androidx.compose.ui:ui-text-google-fonts (not served by the registry): downloadable
// Google Fonts come from the Play services font provider, which this machine doesn't have, so a
// font from it never loads and Compose draws with its fallback (the default typeface).
package androidx.compose.ui.text.googlefonts

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.ArrayRes
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.font.AndroidFont
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontLoadingStrategy
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight

class GoogleFont(val name: String) {
    class Provider(
        val providerAuthority: String,
        val providerPackage: String,
        @ArrayRes val certificates: Int,
    )
}

@OptIn(ExperimentalTextApi::class)
private object ProviderLessLoader : AndroidFont.TypefaceLoader {
    override fun loadBlocking(context: Context, font: AndroidFont): Typeface? = null

    override suspend fun awaitLoad(context: Context, font: AndroidFont): Typeface? = null
}

@OptIn(ExperimentalTextApi::class)
private class GoogleFontImpl(
    val googleFont: GoogleFont,
    override val weight: FontWeight,
    override val style: FontStyle,
) : AndroidFont(FontLoadingStrategy.OptionalLocal, ProviderLessLoader, FontVariation.Settings())

fun Font(
    googleFont: GoogleFont,
    fontProvider: GoogleFont.Provider,
    weight: FontWeight = FontWeight.W400,
    style: FontStyle = FontStyle.Normal,
): Font = GoogleFontImpl(googleFont, weight, style)
