/*
 * Serializable holder for three String values, newmajor, newminor and ssi. Each is read and
 * written through a plain getter and setter with no checks or conversion, and each stays null
 * until set.
 */
package cn.calrania.luoyangsports.Bean;

public class BlueToothUpDataBean extends BaseBean {
    private String newmajor;
    private String newminor;
    private String ssi;

    public String getSsi() {
        return ssi;
    }

    public void setSsi(String ssi) {
        this.ssi = ssi;
    }

    public String getNewminor() {
        return newminor;
    }

    public void setNewminor(String newminor) {
        this.newminor = newminor;
    }

    public String getNewmajor() {
        return newmajor;
    }

    public void setNewmajor(String newmajor) {
        this.newmajor = newmajor;
    }
}
