package com.axess.android.sdk

import android.app.Notification
import android.app.NotificationManager
import android.content.Context

/**
 * Stand-in for the Axess ski-wallet SDK's permission manager, over the in-process service of
 * [SkiWalletSdk]: loads a permission by the code of its link, locks it to this device, and
 * activates it for the gates (showing the caller's notification while active) or deactivates it.
 */
class PermissionManager {
    private val sdk = SkiWalletSdk.getInstance()

    private fun deviceId(): String =
        sdk.deviceId ?: throw IllegalStateException("SkiWalletSdk.init was not called")

    suspend fun loadPermission(encryptedPermission: String): PermissionInfo {
        val device = deviceId()
        val entry = sdk.byCode(encryptedPermission)
            ?: throw IllegalArgumentException("Unknown permission link")
        synchronized(sdk) {
            when (entry.lockedOnDevice) {
                null -> {}
                device -> throw PermissionAlreadyLockedOnThisDeviceException(entry.permission.permissionId)
                else -> throw PermissionAlreadyLockedOnAnotherDeviceException(entry.permission.permissionId)
            }
        }
        return entry.permission
    }

    suspend fun lockPermission(permissionId: String): PermissionInfo {
        val device = deviceId()
        val entry = sdk.byId(permissionId) ?: throw IllegalArgumentException("Unknown permission $permissionId")
        synchronized(sdk) {
            if (entry.lockedOnDevice != null && entry.lockedOnDevice != device) {
                throw PermissionAlreadyLockedOnAnotherDeviceException(permissionId)
            }
            entry.lockedOnDevice = device
        }
        return entry.permission
    }

    suspend fun activate(permission: PermissionInfo, notification: Notification) {
        if (sdk.lockedOnDevice(permission.permissionId) != deviceId()) {
            throw IllegalStateException("Permission ${permission.permissionId} is not locked on this device")
        }
        sdk.activePermission = permission
        notificationManager()?.notify(NOTIFICATION_ID, notification)
    }

    fun deactivate() {
        sdk.activePermission = null
        notificationManager()?.cancel(NOTIFICATION_ID)
    }

    private fun notificationManager() =
        sdk.application?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?

    private companion object {
        const val NOTIFICATION_ID = 4711
    }
}
