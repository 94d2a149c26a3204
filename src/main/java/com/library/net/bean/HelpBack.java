package com.library.net.bean;

import java.util.List;

/** The help page's questions and answers. */
public class HelpBack {
    public List<HelpListDTO> helpList;

    public static class HelpListDTO {
        public String title;
        public String content;
        /** 1 while the answer is shown. */
        public int status;
    }
}
