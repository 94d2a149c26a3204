package com.library.net.bean;

import java.util.Map;

/** The app's base configuration: values by group and key. */
public class TaskConfigBean {
    public Map<String, Map<String, String>> config;
}
