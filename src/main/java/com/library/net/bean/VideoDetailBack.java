package com.library.net.bean;

import java.util.List;

/** A video's detail: what it is, its episodes, and what its locked episodes cost. */
public class VideoDetailBack {
    public String name;
    public String cover;
    public String desc;
    /** Episodes below this index play for everyone. */
    public int freeCount;
    /** How many episodes one reward ad unlocks. */
    public int unlockCount;
    /** 1 when the locked episodes open only with VIP, not by paying for them. */
    public int isVip;
    public ShortFeeBean shortFee;
    public List<EpisodeBack> episodes;

    public static class ShortFeeBean {
        public String unlockOne;
        public String unlockAll;
        public String vipPrice;
    }
}
