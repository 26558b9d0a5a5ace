/*
 * Holds one ticket. The barcode and company ids are the required arguments of Builder.build, while
 * every other detail comes from optional builder setters and stays null when its setter is not
 * called. build hands the builder to the private constructor, which copies the current setter
 * values by reference. That constructor also stamps the download time from the system clock. As a
 * result, tickets built from one builder share their details but each has its own build time.
 */
package com.evberel.mibefen_plugin.object;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A downloaded ticket: its barcode, the companies it is valid in and the pass details. Built by
 * TicketLoader through the Builder; the download time is taken when the ticket is built.
 */
public class MibeFenTicket {
    private final String barcode;
    /**
     * Stored as the ArrayList passed to build and returned by the getter as is, so changes made
     * through either reference show in the ticket.
     */
    private final List<String> validInCompanyIds;
    private final String productName;
    private final String consumerCategoryName;
    private final String psnr;
    /**
     * Null when validFrom was never set on the builder. The same holds for validTo.
     */
    private final Date validFrom;
    private final Date validTo;
    private final String validAreaName;
    private final String validAreaId;
    /**
     * The Bitmap is kept by reference; nothing here copies or recycles it.
     */
    private final Bitmap icon;
    /**
     * Epoch milliseconds taken by System.currentTimeMillis inside the constructor, not when the
     * download itself finished.
     */
    private final long downloadedTimestamp;

    /**
     * Reachable only through Builder.build. The required parts arrive as arguments and the
     * optional ones are read from the builder.
     */
    private MibeFenTicket(Builder builder, String barcode, ArrayList<String> validInCompanyIds) {
        this.barcode = barcode;
        this.validInCompanyIds = validInCompanyIds;
        this.productName = builder.productName;
        this.consumerCategoryName = builder.consumerCategoryName;
        this.psnr = builder.psnr;
        this.validFrom = builder.validFrom;
        this.validTo = builder.validTo;
        this.validAreaName = builder.validAreaName;
        this.validAreaId = builder.validAreaId;
        this.icon = builder.icon;
        this.downloadedTimestamp = System.currentTimeMillis();
    }

    public String getBarcode() {
        return barcode;
    }

    public List<String> getValidInCompanyIds() {
        return validInCompanyIds;
    }

    public String getProductName() {
        return productName;
    }

    public String getConsumerCategoryName() {
        return consumerCategoryName;
    }

    public String getPsnr() {
        return psnr;
    }

    public Date getValidFrom() {
        return validFrom;
    }

    public Date getValidTo() {
        return validTo;
    }

    public String getValidAreaName() {
        return validAreaName;
    }

    public String getValidAreaId() {
        return validAreaId;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public long getDownloadedTimestamp() {
        return downloadedTimestamp;
    }

    /**
     * Each setter returns the builder for chaining. Calling one twice keeps the last value, and
     * any setter not called leaves its field null.
     */
    public static class Builder {
        private String productName;
        private String consumerCategoryName;
        private String psnr;
        private Date validFrom;
        private Date validTo;
        private String validAreaName;
        private String validAreaId;
        private Bitmap icon;

        public Builder psnr(String psnr) {
            this.psnr = psnr;
            return this;
        }

        public Builder validFrom(Date validFrom) {
            this.validFrom = validFrom;
            return this;
        }

        public Builder validTo(Date validTo) {
            this.validTo = validTo;
            return this;
        }

        public Builder productName(String productName) {
            this.productName = productName;
            return this;
        }

        public Builder validAreaName(String validAreaName) {
            this.validAreaName = validAreaName;
            return this;
        }

        public Builder validAreaId(String validAreaId) {
            this.validAreaId = validAreaId;
            return this;
        }

        public Builder icon(Bitmap icon) {
            this.icon = icon;
            return this;
        }

        public Builder consumerCategoryName(String consumerCategoryName) {
            this.consumerCategoryName = consumerCategoryName;
            return this;
        }

        /**
         * Can be called repeatedly, each time making a new ticket from the builder's current
         * values. Setter calls made after a build do not change tickets already built.
         */
        public MibeFenTicket build(String barcode, ArrayList<String> validInCompanyIds) {
            return new MibeFenTicket(this, barcode, validInCompanyIds);
        }
    }
}
