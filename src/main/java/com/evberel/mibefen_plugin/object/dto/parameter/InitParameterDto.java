/*
 * Turns the stored strings into typed values on each call. getLogLevel and
 * getDeprecationDateAsDate return null when their string is null. The three nested parts start as
 * fresh instances, so their getters return non-null objects for a new instance. Gson builds
 * through the no-argument constructor, so the same holds when the JSON lacks those keys.
 */
package com.evberel.mibefen_plugin.object.dto.parameter;

import com.evberel.mibefen_plugin.enums.LogLevel;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Init parameters from the plugin backend (read with Gson, cached with Java serialization). A
 * new instance holds the defaults used when neither the backend nor the cache has any: phone
 * known and supported, no log level (everything is logged), no deprecation date.
 */
public class InitParameterDto implements Serializable {
    /**
     * Must be an exact LogLevel name such as "WARNING". Lowercase or any other text makes
     * getLogLevel throw.
     */
    public String logLevel;
    /**
     * Starts as an empty list rather than null, so a new instance can be iterated at once.
     */
    public List<InitParameterCompanyDto> companies = new ArrayList<>();
    /** ISO date (yyyy-MM-dd) from which this plugin version is no longer served. */
    public String deprecationDate;
    private PhoneDetails phoneDetails = new PhoneDetails();
    private AlgorithmParameter algorithmParameter = new AlgorithmParameter();
    private ConnectionParameter connectionParameter = new ConnectionParameter();

    /**
     * An unknown name throws IllegalArgumentException from valueOf instead of giving null.
     */
    public LogLevel getLogLevel() {
        return logLevel == null ? null : LogLevel.valueOf(logLevel);
    }

    public List<InitParameterCompanyDto> getCompanies() {
        return companies;
    }

    /**
     * Any text not in the yyyy-MM-dd form throws DateTimeParseException.
     */
    public LocalDate getDeprecationDateAsDate() {
        return deprecationDate == null ? null : LocalDate.parse(deprecationDate);
    }

    public PhoneDetails getPhoneDetails() {
        return phoneDetails;
    }

    public AlgorithmParameter getAlgorithmParameter() {
        return algorithmParameter;
    }

    public ConnectionParameter getConnectionParameter() {
        return connectionParameter;
    }

    /**
     * The nested parts must stay Serializable, or caching the outer object fails with
     * NotSerializableException.
     */
    public static class PhoneDetails implements Serializable {
        private boolean phoneKnown = true;
        private boolean supported = true;
        private String marketingName;
        private Integer categoryId;

        public boolean isPhoneKnown() {
            return phoneKnown;
        }

        /**
         * The setter name differs from the field. Gson reads fields directly, so the JSON key
         * stays phoneKnown.
         */
        public void setPhoneIsKnown(boolean phoneKnown) {
            this.phoneKnown = phoneKnown;
        }

        public boolean isSupported() {
            return supported;
        }

        public void setSupported(boolean supported) {
            this.supported = supported;
        }

        public String getMarketingName() {
            return marketingName;
        }

        public Integer getCategoryId() {
            return categoryId;
        }
    }

    public static class AlgorithmParameter implements Serializable {
        private String version;
        /**
         * A primitive, so it reads 0 when the backend omits it.
         */
        private long algorithmParameterId;
        /**
         * Public with no getter, unlike threshold, so it is read as a field. The same applies to
         * disconnectThreshold.
         */
        public Integer evaluationThreshold;
        private Integer threshold;
        public Integer disconnectThreshold;

        public String getVersion() {
            return version;
        }

        public long getAlgorithmParameterId() {
            return algorithmParameterId;
        }

        public Integer getThreshold() {
            return threshold;
        }
    }

    /**
     * Every value is boxed and stays null until the parsed data sets it.
     */
    public static class ConnectionParameter implements Serializable {
        private Integer connectRssi;
        private Integer disconnectRssi;
        private Integer reconnectionTimeout;

        public Integer getConnectRssi() {
            return connectRssi;
        }

        public Integer getDisconnectRssi() {
            return disconnectRssi;
        }

        public Integer getReconnectionTimeout() {
            return reconnectionTimeout;
        }
    }
}
