/*
 * Building blocks of a touristic object's detail screen: a call-to-action button in two styles,
 * the title with its type icon, the description text, and short highlight rows. They hold no
 * state. Each renders what it receives, and the taps go back through the callbacks passed in.
 */
package com.syrivan.core.ui.compose.composable.touristicobject.detail

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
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

/** A call-to-action button: filled with the colour, or outlined in it. */
@Composable
fun TouristicObjectDetailCtaButton(
    modifier: Modifier,
    textResource: String,
    color: Color,
    filled: Boolean,
    onCtaButtonClicked: () -> Unit,
) {
    // Filled puts the colour in the container; otherwise the outlined variant uses it as the
    // content colour, so the text takes the colour.
    if (filled) {
        Button(onCtaButtonClicked, modifier, colors = ButtonDefaults.buttonColors(containerColor = color)) { Text(textResource) }
    } else {
        OutlinedButton(onCtaButtonClicked, modifier, colors = ButtonDefaults.outlinedButtonColors(contentColor = color)) { Text(textResource) }
    }
}

/** The object's name after the icon of its type (none when drawableId is 0). */
@Composable
fun TouristicObjectDetailTitle(name: String, drawableId: Int) {
    Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // A drawableId of 0 draws no icon, and the name starts at the padding.
        if (drawableId != 0) Image(painterResource(drawableId), null, Modifier.size(28.dp))
        Text(name, fontSize = 20.sp, fontWeight = FontWeight.Bold, color = Color(0xFF1C1C1C))
    }
}

/**
 * Full-width body text in 14 sp with no line limit, so long descriptions wrap completely.
 */
@Composable
fun TouristicObjectDetailDescription(description: String) {
    Text(description, Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), fontSize = 14.sp, color = Color(0xFF1C1C1C))
}

/** A short fact under the title (type, dates, place); clickable ones take onClick. */
@Composable
fun TouristicObjectDetailHighlight(
    drawableId: Int,
    text: String,
    clickable: Boolean = false,
    onClick: () -> Unit = {},
    context: Context,
) {
    // Only when clickable is true is the click modifier added. It comes before the padding, so the
    // padded strip is tappable too. With the default false, onClick is never attached.
    Row(
        Modifier.fillMaxWidth().let { if (clickable) it.clickable(onClick = onClick) else it }.padding(horizontal = 16.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // drawableId is passed to painterResource unchecked, so it must name an existing drawable.
        Image(painterResource(drawableId), null, Modifier.size(smallIconSize))
        Text(text, fontSize = 14.sp, color = Color(0xFF7C7C7C))
    }
}
