package com.library.net.bean;

/** A long video's detail: its title, intro, play count, the user's collect state and the watch-ad setting. */
public class VideoDetailBack {
    public int id;
    public String name;
    public String content;
    public int playNum;
    public int totalEpisode;
    /** 1 when the user has collected the video. */
    public int isCollect;
    /** 1 when a reward ad must be watched every adMinutes minutes of play. */
    public int adOpen;
    public long adMinutes;

    /** One playable source (episode) of the video. */
    public static class SourceDTO {
        public int id;
        public String name;
    }
}
