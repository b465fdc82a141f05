/*
 * Holds values about an app entry that callers set through six write-only setters. No getters
 * exist, so the fields can be read back only from inside the class or by reflection.
 */
package cn.calrania.luoyangsports.Bean;

public class AppBean extends BaseBean {

    private String apkPath;
    private String appName;
    private String appPackageName;
    private int appSize;
    private boolean sd;
    private boolean system;

    public void setApkPath(String apkPath) { this.apkPath = apkPath; }
    public void setAppName(String appName) { this.appName = appName; }
    public void setAppPackageName(String appPackageName) { this.appPackageName = appPackageName; }
    public void setAppSize(int appSize) { this.appSize = appSize; }
    public void setSd(boolean sd) { this.sd = sd; }
    public void setSystem(boolean system) { this.system = system; }
}
