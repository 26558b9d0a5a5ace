/*
 * Bundles the ConfigHolder singleton and a filter made from a tag string as final fields, beside a
 * static instance field.
 */
package app.ble.connection;

import ble.beacon.ManufacturerFilter;

public final class DependencyHolder {

    public final ConfigHolder service = ConfigHolder.getInstance();

    public static DependencyHolder instance;

    public final ManufacturerFilter logger = ManufacturerFilter.fromTag("DependencyHolder");
}
