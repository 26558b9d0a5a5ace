/*
 * Renders one menu cell as a clickable, borderless card with a background image and an optional
 * title overlaid at the bottom. A LaunchedEffect keyed on the menu item picks the image source. It
 * first looks for a downloaded file through DynamicResources, then for a bundled drawable looked
 * up by name. The title is filled in only on paths where no locale-specific image was chosen, so
 * localized images appear without text. The composable then turns a file path into an async
 * painter, or a drawable id into a resource painter. Text height and margins are the cell's pixel
 * size times relation factors, converted to Dp.
 */
package com.syrivan.core.ui.compose.screens.menu.widgets.menuitem

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.syrivan.core.domain.model.menu.MenuEntity
import com.syrivan.core.domain.model.menu.dimensions.MenuDimensions
import com.syrivan.core.domain.model.menu.regularmenuitem.RegularMenuItemDimensions
import com.syrivan.core.ui.compose.theme.ThemeFontFamily
import com.syrivan.skitudelibrary.appcolors.AppColors
import com.syrivan.skitudelibrary.appfonts.AppFonts
import com.syrivan.skitudelibrary.apputils.DynamicResources
import com.syrivan.skitudelibrary.apputils.Utils
import java.io.File
import java.util.Locale

@SuppressLint("DiscouragedApi")
@Composable
fun RegularMenuItem(
    menuItem: MenuEntity,
    menuDimensions: MenuDimensions,
    itemDimensions: RegularMenuItemDimensions,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    val homeImagesLocaleSuffix = Utils.getHomeImagesLocaleSuffix(context)
    // Not keyed and reassigned on every composition below, so it only ever holds the painter
    // chosen in the latest pass.
    var imagePainter: Painter? by remember { mutableStateOf(null) }
    // Keyed on menuItem, so a new item resets the URL, title and drawable id to empty until the
    // effect has run for it.
    var imageUrl: String? by remember(menuItem) { mutableStateOf(null) }
    var title by remember(menuItem) { mutableStateOf("") }
    var localImageResource by remember(menuItem) { mutableStateOf(0) }

    LaunchedEffect (menuItem){
            // Look for a downloaded image first, then fall back to a bundled drawable
            val iconName: String = menuItem.icon ?: ""
            val dynamicImage = tryGettingDynamicImage(
                iconName,
                homeImagesLocaleSuffix!!,
                context
            )
            if (dynamicImage != null) {
                // Example: icon "ski" with suffix "en" gives a file named ski_en, which counts as
                // localized; it is stored as the locale image and the title stays empty. Any other
                // name gets a computed title.
                if (dynamicImage.nameWithoutExtension.endsWith("_$homeImagesLocaleSuffix")) {
                    menuItem.imageFileWithLocale = dynamicImage
                } else {
                    title = getTitle(menuItem, context)
                    menuItem.imageFileWithoutLocale = dynamicImage
                }
                // A file path takes priority over any drawable id when the painter is chosen
                // below.
                imageUrl = dynamicImage.absolutePath
            } else if (menuItem.icon != null) {
                // Try with locale first
                val localFile: Int = getLocalImage(menuItem, true, context)
                // getIdentifier returns 0 when no drawable of that name exists, so 0 here means no
                // localized drawable was found.
                if (localFile != 0) {
                    localImageResource = localFile
                } else {
                    // Fallback to non-locale specific
                    title = getTitle(menuItem, context)
                    val fallbackFile = getLocalImage(menuItem, false, context)
                    // This may also be 0, in which case no image is drawn and only the title
                    // shows.
                    localImageResource = fallbackFile
                }
            }
    }


    // Calculate dimensions
    val density = LocalDensity.current
    val width = with(density) { itemDimensions.width.toDp() }
    // Pixel height converted to Dp. A zero or negative height makes the card wrap its content
    // instead of using a fixed height.
    val height = with(density) { itemDimensions.height.toDp() }

    // Create painter for the image
    imagePainter = when {
        // A downloaded file wins over a bundled drawable. With neither, the painter is null and no
        // Image is composed.
        imageUrl != null -> rememberAsyncImagePainter(imageUrl)
        localImageResource != 0 -> painterResource(localImageResource)
        else -> null
    }

    // Square corners, a transparent container and zero elevation leave only the image and text
    // visible. The click handler has no indication, so taps show no ripple.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                if (height > 0.dp) {
                    Modifier.height(height)
                } else {
                    Modifier.wrapContentHeight()
                }
            )
            .clickable (
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onClick() }
            ),
        shape = RoundedCornerShape(0.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.Transparent
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp
        )
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // Background image
            imagePainter?.let { painter ->
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = if (menuItem.isFromSelector) {
                        // Items from the selector are scaled to show the whole image, while other
                        // items are cropped to fill the cell.
                        ContentScale.Fit
                    } else {
                        ContentScale.Crop
                    }
                )
            }

            // Label text
            if (!title.isEmpty()) {
                // Remembered without a key, so the typeface is loaded once while this text block
                // stays in composition. A null result falls back to the Ubuntu family below.
                val typeface = remember {
                    val dynamicResources = DynamicResources(context)
                    val appFonts = AppFonts.getInstance(context)
                    dynamicResources.getTypeface(appFonts.getHome_font())
                }

                // The text is anchored to the bottom center with a height set from the cell
                // height, ellipsized after two lines. Alignment values other than left, right or
                // justified fall back to centered.
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(
                            start = calculateTextLateralMargin(menuDimensions),
                            top = 0.dp,
                            end = calculateTextLateralMargin(menuDimensions),
                            bottom = calculateTextBottomMargin(menuDimensions)
                        )
                        .height(calculateTextHeight(menuDimensions))
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter),
                    textAlign = when (AppColors.getInstance(context).home_cell_text_align) {
                        "left" -> TextAlign.Start
                        "right" -> TextAlign.End
                        "justified" -> TextAlign.Justify
                        else -> TextAlign.Center
                    },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = TextStyle(
                        color = Color(AppColors.getInstance(context).home_cell_text_color),
                        fontSize = AppFonts.getInstance(context).home_font_size.sp,
                        fontFamily = typeface?.let { FontFamily(it) }
                            ?: ThemeFontFamily.ubuntuFontFamily,
                        letterSpacing = 0.01.em
                    )
                )
            }
        }
    }
}

/**
 * Returns an empty string when the item is empty or has no title for the current language, so no
 * label is drawn.
 */
private fun getTitle(menuItem: MenuEntity, context: Context): String {

    var title = ""
    if (menuItem.isNotEmpty) {
        val locale = Utils.getLang(context)
        title = menuItem.getTitleFromLocale(locale) ?: ""
    }

    if (AppFonts.getInstance(context).isHome_cell_text_uppercase) {
        // Locale.ROOT keeps uppercasing independent of the device language, for example avoiding
        // Turkish dotted-i rules.
        title = title.uppercase(Locale.ROOT)
    }

    return title
}

@Composable
private fun calculateTextHeight(dimensions: MenuDimensions): Dp {
    val density = LocalDensity.current
    // Example: a 300 px cell with relation 0.2 gives 60 px, truncated by toInt, which is 30 dp at
    // density 2.
    val linesTextHeight = dimensions.cellDimensions.cellHeightInPixels *
            dimensions.textDimensions.textHeightRelation
    return with(density) { linesTextHeight.toInt().toDp() }
}

@Composable
private fun calculateTextLateralMargin(dimensions: MenuDimensions): Dp {
    val density = LocalDensity.current
    // Based on the cell width and applied to both start and end, so the text is inset equally from
    // each side.
    val textPaddingHorizontal = dimensions.cellDimensions.cellWidthInPixels *
            dimensions.textDimensions.textLateralMarginRelation
    return with(density) { textPaddingHorizontal.toInt().toDp() }
}

@Composable
private fun calculateTextBottomMargin(dimensions: MenuDimensions): Dp {
    val density = LocalDensity.current
    // Based on the cell height, like the text height, so it lifts the label off the bottom edge in
    // proportion to the cell.
    val textPaddingBottom = dimensions.cellDimensions.cellHeightInPixels *
            dimensions.textDimensions.textBottomMarginRelation
    return with(density) { textPaddingBottom.toInt().toDp() }
}

private fun tryGettingDynamicImage(
    imageName: String,
    homeImagesLocaleSuffix: String,
    context: Context
): File? {
    val possibleImageNames = listOf(
        imageName, // Default
        "${imageName}_${homeImagesLocaleSuffix}" // Localized regular menu item
    )
    // Names are checked in order, so when both the plain and the localized file exist, the plain
    // one wins. Each check builds a new DynamicResources.
    val possibleImage = possibleImageNames.find { name ->
        DynamicResources(context).getImage(name)?.exists() == true
    }
    return DynamicResources(context).getImage(possibleImage ?: "")
}

private fun getLocalImage(
    menuItem: MenuEntity,
    withLocale: Boolean,
    context: Context
): Int {
    // Callers try the localized drawable first and fall back to the plain name only when it
    // returns 0.
    return if (withLocale) {
        getLocalImageWithLocale(menuItem, context)
    } else {
        getLocalImageWithoutLocale(menuItem, context)
    }
}

private fun getLocalImageWithLocale(menuItem: MenuEntity, context: Context): Int {
    val homeImagesLocaleSuffix = Utils.getHomeImagesLocaleSuffix(context)
    // Looks up a drawable named after the icon plus the locale suffix, such as ski_en, returning 0
    // when there is none.
    val identifier = context.resources.getIdentifier(
        "${menuItem.icon}_$homeImagesLocaleSuffix",
        "drawable",
        context.packageName
    )
    return identifier
}

private fun getLocalImageWithoutLocale(menuItem: MenuEntity, context: Context): Int {
    // Uses the plain icon name, so ski is found even when no localized ski_en drawable is bundled.
    return context.resources.getIdentifier(
        menuItem.icon,
        "drawable",
        context.packageName
    )
}
