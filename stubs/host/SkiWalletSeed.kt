package stubs.host

import com.axess.android.sdk.PermissionInfo
import com.axess.android.sdk.SkiWalletSdk
import com.google.gson.JsonParser
import java.io.File

/**
 * Seeds the ski-wallet stand-in's service with the permissions in stubs/host/axess/permissions.json
 * (the codes the REST seed's e-ticket links carry), none locked.
 */
object SkiWalletSeed {
    val SEED = File("stubs/host/axess/permissions.json")

    fun load() {
        for (element in JsonParser.parseString(SEED.readText()).asJsonArray) {
            val permission = element.asJsonObject
            fun text(key: String) = permission.get(key).asString
            SkiWalletSdk.getInstance().addPermission(text("code"), PermissionInfo(text("permissionId"),
                text("ticketName"), text("firstName"), text("lastName"), text("dateFrom"), text("dateTo")))
        }
    }
}
