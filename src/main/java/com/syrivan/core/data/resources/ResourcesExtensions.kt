/*
 * Rewrites underscored Android density names to camel case, e.g. android_xhdpi becomes
 * androidXhdpi.
 */
package com.syrivan.core.data.resources

fun String.correctResourcesJsonValue() : String = this.replace("android_hdpi", "androidHdpi")
    .replace("android_mdpi", "androidMdpi")
    .replace("android_xhdpi", "androidXhdpi")
    .replace("android_xxhdpi", "androidXXhdpi")
    .replace("android_xxxhdpi", "androidXXXhdpi")
