package com.syrivan.skitudelibrary.apiskitude

/**
 * The one client of the app's REST API v4 that every service is created from. Its base URL is
 * the system property skitude.api.url (it ends in '/'); the code names no address of its own, so
 * the default is a reserved name that reaches no host.
 */
object BaseApiClient {

    private const val DEFAULT_API_URL = "https://api.invalid/v4/"

    /**
     * Read once, when the object is first used; setting the property after that does not change
     * this client.
     */
    @JvmStatic
    val defaultClient: com.melmenex.v4.infrastructure.ApiClient =
        com.melmenex.v4.infrastructure.ApiClient(System.getProperty("skitude.api.url", DEFAULT_API_URL))
}
