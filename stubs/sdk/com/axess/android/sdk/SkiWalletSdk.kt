package com.axess.android.sdk

import android.app.Application
import android.content.Context
import java.time.LocalDateTime
import java.util.UUID

/**
 * Stand-in for the Axess ski-wallet SDK (closed, served by no registry), with the ticketing
 * service and its gates behind it kept in this process. The service holds the permissions that
 * the tests or the start seed in it with [addPermission], each reachable by the code its link
 * carries and locked to at most one device. [init] gives this phone its device id (kept in the
 * app's preferences across starts). A gate opens for the permission this phone has activated,
 * while it is valid.
 */
class SkiWalletSdk private constructor() {

    internal class Entry(val permission: PermissionInfo, var lockedOnDevice: String?)

    private val permissions = LinkedHashMap<String, Entry>()

    internal var application: Application? = null
        private set

    /** This phone's id in the wallet service; null until [init]. */
    var deviceId: String? = null
        private set

    /** The permission this phone presents at the gates; null when none is activated. */
    @Volatile
    var activePermission: PermissionInfo? = null
        internal set

    fun init(application: Application, clientId: String, clientSecret: String, apiUrl: String) {
        this.application = application
        val preferences = application.getSharedPreferences("axess_ski_wallet", Context.MODE_PRIVATE)
        deviceId = preferences.getString("device_id", null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString("device_id", it).apply() }
    }

    /** The service side: a permission handed out under [code] (the link's "ee" value). */
    @Synchronized
    fun addPermission(code: String, permission: PermissionInfo, lockedOnDevice: String? = null) {
        permissions[code] = Entry(permission, lockedOnDevice)
    }

    /** The device a permission is locked on, or null. */
    @Synchronized
    fun lockedOnDevice(permissionId: String): String? = byId(permissionId)?.lockedOnDevice

    /** A gate reading this phone: open while its activated permission is valid at [now]. */
    fun gateOpens(now: LocalDateTime = LocalDateTime.now()): Boolean {
        val permission = activePermission ?: return false
        return !now.isBefore(LocalDateTime.parse(permission.dateFrom)) &&
            now.isBefore(LocalDateTime.parse(permission.dateTo))
    }

    @Synchronized
    internal fun byCode(code: String): Entry? = permissions[code]

    @Synchronized
    internal fun byId(permissionId: String): Entry? =
        permissions.values.firstOrNull { it.permission.permissionId == permissionId }

    companion object {
        private val instance = SkiWalletSdk()

        @JvmStatic
        fun getInstance(): SkiWalletSdk = instance
    }
}
