/*
 * Persists the init parameters by Java serialization to parameterCache.data in the plugin
 * context's cache directory and reads them back. Before writing, saveParameters stamps the
 * supported flag into the phone details. loadParameters returns a fresh, empty InitParameterDto
 * whenever the file is missing or cannot be read.
 */
package app.ble.connection;

import com.evberel.mibefen_plugin.MibeFenPlugin;
import com.evberel.mibefen_plugin.object.dto.parameter.InitParameterDto;

import ble.beacon.ManufacturerFilter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class ParameterCache {

    public static ParameterCache instance = null;
    public final ManufacturerFilter logger = ManufacturerFilter.fromTag("PersistenceServiceImpl");

    /**
     * Both methods need MibeFenPlugin.getContext() to be set. A read that fails with IOException
     * or ClassNotFoundException falls through to the empty default.
     */
    public final InitParameterDto loadParameters() {
        File file = new File(MibeFenPlugin.getContext().getCacheDir(), "parameterCache.data");

        InitParameterDto params = new InitParameterDto();

        if (file.isFile()) {
            try {
                ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
                return (InitParameterDto) in.readObject();
            } catch (IOException | ClassNotFoundException e) {
                // @LOGGER
                logger.getClass();
            }
        }

        return params;
    }

    public final void saveParameters(InitParameterDto params) {
        // @INFO put supported
        String secret = MibeFenPlugin.getToken();
        // Runs before the write so that the cached copy carries the flag. Null phone details throw
        // NullPointerException, which is not caught here.
        params.getPhoneDetails().setSupported(((ActivationManager) ActivationManager.getInstance()).checkFlag(secret));

        File file = new File(MibeFenPlugin.getContext().getCacheDir(), "parameterCache.data");

        try {
            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
            out.writeObject(params);
            out.close();
        } catch (IOException e) {
            // @LOGGER
            logger.getClass();
        }
    }

    public static ParameterCache getInstance() {
        if (instance == null) {
            instance = new ParameterCache();
        }

        return instance;
    }
}
