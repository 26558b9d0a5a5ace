/*
 * Wraps content in a full-size, transparent, clickable Card. Once a horizontal drag passes 16 dp,
 * it stops the widget timer, sets isDragging and recomposes without its drag detection.
 */
package com.syrivan.core.ui.compose.screens.menu.widgets.resortwidget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import com.syrivan.skitudelibrary.Globalvariables
import kotlin.math.abs

@Composable
fun DraggableCard(
    onClick:()->Unit,
    content: @Composable () -> Unit
) {
    // Seeded from Globalvariables.stopWidgetTimer(), so when that is already true, no drag
    // detection is ever attached.
    var isDragging by remember { mutableStateOf(Globalvariables.stopWidgetTimer())}
    // Drag detection is only attached until a horizontal drag has stopped the widget timer
    val modifier = if (!isDragging) {
        // Keyed on Unit, so recomposition does not restart the gesture loop; totalX persists
        // across drag events and resets at each drag start.
        Modifier.pointerInput(Unit) {
            var totalX = 0f
            detectDragGestures(onDragStart = { totalX = 0f }) { change: PointerInputChange, offset: Offset ->
                val threshold = 16.dp.toPx()
                totalX += offset.x
                // Only the accumulated horizontal distance is checked against the 16 dp threshold, so
                // vertical drags never stop the timer.
                if (abs(totalX) > threshold) {
                    Globalvariables.stopWidgetTimer(true)
                    isDragging=true
                }
                // Every change is consumed, even below the threshold, so outer gesture handlers
                // see these drags as already used.
                change.consume()
            }
        }
    } else {
        Modifier
    }
    Card(
        modifier = modifier.fillMaxSize().clickable(onClick = onClick),
        colors = CardDefaults.cardColors(
            containerColor = Color.Transparent
        )
    ) {
            content()
    }
}
