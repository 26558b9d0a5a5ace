/*
 * Builds the detail screen for one touristic object as a single vertically scrolling Compose
 * column: image slider, title, highlight rows, location, description, call-to-action buttons, then
 * a fixed sequence of labelled list rows. Every section reads straight from the same
 * TouristicObject and its languageResources, and most sections render nothing when their field is
 * null or empty. Click handlers open Android dialogs, the dialer, a mail share, an in-app web
 * view, the map activity or a navigator, using the passed Context and, for some actions, the
 * optional Activity. Icons and labels are looked up at runtime by building resource names from
 * data values such as type and state.
 */
package com.syrivan.core.ui.compose.composable.touristicobject.detail

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.syrivan.core.domain.model.shared.Coordinates
import com.syrivan.core.domain.model.touristicobject.Requirement
import com.syrivan.core.domain.model.touristicobject.TouristicObject
import com.syrivan.core.domain.model.touristicobject.TouristicObjectLanguageResource
import com.syrivan.core.domain.model.touristicobject.TouristicObjectSelection
import com.syrivan.core.ui.bridge.touristicobject.legend.TouristicObjectLegendActivity
import com.syrivan.core.ui.compose.composable.shared.ImageSlider
import com.syrivan.core.ui.compose.composable.shared.ListItem
import com.syrivan.core.ui.compose.theme.mediumPadding
import com.syrivan.core.ui.compose.utils.ResourceUtils
import com.syrivan.core.ui.compose.utils.fromResourceId
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.appcolors.AppColors
import com.syrivan.skitudelibrary.apputils.CorePreferences
import com.syrivan.skitudelibrary.apputils.CoreShare
import com.syrivan.skitudelibrary.apputils.IntentUtils
import com.syrivan.skitudelibrary.apputils.Utils
import com.syrivan.skitudelibrary.mapboxmap.MapboxActivity
import kotlin.math.roundToInt

/**
 * Top-level entry point for the screen. The call order inside the column fixes the on-screen order
 * of sections. The coordinates parameter is the device position and is only used to compute the
 * distance text. The activity parameter is forwarded to the button and web-link handlers that need
 * one.
 */
@Composable
fun TouristicObjectDetail(
    modifier: Modifier = Modifier,
    touristicObject: TouristicObject,
    coordinates: Coordinates? = null,
    context: Context,
    activity: Activity? = null
) {

    // White background and vertical scroll belong to this one column, so every child section
    // scrolls together. The caller's modifier is applied first.
    Column(
        modifier = modifier
            .background(Color.White)
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When the object has no images, the slider receives a one-item list holding the bundled
        // thumbnail drawable, so it never gets null.
        ImageSlider(
            modifier = Modifier.padding(top = mediumPadding),
            imageResources = touristicObject.images ?: listOf(R.drawable.touristic_object_thumbnail),
            context = context
        )
        // Title, highlights and location are always invoked, but each decides internally whether
        // its rows appear.
        Title(touristicObject, context)
        Highlights(touristicObject, context)
        Location(touristicObject, context, coordinates)
        Description(touristicObject)

        // Placed after the description so the Book and Contact buttons sit below the text and
        // above the detail rows.
        CtaButtons(touristicObject, context, activity)

        ListItems(touristicObject, context, activity)
    }
}

/**
 * Lays out up to two buttons in one row. Each button has weight 1, so two buttons split the width
 * equally and a single button fills the row. Both use the app accent colour.
 */
@Composable
fun CtaButtons(touristicObject: TouristicObject, context: Context, activity: Activity?) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Top) {
        // The accent colour comes from AppColors as a resource id and is converted to a Compose
        // Color once per composition, then shared by both buttons.
        val accentColor = Color.fromResourceId(resId = AppColors.getInstance(context).getAccent_color())
        // Read outside the click lambda so the same value both decides whether the button shows
        // and is passed to the web view.
        val reservationLink = touristicObject.languageResources.reservationLink

        // A null or empty link hides the Book button entirely.
        if (!reservationLink.isNullOrEmpty()) {
            // The filled style marks Book as the primary action. The click opens the link in an
            // in-app web view titled with the same label and tagged "poi_book_purchase".
            TouristicObjectDetailCtaButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(weight = (1f)),
                textResource = stringResource(id = R.string.LAB_TOURISTIC_OBJECT_DETAIL_BOOK),
                color = accentColor,
                filled = true,
                onCtaButtonClicked = {
                        Utils.openWebWiewInApp(
                            reservationLink,
                            context.getString(R.string.LAB_TOURISTIC_OBJECT_DETAIL_BOOK),
                            "poi_book_purchase",
                            activity!!
                        )
                }
            )
        }

        // The contact button appears when any of the four contact fields is non-null. Empty strings
        // still pass this check and are filtered by TextUtils.isEmpty later.
        if (touristicObject.languageResources.phone != null
            || touristicObject.languageResources.otherPhone != null
            || touristicObject.languageResources.email != null
            || touristicObject.languageResources.otherEmail != null
        ) {
            // The outlined Contact button. On click it either acts directly when exactly one
            // contact field is set, or offers a chooser dialog when several are set.
            TouristicObjectDetailCtaButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(weight = (1f)),
                textResource = stringResource(id = R.string.LAB_TOURISTIC_OBJECT_DETAIL_CONTACT),
                color = accentColor,
                filled = false,
                onCtaButtonClicked = {
                    val phone = touristicObject.languageResources.phone
                    val otherPhone = touristicObject.languageResources.otherPhone
                    val email = touristicObject.languageResources.email
                    val otherEmail = touristicObject.languageResources.otherEmail
                    (checkNotNull(phone, otherPhone, email, otherEmail) as String?)?.let {
                        // The returned value is compared against the four fields to decide its
                        // kind. If phone and email held equal text, the phone branch would win
                        // because it is tested first.
                        if (it == phone || it == otherPhone) {
                            // A single phone or other phone goes straight to the dialer without
                            // any dialog. For example, phone "1234" with the other three fields
                            // null dials 1234.
                            openPhoneDial(it, activity)
                        } else if (it == email || it == otherEmail) {
                            // A single email or other email goes straight to the mail share.
                            openMailingApp(it, context)
                        }
                    } ?:

                    run {
                        // Reached when checkNotNull returns null, meaning two or more contact
                        // fields are non-null. For example, all four set in the preview leads
                        // here.
                        val list = ArrayList<String>()
                        // Phone labels embed the number itself, so the click handler can match the
                        // chosen item back to its field by comparing whole strings.
                        val phoneListItem = "Phone ($phone)"
                        val otherPhoneListItem = "Other phone ($otherPhone)"
                        // The cancel label is matched by no branch of the click handler, so
                        // choosing it only closes the dialog.
                        val cancel = context.getString(R.string.LAB_CANCEL)

                        // TextUtils.isEmpty treats both null and "" as empty, so fields that are
                        // non-null but blank get no entry.
                        if (!TextUtils.isEmpty(phone)) list.add(phoneListItem)
                        if (!TextUtils.isEmpty(otherPhone)) list.add(otherPhoneListItem)
                        if (!TextUtils.isEmpty(email)) list.add("Email")
                        if (!TextUtils.isEmpty(otherEmail)) list.add("Other email")
                        if (!TextUtils.isEmpty(phone)) list.add(cancel)

                        // Guards against showing an empty dialog when every non-null field turns
                        // out to be an empty string.
                        if (list.isNotEmpty()) {
                            // setItems dialogs close on selection, so each handler only needs to
                            // start its action. The chosen index is mapped back by label text
                            // rather than position, because which items exist varies.
                            AlertDialog.Builder(context)
                                .setItems(list.toTypedArray()) { _, which ->
                                    when {
                                        // Uses the captured field values, not the label, so the
                                        // dialer receives the raw number.
                                        list[which] == phoneListItem -> openPhoneDial(phone, activity)
                                        list[which] == otherPhoneListItem -> openPhoneDial(otherPhone, activity)
                                        list[which] == "Email" -> openMailingApp(email, context)
                                        list[which] == "Other email" -> openMailingApp(otherEmail, context)
                                    }
                                }
                                .create()
                                .show()
                        }
                    }
                }
            )
        }
    }
}

/**
 * Builds a "tel:" URI from the number and starts an ACTION_DIAL intent through IntentUtils. The
 * dial action pre-fills the dialer rather than placing the call.
 */
private fun openPhoneDial(phoneNumber: String?, activity: Activity?) {
    // A null number is interpolated as the text "null", giving "tel:null".
    val number = Uri.parse("tel:$phoneNumber")
    val phoneDial = Intent(Intent.ACTION_DIAL, number)
    IntentUtils(activity!!).startImplicitIntent(phoneDial)
}

/**
 * Delegates to CoreShare with empty subject and body, so only the recipient address is prefilled.
 */
private fun openMailingApp(mail: String?, context: Context) {
    CoreShare.shareViaEmail(context, mail, "", "")
}

// Returns the only non-null argument, or null when none or more than one is non-null
private fun checkNotNull(vararg variables: Any?): Any? {
    // Tracks the last non-null value seen. Once the count passes one, this value is discarded by
    // the final check.
    var onlyOneNonNullValue: Any? = null
    var countNotNull = 0
    // Worked example: (null, "5678", null, null) gives count 1 and returns "5678". ("1234",
    // "5678", null, null) gives count 2 and returns null. All nulls give count 0 and return null.
    for (variable in variables) {
        if (variable != null) {
            countNotNull++
            onlyOneNonNullValue = variable
        }
    }
    // An empty string still counts as non-null here. It is returned as the single value even
    // though the dialog path would have skipped it.
    if (countNotNull == 1) return onlyOneNonNullValue
    return null
}

/**
 * The shown name prefers the localized name, then the base name, then the localized label for the
 * type. The icon name is "poi_" plus the type, for example "archery" becomes "poi_archery". It
 * falls back to "poi_other_services" when no such drawable exists.
 */
@Composable
fun Title(touristicObject: TouristicObject, context: Context) {
    TouristicObjectDetailTitle(
        name = getTouristicObjectTitleName(
            touristicObject.languageResources.name,
            touristicObject.name,
            ResourceUtils.getStringByName(touristicObject.type, context)
        ),
        drawableId = ResourceUtils.getDrawableId(
            imageName = "poi_" + touristicObject.type,
            context = context,
            defaultImageName = "poi_other_services"
        )
    )
}

/**
 * Shows the localized description only when it is non-null. An empty string still produces the
 * composable.
 */
@Composable
fun Description(touristicObject: TouristicObject) {
    touristicObject.languageResources.description?.let {
        TouristicObjectDetailDescription(
            description = it
        )
    }
}

/**
 * Always shows a type row. Date rows depend on which dates are present: start only gives one
 * unlabelled calendar row. Start and end give two labelled rows. End only, or neither, gives no
 * date row.
 */
@Composable
private fun Highlights(touristicObject: TouristicObject, context: Context) {
    // The type string is passed through ResourceUtils.getStringByName, so the row shows the
    // localized label for the type key rather than the raw value.
    TouristicObjectDetailHighlight(
        drawableId = R.drawable.type,
        text = ResourceUtils.getStringByName(
            touristicObject.type,
            context
        ),
        context = context
    )
    // With no end date the start date is shown bare, without the start label.
    if (touristicObject.startDate != null && touristicObject.endDate == null) {
        TouristicObjectDetailHighlight(
            drawableId = R.drawable.calendar,
            text =  touristicObject.startDate,
            context = context
        )
    }
    // Both dates present, as in the preview ("1997-03-26" and "2030-05-07"), yields a start row
    // and an end row, each prefixed by its translated label and a space.
    if (touristicObject.startDate != null && touristicObject.endDate != null) {
        TouristicObjectDetailHighlight(
            drawableId = R.drawable.calendar,
            text =  stringResource(R.string.LAB_TOURISTIC_OBJECT_START_DATE) + " " + touristicObject.startDate,
            context = context
        )
        TouristicObjectDetailHighlight(
            drawableId = R.drawable.calendar_end,
            text =  stringResource(R.string.LAB_TOURISTIC_OBJECT_END_DATE) + " " + touristicObject.endDate,
            context = context
        )
    }
}

/**
 * Shows one clickable location row whose text comes from getZoneText. The row is omitted entirely
 * when that text is empty.
 */
@Composable
private fun Location(touristicObject: TouristicObject, context: Context, coordinates: Coordinates?) {
    // Composed each recomposition, because getZoneText is itself composable and reads a string
    // resource.
    val zoneText = getZoneText(touristicObject, context, coordinates)

    if(zoneText.isNotEmpty()) {
        // Clicking does nothing when the object has no coordinates, since the let block is
        // skipped. Otherwise a three-item dialog offers the map, directions, or cancel.
        TouristicObjectDetailHighlight(
            drawableId = R.drawable.location,
            text = zoneText,
            clickable = true,

            onClick =  {
                touristicObject.coordinates?.let { coordinates ->
                    val mListItems = ArrayList<String>()
                    // The same localized strings serve as dialog items and as keys in the when
                    // below, so the chosen text maps back to its action.
                    val seeMap = context.getString(R.string.LAB_TOURISTIC_OBJECT_DETAIL_SEE_MAP)
                    val howToGetThere = context.getString(R.string.LAB_TOURISTIC_OBJECT_DETAIL_HOW_TO_GET_THERE)
                    val cancel = context.getString(R.string.LAB_CANCEL)

                    mListItems.add(seeMap)
                    mListItems.add(howToGetThere)
                    mListItems.add(cancel)

                    // The list always holds three items at this point.
                    if (mListItems.isNotEmpty()) {
                        AlertDialog.Builder(context)
                            .setItems(mListItems.toTypedArray()) { _, which ->
                                when (mListItems[which]) {
                                    // Opens the interactive map activity with the map tag
                                    // "poi_map" and the object's uuid.
                                    seeMap -> MapboxActivity.open(
                                        context,
                                        "interactive_map",
                                        context.getString(R.string.LAB_TOURISTIC_OBJECT_DETAIL_SEE_MAP),
                                        "poi_map",
                                        poiUuid = touristicObject.uuid
                                    )

                                    // Passes "latitude,longitude" as one string. With the preview
                                    // values this is "41.9891987,2.7935449".
                                    howToGetThere -> Utils.openGoogleNavigator(
                                        context,
                                        touristicObject.coordinates!!.latitude.toString() + "," + touristicObject.coordinates!!.longitude.toString()
                                    )
                                }
                            }
                            .create()
                            .show()
                    }
                }
            },
            context = context
        )
    }
}

/**
 * Assembles the location line from up to three parts: zone, address and distance, each optional.
 * The zone is included only when the object also has coordinates. The address is included only
 * when non-empty. The distance is included only when both the device and the object have
 * coordinates.
 */
@Composable
private fun getZoneText(
    touristicObject: TouristicObject,
    context: Context,
    coordinates: Coordinates?
): String {
    // Nested lets make the distance null unless both coordinate sets exist. Utils.distanceBetween
    // receives device then object latitude and longitude.
    val distance: Double? = coordinates?.let { deviceCoordinates ->
        touristicObject.coordinates?.let { touristicObjectCoordinates ->
            Utils.distanceBetween(
                deviceCoordinates.latitude,
                deviceCoordinates.longitude,
                touristicObjectCoordinates.latitude,
                touristicObjectCoordinates.longitude
            )
        }
    }

    // Utils.distanceWork turns the raw distance into display text, which is then inserted into the
    // LAB_DISTANCE_AWAY_SIMPLE template.
    val distanceValue = distance?.let {
        Utils.distanceWork(context, it)
    } ?: ""

    // The zone and address parts each carry a trailing ", ". Example: zone null, address "Example
    // Street 1", distance present gives "Example Street 1, " followed by the formatted distance
    // text. With no zone, no address and no distance the result is "", which hides the row.
    return (touristicObject.zone?.takeIf { touristicObject.coordinates != null }
        ?.let { "${it}, " } ?: "") +
            (touristicObject.address?.takeIf { it.isNotEmpty() }
                ?.let { "${it}, " } ?: "") +
            (distance?.let { stringResource(id = R.string.LAB_DISTANCE_AWAY_SIMPLE, distanceValue) }
                ?: "")
}

/**
 * Fixed display order of the lower detail rows. Each callee returns early or emits nothing when
 * its data is absent, so rows simply collapse.
 */
@Composable
fun ListItems(touristicObject: TouristicObject, context: Context, activity: Activity?) {
    Status(touristicObject, context)
    Tickets(touristicObject, context)
    RideAudience(touristicObject, context)
    ThrillLevel(touristicObject, context)
    MinHeight(touristicObject, context)
    MaxHeight(touristicObject, context)
    MinAge(touristicObject, context)
    AccessibiltyRequirements(touristicObject, context)
    AccessibilityTags(touristicObject, context)
    AccessibilityServicesTags(touristicObject, context)
    EquipmentsTags(touristicObject, context)
    Rates(touristicObject, context)
    PaymentsMode(touristicObject, context)
    LanguageResources(touristicObject, context, activity)
}

/**
 * Shows a status row only when both a localized label and an icon exist for the state. Both
 * resource names are built from the state value, for example state "0" looks up
 * "LAB_FACILITIES_STATUS_0" and "icon_facilities_status_0".
 */
@Composable
fun Status(touristicObject: TouristicObject, context: Context) {
    touristicObject.state?.let { state ->
        val statusResourceName = "LAB_FACILITIES_STATUS_$state"
        // The result is force-unwrapped below, so this lookup is expected to return a string,
        // possibly empty, for a missing name.
        val statusResourceString = Utils.getStringResourceByName(statusResourceName, context)
        val statusIconResourceName = "icon_facilities_status_$state"
        val statusIconResource = Utils.getDrawableIdByName(statusIconResourceName, context)
        // An id of 0 is treated as no drawable found. Either a blank label or a missing icon
        // suppresses the row.
        if (statusResourceString!!.isNotEmpty() && statusIconResource != 0){
            val header = context.getString(R.string.LAB_STATUS)
            ListItem(
                images = listOf(R.drawable.touristic_object_state),
                header = header,
                text = statusResourceString,
                imagesEnd = listOf(statusIconResource)
            )
        }
    }
}

/**
 * Ticket count is shown only when positive. Zero or a negative value hides the row, like null
 * does.
 */
@Composable
fun Tickets(touristicObject: TouristicObject, context: Context) {
    touristicObject.tickets?.let {
        if (it > 0) {
            ListItem(
                images = listOf(R.drawable.ticket),
                header = context.getString(R.string.LAB_TOURISTIC_OBJECT_DETAIL_TICKETS),
                text = it.toString()
            )
        }
    }
}

/**
 * Shows the localized ride audience as-is when present. No emptiness check is done.
 */
@Composable
fun RideAudience(touristicObject: TouristicObject, context: Context) {
    touristicObject.languageResources.rideAudience?.let {
        ListItem(
            images = listOf(R.drawable.audience),
            header = context.getString(R.string.LAB_TOURISTIC_OBJECT_DETAIL_RIDE_AUDIENCE),
            text = it.toString()
        )
    }
}

/**
 * Shows the localized thrill level when present. An empty string would still produce a row.
 */
@Composable
fun ThrillLevel(touristicObject: TouristicObject, context: Context) {
    touristicObject.languageResources.rideThrill?.let {
        ListItem(
            images = listOf(R.drawable.thrill_level),
            header = context.getString(R.string.LAB_TOURISTIC_OBJECT_DETAIL_THRILL_LEVEL),
            text = it.toString()
        )
    }
}

/**
 * Shows the minimum height in the unit system from CorePreferences. Unlike tickets and age, a
 * value of 0 still produces a row.
 */
@Composable
fun MinHeight(touristicObject: TouristicObject, context: Context) {
    // Conversion example for non-metric: 20 cm × 0.393701 = 7.87, which rounds to 8 and is shown
    // as 8 ".
    touristicObject.minHeight?.let {
        ListItem(
            images = listOf(R.drawable.minimum_heigh),
            header = context.getString(R.string.LAB_TOURISTIC_OBJECT_VISITOR_HEIGHT),
            text = if (CorePreferences.getUnitSystem(context) == "metric") {
                it.toString() + " cm"
            } else {
                ((it * 0.393701).roundToInt()).toString() + " \""
            }
        )
    }
}

/**
 * Same conversion rules as MinHeight but for maximum height. For example 120 cm becomes 47.24,
 * which rounds to 47 " in non-metric mode.
 */
@Composable
fun MaxHeight(touristicObject: TouristicObject, context: Context) {
    touristicObject.maxHeight?.let {
        ListItem(
            images = listOf(R.drawable.maximum_heigh),
            header = context.getString(R.string.LAB_TOURISTIC_OBJECT_DETAIL_MAXIMUM_HEIGHT),
            text = if (CorePreferences.getUnitSystem(context) == "metric") {
                it.toString() + " cm"
            } else {
                ((it * 0.393701).roundToInt()).toString() + " \""
            }
        )
    }
}

/**
 * Minimum age is shown only when positive, so 0 hides the row.
 */
@Composable
fun MinAge(touristicObject: TouristicObject, context: Context) {
    touristicObject.minAge?.let {
        if (it > 0) {
            ListItem(
                images = listOf(R.drawable.age),
                header = context.getString(R.string.LAB_TOURISTIC_OBJECT_VISITOR_AGE),
                text = it.toString()
            )
        }
    }
}

/**
 * Renders requirements in two passes over the same list. First, all requirements of type
 * "accessibility" are grouped into one icon row that opens the legend screen. Second, every other
 * requirement gets its own text row in a fixed type order.
 */
@Composable
fun AccessibiltyRequirements(touristicObject: TouristicObject, context: Context) {
    // Maps a requirement type to its header label. Types not listed fall back to the "other" label
    // in the loop below.
    val headers: MutableMap<String, Int> = hashMapOf(
        Pair<String, Int>("access", R.string.LAB_TOURISTIC_OBJECT_DETAIL_ATTRACTION_ACCESS),
        Pair<String, Int>("supervisor", R.string.LAB_TOURISTIC_OBJECT_DETAIL_SUPERVISED_ACCESS),
        Pair<String, Int>("height", R.string.LAB_TOURISTIC_OBJECT_DETAIL_HEIGHT_REQUIREMENTS),
        Pair<String, Int>("casts_braces", R.string.LAB_TOURISTIC_OBJECT_DETAIL_CAST_BRACES),
        Pair<String, Int>("accessibility", R.string.LAB_TOURISTIC_OBJECT_DETAIL_ACCESSIBILITY),
        Pair<String, Int>("physical", R.string.LAB_TOURISTIC_OBJECT_DETAIL_PHYSICAL_REQUIREMENTS),
        Pair<String, Int>("age", R.string.LAB_TOURISTIC_OBJECT_DETAIL_AGE_REQUIREMENTS),
        Pair<String, Int>("other", R.string.LAB_TOURISTIC_OBJECT_DETAIL_OTHER_REQUIREMENTS),
    )

    // Maps a requirement type to its row icon, with the same key set as the headers map.
    val icons: MutableMap<String, Int> = hashMapOf<String, Int>(
        Pair<String, Int>("access", R.drawable.access),
        Pair<String, Int>("supervisor", R.drawable.accompain),
        Pair<String, Int>("height", R.drawable.height),
        Pair<String, Int>("casts_braces", R.drawable.cast),
        Pair<String, Int>("accessibility", R.drawable.accessibility),
        Pair<String, Int>("physical", R.drawable.physical_requirements),
        Pair<String, Int>("age", R.drawable.age),
        Pair<String, Int>("other", R.drawable.other_requeriments)
    )

    // The icon for each accessibility requirement is looked up by its own icon name, not by type.
    // Clicking the row passes just this filtered list to the legend activity.
    touristicObject.languageResources.requirements?.filter { it.type == "accessibility" }?.let { requirements ->
        if (requirements.isNotEmpty()) {
            ListItem(
                images = listOf(R.drawable.accessibility),
                header = context.getString(R.string.LAB_TOURISTIC_OBJECT_DETAIL_ACCESSIBILITY),
                drawables = requirements.map { requirement ->
                    ResourceUtils.getDrawableId(
                        imageName = requirement.icon,
                        context = context,
                    )
                },
                onClick = {
                    TouristicObjectLegendActivity.open(requirements, context)
                }
            )
        }
    }

    // Sorting happens before the accessibility entries are skipped, so the comparator sees every
    // type.
    touristicObject.languageResources.requirements?.sortedWith(getRequirementComparator()).let { requirements ->
        if (requirements != null) {
            for (requirement in requirements) {
                // Unknown types, and types that are null, get the "other requirements" header.
                val headerLabel = headers[requirement.type] ?: R.string.LAB_TOURISTIC_OBJECT_DETAIL_OTHER_REQUIREMENTS
                val icon = icons[requirement.type] ?: R.drawable.other_requeriments
                val header = context.getString(headerLabel)
                // A positive id yields a one-icon list and anything else yields no icon.
                val images = if (icon > 0) listOf(icon) else listOf()
                // Accessibility entries were already shown as the grouped row above, so they are
                // excluded here.
                if (requirement.type != "accessibility") {
                    ListItem(
                        images = images,
                        header = header,
                        text = requirement.description
                    )
                }
            }
        }
    }
}

/**
 * Orders requirements by a fixed rank per type: height first, access last. For example, o1 of type
 * "age" (rank 1) and o2 of type "height" (rank 0) give 1 - 0 = 1, so age sorts after height.
 */
private fun getRequirementComparator(): Comparator<Requirement> {
    // Rebuilt on each call, since the comparator is created fresh for each composition of the
    // requirements rows.
    val sortOrder = hashMapOf(
        Pair("height", 0),
        Pair("age", 1),
        Pair("supervisor", 2),
        Pair("accessibility", 3),
        Pair("physical", 4),
        Pair("casts_braces", 5),
        Pair("other", 6),
        Pair("access", 7)
    )

    // The result is the rank difference. Ranks run 0 to 7, so the subtraction cannot overflow.
    return Comparator { o1, o2 ->
        val o2Rank = sortOrder[o2.type]
        // If either type is missing from the rank map the pair compares as equal (0). Because
        // sortedWith is stable, such items keep their input order relative to each other.
        o2Rank?.let { otherRank ->
            sortOrder[o1.type]?.let { it - otherRank }
        } ?: 0
    }
}

/**
 * Shows accessibility tags as one multi-line bulleted text row. An empty list or null hides it.
 */
@Composable
fun AccessibilityTags(touristicObject: TouristicObject, context: Context) {
    touristicObject.languageResources.accessibilityTags?.let { tags ->
        if (tags.isNotEmpty()) {
            // Each tag becomes a bullet, two tabs, the tag and a newline. For example ["A","B"]
            // yields "•\t\tA\n•\t\tB\n". toString drops any annotations, so the row receives plain
            // text.
            val text = buildAnnotatedString {
                for (tag in tags) {
                    append('\u2022')
                    append("\t\t")
                    append(tag)
                    append("\n")
                }
            }.toString()

            // Uses the same accessibility icon and header as the grouped requirements row, so both
            // can appear with identical headings.
            ListItem(
                images = listOf(R.drawable.accessibility),
                header = context.getString(R.string.LAB_TOURISTIC_OBJECT_DETAIL_ACCESSIBILITY),
                text = text,
                maxLines = 0
            )
        }
    }
}

/**
 * Same bulleted layout as AccessibilityTags, built from the services tags under the features
 * header.
 */
@Composable
fun AccessibilityServicesTags(touristicObject: TouristicObject, context: Context) {
    touristicObject.languageResources.servicesTags?.let { tags ->
        if (tags.isNotEmpty()) {
            val text = buildAnnotatedString {
                for (tag in tags) {
                    append('\u2022')
                    append("\t\t")
                    append(tag)
                    append("\n")
                }
            }.toString()

            ListItem(
                images = listOf(R.drawable.features),
                header = context.getString(R.string.LAB_TOURISTIC_OBJECT_DETAIL_FEATURES),
                text = text,
                maxLines = 0
            )
        }
    }
}

/**
 * Same bulleted layout, built from the equipment tags under the extra-features header.
 */
@Composable
fun EquipmentsTags(touristicObject: TouristicObject, context: Context) {
    touristicObject.languageResources.equipmentsTags?.let { tags ->
        if (tags.isNotEmpty()) {
            val text = buildAnnotatedString {
                for (tag in tags) {
                    append('\u2022')
                    append("\t\t")
                    append(tag)
                    append("\n")
                }
            }.toString()

            ListItem(
                images = listOf(R.drawable.extra_features),
                header = context.getString(R.string.LAB_TOURISTIC_OBJECT_DETAIL_EXTRA_FEATURES),
                text = text,
                maxLines = 0
            )
        }
    }
}

/**
 * Shows the localized rates text. Null and empty both hide the row.
 */
@Composable
fun Rates(touristicObject: TouristicObject, context: Context) {
    val rates = touristicObject.languageResources.rates
    // isNullOrEmpty also smart-casts rates to non-null for the text argument.
    if(!rates.isNullOrEmpty()) {
        ListItem(
            images = listOf(R.drawable.rates),
            header = context.getString(R.string.LAB_TOURISTIC_OBJECT_DETAIL_RATES),
            text = rates
        )
    }
}

/**
 * Bulleted list of payment modes, built the same way as the tag rows. For example ["Card","Cash"]
 * gives two bullet lines.
 */
@Composable
fun PaymentsMode(touristicObject: TouristicObject, context: Context) {
    touristicObject.languageResources.paymentsModeTags?.let { tags ->
        if (tags.isNotEmpty()) {
            val text = buildAnnotatedString {
                for (tag in tags) {
                    append('\u2022')
                    append("\t\t")
                    append(tag)
                    append("\n")
                }
            }.toString()

            ListItem(
                images = listOf(R.drawable.payment),
                header = context.getString(R.string.LAB_TOURISTIC_OBJECT_DETAIL_PAYMENT_METHODS),
                text = text,
                maxLines = 0
            )
        }
    }
}

/**
 * Emits the schedule row and then the website row, in that order, at the bottom of the detail
 * list.
 */
@Composable
fun LanguageResources(touristicObject: TouristicObject, context: Context, activity: Activity?) {
    Schedule(touristicObject, context)
    WebLink(touristicObject, context, activity)
}

@Composable
fun Schedule(touristicObject: TouristicObject, context: Context) {
    val schedule = touristicObject.languageResources.schedule
    if(!schedule.isNullOrEmpty()) {
        ListItem(
            images = listOf(R.drawable.hour),
            header = context.getString(R.string.LAB_TOURISTIC_OBJECT_DETAIL_BUSSINESS_HOURS),
            text = schedule
        )
    }
}

/**
 * Shows a website row only for a non-empty link. Clicking opens it in an in-app web view titled
 * with the website label and tagged "poi_more_info".
 */
@Composable
fun WebLink(touristicObject: TouristicObject, context: Context, activity: Activity?) {
    // Mapping null to "" lets a single isNotEmpty check cover both null and empty links.
    val webLink: String = touristicObject.languageResources.webLink ?: ""
    if (webLink.isNotEmpty()){
        ListItem(
            images = listOf(R.drawable.info),
            header = context.getString(R.string.LAB_TOURISTIC_OBJECT_DETAIL_WEBSITE),
            onClick = {
                Utils.openWebWiewInApp(
                    webLink,
                    context.getString(R.string.LAB_TOURISTIC_OBJECT_DETAIL_WEBSITE),
                    "poi_more_info",
                    activity!!
                )
            }
        )
    }
}

/**
 * Design-time preview with sample data that exercises most rows: both dates, all four contact
 * fields, rates, schedule, tags and five accessibility requirements. No Activity is passed, so the
 * activity parameter is null.
 */
@Preview(showBackground = true)
@Composable
fun TouristicObjectDetailPreview(){
    val modifier: Modifier = Modifier.height(1000.dp)
    // Device and object coordinates are a few hundred metres apart, so the location row shows
    // address plus distance. Zone is null in the sample, so no zone part appears.
    val coordinates: Coordinates = Coordinates(latitude = 41.991923, longitude = 2.7979121)
    val touristicObjectCoordinates: Coordinates = Coordinates(latitude = 41.9891987, longitude = 2.7935449)
    val images: List<String> = listOf(
        "https://picsum.photos/600/400",
        "https://picsum.photos/600/400",
        "https://picsum.photos/600/400",
        "https://picsum.photos/600/400"
    )
    val touristicObjectSelections: List<TouristicObjectSelection> = listOf(
        TouristicObjectSelection(key = "apresski", value = 9999 as Int)
    )
    // The second argument is passed positionally as null between named arguments.
    val languageResources: TouristicObjectLanguageResource =  TouristicObjectLanguageResource(
        name = "Lorem ipsum dolor sit amet consectetur in",
        null,
        description = "Lorem ipsum dolor sit amet consectetur. Odio phasellus eleifend habitant porttitor ultrices faucibus vulputate in arcu. Eu purus nam felis vel nuc nec nec lacus gravida elementum at sapien adispicing. " +
                "Lorem ipsum dolor sit amet consectetur. Odio phasellus eleifend habitant porttitor ultrices faucibus vulputate in arcu. Eu purus nam felis vel nuc nec nec lacus gravida elementum at sapien adispicing. " +
                "Lorem ipsum dolor sit amet consectetur. Odio phasellus eleifend habitant porttitor ultrices faucibus vulputate in arcu. Eu purus nam felis vel nuc nec nec lacus gravida elementum at sapien adispicing. " +
                "Lorem ipsum dolor sit amet consectetur. Odio phasellus eleifend habitant porttitor ultrices faucibus vulputate in arcu. Eu purus nam felis vel nuc nec nec lacus gravida elementum at sapien adispicing.",
        tags = listOf("Tag1", "Tag2"),
        equipmentsTags = listOf("EquipmentTag1", "EquipmentTag2"),
        servicesTags = listOf("ComfortTag1", "ComfortTag2"),
        accessibilityTags =
            listOf(
                "AccessibilityTag1", "AccessibilityTag2", "AccessibilityTag3", "AccessibilityTag4",
                "AccessibilityTag1", "AccessibilityTag2", "AccessibilityTag3", "AccessibilityTag4",
                "AccessibilityTag1", "AccessibilityTag2", "AccessibilityTag3", "AccessibilityTag4",
                "AccessibilityTag1", "AccessibilityTag2", "AccessibilityTag3", "AccessibilityTag4",
                "AccessibilityTag1", "AccessibilityTag2", "AccessibilityTag3", "AccessibilityTag4",
                "AccessibilityTag1", "AccessibilityTag2", "AccessibilityTag3", "AccessibilityTag4"),
        phone = "1234",
        otherPhone = "5678",
        email = "touristic@object.com",
        otherEmail = "service@picker.com",
        webLink = "www.info.example",
        reservationLink = "www.booking.example",
        rates = "Double room: 165 to 270 € Half-board: 145 to 185 € Breakfast: 18 €. Covered garage on request. Tax not included." ,
        paymentsModeTags = listOf("Card", "Cash"),
        schedule =  "From 30/05 to 10/10/2023, daily. From 10/12/2022 to 20/04/2023, daily. From 01/06 to 10/10/2023, daily.",
        rideAudience = "Mild",
        rideThrill = "Kiddie ride",
        requirements = listOf(
            Requirement(
                key = "accessibility_wheelchair_to_ecv",
                name = "ECV to wheelchair",
                icon = "wheelchair_transfer",
                type = "accessibility",
                description = "Guests using ECVs must transfer to a conventional wheelchair."
            ),
            Requirement(
                key = "accessibility_heart",
                name = "Heart problems",
                icon = "heart_problems",
                type = "accessibility",
                description = "This ride may be hazardous to Guests with heart conditions or abnormal blood pressure."
            ),
            Requirement(
                key = "accessibility_back_problems",
                name = "Back problems",
                icon = "back-problems",
                type = "accessibility",
                description = "This ride may be hazardous to Guests with serious back or neck problems."
            ),
            Requirement(
                key = "accessibility_service_animals",
                name = "Service animals",
                icon = "service-animals",
                type = "accessibility",
                description = "Service animals are permitted on this attraction. See ride operations team member for assistance."
            ),
            Requirement(
                key = "accessibility_transfer",
                name = "Wheelchair transfer",
                icon = "transfer",
                type = "accessibility",
                description = "Guests using wheelchairs must transfer to the ride vehicle."
            )
        )
    )
    // The sample sets both startDate and endDate, so the preview shows the two labelled date rows.
    // Its state "0" drives the status resource lookup.
    val touristicObject: TouristicObject =  TouristicObject(
        uuid = "0",
        name = "Lorem ipsum dolor sit amet consecteur in",
        category = "service",
        type = "archery",
        zone = null,
        address = "Example Street 1, 00000 Sample Town",
        coordinates = touristicObjectCoordinates,
        startDate = "1997-03-26",
        endDate = "2030-05-07",
        state = "0",
        timeOfYear = "always",
        priority = 2,
        images = images,
        selections = touristicObjectSelections,
        minHeight = 20 as Int,
        maxHeight = 120 as Int,
        tickets = 200 as Int,
        minAge = 18 as Int,
        languageResources = languageResources
    )
    // Uses the preview's LocalContext for both the context argument and all resource lookups.
    TouristicObjectDetail(modifier, touristicObject, coordinates, LocalContext.current)
}

/**
 * Falls back in order: localized name, then base name, then type label. It returns "" only when
 * all three are null.
 */
private fun getTouristicObjectTitleName(i18nName: String?, name: String?, type: String?): String {
    return (i18nName ?: (name ?: (type ?: "")))
}
