/*
 * Shows the list of fites for one challenge and moves the player through them in order. open
 * starts the activity with a challenge id and a title in the intent. onCreate reads them, styles
 * the toolbar and calls configureGimcana, which loads the items from the app database and lets the
 * player open only the item flagged as next. When the activity resumes with the global QR-OK flag
 * set, getNextQR marks the current item completed and flags the following one as next. After the
 * last item it instead marks the gymkhana finished, queues the results for upload and shows the
 * finished dialog. The bottom button switches between abandoning and repeating the challenge.
 */
package com.syrivan.skitudelibrary.gimcanes.gimcaneslist

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import com.syrivan.core.app.database.helpers.GymkhanaHelper
import com.syrivan.skitudelibrary.EventBusEvents
import com.syrivan.skitudelibrary.Globalvariables
import com.syrivan.skitudelibrary.ItemClickSupport
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.SkitudeActivity
import com.syrivan.skitudelibrary.apiskitude.ApiChallenges
import com.syrivan.skitudelibrary.appcolors.AppColors
import com.syrivan.skitudelibrary.apputils.Connections
import com.syrivan.skitudelibrary.apputils.IntentUtils
import com.syrivan.skitudelibrary.apputils.UploadQueue
import com.syrivan.skitudelibrary.apputils.Utils
import com.syrivan.skitudelibrary.databaseroom.appdata.DBManagerAppData
import com.syrivan.skitudelibrary.databinding.GimcanaListBinding
import com.syrivan.skitudelibrary.gimcanes.DialogGimcanaAcabada
import com.syrivan.skitudelibrary.gimcanes.fita.DialogQR
import com.syrivan.skitudelibrary.gimcanes.fita.GimcanaFitaDetailActivity
import com.syrivan.skitudelibrary.helper.PermissionsHelper
import com.syrivan.skitudelibrary.hypertrack.hyperlog.HyperLog
import org.greenrobot.eventbus.EventBus

/* Activity que mostra la gymkhana de fites */
class GimcanaListActivity : SkitudeActivity() {
    /**
     * These keys must match the literal extra names used in open. KEY_CHALLENGE_ID also names the
     * challenge field in the upload data and in the finished dialog's arguments.
     */
    private val KEY_CHALLENGE_ID = "challengeId"
    private val KEY_TITLE = "title"
    internal lateinit var mBinding: GimcanaListBinding
    /**
     * Id of the local gymkhana record. It is set when a repeat creates a new record and is passed
     * to the detail screen. Converted to Int, it is used to read milestones and to mark the
     * gymkhana finished.
     */
    internal var gimcanaFitaID: Long = 0
    internal var gimcanaListItems: ArrayList<GimcanaListItem>? = null
    internal var adapter: GimcanaAdapter? = null
    internal var challengeId = 0
    /**
     * Position of the last clicked item. getNextQR advances from this index, so a click must set
     * it before a QR result arrives.
     */
    private var currentFita = 0
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Solicitar permisos de geolocalización si no se han aceptado
        if(!PermissionsHelper.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, this)
            && !PermissionsHelper.checkPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION, this)) {
            Utils.requestLocation(this)
        } else {
            // Si ya se han solicitado los permisos la aplicación puede entrar en primer plano
            EventBus.getDefault().post(EventBusEvents.UpdateLocationUpdates(4, 30000, 30000, 102))
        }
        mBinding = DataBindingUtil.setContentView(this, R.layout.gimcana_list)
        mBinding.appBar.setBackgroundColor(AppColors.getInstance(this).primary_color)
        mBinding.appBar.setTitleTextColor(AppColors.getInstance(this).navigationbar_text_color)
        window.statusBarColor = AppColors.getInstance(this).dark_primary_color
        setSupportActionBar(mBinding.appBar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setHomeAsUpIndicator(R.drawable.icon_navigationbar_return)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.title = ""
        }
        // A missing challengeId extra leaves challengeId at 0, and an empty title keeps the
        // activity's default title.
        if (intent != null) {
            val title = intent.getStringExtra(KEY_TITLE)
            challengeId = intent.getIntExtra(KEY_CHALLENGE_ID, 0)
            if (!TextUtils.isEmpty(title)) {
                this.title = title
            }
        }
        configureGimcana()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var androidOption = true
        // The toolbar's up arrow behaves like back, and the event counts as handled.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else {
            androidOption = super.onOptionsItemSelected(item)
        }
        return androidOption
    }

    override fun onResume() {
        super.onResume()
        // Si nos llega confirmación de que el QR luego del cual está la fita es válido
        if (Globalvariables.isQRgimcanaOK()) {
            // Reseteamos el valor para futuras lecturas
            Globalvariables.setQRgimcanaOK(false)
            // Dejamos la fita actual como completada y la siguiente como activa y mostramos el diálogo
            getNextQR()
        }
    }

    override fun onStop() {
        super.onStop()
        // Si se han aceptado los permisos, detener la aplicación de primer plano
        if (PermissionsHelper.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, this) ||
            PermissionsHelper.checkPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION, this)
        ) {
            EventBus.getDefault().post(EventBusEvents.UpdateLocationUpdates(5000, 30000, 5000, 102))
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Configuramos un botón para repetir un playtour ya realizado
     */
    internal fun configureButtonRepeat() {
        mBinding.btnAbandonar.text = getString(R.string.LAB_REPEAT)
        mBinding.btnAbandonar.setOnClickListener {
            // Creates a new gymkhana record for the same challenge, then rebuilds the list from
            // it.
            GymkhanaHelper.createGymkhanaAndGetId(challengeId, this@GimcanaListActivity) { fitaId ->
                gimcanaFitaID = fitaId
                configureGimcana()
            }
        }
    }

    /*
     * Agrupa todos los métodos que son comunes a la hora de mostrar la lista de fitas de una nueva gimcana o de
     * una en curso.
     * */
    internal fun configureGimcana() {
        // The ordering flag is looked up first. It is then handed, with the activity, to the
        // listener that receives the fites.
        DBManagerAppData.areGimcanaFitesOrdered(this, challengeId) { boolean ->
            DBManagerAppData.getGimcanaFites(this@GimcanaListActivity, challengeId,
                ConfigureGimcanaListener(this@GimcanaListActivity, boolean))
        }

        // A click stores its position in currentFita even when nothing opens. Only the item
        // flagged isNext can open, and only when a location permission is granted and location
        // services are on. Without any location permission a GPS dialog appears instead. With
        // permission but location services off, nothing happens.
        ItemClickSupport.addTo(mBinding.gimcanaRecycler).setOnItemClickListener { recyclerView, position, v ->
            val actualItem = gimcanaListItems!![position]
            currentFita = position
            if (actualItem.isNext) {
                if(!PermissionsHelper.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, this@GimcanaListActivity)
                    && !PermissionsHelper.checkPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION, this@GimcanaListActivity)) {
                    showGpsDialog()
                } else {
                    if(Connections.isLocationEnabled(this@GimcanaListActivity)) {
                        // La fita es la siguiente y se puede abrir
                        GimcanaFitaDetailActivity.open(this@GimcanaListActivity, actualItem, gimcanaFitaID)
                    }
                }
            }
        }
    }

    /**
     * Configuramos un botón para abandonar un playtour no finalizado
     */
    internal fun configureButtonAbandon() {
        mBinding.btnAbandonar.text = getString(R.string.LAB_CHALLENGE_ABANDON)
        mBinding.btnAbandonar.setOnClickListener {
                Utils.showSimpleAlertDialog(this@GimcanaListActivity,
                getString(R.string.LAB_GIMCANA_ABANDON), getString(R.string.LAB_GIMCANA_ABANDON_MESSAGE),
                getString(R.string.LAB_CHALLENGE_ABANDON), getString(R.string.LAB_RESPONSE_NOT_NOW), "", true,
                DialogInterface.OnClickListener { dialog, which ->
                    GymkhanaHelper.emptyGymkhanaDatabase(this@GimcanaListActivity)
                    GymkhanaHelper.emptyMilestoneDatabase(this@GimcanaListActivity)
                    val uuid = Utils.getChallengeUuid(this@GimcanaListActivity, challengeId)
                    ApiChallenges.challengeLeaveDelete(this@GimcanaListActivity, uuid, ChallengeLeaveListener(this@GimcanaListActivity))
                }
                ,
                DialogInterface.OnClickListener { dialog, which ->
                }, null)
        }
    }

    /*
     * Chequea que todas las fitas sean completed para saber si la gimcana ha finalizado.
     * */
    internal val isGimcanaFinnished: Boolean
        get() {
            // The loop stops at the first incomplete item. An empty list counts as finished, and
            // the list must already be loaded.
            var isCompleted = true
            var i = 0
            while (isCompleted && i < gimcanaListItems!!.size) {
                if (!gimcanaListItems!![i].isCompleted) isCompleted = false
                i++
            }
            return isCompleted
        }

    private fun getNextQR() {
        // Poner la fita OK
        gimcanaListItems!![currentFita].isCompleted = true
        gimcanaListItems!![currentFita].isNext = false

        // For example, with three items and currentFita 1, item 1 becomes completed and item 2
        // becomes next. With currentFita 2 there is no next item, so the finish branch runs.
        if (currentFita + 1 < gimcanaListItems!!.size) {
            gimcanaListItems!![currentFita + 1].isNext = true

            // Mostrar el dialog
            val dialog = DialogQR()
            dialog.show(supportFragmentManager, "dialogFitaAcabada", getString(R.string.LAB_VALID_QR), getString(R.string.LAB_GIMCANA_CONTINUE_SCAN), getString(R.string.LAB_CONTINUE), getDrawable(R.drawable.icon_greenbox_ok)!!)

        } else {
            // La gimcana ha finalizado
            configureButtonRepeat()

            HyperLog.i("Gimcana", "Gimcana acabada!")

            // Generar un Json con todos los milestones totales que se han realizado y volcarlo al servidor
            GymkhanaHelper.getFormattedMilestoneList(gimcanaFitaID.toInt(), this) { milestonesJson ->
                // Marcar la gimcana como finalizada en el dispositivo
                GymkhanaHelper.markGymkhanaAsFinished(gimcanaFitaID.toInt(), this@GimcanaListActivity)

                // Datos a subir al servidor
                val values = HashMap<String, String>()
                values[KEY_CHALLENGE_ID] = challengeId.toString()
                values["fites"] = milestonesJson.toString()
                values["device"] = "android"
                try {
                    // If the package info lookup fails, the version entry is left out and the
                    // upload still goes ahead.
                    val pInfo = packageManager.getPackageInfo(packageName, 0)
                    values["version"] = pInfo.versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
                // Se encola la subida de los datos
                UploadQueue.getInstance().addOperation(this@GimcanaListActivity, "gimcana", values, Utils.getChallengeUuid(this@GimcanaListActivity, challengeId))
                val gimcanaDialogBundle = Bundle()
                gimcanaDialogBundle.putInt(KEY_CHALLENGE_ID, challengeId)
                val gimcanaDialog = DialogGimcanaAcabada()
                gimcanaDialog.arguments = gimcanaDialogBundle
                gimcanaDialog.show(supportFragmentManager, "DialogGimcanaAcabada")
            }
        }
        // Runs in both branches, so the list redraws the changed completed and next flags.
        adapter!!.notifyDataSetChanged()
    }

    companion object {
        @JvmStatic
        fun open(context: Context, challengeId: Int, title: String = "Playtour") {
            val intent = Intent(context, GimcanaListActivity::class.java)
            intent.putExtra("challengeId", challengeId)
            intent.putExtra("title", title)
            // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            IntentUtils(context).startExplicitIntent(intent)
        }
    }
}
