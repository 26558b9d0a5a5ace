package com.axess.android.sdk

/**
 * Stand-in for the Axess ski-wallet SDK's permission (a ski pass held in the wallet): who holds
 * it, what it is and when it is valid (ISO local date-times such as "2024-01-31T10:15:30").
 */
class PermissionInfo(
    val permissionId: String,
    val ticketName: String,
    val firstName: String,
    val lastName: String,
    val dateFrom: String,
    val dateTo: String
)
