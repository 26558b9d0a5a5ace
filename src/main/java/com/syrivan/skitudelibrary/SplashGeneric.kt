/*
 * Runs the launch screen. It sets up the splash layout, makes sure a Firebase user exists by
 * signing in anonymously if needed, and downloads the configurator from Firestore. It then routes
 * to the welcome, login or main screen and finishes itself. Control flows onCreate →
 * checkConfiguratorAndOpenApp → downloadConfigurator → openApp → keepOpening. A failed download
 * loops back through checkConfiguratorAndOpenApp, and the try-again dialog restarts that loop.
 * bundle carries intent extras and parsed deep-link values to the main activity, while subclasses
 * can swap the welcome screen, add screenshot setup or replace openApp.
 */
package com.syrivan.skitudelibrary

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ProgressBar

import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

import com.syrivan.core.ui.xml.legal.UsageConditionsActivity
import com.syrivan.core.ui.xml.legal.UsageConditionsSkitudeActivity
import com.syrivan.core.ui.xml.welcome.WelcomeActivity
import com.syrivan.skitudelibrary.appcolors.AppColors
import com.syrivan.skitudelibrary.apputils.CorePreferences
import com.syrivan.skitudelibrary.apputils.IntentUtils
import com.syrivan.skitudelibrary.apputils.Utils
import com.syrivan.skitudelibrary.database.FirestoreDb
import com.syrivan.skitudelibrary.databaseroom.appdata.DBManagerAppData
import com.syrivan.skitudelibrary.loginregister.loginregister.LoginRegisterActivity
import com.google.firebase.auth.FirebaseAuth
import com.lokalise.sdk.Lokalise

import java.util.Locale

import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

open class SplashGeneric : SkitudeActivity() {

    /**
     * Holds the extras passed to the main activity. getDeeplinks fills it from the launch intent,
     * and it stays null when nothing has set it.
     */
    protected var bundle : Bundle? = null
    /**
     * Ensures the launch sequence starts only once per instance. A subclass may set it false
     * before the posted block runs, which skips the sequence.
     */
    protected var openApp = true
    /**
     * Counts the automatic configurator retries spent in the current round. The try-again dialog
     * resets it to 0.
     */
    private var firestoreRetries = 0




    override fun onCreate(savedInstanceState: Bundle?) {

        // installSplashScreen runs before super.onCreate and setContentView. The no-title request
        // must also come before setContentView, or the window rejects it.
        installSplashScreen()

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        // Android 12 (API 31) and above use a separate launcher layout.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S){

            setContentView( R.layout.splashscreen_launcher_androids)

        }else {
            setContentView(R.layout.splashscreen_launcher)
        }

        super.onCreate(savedInstanceState)

        setScreenshotsIfNeeded()

        //Screenshots languages
        if(Globalvariables.screenShotMode){
            // A language with a region, such as "pt_br", passes the part after the underscore in
            // upper case ("BR") as the country. A plain code such as "en" sets only the language.
            if( Utils.getLang(this).contains("_")){
                Lokalise.setLocale(Utils.getLangLocale(this), Utils.getLang(this).substring(Utils.getLang(this).indexOf("_")+1).uppercase(Locale.getDefault()))
            }else{
                Lokalise.setLocale(Utils.getLang(this))
            }

            Lokalise.updateTranslations()

        }

        // The block is posted so the launch chain runs after onCreate returns and the splash
        // layout is in place.
        this.window.decorView.post {

            if(openApp) {
                openApp = false

                checkConfiguratorAndOpenApp()
            }

        }

    }


    /**
     * This is the entry point for every attempt, including retries, so the spinner is shown again
     * each time.
     */
    private fun checkConfiguratorAndOpenApp() {

        showProgressBar()


        // An anonymous sign-in comes first when there is no user, as the configurator download
        // waits for it. A sign-in failure shows the try again dialog.
        if(FirebaseAuth.getInstance().currentUser == null){
            FirebaseAuth.getInstance().signInAnonymously().addOnSuccessListener {

                downloadConfigurator()
            }.addOnFailureListener {

                runOnUiThread {
                    showTryAgainDialog()
                }
            }
        }else{
            downloadConfigurator()
        }

    }

    private fun downloadConfigurator() {
        // Results are handled on the UI thread. A failure retries while the network is up and the
        // count is below 10, so retries run at counts 0 through 9. After the tenth failed retry,
        // or at once when offline, the try-again dialog appears. Each retry drops the Firestore
        // singleton and reruns Firebase setup, then starts over from the sign-in check.
        FirestoreDb.getInstance().downloadConfigurator(this) { ok: Boolean ->

            runOnUiThread {

                if (ok) {
                    openApp()
                } else {

                    if(Utils.isInternetActive(this@SplashGeneric) && firestoreRetries < 10){

                        firestoreRetries++
                        FirestoreDb.resetInstance()
                        SkitudeApplication.initFirebase(this@SplashGeneric)
                        checkConfiguratorAndOpenApp()

                    }else {
                        showTryAgainDialog()

                    }

                }


            }
        }


    }

    private fun showProgressBar() {

        // Tints the indeterminate spinner with the accent color. Any exception, such as a layout
        // without progress_bar, is swallowed and leaves the splash without a visible spinner.
        try {
            val bar = findViewById<ProgressBar>(R.id.progress_bar)
            val progressDrawable = bar.indeterminateDrawable

            progressDrawable.colorFilter = BlendModeColorFilterCompat
                    .createBlendModeColorFilterCompat(
                        AppColors.getInstance(this@SplashGeneric).accent_color,
                            BlendModeCompat.SRC_IN
                    )

            bar.visibility = View.VISIBLE
        }catch (e: Exception){}


    }


    /**
     * Shows the no-internet alert with a try-again button. Pressing it reruns Firebase setup, but
     * only when the network is up. It also resets the retry count to 0, allowing a fresh round of
     * up to 10 automatic retries, and restarts the whole chain.
     */
    private fun showTryAgainDialog() {

        Utils.showSimpleAlertDialog(
            this,
            getString(R.string.ERR_NO_INTERNET_DESCRIPTION),
            "",
            getString(R.string.ERR_TRY_AGAIN),
            "",
            "",
            false,
            { dialog, _ ->

                runOnUiThread {
                    dialog.dismiss()

                    if(Utils.isInternetActive(this@SplashGeneric)){

                        SkitudeApplication.initFirebase(this@SplashGeneric)
                    }

                    firestoreRetries = 0

                    FirestoreDb.resetInstance()

                    checkConfiguratorAndOpenApp()
                }


            },
            null,
            null
        )

    }

    /**
     * Reached only after a successful configurator download. The current DB version is saved
     * through its own callback, separately from the routing below.
     */
    protected open fun openApp() {

        DBManagerAppData.getDBVersionUi(
            this
        ) { currentDbVersion -> CorePreferences.setLastAppDbVersion(this, currentDbVersion.toString()) }


        // Screenshot mode ignores the login requirement. A signed-in, non-anonymous Firebase user
        // goes straight to the main activity, and anyone else goes to LoginRegisterActivity. The
        // ok value from islogged is not used here.
        if(Globalvariables.screenShotMode){

            CorePreferences.islogged(this@SplashGeneric) { ok: Boolean ->


                if (FirebaseAuth.getInstance().currentUser != null && !FirebaseAuth.getInstance().currentUser!!.isAnonymous) {

                    val intent = Utils.goToMainActivity(this@SplashGeneric)

                    if (bundle != null) {
                        intent.putExtras(bundle!!)
                    }

                    IntentUtils(this@SplashGeneric).startImplicitIntent(intent)

                }else{
                    LoginRegisterActivity.open(this@SplashGeneric,true,false,false,false,false,null)
                }

                finish()

            }

        }else {

            // Only apps that require login wait for the islogged result. All others proceed as
            // logged in.
            if (Utils.isRequiredLogin(this)) {
                CorePreferences.islogged(this@SplashGeneric) { ok: Boolean ->


                    keepOpening(ok)

                }
            } else {
                keepOpening(true)
            }
        }

    }






    /**
     * A first run or a missing login sends the user to the screen from getWelcomeActivity.
     * Otherwise, deep links are parsed into bundle first so they travel as extras to the main
     * activity.
     */
    protected fun keepOpening(isLogged: Boolean) {

        if (CorePreferences.getFirstTimeRun(this) || !isLogged) {

            val intent = Intent(this@SplashGeneric,getWelcomeActivity())
            IntentUtils(this).startExplicitIntent(intent)

        } else {

            getDeeplinks()

            val intent = Utils.goToMainActivity(this)

            if (bundle != null) {
                intent.putExtras(bundle!!)
            }
            IntentUtils(this).startImplicitIntent(intent)

        }


        // Usage-condition screens may be stacked on top of the started route. runBlocking with
        // delay blocks the calling thread for two seconds after each of these starts.
        if (Globalvariables.isMustShowAppUsageConditions) {


            runBlocking {
                IntentUtils(this@SplashGeneric)
                    .startExplicitIntent(
                        Intent(
                            this@SplashGeneric,
                            UsageConditionsActivity::class.java
                        )
                    )
                delay(2000L)
            }
        }

        // The Skitude conditions apply only when a username is stored.
        if(!TextUtils.isEmpty(CorePreferences.getUsername(this))) {

            if (Globalvariables.isMustShowSkitudeUsageConditions) {

                runBlocking {
                    IntentUtils(this@SplashGeneric)
                        .startExplicitIntent(
                            Intent(
                                this@SplashGeneric,
                                UsageConditionsSkitudeActivity::class.java
                            )
                        )
                    delay(2000L)
                }
            }

        }


        // The splash finishes in every branch, so pressing back never returns to it.
        finish()

    }



    protected open fun getWelcomeActivity(): Class<*> {
        return WelcomeActivity::class.java
    }
    protected open fun setScreenshotsIfNeeded() {}

    protected fun getDeeplinks() {

        bundle = intent.extras

        val data = intent.data

        if (data != null && data.host != null) {

            if (bundle == null) {
                bundle = Bundle()
            }

            try {
                // Everything after "url=" is kept as is, so an embedded address with its own query
                // stays whole.
                if (data.toString().contains("url=")) {
                    bundle!!.putString("url", data.toString().substring(data.toString().indexOf("url=") + 4))
                }
                if (data.toString().contains("?")) {

                    val variable = data.toString().substring(
                        data.toString().indexOf("=") + 1
                    )
                    val extra = data.toString().substring(data.toString().indexOf("?") + 1, data.toString().indexOf("="))

                    bundle!!.putString(extra, variable)
                }
            } catch (e: Exception) {
                // Slicing errors, such as an "=" appearing before the "?", are only logged. The
                // host and id values below are still stored.
                Log.e("Error en obtenir la url", e.message!!)
            }

            bundle!!.putString("startFragment", data.host)

            var urlParam = data.getQueryParameter("id")

            if (urlParam != null && urlParam.isNotEmpty()) {

                // Anything after a literal "&" in the decoded id is cut off, so "42&x" becomes
                // "42".
                if (urlParam.contains("&")){

                    urlParam = urlParam.substring(0,urlParam.indexOf("&"))
                }

                bundle!!.putString("urlParam", urlParam)
            }

            Log.i("Nav", data.host!!)
        }
    }





}
