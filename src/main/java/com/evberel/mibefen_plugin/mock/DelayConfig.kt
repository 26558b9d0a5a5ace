/*
 * Holds a set of mutable java.time.Duration values, one per property name, each starting at one
 * second. The class has no logic of its own: no validation, no derived values and no required
 * order of calls; callers read or reassign each delay directly by name.
 */
package com.evberel.mibefen_plugin.mock

import java.time.Duration

/**
 * Each instance owns its own fields, so changing a delay on one instance leaves every other
 * instance at its own values.
 */
class DelayConfig {
    /**
     * Duration.ofSeconds(1) equals 1000 ms; any field may later be set to zero, a negative or a
     * very large Duration, since no setter here restricts the value.
     */
    var delayBeforeGateAccessTriggered: Duration = Duration.ofSeconds(1)
    var delayBeforeTicketPassed: Duration = Duration.ofSeconds(1)
    var delayBeforeTicketValid: Duration = Duration.ofSeconds(1)
    var delayBeforeGateAccessCompleted: Duration = Duration.ofSeconds(1)
    var delayBeforeGateGateInUse: Duration = Duration.ofSeconds(1)
    var delayBeforeOff: Duration = Duration.ofSeconds(1)
    var delayBeforeRunning: Duration = Duration.ofSeconds(1)
    var delayBeforePreparing: Duration = Duration.ofSeconds(1)
    var delayBeforeRunningWithIssues: Duration = Duration.ofSeconds(1)
    var delayBeforeLocationPermissionMissing: Duration = Duration.ofSeconds(1)
    var delayBeforeLocationServicesDisabled: Duration = Duration.ofSeconds(1)
    var delayBeforeBluetoothNotActive: Duration = Duration.ofSeconds(1)
    var delayBeforeBluetoothPermissionMissing: Duration = Duration.ofSeconds(1)
    var delayBeforeBatteryOptimizationActive: Duration = Duration.ofSeconds(1)
    var delayBeforeDeviceOffline: Duration = Duration.ofSeconds(1)
    var delayBeforeTicketNotValidForCompany: Duration = Duration.ofSeconds(1)
    var delayBeforeTicketDownloadLimitExceeded: Duration = Duration.ofSeconds(1)
    var delayBeforeUnsupportedDevice: Duration = Duration.ofSeconds(1)
    /**
     * Fields are independent: reassigning this one leaves every other delay at its current value.
     */
    var delayBeforeGeneralError: Duration = Duration.ofSeconds(1)
    var delayBeforeTicketInvalid: Duration = Duration.ofSeconds(1)
    var delayBeforeInvalidTicketUrl: Duration = Duration.ofSeconds(1)
    var delayBeforeInvalidMibeFenToken: Duration = Duration.ofSeconds(1)
    var delayBeforePluginOutdated: Duration = Duration.ofSeconds(1)
    var delayBeforePluginOutdatedSoon: Duration = Duration.ofSeconds(1)
    var delayBeforeTicketTransmissionError: Duration = Duration.ofSeconds(1)
    var delayBeforePassageTimeout: Duration = Duration.ofSeconds(1)
    var delayBeforeTicketParsingError: Duration = Duration.ofSeconds(1)
    var delayBeforeUnknownDevice: Duration = Duration.ofSeconds(1)
    var delayBeforeInsufficientBattery: Duration = Duration.ofSeconds(1)
    var delayBeforeRfidDetected: Duration = Duration.ofSeconds(1)
    var delayBeforeBleNotAvailable: Duration = Duration.ofSeconds(1)
    var delayBeforeTicketErrorAreaFull: Duration = Duration.ofSeconds(1)
    var delayBeforeTicketErrorWrongLocation: Duration = Duration.ofSeconds(1)
    var delayBeforeTicketErrorWrongTime: Duration = Duration.ofSeconds(1)
    var delayBeforeTicketErrorBlocked: Duration = Duration.ofSeconds(1)
    var delayBeforeTicketErrorDoubleUsage: Duration = Duration.ofSeconds(1)
    var delayBeforeTicketErrorExpired: Duration = Duration.ofSeconds(1)
    var delayBeforeTicketErrorTooLessRemainingValue: Duration = Duration.ofSeconds(1)
    var delayBeforeTicketErrorTicketUnknown: Duration = Duration.ofSeconds(1)
    /**
     * Like every field above, this defaults to one second and is exposed as a plain Kotlin
     * property with a generated getter and setter.
     */
    var delayBeforeTicketErrorInvalidHereNow: Duration = Duration.ofSeconds(1)
}
