/*
 * Flat copy of a ticket for logging. Dates are stored as longs instead of Date, and companies as
 * full InitParameterCompanyDto entries instead of id strings.
 */
package com.evberel.mibefen_plugin.object.dto.logging;

import com.evberel.mibefen_plugin.object.dto.parameter.InitParameterCompanyDto;

import java.util.List;

/**
 * The ticket a log entry concerns; validity times are epoch milliseconds, -1 when unknown.
 */
public class TicketDto {
    private final String barcode;
    private final String productName;
    private final String psnr;
    private final long validFrom;
    private final long validTo;
    private final List<InitParameterCompanyDto> companies;
    private final long downloadedTimestamp;

    public TicketDto(String barcode, String productName, String psnr, long validFrom, long validTo, List<InitParameterCompanyDto> companies, long downloadedTimestamp) {
        this.barcode = barcode;
        this.productName = productName;
        this.psnr = psnr;
        this.validFrom = validFrom;
        this.validTo = validTo;
        this.companies = companies;
        this.downloadedTimestamp = downloadedTimestamp;
    }

    /**
     * Prints the validity range as raw milliseconds. Two unknown times give "-1--1", because each
     * -1 sits on one side of the dash.
     */
    @Override
    public String toString() {
        return "#TicketDto: " + barcode + " " + productName + " " + validFrom + "-" + validTo;
    }
}
