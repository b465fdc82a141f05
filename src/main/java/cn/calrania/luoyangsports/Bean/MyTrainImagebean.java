/*
 * Holds an int type and one CoachBean with an album string, an albumUrls string and an int
 * is_coach. Both ints read 0 when unset.
 */
package cn.calrania.luoyangsports.Bean;

public class MyTrainImagebean extends BaseBean {

    private CoachBean coach;
    private int type;

    public CoachBean getCoach() { return coach; }
    public int getType() { return type; }

    public static class CoachBean {

        private String album;
        private String albumUrls;
        private int is_coach;

        public String getAlbum() { return album; }
        public String getAlbumUrls() { return albumUrls; }
        public int getIs_coach() { return is_coach; }
    }
}
