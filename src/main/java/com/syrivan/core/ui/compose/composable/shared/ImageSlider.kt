/*
 * Shows a list of images as a horizontally swiping carousel of rounded cards, with a row of page
 * dots under it when there is more than one image. ImageSlider sorts its input into drawable
 * painters or URL strings and builds a pager whose page count is the input size. Each page draws
 * from whichever list was filled. The pager's current page, target page and scroll fraction feed
 * the private indicator, which grows and tints the dots near the visible page. Three previews call
 * the slider with drawables, with URLs and with a single drawable.
 */
package com.syrivan.core.ui.compose.composable.shared

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import coil.compose.AsyncImage
import com.syrivan.core.ui.compose.utils.fromResourceId
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.appcolors.AppColors
import kotlin.math.abs

/**
 * A horizontal pager image slider that supports both [Int] drawable resources and [String] URLs.
 *
 * @param modifier Modifier for the pager container.
 * @param imageResources List containing either all [Int] (drawable) or all [String] (URL) entries.
 *                      Mixed types are ignored (no images will be shown).
 * @param context Required to resolve the accent color for the indicator.
 */
@Composable
fun ImageSlider(
    modifier: Modifier = Modifier,
    imageResources: List<Any>,
    context:Context
) {
    // These lists are rebuilt on every recomposition; painterResource is itself composable, so it
    // has to be called here during composition.
    val imagePainters = mutableListOf<Painter>()
    val imageUrls = mutableListOf<String>()

    // all returns true for an empty list, so an empty input takes this branch, adds nothing and
    // leaves pageCount at 0, which gives an empty pager and no indicator.
    if (imageResources.all { it is Int }) {
        imageResources.forEach { imagePainters.add(painterResource(it as Int)) }
    } else if (imageResources.all { it is String }) {
        imageResources.forEach { imageUrls.add(it as String) }
    }

    // The count comes from the raw input, not from the filled lists, so mixed input still yields
    // that many pages, each with an empty card.
    val pageCount = imageResources.size
    // The pager reads its count through this lambda; it captures the pageCount of the current
    // composition.
    val pagerState = rememberPagerState(pageCount = { pageCount })

    LaunchedEffect(Unit) {
    }


    // The caller's modifier styles this column and is also reused on the pager below, so both
    // receive it.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = modifier
                .height(223.dp) // Set a fixed height for the pager
                .fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 16.dp), // Add horizontal padding
            pageSpacing = 4.dp // Add spacing between pages
        ) { page ->
            Card(
                modifier = Modifier
                    .graphicsLayer {
                        // Calculate the offset for the current page from the scroll position
                        val pageOffset =
                            ((pagerState.currentPage - page) + pagerState.currentPageOffsetFraction)

                        // Apply zoom (scale) based on the page offset
                        val scale = lerp(1f, 1f, 1f - pageOffset.coerceIn(0f, 1f))
                        // The same factor is applied to both axes so the card scales evenly.
                        scaleX = scale
                        scaleY = scale

                        // Apply alpha for a fading effect
                        alpha = lerp(0.5f, 1f, 1f - pageOffset.coerceIn(0f, 1f))
                    },
                shape = RoundedCornerShape(12.dp)
            ) {
                // At most one of the two lists is non-empty, and that list's size equals
                // pageCount, so indexing it by page stays in range.
                if(imageUrls.isNotEmpty()){
                    AsyncImage(
                        model = imageUrls[page],
                        contentDescription = "",
                        modifier = Modifier.fillMaxSize(),
                        placeholder = painterResource(id = R.drawable.touristic_object_thumbnail),
                        contentScale = ContentScale.Crop,
                    )
                }
                // Drawable branch: the painters were resolved in input order, so page n shows the
                // nth resource.
                if(imagePainters.isNotEmpty()){
                    Image(
                        painter = imagePainters[page],
                        contentDescription = "",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }
        // With a single image there is nothing to page through, so the dots are hidden.
        if (pageCount > 1) {
            // The accent colour is taken from the AppColors instance for the passed context and
            // converted to a Compose Color.
            HorizontalPagerIndicator(
                pageCount = pageCount,
                currentPage = pagerState.currentPage,
                targetPage = pagerState.targetPage,
                currentPageOffsetFraction = pagerState.currentPageOffsetFraction,
                modifier = Modifier.padding(top = 24.dp),
                color = Color.fromResourceId(AppColors.getInstance(context).accent_color),
                cornerRadius = 16.dp
            )
        }
    }
}

/**
 * Draws one square dot per page; the current and target dots get sizes between unselectedWidth and
 * selectedWidth and an alpha that follow how far the scroll has moved.
 */
@Composable
private fun HorizontalPagerIndicator(
    pageCount: Int,
    currentPage: Int,
    targetPage: Int,
    currentPageOffsetFraction: Float,
    modifier: Modifier = Modifier,
    color: Color = Color.DarkGray,
    unselectedWidth: Dp = 8.dp,
    selectedWidth: Dp = 10.dp,
    cornerRadius: Dp = 2.dp,
    spacing: Dp = 2.dp
) {
    // The row height is the largest dot plus spacing on both sides, 10 + 2 * 2 = 14dp with the
    // defaults, so growing dots never change the row height.
    Row(
        modifier = modifier
            .wrapContentSize()
            .height(selectedWidth + spacing * 2),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both the page being left and the page being approached count as selected, so both dots
        // animate during a swipe.
        repeat(pageCount) { index ->
            val isSelected = currentPage == index || targetPage == index
            // Unselected dots keep this fixed light grey whatever colour was passed.
            var indicatorColor: Color = Color(0xFFE4E9EA)
            var indicatorSize: Dp = unselectedWidth
            // Example with currentPage 1, fraction 0.25, target 2: for index 1 the distance is
            // 0.25, so progress is 0.75; for index 2 the distance is 0.75, so progress is 0.25.
            if (isSelected) {
                // Calculate progress based on currentPage and currentPageOffsetFraction
                val progress =
                    1f - abs(currentPage - index + currentPageOffsetFraction).coerceIn(0f, 1f)
                // Progress drives the alpha, so a selected dot fades out as the scroll moves away
                // from it.
                indicatorColor = color.copy(alpha = progress)
                // With the defaults, progress 0.75 gives 8 + 2 * 0.75 = 9.5dp and progress 0.25
                // gives 8.5dp.
                indicatorSize = unselectedWidth + (selectedWidth - unselectedWidth) * progress
            }
            // The horizontal padding keeps each dot's slot at selectedWidth + 2 * spacing. For a
            // 9.5dp dot it is (4 + 10 - 9.5) / 2 = 2.25dp per side, and 9.5 + 4.5 = 14dp, so the
            // row does not shift while dots resize.
            Box(
                modifier = Modifier
                    .padding(
                        horizontal = (spacing * 2 + selectedWidth - indicatorSize) / 2f,
                        vertical = indicatorSize / 4f
                    )
                    .clip(RoundedCornerShape(cornerRadius))
                    .background(indicatorColor)
                    .width(indicatorSize)
                    .height(indicatorSize)
            )
        }
    }
}

/**
 * Preview with four drawable resources, which takes the painter path and shows four dots.
 */
@Preview(showBackground = true)
@Composable
fun SliderBannerPreviewResourceIds() {
    Column(
        modifier = Modifier
            .background(Color.White)
            .width(360.dp)
            .height(300.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        ImageSlider(
            modifier = Modifier.background(Color.White),
            imageResources = listOf(R.drawable.placeholder_touristic_objects, R.drawable.placeholder_touristic_objects_2,
                R.drawable.placeholder_touristic_objects_3, R.drawable.placeholder_touristic_objects_4),
            context = LocalContext.current
        )
    }
}

/**
 * Preview with two URL strings, which takes the AsyncImage path; it shows the placeholder drawable
 * until each image has loaded.
 */
@Preview(showBackground = true)
@Composable
fun SliderBannerPreviewResourceUrls() {
    Column(
        modifier = Modifier
            .background(Color.White)
            .width(360.dp)
            .height(300.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        ImageSlider(
            modifier = Modifier.background(Color.White),
            imageResources = listOf("https://lorem.cat/600x400", "https://picsum.photos/600/400",),
            context = LocalContext.current
        )
    }
}

/**
 * Preview with one drawable, which gives a single page and no indicator.
 */
@Preview(showBackground = true)
@Composable
fun SliderBannerPreviewSingleImage() {
    Column(
        modifier = Modifier
            .background(Color.White)
            .width(360.dp)
            .height(300.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        ImageSlider(
            modifier = Modifier.background(Color.White),
            imageResources = listOf(R.drawable.placeholder_touristic_objects
            ),
            context = LocalContext.current
        )
    }
}
