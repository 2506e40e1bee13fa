/*
 * Loads vivo's app id and app key from vivo_config.properties on the class path into fields that
 * the getters return afterwards.
 */
package com.mz.vivolibrary.tools;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** The game's vivo settings, read from vivo_config.properties on the class path. */
public class VivoConfig {
    private String VIVO_APP_ID;
    private String VIVO_APP_KEY;

    /**
     * Must run before either getter, which gives null until then; a key missing from the file also
     * leaves its field null.
     */
    public void loadConfig() {
        Properties properties = new Properties();
        try (InputStream in = VivoConfig.class.getClassLoader().getResourceAsStream("vivo_config.properties")) {
            properties.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        VIVO_APP_ID = properties.getProperty("VIVO_APP_ID");
        VIVO_APP_KEY = properties.getProperty("VIVO_APP_KEY");
    }

    public String getVIVO_APP_ID() {
        return VIVO_APP_ID;
    }

    public String getVIVO_APP_KEY() {
        return VIVO_APP_KEY;
    }
}
