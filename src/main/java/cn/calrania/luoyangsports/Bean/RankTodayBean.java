/*
 * Holds one ranking row: a float distance, a likecount string, an int myLike, a nikename, a
 * picture url and an int rownum.
 */
package cn.calrania.luoyangsports.Bean;

public class RankTodayBean extends BaseBean {

    private float distance;
    private String likecount;
    /**
     * myLike and rownum are ints, while likecount is a string, so the values arrive in two forms.
     */
    private int myLike;
    private String nikename;
    private String pic_url;
    private int rownum;

    public float getDistance() { return distance; }
    public String getLikecount() { return likecount; }
    public int getMyLike() { return myLike; }
    public String getNikename() { return nikename; }
    public String getPic_url() { return pic_url; }
    public int getRownum() { return rownum; }
}
