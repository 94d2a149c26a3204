package com.library.net.bean;

import java.util.List;

/**
 * A title's detail. A long video has its intro, play count, the user's collect state and the watch-ad
 * setting; a short video its episodes and what its locked episodes cost; a book or comic its episodes
 * (chapters), and url is its .epub file.
 */
public class VideoDetailBack {
    public int id;
    public String name;
    public String cover;
    public String desc;
    public String content;
    public int playNum;
    public int totalEpisode;
    /** 1 when the user has collected the video. */
    public int isCollect;
    /** 1 when a reward ad must be watched every adMinutes minutes of play. */
    public int adOpen;
    public long adMinutes;
    /** Episodes below this index play for everyone. */
    public int freeCount;
    /** How many episodes one reward ad unlocks. */
    public int unlockCount;
    /** 1 when the locked episodes open only with VIP, not by paying for them. */
    public int isVip;
    public ShortFeeBean shortFee;
    public List<EpisodeBack> episodes;
    public String typeId;
    public String url;
    public int episodeIndex;
    public EpisodeDTO currentEpisode;
    public List<EpisodeDTO> episodeList;

    /** One playable source (episode) of the video. */
    public static class SourceDTO {
        public int id;
        public String name;
    }

    public static class ShortFeeBean {
        public String unlockOne;
        public String unlockAll;
        public String vipPrice;
    }

    public static class EpisodeDTO {
        public int id;
        public int episode;
        public String title;
    }
}
