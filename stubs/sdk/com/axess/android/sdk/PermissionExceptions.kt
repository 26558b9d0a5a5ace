package com.axess.android.sdk

/*
 * Stand-in for the Axess ski-wallet SDK's lock errors: a permission is locked to the first device
 * that locks it; loading it again, here or on another device, fails with one of these.
 */
class PermissionAlreadyLockedOnAnotherDeviceException(permissionId: String) :
    Exception("Permission $permissionId is already locked on another device")

class PermissionAlreadyLockedOnThisDeviceException(permissionId: String) :
    Exception("Permission $permissionId is already locked on this device")
