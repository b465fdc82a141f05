/*
 * Holds one image directory's path, cover image path, display name and picture count for the
 * folder list.
 */
package cn.calrania.luoyangsports.untils;

/**
 * 文件夹类
 */
public class ImageFolder {
    // 当前目录的路径
    private String dirPath;
    // 第一张图片的路径
    private String coverPath;
    // 目录的名称
    private String name;
    // 图片的数量
    private int count;

    public String getDirPath() {
        return dirPath;
    }

    public void setDirPath(String dirPath) {
        this.dirPath = dirPath;
        int lastIndexOf = this.dirPath.lastIndexOf("/");
        // The name keeps the last slash: "/sdcard/DCIM" gives "/DCIM". A path with no slash makes
        // lastIndexOf return -1, and substring(-1) throws.
        this.name = this.dirPath.substring(lastIndexOf);
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }


    public void setCount(int count) {
        this.count = count;
    }


    public void setName(String name) {
        this.name = name;
    }

}
