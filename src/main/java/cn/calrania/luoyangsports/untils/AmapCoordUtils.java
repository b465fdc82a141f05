package cn.calrania.luoyangsports.untils;

/**
 * Coordinates for the AMap app's "androidamap://viewMap" link. The app's points are already in
 * AMap's own system (GCJ-02, the link's dev=0), so only the order changes: (lng, lat) -> {lat, lng}.
 */
public class AmapCoordUtils {

    public static double[] convert(double lng, double lat) {
        return new double[]{lat, lng};
    }

    public static double[] convertCoordinate(double lng, double lat) {
        return convert(lng, lat);
    }

    public static double[] toAmapCoordinate(double lng, double lat) {
        return convert(lng, lat);
    }

    public static double[] toAmapCoordinates(double lng, double lat) {
        return convert(lng, lat);
    }
}
