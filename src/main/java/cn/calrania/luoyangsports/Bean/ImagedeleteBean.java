/*
 * Mutable id, url and check flag for one image. The flag starts false, and its getter is named
 * ischeck rather than isIscheck.
 */
package cn.calrania.luoyangsports.Bean;

public class ImagedeleteBean extends BaseBean {

    private String id;
    private String url;
    private boolean ischeck;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public boolean ischeck() { return ischeck; }
    public void setIscheck(boolean ischeck) { this.ischeck = ischeck; }
}
