package com.evberel.mibefen_plugin.object.dto.parameter;

import java.io.Serializable;

/**
 * A company the init parameters were fetched for; sent back with the ticket in the logs.
 */
public class InitParameterCompanyDto implements Serializable {
    /**
     * Public fields set by Gson; companyId is boxed, so it may be null.
     */
    public Integer companyId;
    public String name;
}
