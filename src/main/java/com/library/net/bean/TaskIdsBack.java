package com.library.net.bean;

import java.util.Map;

/** Ad slot ids by group and key. */
public class TaskIdsBack {
    public Map<String, Map<String, String>> ids;
}
