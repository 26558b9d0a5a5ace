package com.zentaro.montgenevre;

import com.syrivan.skitudelibrary.SplashGeneric;

/**
 * Splash activity that reuses the library's generic splash and overrides the screenshot hook with
 * an empty body.
 */
public class CoorpSplashActivity extends SplashGeneric {
    @Override
    protected void setScreenshotsIfNeeded() {
    }
}
