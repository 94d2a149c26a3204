package com.library.net.bean;

import java.util.List;

/**
 * A title's detail. A long video has its intro, play count, the user's collect state and the watch-ad
 * setting; a book or comic has its episodes (chapters), and url is its .epub file.
 */
public class VideoDetailBack {
    public int id;
    public String name;
    public String content;
    public int playNum;
    /** 1 when the user has collected the video. */
    public int isCollect;
    /** 1 when a reward ad must be watched every adMinutes minutes of play. */
    public int adOpen;
    public long adMinutes;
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

    public static class EpisodeDTO {
        public int id;
        public int episode;
        public String title;
    }
}
