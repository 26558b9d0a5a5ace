package com.syrivan.skitudelibrary.menu.domain.items

import android.content.Context
import com.syrivan.skitudelibrary.webcams.model.WebcamItem

/** The webcams widget is shown only when the resort has webcams. */
fun webcamsCanBeShown(webcamList: List<WebcamItem>?, context: Context): Boolean = !webcamList.isNullOrEmpty()
