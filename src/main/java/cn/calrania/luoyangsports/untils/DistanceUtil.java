/*
 * Computes the great-circle distance in metres between two longitude/latitude points with the
 * haversine formula, on a sphere of the equatorial Earth radius.
 */
package cn.calrania.luoyangsports.untils;

public class DistanceUtil {

    private static final double EARTH_RADIUS = 6378137.0;

    public static double calculateDistance(double longitude1, double latitude1, double longitude2, double latitude2){

        double radLatitude1 = toRadians(latitude1);
        double radLatitude2 = toRadians(latitude2);
        double l = radLatitude1 - radLatitude2;
        double p = toRadians(longitude1) - toRadians(longitude2);
        double distance = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(l*0.5), 2) + Math.cos(radLatitude1) * Math.cos(radLatitude2) * Math.pow(Math.sin(p*0.5), 2)));
        distance = distance * EARTH_RADIUS;
        // Rounds to four decimals: 123.456789 m becomes round(1234567.89) / 10000.0 = 123.4568.
        distance = Math.round(distance * 10000) / 10000.0;

        return distance;
    }

    private static double toRadians(double degrees){
        return degrees * Math.PI / 180;
    }
}
