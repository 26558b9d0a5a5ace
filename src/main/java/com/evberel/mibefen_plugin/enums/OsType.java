package com.evberel.mibefen_plugin.enums;

public enum OsType {
    /**
     * The only OS type, and so the only one a PhoneDto can report.
     */
    ANDROID
}
