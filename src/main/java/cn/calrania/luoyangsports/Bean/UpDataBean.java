/*
 * Carries an update-check result: a message, a path, a success code, the server version number, a
 * force-update code, and two text descriptions. Accessors only store and return values. The
 * version and force-update values are ints that read 0 when unset.
 */
package cn.calrania.luoyangsports.Bean;

/**
 * @Description: 升级
 */

public class UpDataBean {

    private String msg;
    private String path;
    private String force_update_desc;
    private int success;
    private String update_content;
    /**
     * An int version number. A caller comparing it with a local version number sees 0 until it has
     * been set.
     */
    private int server_version;
    private int force_update;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getForce_update_desc() {
        return force_update_desc;
    }

    public void setForce_update_desc(String force_update_desc) {
        this.force_update_desc = force_update_desc;
    }

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public String getUpdate_content() {
        return update_content;
    }

    public void setUpdate_content(String update_content) {
        this.update_content = update_content;
    }

    public int getServer_version() {
        return server_version;
    }

    public void setServer_version(int server_version) {
        this.server_version = server_version;
    }

    public int getForce_update() {
        return force_update;
    }

    public void setForce_update(int force_update) {
        this.force_update = force_update;
    }
}
