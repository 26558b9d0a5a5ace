/*
 * Shows a full-screen dialog asking for the post-notifications permission, and marks the question
 * as asked as soon as the dialog is built. The yes button either closes the dialog or starts the
 * system request, and an EventBusEvents.PushNotificationPermission event closes it afterwards. The
 * no path and the event path both open DialogBackgroundLocationPermission first while fine
 * location is not granted. The fragment stays registered on the default EventBus from dialog
 * creation until the event handler or onDestroy unregisters it.
 */
package com.syrivan.skitudelibrary

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.view.ViewGroup
import android.view.Window

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.syrivan.skitudelibrary.appcolors.AppColors
import com.syrivan.skitudelibrary.apputils.CorePreferences
import com.syrivan.skitudelibrary.apputils.Permissions
import com.syrivan.skitudelibrary.apputils.Utils
import com.syrivan.skitudelibrary.apputils.fragmentlogic.FragmentNavigator
import com.syrivan.skitudelibrary.apputils.fragmentlogic.SkitudeDialogFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class DialogNotificationPermission : SkitudeDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Get the layout inflater
        val inflater = requireActivity().layoutInflater
        val rootView = inflater.inflate(R.layout.dialog_notification_permission, null)

        Utils.sendScreenNameToAnalytics("push_privacy", requireActivity(), null)

        val btnYes =  rootView.findViewById<Button>(R.id.btnYes)
        val accentImageView =  rootView.findViewById<ImageView>(R.id.accentImage)
        accentImageView.setColorFilter(AppColors.getInstance(context).accent_color)

        // The pill-shaped fill and the 2 px border both use button_normal, so the border blends
        // into the fill.
        val gdButtons = GradientDrawable()
        gdButtons.setColor(AppColors.getInstance(activity).button_normal)
        gdButtons.cornerRadius = 70f
        gdButtons.setStroke(2, AppColors.getInstance(activity).button_normal)

        btnYes.background  = gdButtons


        // This is cleared on every creation, before the user chooses anything, so closing the
        // dialog by any route still counts as having asked.
        CorePreferences.setAskPushPermission(requireActivity(),false)

        // The guard matters because onCreateDialog can run again for the same fragment, and
        // EventBus rejects a second registration of the same subscriber.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }


        btnYes.setOnClickListener {

            // When the permission is already granted there is nothing to ask, so the dialog just
            // closes.
            if(Permissions.hasNotificationsPermission(requireContext())){
                dismiss()
            }else{

                // If the system would show a rationale, the dialog closes without asking.
                // Otherwise the system prompt starts with request code 10, and the dialog stays
                // open until the permission event arrives.
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    dismiss()
                } else {
                    ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.POST_NOTIFICATIONS), 10)
                }
            }
        }

        val textNO = rootView.findViewById<TextView>(R.id.textNO)
        textNO.setOnClickListener {

            // Declining chains to the background location dialog only while fine location is still
            // missing. dismissAllowingStateLoss then closes this dialog even after the activity
            // state has been saved.
            if(ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                FragmentNavigator(requireActivity().supportFragmentManager,R.id.main_container).showDialog(DialogBackgroundLocationPermission(),null,"dialogBackgroundLocationPermission")
            }

            dismissAllowingStateLoss()

        }

        // Screenshot mode takes the no path at once, so the prompt never waits for a tap.
        if(Globalvariables.screenShotMode){
            textNO.performClick()
        }

        val rlOverlay: RelativeLayout = RelativeLayout(activity)
        rlOverlay.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(rootView)

        // A transparent window background and a match-parent size let the inflated layout draw its
        // own full-screen look.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )

        Utils.setFontToView(
            activity,
            rootView,
            "fonts/Ubuntu-Regular.ttf"
        )

        return dialog

    }


    override fun onDestroy() {
        // This pairs with the registration in onCreateDialog. The check avoids a second unregister
        // when the event handler has already done it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    @Subscribe
    fun pushNotificationPermission(event: EventBusEvents.PushNotificationPermission) {



        // The work moves to the UI thread because fragment transactions and dismiss must run
        // there. Unregistering first turns any repeated event into a no-op.
        SkitudeApplication.runOnUiThread {


            if( EventBus.getDefault().isRegistered(this)){
                EventBus.getDefault().unregister(this)
            }

            if (ContextCompat.checkSelfPermission(
                    requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {

                FragmentNavigator(requireActivity().supportFragmentManager,R.id.main_container).showDialog(DialogBackgroundLocationPermission(),null,"dialogBackgroundLocationPermission")
            }

            dismiss()
        }

    }
}
