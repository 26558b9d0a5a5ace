/*
 * Lays out one detail row as a full-width column. The top row holds the leading icons, a header
 * with optional secondary text that fills the space left over, and the trailing icons. An optional
 * wrapping row of small icons sits under it, and a divider closes the item. The caller owns all
 * state and only supplies resource ids, strings and the click handler.
 */
package com.syrivan.core.ui.compose.composable.shared

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syrivan.core.ui.compose.theme.smallIconSize

/**
 * A detail row: leading icons, a header, an optional text (maxLines 0 = no limit), icons at the end
 * and a row of drawables under the text. With onClick the whole row is tappable.
 */
@Composable
fun ListItem(
    images: List<Int>,
    header: String,
    text: String? = null,
    imagesEnd: List<Int>? = null,
    drawables: List<Int>? = null,
    onClick: (() -> Unit)? = null,
    maxLines: Int = 2,
) {
    // The click modifier is added before the padding, so the padded margin is part of the tap
    // target. Without onClick the row carries no click semantics at all.
    Column(
        Modifier
            .fillMaxWidth()
            .let { if (onClick != null) it.clickable(onClick = onClick) else it }
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            images.forEach { Image(painterResource(it), null, Modifier.size(smallIconSize)) }
            // Weight 1 gives this column all the width the icons leave, which pushes imagesEnd to
            // the trailing edge.
            Column(Modifier.weight(1f)) {
                Text(header, fontSize = 15.sp, fontWeight = FontWeight.Medium, color = Color(0xFF1C1C1C))
                text?.let {
                    // Any value of zero or below lifts the limit: maxLines 0 or -1 becomes
                    // Int.MAX_VALUE, while 2 cuts the text after two lines.
                    Text(it, fontSize = 13.sp, color = Color(0xFF7C7C7C), maxLines = if (maxLines <= 0) Int.MAX_VALUE else maxLines)
                }
            }
            imagesEnd?.forEach { Image(painterResource(it), null, Modifier.size(smallIconSize)) }
        }
        // A null list skips the row entirely. An empty list still adds an empty FlowRow with its 4
        // dp top padding.
        drawables?.let { icons ->
            FlowRow(Modifier.padding(top = 4.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // Zero ids are dropped before painterResource is reached, so [a, 0, b] draws two
                // icons.
                icons.filter { it != 0 }.forEach { Image(painterResource(it), null, Modifier.size(smallIconSize)) }
            }
        }
        HorizontalDivider(Modifier.padding(top = 8.dp))
    }
}
