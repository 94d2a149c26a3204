// Stand-in for the drama SDK (not served here): one drama of its catalogue.
package com.bytedance.sdk.djx.model;

import java.io.Serializable;

public class DJXDrama implements Serializable {
    public long id;
    public String title;
    public String type;
    public String desc;
    public int total;
    /** The episode to start at, from 1. */
    public int index = 1;

    public DJXDrama(long id, String title, String type, String desc, int total) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.desc = desc;
        this.total = total;
    }
}
