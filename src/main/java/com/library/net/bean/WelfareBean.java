package com.library.net.bean;

import java.util.List;

/** The welfare page's tasks and whether the user has done each. */
public class WelfareBean {
    public List<TaskBean> taskList;

    public static class TaskBean {
        public int id;
        public String name;
        public int coin;
        public boolean isDone;
    }
}
