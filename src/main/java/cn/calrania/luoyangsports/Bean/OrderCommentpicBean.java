/*
 * Read-only pair of a file id and a url, both strings.
 */
package cn.calrania.luoyangsports.Bean;

public class OrderCommentpicBean extends BaseBean {

    private String fileId;
    private String url;

    public String getFileId() { return fileId; }
    public String getUrl() { return url; }
}
