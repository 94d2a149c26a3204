/*
 * A video type as the server sends it: a named, sortable type holding groups of selectable filter
 * chips.
 */
package com.library.net.bean;

import java.util.List;

/** A video type with its groups of filters (chips). */
public class CheckTypeBack {
    public String id;
    public String name;
    public int sort;
    public List<ChildrenDTO> children;

    public static class ChildrenDTO {
        public String name;
        public List<ChildrenBean> children;

        public static class ChildrenBean {
            /**
             * The id of the type this chip belongs to.
             */
            public String parentId;
            public String name;
            /**
             * Whether the chip is currently selected in the filter UI.
             */
            public boolean isSelect;
        }
    }
}
