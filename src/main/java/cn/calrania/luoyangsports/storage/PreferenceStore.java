/*
 * Gives typed access to the app's default SharedPreferences. Each getter reads one fixed key and
 * returns a default when the key is absent, and each setter writes that key and commits at once.
 * The store holds no values itself: every call looks the preferences up again through the saved
 * Context, so instances built from the same app see the same data. Key names, their case and their
 * value types form the contract with stored data, and reading a key as a different type than it
 * was written raises ClassCastException.
 */
package cn.calrania.luoyangsports.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceStore {
    /**
     * This is the only state the store keeps. It must stay usable for as long as the store is,
     * because every call resolves the preferences through it.
     */
    private Context context;

    public PreferenceStore(Context context) {
        this.context = context;
    }

    /**
     * Stored under "username".
     */
    public void setUsername(String username) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("username", username);
        // commit writes synchronously, and its boolean result is ignored here, so a failed write
        // is not reported to the caller.
        editor.commit();
    }

    public String getUsername() {
        // An absent key yields "", so callers cannot tell an unset username from an empty one.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("username", "");
    }


    /**
     * Despite its name, the parameter holds the latitude text. The key "Latitude" is capitalized,
     * and keys are case-sensitive, so "latitude" would be a separate entry.
     */
    public void setLatitude(String username) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("Latitude", username);
        editor.commit();
    }

    public String getLatitude() {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("Latitude", "");
    }


    /**
     * Follows the same pattern as latitude, under the capitalized key "Longitude".
     */
    public void setLongitude(String username) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("Longitude", username);
        editor.commit();
    }

    public String getLongitude() {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("Longitude", "");
    }

    public void setIdcard(String username) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("idcard", username);
        editor.commit();
    }

    public String getIdcard() {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("idcard", "");
    }

    public void setMobile(String username) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("mobile", username);
        editor.commit();
    }

    public String getMobile() {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("mobile", "");
    }

    /**
     * Like the other text values, the token reads back as "" when it was never stored, so an empty
     * result means no token is saved.
     */
    public void setToken(String token) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("token", token);
        editor.commit();
    }

    public String getToken() {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("token", "");
    }

    /**
     * The caller chooses the key, so a name such as "firsttime" or "music" would overwrite the
     * value behind another accessor in this class.
     */
    public void setFlag(String key, boolean flag) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(key, flag);
        editor.commit();
    }

    /**
     * The caller also supplies the default, and the primitive result is boxed; for example,
     * getFlag("k", true) returns Boolean.TRUE for a missing key.
     */
    public Boolean getFlag(String key, boolean flag) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, flag);
    }

    /**
     * Writes to "firsttime", the key that isFirstTime reads.
     */
    public void setFirstTime(boolean first) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean("firsttime", first);
        editor.commit();
    }

    public String getName() {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("name", "");
    }

    public void setName(String username) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("name", username);
        editor.commit();
    }


    public String getHeadImg() {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("headimg", "");
    }

    public void setHeadImg(String headimg) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("headimg", headimg);
        editor.commit();
    }

    /**
     * The key is spelled "hight" in both accessors, and changing one spelling would orphan heights
     * already stored.
     */
    public String getHeight() {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("hight", "");
    }

    public void setHeight(String hight) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("hight", hight);
        editor.commit();
    }

    public String getWeight() {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("weight", "");
    }

    public void setWeight(String weight) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("weight", weight);
        editor.commit();
    }


    /**
     * "headimgid" is a different key from "headimg", so the image id and the image value are
     * stored and overwritten separately.
     */
    public String getHeadImgId() {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("headimgid", "");
    }

    public void setHeadImgId(String heading) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("headimgid", heading);
        editor.commit();
    }


    /**
     * Unlike the other text getters, a missing sex defaults to "未知" rather than "".
     */
    public String getSex() {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("sex", "未知");
    }

    public void setSex(String sex) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("sex", sex);
        editor.commit();
    }

    public String getUserId() {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("userid", "");
    }

    public void setUserId(String userId) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("userid", userId);
        editor.commit();
    }


    public String getIsCoach() {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("isCoach", "");
    }

    public void setIsCoach(String isCoach) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("isCoach", isCoach);
        editor.commit();
    }


    /**
     * Returns true until setFirstTime(false) has been stored.
     */
    public boolean isFirstTime() {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("firsttime", true);
    }


    public void setRealName(String realName) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("realname", realName);
        editor.commit();
    }


    public String getRealName() {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("realname", "");
    }


    /**
     * The argument is stored under "issavedata" whatever its parameter is called, and a missing
     * value reads as true.
     */
    public void setSaveData(boolean isWifi) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean("issavedata", isWifi);
        editor.commit();
    }


    public boolean isSaveData() {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("issavedata", true);
    }


    /**
     * Uses a separate key, "issavedatablue", which also reads as true when unset.
     */
    public void setSaveDataBlue(boolean isSave) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean("issavedatablue", isSave);
        editor.commit();
    }


    public boolean isSaveDataBlue() {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("issavedatablue", true);
    }


    public void setOpenSpeak(boolean isSpeak) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean("openspeak", isSpeak);
        editor.commit();
    }


    public boolean isOpenSpeak() {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("openspeak", true);
    }



    /**
     * "opengoodspeak" is independent of "openspeak", and both read as true when unset.
     */
    public void setOpenGoodSpeak(boolean isSpeak) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean("opengoodspeak", isSpeak);
        editor.commit();
    }


    public boolean isOpenGoodSpeak() {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("opengoodspeak", true);
    }



    public void setSexSpeak(int index) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putInt("sexspeak", index);
        editor.commit();
    }


    /**
     * Defaults to 6 when unset, not 0.
     */
    public int getSexSpeak() {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("sexspeak", 6);
    }


    public void setCheat(boolean isBank) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean("cheat", isBank);
        editor.commit();
    }


    public boolean isCheat() {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("cheat", false);
    }


    /**
     * Music reads as off until it is set, unlike the speech switches above, which start on.
     */
    public void setMusic(boolean isMusic) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean("music", isMusic);
        editor.commit();
    }


    public boolean isMusic() {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("music", false);
    }


    /**
     * "noun" and "isnoun" are separate keys with opposite defaults: isNoun reads true when unset,
     * and isIsNoun reads false.
     */
    public void setNoun(boolean isSpeak) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean("noun", isSpeak);
        editor.commit();
    }


    public boolean isNoun() {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("noun", true);
    }


    public void setIsNoun(boolean isSpeak) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean("isnoun", isSpeak);
        editor.commit();
    }


    public boolean isIsNoun() {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("isnoun", false);
    }

    /**
     * Performs the same lookup the earlier accessors inline. The members below chain edit, put and
     * commit on its result, which behaves the same way.
     */
    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** Real-name state from login (is_real_name); 2 = verified. */
    public void setRealNameState(int state) { prefs().edit().putInt("realnamestate", state).commit(); }
    /**
     * A missing state reads as 0.
     */
    public int getRealNameState() { return prefs().getInt("realnamestate", 0); }

    /** A left run is being resumed (MainActivity's "continue?" dialog). */
    public void setRunning(boolean running) { prefs().edit().putBoolean("running", running).commit(); }
    /**
     * Reads the "running" key that setRunning writes, and returns false when it is unset.
     */
    public boolean isRunInProgress() { return prefs().getBoolean("running", false); }
    /**
     * These two methods write "runpageactive" and "screenon", and this class reads neither of them
     * back.
     */
    public void setRunPageActive(boolean active) { prefs().edit().putBoolean("runpageactive", active).commit(); }
    public void setScreenOnFlag(boolean on) { prefs().edit().putBoolean("screenon", on).commit(); }

    /** The background-permission tip shows until one of its buttons is pressed. */
    public void setShowBackgroundTip(boolean show) { prefs().edit().putBoolean("showbackgroundtip", show).commit(); }
    /**
     * Defaults to true, so the tip shows on a fresh install until false is stored.
     */
    public boolean isShowBackgroundTip() { return prefs().getBoolean("showbackgroundtip", true); }

    /**
     * Returns "" when no level has been stored.
     */
    public String getMemberLevel() { return prefs().getString("memberlevel", ""); }
    public void setMemberLevel(String v) { prefs().edit().putString("memberlevel", v).commit(); }

    // Profile fields that only logout writes (it clears them).
    public void setAddress(String v) { prefs().edit().putString("address", v).commit(); }
    public void setArea(String v) { prefs().edit().putString("area", v).commit(); }
    public void setCity(String v) { prefs().edit().putString("city", v).commit(); }
    public void setRegion(String v) { prefs().edit().putString("region", v).commit(); }
    public void setEmail(String v) { prefs().edit().putString("email", v).commit(); }
    public void setSignature(String v) { prefs().edit().putString("signature", v).commit(); }
    public void setBirthday(String v) { prefs().edit().putString("birthday", v).commit(); }
    public void setCardNumber(String v) { prefs().edit().putString("cardnumber", v).commit(); }
    public void setCardExtra(String v) { prefs().edit().putString("cardextra", v).commit(); }
    public void setCommunity(String v) { prefs().edit().putString("community", v).commit(); }
    public void setMemberIdentity(String v) { prefs().edit().putString("memberidentity", v).commit(); }
    public void setShippingAddress(String v) { prefs().edit().putString("shippingaddress", v).commit(); }
    public void setWorkUnit(String v) { prefs().edit().putString("workunit", v).commit(); }
    public void setPassword(String v) { prefs().edit().putString("password", v).commit(); }
    /**
     * These three keys hold ints, so reading them with getString would throw ClassCastException.
     */
    public void setPoints(int v) { prefs().edit().putInt("points", v).commit(); }
    public void setAge(int v) { prefs().edit().putInt("age", v).commit(); }
    public void setLoginState(int v) { prefs().edit().putInt("loginstate", v).commit(); }

    // The search screens call these around each request; no stored value belongs to a request.
    public void prepareRequest() { }
    public void resetRequest() { }
}
