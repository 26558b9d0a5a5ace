/*
 * Draws one clickable list card for a touristic object: a cropped remote cover image on the left,
 * a one-line title above an icon-and-text line for each info entry in the middle, and a chevron on
 * the right. The caller's parameters go straight into child composables and the function holds no
 * state, so the card redraws only from what it is given. The preview function at the end feeds it
 * sample data, including a string resolved from resources.
 */
package com.syrivan.core.ui.compose.composable.touristicobject.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.syrivan.core.ui.compose.model.touristicobject.TouristicObjectInfo
import com.syrivan.core.ui.compose.theme.ThemeFontFamily
import com.syrivan.core.ui.compose.theme.smallIconSize
import com.syrivan.skitudelibrary.R

/**
 * Renders a touristic object list item composable with an image, a descriptive header and 0+ bullet point labels.
 *
 * @param coverImage The string url from where to fetch the item image.
 * @param title The provided item title
 * @param info The list of [TouristicObjectInfo]
 * @param callback The function to be called when clicking this item.
 */
@Composable
fun TouristicObjectListItem(
    coverImage: String,
    title: String,
    info: List<TouristicObjectInfo>,
    callback: () -> Unit
) {
    // The card has a fixed 100 dp height with all four corners rounded to 8 dp. Because clickable
    // sits on this outer Row, a tap anywhere on the image, text or chevron calls callback. Spacing
    // of 0 dp leaves no gap between the three children.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(100.dp)
            .background(Color(0xffffffff), shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp, bottomEnd = 8.dp, bottomStart = 8.dp))
            .clickable(onClick = callback),
        horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The background shape on the Row does not clip its children, so this column clips itself.
        // Only the left corners are rounded, which makes the image follow the card's rounded left
        // edge while its right edge stays square against the text.
        Column(
            modifier = Modifier
                .width(130.dp)
                .fillMaxHeight()
                .clip(
                    shape = RoundedCornerShape(topStart = 8.dp, topEnd = 0.dp, bottomEnd = 0.dp, bottomStart = 8.dp)
                ),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
            horizontalAlignment = Alignment.Start
        ) {
            // Coil loads coverImage asynchronously and shows the same thumbnail drawable both
            // while loading and when loading fails, so an empty or unreachable URL still fills the
            // slot. Crop scales the picture to cover the whole 130 by 100 dp box and trims
            // whatever overflows.
            AsyncImage(
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
                contentDescription = "",
                model = coverImage,
                placeholder = painterResource(R.drawable.touristic_object_thumbnail),
                error = painterResource(R.drawable.touristic_object_thumbnail)
            )
        }
        // weight(1f) gives this column whatever width the fixed 130 dp image and 28 dp chevron
        // leave. For example, a 360 dp wide card gives it 202 dp, and the 10 dp padding on each
        // side leaves 182 by 80 dp for text.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(100.dp)
                .weight(1f)
                .padding(10.dp, 10.dp, 10.dp, 10.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top),
            horizontalAlignment = Alignment.Start
        ) {
            // The title is limited to one line and is cut with an ellipsis, so long names never
            // push the info lines down.
            Text(
                text = title,
                style = TextStyle(
                    fontSize = 15.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = ThemeFontFamily.ubuntuFontFamily,
                    color = Color(0xff1c1c1c),
                    letterSpacing = 0.4.sp,
                    lineHeight = 20.sp
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // At the default font scale, the title (20 sp line), the 4 dp spacing, this 2 dp
            // padding and two info lines of 26 sp with a 4 dp gap add up to about 82 dp, already
            // above the 80 dp inner height.
            Column(
                modifier = Modifier.padding(top = 2.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top),
                horizontalAlignment = Alignment.Start
            ) {
                // An empty info list leaves only the title. Each entry's image is a drawable
                // resource id that painterResource loads.
                info.forEach { item ->
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            modifier = Modifier
                                .size(14.dp),
                            painter = painterResource(item.image),
                            contentDescription = ""
                        )
                        // isBold chooses between Bold and Light weight, and each entry sets its
                        // own colour. Like the title, each line is cut to one line with an
                        // ellipsis.
                        Text(
                            text = item.text,
                            style = TextStyle(
                                fontSize = 13.sp,
                                fontWeight =
                                    if (item.isBold) {
                                        FontWeight.Bold
                                    } else {
                                        FontWeight.Light
                                    },
                                fontFamily = ThemeFontFamily.ubuntuFontFamily,
                                color = item.textColor,
                                letterSpacing = 0.4.sp,
                                lineHeight = 26.sp
                            ),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
            }
        }
        // The 4 dp padding on each side of this 28 dp column leaves 20 dp for the chevron, which
        // is centred vertically in the full card height.
        Row(
            modifier = Modifier
                .width(28.dp)
                .height(100.dp)
                .padding(4.dp, 0.dp, 4.dp, 0.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                modifier = Modifier
                    .width(smallIconSize)
                    .height(smallIconSize),
                painter = painterResource(R.drawable.chevron_small_right),
                contentDescription = "",
                contentScale = ContentScale.Fit
            )
        }
    }
}

@Composable
fun TouristicObjectListItemPreview() {
    // LocalContext.current can only be read inside a composable, which is why the first label's
    // string resource is resolved here. The other entries leave out textColor and isBold and so
    // use the defaults of TouristicObjectInfo.
    TouristicObjectListItem(
        coverImage = "https://picsum.photos/600/400",
        title = "Lorem ipsum dolor sit fermentum fermentum",
        info = listOf(
            TouristicObjectInfo(
                image = R.drawable.icon_facilities_status_1,
                text = LocalContext.current.getString(R.string.LAB_FACILITIES_STATUS_1),
                textColor = Color(0xff1c1c1c),
                isBold = true
            ),
            TouristicObjectInfo(
                image = R.drawable.ticket,
                text = "3 tickets per person un text molt llarg"
            ),
            TouristicObjectInfo(
                image = R.drawable.calendar,
                text = "Start date: 12/04/2025"
            ),
            TouristicObjectInfo(
                image = R.drawable.calendar_end,
                text = "End date: 12/04/2025"
            ),
        ),
        callback = {}
    )
}
