package com.library.net.bean;

/** A page request of a video list, filtered by type and classify. */
public class CheckTypePageBean {
    public int pageNum;
    public int pageSize;
    public ConditionBean condition;

    public static class ConditionBean {
        public String typeId;
        public String classify;
    }
}
