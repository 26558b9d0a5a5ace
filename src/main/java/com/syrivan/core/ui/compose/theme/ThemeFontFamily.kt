/*
 * Defines the font families the Compose UI draws text with. Most are downloadable Google Fonts
 * fetched through the Play services font provider; one is built on demand from a font name the app
 * supplies. Each fixed family registers one typeface under Normal, Light, Medium and Bold, and
 * Compose's font matching chooses among those four for other requested weights.
 * getCustomFontFamily resolves the named font separately for each of the four weights through
 * getCustomFont. When that name cannot be found, the Ubuntu font of the same weight is used.
 */
package com.syrivan.core.ui.compose.theme

import android.content.Context
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.googlefonts.Font
import androidx.compose.ui.text.googlefonts.GoogleFont
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.apputils.DynamicResources
import java.io.File

object ThemeFontFamily {
    /**
     * Every GoogleFont in this object uses this provider. The certificates array lets the system
     * verify the provider package before any font is requested from it.
     */
    val provider: GoogleFont.Provider = GoogleFont.Provider(
        providerAuthority = "com.google.android.gms.fonts",
        providerPackage = "com.google.android.gms",
        certificates = R.array.com_google_android_gms_fonts_certs
    )

    private val ubuntuFontName = GoogleFont("Ubuntu")

    /**
     * Fonts are requested by family name and weight. Compose loads them asynchronously, so text
     * can first render in a fallback font until the download completes.
     */
    val ubuntuFontFamily = FontFamily(
        Font(
            googleFont = ubuntuFontName,
            fontProvider = provider,
            weight = FontWeight.Normal
        ),
        Font(
            googleFont = ubuntuFontName,
            fontProvider = provider,
            weight = FontWeight.Light
        ),
        Font(
            googleFont = ubuntuFontName,
            fontProvider = provider,
            weight = FontWeight.Medium
        ),
        Font(
            googleFont = ubuntuFontName,
            fontProvider = provider,
            weight = FontWeight.Bold
        )
    )

    private val ubuntuMonoFontName = GoogleFont("Ubuntu Mono")

    /**
     * Used by TicketStyle.getNumTicketStyle, where a fixed-width face keeps ticket numbers
     * aligned.
     */
    val ubuntuMonoFontFamily = FontFamily(
        Font(
            googleFont = ubuntuMonoFontName,
            fontProvider = provider,
            weight = FontWeight.Normal
        ),
        Font(
            googleFont = ubuntuMonoFontName,
            fontProvider = provider,
            weight = FontWeight.Light
        ),
        Font(
            googleFont = ubuntuMonoFontName,
            fontProvider = provider,
            weight = FontWeight.Medium
        ),
        Font(
            googleFont = ubuntuMonoFontName,
            fontProvider = provider,
            weight = FontWeight.Bold
        )
    )

    private val interTightFontName = GoogleFont("Inter Tight")

    val interTightFontFamily = FontFamily(
        Font(
            googleFont = interTightFontName,
            fontProvider = provider,
            weight = FontWeight.Normal
        ),
        Font(
            googleFont = interTightFontName,
            fontProvider = provider,
            weight = FontWeight.Light
        ),
        Font(
            googleFont = interTightFontName,
            fontProvider = provider,
            weight = FontWeight.Medium
        ),
        Font(
            googleFont = interTightFontName,
            fontProvider = provider,
            weight = FontWeight.Bold
        )
    )

    private val robotoCondensedName = GoogleFont("Inter Tight")

    val robotoCondensedFontFamily = FontFamily(
        Font(
            googleFont = robotoCondensedName,
            fontProvider = provider,
            weight = FontWeight.Normal
        ),
        Font(
            googleFont = robotoCondensedName,
            fontProvider = provider,
            weight = FontWeight.Light
        ),
        Font(
            googleFont = robotoCondensedName,
            fontProvider = provider,
            weight = FontWeight.Medium
        ),
        Font(
            googleFont = robotoCondensedName,
            fontProvider = provider,
            weight = FontWeight.Bold
        )
    )

    /**
     * Each call builds new Font objects and repeats the path and asset lookups once per weight;
     * nothing is cached between calls. The same file or asset is registered under all four
     * weights, so the weights label one set of outlines rather than selecting different files.
     */
    fun getCustomFontFamily(name: String, context: Context) =
        FontFamily(
            getCustomFont(name, FontWeight.Normal, context),
            getCustomFont((name), FontWeight.Light, context),
            getCustomFont((name), FontWeight.Medium, context),
            getCustomFont((name), FontWeight.Bold, context)
        )

    // Looks for a downloaded font file first, then a bundled asset, and falls back to Ubuntu.
    @OptIn(ExperimentalTextApi::class)
    private fun getCustomFont(
        fontName: String,
        weight: FontWeight,
        context: Context
    ): Font {
        // A null path becomes an empty string, which the check below treats the same as a missing
        // file.
        val fileName = DynamicResources(context).getFontPath(fontName) ?: ""
        // Because of the existence check, a recorded path whose file has been removed falls
        // through to the asset search.
        if (!fileName.isNullOrEmpty() && File(fileName).exists()) {
            return Font(
                file = File(fileName),
                weight = weight
            )
        } else {
            val fontTtfName = "fonts/${fontName}.ttf"
            val fontOtfName = "fonts/${fontName}.otf"
            return try {
                // Only the direct entries of the assets fonts folder are listed, and a null
                // listing becomes an empty array that leads to the Ubuntu fallback. Names must
                // match exactly, including case, and .ttf is preferred when both extensions exist.
                val assetFonts = context.assets.list("fonts").orEmpty()
                if (assetFonts.contains("${fontName}.ttf"))
                    return Font(fontTtfName, context.assets, weight)
                else if (assetFonts.contains("${fontName}.otf"))
                    return Font(fontOtfName, context.assets, weight)
                else
                    getUbuntuFont(weight)
            } catch (e: Exception) {
                // Any exception during the asset lookup, such as an IOException from listing, also
                // yields Ubuntu for the requested weight.
                getUbuntuFont(weight)
            }
        }
    }


    /**
     * The fallback keeps the requested weight, so a custom family that falls back entirely still
     * spans Normal to Bold in Ubuntu.
     */
    @OptIn(ExperimentalTextApi::class)
    private fun getUbuntuFont(weight: FontWeight) =
        Font(
            googleFont = ubuntuFontName,
            fontProvider = provider,
            weight = weight
        )

}
