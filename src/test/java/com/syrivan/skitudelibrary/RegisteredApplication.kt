package com.syrivan.skitudelibrary

/**
 * The app's Application as the code reaches it (SkitudeApplication.getInstance()), without its
 * start (database downloads, session), for tests of screens that run on their own seeds.
 */
class RegisteredApplication : SkitudeApplication() {
    /**
     * Only the instance is set, so getInstance() works without the start's downloads or session.
     */
    override fun onCreate() {
        mInstance = this
    }
}
