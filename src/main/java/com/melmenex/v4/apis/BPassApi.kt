package com.melmenex.v4.apis

/**
 * Retrofit service of the API v4 that the app creates but does not call yet.
 */
interface BPassApi
