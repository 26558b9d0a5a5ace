/*
 * Walks DialogNotificationPermission through three outcomes on a plain FragmentActivity. The first
 * is refusing through "not now". The second is accepting and then receiving the system's refusal
 * through EventBus. The third is refusing once fine location is granted. The first two hand over
 * to DialogBackgroundLocationPermission, found by its tag; the third closes with no follow-up.
 * Each location dialog is dismissed and the looper idled before the next step, so a later lookup
 * by tag cannot find the previous one.
 */
package com.syrivan.skitudelibrary

import android.Manifest
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.syrivan.skitudelibrary.apputils.CorePreferences
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = RegisteredApplication::class)
class DialogNotificationPermissionTest {

    private fun show(activity: FragmentActivity): DialogNotificationPermission {
        val dialog = DialogNotificationPermission()
        dialog.show(activity.supportFragmentManager, "dialogNotificationPermission")
        // Fragment transactions from show() are committed asynchronously; idling makes the dialog
        // and its views exist before the caller clicks.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    private fun locationDialog(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentByTag("dialogBackgroundLocationPermission")

    @Test
    fun denyingNotificationsLeadsToTheLocationDialogOnlyWhenFineLocationIsMissing() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        CorePreferences.setGenericKey(activity, "ask_push_permission", true)

        // "not now" in the dialog, fine location missing
        var notifications = show(activity)
        // Merely showing the dialog clears ask_push_permission, so the prompt counts as asked
        // before any answer.
        assertEquals(false, CorePreferences.getGenericKey(activity, "ask_push_permission", true))
        notifications.dialog!!.findViewById<android.view.View>(R.id.textNO).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(locationDialog(activity) is DialogBackgroundLocationPermission)
        assertNull(activity.supportFragmentManager.findFragmentByTag("dialogNotificationPermission"))
        (locationDialog(activity) as DialogBackgroundLocationPermission).dismiss()
        shadowOf(Looper.getMainLooper()).idle()

        // "yes": the system asks (code 10) and the refusal comes back through the event bus
        notifications = show(activity)
        notifications.dialog!!.findViewById<android.view.View>(R.id.btnYes).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(10, request.requestCode)
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions)
        // The system's answer is simulated by posting the event the dialog listens for; after
        // handling it the dialog has left the bus, as checked below.
        EventBus.getDefault().post(EventBusEvents.PushNotificationPermission(false))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(locationDialog(activity) is DialogBackgroundLocationPermission)
        assertFalse(EventBus.getDefault().isRegistered(notifications))
        (locationDialog(activity) as DialogBackgroundLocationPermission).dismiss()
        shadowOf(Looper.getMainLooper()).idle()

        // with fine location granted, refusing closes the dialog and shows nothing else
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        notifications = show(activity)
        notifications.dialog!!.findViewById<android.view.View>(R.id.textNO).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(locationDialog(activity))
        assertNull(activity.supportFragmentManager.findFragmentByTag("dialogNotificationPermission"))
    }
}
