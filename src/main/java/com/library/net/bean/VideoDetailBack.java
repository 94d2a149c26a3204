package com.library.net.bean;

import java.util.List;

/** A title's detail; for a book or comic the episodes are its chapters and url is its .epub file. */
public class VideoDetailBack {
    public int id;
    public String typeId;
    public String name;
    public String url;
    public int episodeIndex;
    public EpisodeDTO currentEpisode;
    public List<EpisodeDTO> episodeList;

    public static class EpisodeDTO {
        public int id;
        public int episode;
        public String title;
    }
}
