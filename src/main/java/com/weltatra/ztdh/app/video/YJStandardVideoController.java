package com.weltatra.ztdh.app.video;

import android.content.Context;

import java.util.LinkedHashMap;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.controller.IControlComponent;

/** DKPlayer's standard controller, with its control components open to the page. */
public class YJStandardVideoController extends StandardVideoController {
    /** The controller's own component map: removing a component here detaches it from play events. */
    public final LinkedHashMap<IControlComponent, Boolean> controlComponents;

    public YJStandardVideoController(Context context) {
        super(context);
        controlComponents = mControlComponents;
    }
}
