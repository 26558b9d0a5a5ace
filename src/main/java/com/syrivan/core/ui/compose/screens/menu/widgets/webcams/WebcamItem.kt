/*
 * Draws one webcam tile for a home menu widget: a cropped background image with the webcam name
 * and last-update time laid over its bottom edge. WebcamItem wraps everything in a rounded,
 * clickable Card and hands the item and the composition's Context down through WebcamItemContent
 * to the image and text composables. In screenshot mode, a bundled seasonal picture replaces the
 * network thumbnail. Tapping the card calls openWebcamsList, which opens the webcam list screen at
 * the tile's page when the device is online and shows a toast when it is not.
 */
package com.syrivan.core.ui.compose.screens.menu.widgets.webcams

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.syrivan.core.domain.model.menu.HomeLayout
import com.syrivan.core.domain.model.menu.dimensions.MenuDimensions
import com.syrivan.core.ui.compose.theme.ThemeFontFamily
import com.syrivan.skitudelibrary.Globalvariables
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.apputils.CorePreferences
import com.syrivan.skitudelibrary.apputils.IntentUtils
import com.syrivan.skitudelibrary.apputils.Utils
import com.syrivan.skitudelibrary.helper.DateAndTimeHelper
import com.syrivan.skitudelibrary.webcams.WebcamsList
import com.syrivan.skitudelibrary.webcams.model.WebcamItem
import java.util.Date

/**
 * The card fills whatever size its parent gives it, and its corner radius comes from the home
 * layout; the click handler passes page on so the opened screen starts at this webcam.
 */
@Composable
fun WebcamItem(
    webcamItem: WebcamItem,
    activity: AppCompatActivity,
    homeLayout: HomeLayout,
    menuDimensions: MenuDimensions,
    page: Int
) {
    // Context from the composition is used for preferences and date formatting, while the activity
    // is kept for launching the next screen.
    val context = LocalContext.current
    Card(
        modifier = Modifier
            .fillMaxSize()
            .clickable { openWebcamsList(activity, page) },
        shape = RoundedCornerShape(homeLayout.homeWidgetCornerRadius.dp)
    ) {
        WebcamItemContent(webcamItem, context)
    }
}

@Composable
private fun WebcamItemContent(item: WebcamItem, context: Context) {
    // Box stacks its children in call order, so the image is drawn first and the text appears on
    // top of it.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        WebcamImageBackground(item, context)
        WebcamItemText(item, context)
    }
}

@Composable
private fun WebcamImageBackground(item: WebcamItem, context: Context) {
    // In screenshot mode no network image is loaded; the drawable is picked by whether the
    // preferences report winter.
    if (!Globalvariables.getScreenShotMode()) {
        AsyncImage(
            model = item.thumbnailUrl?.replace("http://", "https://"),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    } else {
        AsyncImage(
            model = if (CorePreferences.isWinter(context)) R.drawable.webcam_screenshots_winter else R.drawable.webcam_screenshots_summer,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
private fun WebcamItemText(item: WebcamItem, context: Context) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The weighted spacer takes up all the free height, which pushes the row below it to the
        // bottom of the card.
        Spacer(Modifier.weight(1f))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, top = 0.dp, end = 0.dp, bottom = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            WebcamNameText(item)
            WebcamUpdatedText(item, context)
        }
    }
}

@Composable
private fun WebcamNameText(item: WebcamItem) {
    // A null or empty name draws nothing, and a long name is cut to one line with an ellipsis.
    if (!item.name.isNullOrEmpty()) {
        Text(
            text = item.name,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = ThemeFontFamily.ubuntuFontFamily,
                textAlign = TextAlign.Left
            )
        )
    }
}

@Composable
private fun WebcamUpdatedText(item: WebcamItem, context: Context) {
    // The time is shown only when updated is non-empty, and toLong throws if the text is not a
    // whole number.
    if (!item.updated.isNullOrEmpty()) {
        Text(
            // "updated" holds a timestamp in seconds
            text = DateAndTimeHelper.getFormattedDate(Date(item.updated.toLong() * 1000), 4, context),
            modifier = Modifier.padding(start = 4.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
            style = TextStyle(
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = ThemeFontFamily.ubuntuFontFamily,
                textAlign = TextAlign.Right
            )
        )
    }
}

private fun openWebcamsList(activity: AppCompatActivity, page: Int) {
    val context: Context = activity
    // The connection is checked before anything is launched, so no screen opens while offline.
    if (Utils.isInternetActive(context)) {
        val intent = Intent(context, WebcamsList::class.java)
        // The extras carry a localized title, showList set to false, and currentPosition equal to
        // the page that was tapped.
        intent.putExtra("title", activity.getString(R.string.LAB_WEBCAMS))
        intent.putExtra("showList", false)
        intent.putExtra("currentPosition", page)

        // The intent is started through IntentUtils rather than directly on the activity.
        IntentUtils(context).startExplicitIntent(intent)
    } else {
        // When offline, the user sees only a short no-internet toast.
        Toast.makeText(context, R.string.ERR_NO_INTERNET, Toast.LENGTH_SHORT).show()
    }
}
