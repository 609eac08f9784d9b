package com.zalrara.kikaguide.moduleBussiness.theme.model;

import java.io.Serializable;

/**
 * A downloadable keyboard theme pack: its name, package, preview image and archive addresses.
 */
public class Theme implements Serializable {
    public String key;
    public String name;
    public String pkg_name;
    public String preview;
    public String download_url;
    public String android_raw_zip_url;
}
