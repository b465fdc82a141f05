/*
 * Checks DistanceUtil.calculateDistance, which takes longitude before latitude for each point and
 * returns metres. One degree of latitude must come to about 111,319.5 m.
 */
package cn.calrania.luoyangsports.untils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The run and venue distances rest on this great-circle rule (longitude first, metres). */
public class DistanceUtilTest {

    @Test
    public void oneDegreeOfLatitudeIsAboutOneHundredElevenKilometres() {
        double metres = DistanceUtil.calculateDistance(112.45, 34.62, 112.45, 35.62);
        assertEquals(111319.5, metres, 1.0);
    }

    @Test
    public void longitudeDegreesShrinkWithLatitude() {
        double atEquator = DistanceUtil.calculateDistance(0, 0, 1, 0);
        double atLuoyang = DistanceUtil.calculateDistance(112.0, 34.62, 113.0, 34.62);
        // At 34.62° the expected ratio is cos 34.62° ≈ 0.823, checked to 1e-4.
        assertEquals(Math.cos(Math.toRadians(34.62)), atLuoyang / atEquator, 1e-4);
    }
}
