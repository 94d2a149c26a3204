/*
 * Holds the episode ranges unlocked for one short video. It is serializable, and getSpKey gives
 * the key its JSON is stored under.
 */
package com.library.net.bean;

import java.io.Serializable;
import java.util.List;

/** The episode ranges unlocked for a short video, kept as JSON under getSpKey(). */
public class ShortVideoCacheBean implements Serializable {
    private int videoId;
    private String typeId;
    /**
     * Null until setLockList is called.
     */
    private List<NumLockBean> lockList;

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public List<NumLockBean> getLockList() {
        return lockList;
    }

    public void setLockList(List<NumLockBean> lockList) {
        this.lockList = lockList;
    }

    /**
     * videoId 12 with typeId "S1" gives "12_shortVideo_S1"; a null typeId becomes "null" in the
     * key.
     */
    public String getSpKey() {
        return videoId + "_shortVideo_" + typeId;
    }

    /** Episodes from to to, 1-based and inclusive. */
    public static class NumLockBean implements Serializable {
        /**
         * A range covers both ends, so from 3 and to 5 unlocks episodes 3, 4 and 5.
         */
        private int from;
        private int to;

        public int getFrom() {
            return from;
        }

        public void setFrom(int from) {
            this.from = from;
        }

        public int getTo() {
            return to;
        }

        public void setTo(int to) {
            this.to = to;
        }
    }
}
