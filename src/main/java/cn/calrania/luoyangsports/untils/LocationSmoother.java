/*
 * Smooths a recorded route of AMap LatLng points. smoothRoute chains three stages:
 * removeNearPoints drops points that lie maxDistance metres or more off their neighbours' line,
 * kalmanSmooth pulls each point toward the previous filtered one, and removeSpikes then drops
 * points lying within distanceThreshold metres of that line. The Kalman stages share filter state
 * held in fields, so filterPoint calls on one instance carry noise values over from earlier calls,
 * while kalmanSmooth resets that state at its start.
 */
package cn.calrania.luoyangsports.untils;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class LocationSmoother {

    /**
     * Number of Kalman passes per point; filterPointIterated clamps it to 1..5. Both distances
     * below are metres, since perpendicularDistance measures with AMapUtils.calculateLineDistance.
     */
    private int smoothLevel = 3;
    private float distanceThreshold = 0.3F;
    private float maxDistance = 10;

    /**
     * Added to the estimate error and the gain in every step; nothing here changes them from zero.
     */
    private double gainBias = 0;
    private double noiseBias = 0;

    /**
     * Inputs and intermediates of the latest kalmanStep. Of these, only the noise values are read
     * again by the next step, and the predict errors stay at their reset value of 0.001.
     */
    private double startLng;
    private double endLng;
    private double startLat;
    private double endLat;
    private double predictErrLng;
    private double predictErrLat;

    private double noiseLat;
    private double noiseLng;

    private double estErrLng;
    private double estErrLat;

    private double gainLng;
    private double gainLat;
    private double filteredLng;
    private double filteredLat;

    public int getSmoothLevel() {
        return smoothLevel;
    }

    public void setSmoothLevel(int smoothLevel) {
        this.smoothLevel = smoothLevel;
    }

    public float getDistanceThreshold() {
        return this.distanceThreshold;
    }

    public void setDistanceThreshold(float threshold) {
        this.distanceThreshold = threshold;
    }

    public void setMaxDistance(float distance) {
        this.maxDistance = distance;
    }

    /**
     * 一键平滑
     *
     */
    public List<LatLng> smoothRoute(List<LatLng> raw) {
        // A route of two points or fewer passes the first stage unchanged, but kalmanSmooth
        // returns an empty list for it, so the result is empty; a null route also ends empty.
        return removeSpikes(kalmanSmooth(filterByMaxDistance(raw), smoothLevel), distanceThreshold);
    }

    /**
     * 根据sooth Level 进行卡尔曼滤波
     *
     */
    public List<LatLng> smoothWithKalman(List<LatLng> raw) {
        return kalmanSmooth(raw, smoothLevel);
    }

    /**
     * 去掉设定最大距离意外的原始点
     *
     */
    public List<LatLng> filterByMaxDistance(List<LatLng> raw) {
        return removeNearPoints(raw, maxDistance);
    }

    /**
     * 去掉小于设定距离阈值的原始点
     *
     */
    public List<LatLng> filterByMinDistance(List<LatLng> raw) {
        return removeSpikes(raw, distanceThreshold);
    }

    /**
     * 卡尔曼滤波获得下一点
     *
     */
    public LatLng filterPoint(LatLng startPoint, LatLng endPoint) {
        return filterPointIterated(startPoint, endPoint, smoothLevel);
    }

    /**
     * The first raw point is kept as is, and each later raw point becomes the end of a filtered
     * step from the last kept point, so when no entry is null the output has as many points as the
     * input.
     */
    private List<LatLng> kalmanSmooth(List<LatLng> originList, int loop) {
        List<LatLng> resultList = new ArrayList<LatLng>();
        if (originList == null || originList.size() <= 2) {
            return resultList;
        }
        resetKalmanState();
        LatLng start = originList.get(0);
        resultList.add(start);
        for (int i = 1; i < originList.size(); i++) {
            LatLng end = originList.get(i);
            LatLng filterStart = filterPointIterated(start, end, loop);
            if (filterStart != null) {
                start = filterStart;
                resultList.add(start);
            }
        }
        return resultList;
    }

    private LatLng filterPointIterated(LatLng startPoint, LatLng endPoint, int looptime) {
        // Zero here means the state was never set on this instance, since resetKalmanState is the
        // only writer of the predict errors.
        if (predictErrLng == 0 || predictErrLat == 0) {
            resetKalmanState();
        }
        LatLng point = null;
        if (startPoint == null || endPoint == null) {
            return point;
        }
        // For example, a smoothLevel of 0 gives one pass and 9 gives five.
        if (looptime < 1) {
            looptime = 1;
        } else if (looptime > 5) {
            looptime = 5;
        }
        double startLng = startPoint.longitude;
        double endLng = endPoint.longitude;
        double startLat = startPoint.latitude;
        double endLat = endPoint.latitude;
        // the start stays fixed; each pass refines the end point
        for (int i = 0; i < looptime; i++) {
            point = kalmanStep(startLng, endLng, startLat, endLat);
            endLng = point.longitude;
            endLat = point.latitude;
        }
        return point;
    }

    private void resetKalmanState() {
        predictErrLng = 0.001;
        predictErrLat = 0.001;
        noiseLng = 0.0005698402909980532;
        noiseLat = 0.0005698402909980532;
    }

    private LatLng kalmanStep(double startLng, double endLng, double startLat, double endLat) {
        //经度
        this.startLng = startLng;
        this.endLng = endLng;
        estErrLng = Math.sqrt(predictErrLng * predictErrLng + noiseLng * noiseLng) + noiseBias;
        // With the reset values the estimate error is about 0.00115, the gain about 0.755, and the
        // recomputed noise comes out near its old value. Each pass therefore places the result
        // 0.755 of the way from start to end, and three passes leave it about 0.755³ ≈ 0.43 of the
        // raw step from the start.
        gainLng = Math.sqrt(estErrLng * estErrLng / (estErrLng * estErrLng + predictErrLng * predictErrLng)) + gainBias;
        filteredLng = this.startLng + gainLng * (this.endLng - this.startLng);
        noiseLng = Math.sqrt((1 - gainLng) * estErrLng * estErrLng);

        //纬度
        this.startLat = startLat;
        this.endLat = endLat;
        estErrLat = Math.sqrt(predictErrLat * predictErrLat + noiseLat * noiseLat) + noiseBias;
        gainLat = Math.sqrt(estErrLat * estErrLat / (estErrLat * estErrLat + predictErrLat * predictErrLat)) + gainBias;
        filteredLat = this.startLat + gainLat * (this.endLat - this.startLat);
        noiseLat = Math.sqrt((1 - gainLat) * estErrLat * estErrLat);
        return new LatLng(filteredLat, filteredLng);
    }

    /**
     * Keeps the first and last points, and any middle point whose distance to the segment from the
     * last kept point to the next raw point exceeds threshold metres, so points on nearly straight
     * runs are dropped. Lists of two or fewer points come back as the same list.
     */
    private List<LatLng> removeSpikes(List<LatLng> raw, float threshold) {
        if (raw == null || raw.size() <= 2) {
            return raw;
        }

        final List<LatLng> res = new ArrayList<LatLng>();
        LatLng startPoint, middlePoint, endPoint;
        double distance;
        for (int i = 0; i < raw.size(); i++) {
            startPoint = lastPoint(res);
            middlePoint = raw.get(i);
            if (startPoint == null || i == raw.size() - 1) {
                res.add(middlePoint);
                continue;
            }
            endPoint = raw.get(i + 1);
            distance = perpendicularDistance(middlePoint, startPoint, endPoint);
            if (distance > threshold) {
                res.add(middlePoint);
            }
        }
        return res;
    }

    private static double perpendicularDistance(LatLng point, LatLng linePointStart, LatLng linePointEnd) {
        double x = point.longitude;
        double y = point.latitude;
        double startX = linePointStart.longitude;
        double startY = linePointStart.latitude;
        double endX = linePointEnd.longitude;
        double endY = linePointEnd.latitude;
        double realX;
        double realY;

        double dx = x - startX;
        double dy = y - startY;
        double segX = endX - startX;
        double segY = endY - startY;
        // position of the point's projection along the segment (0 = start, 1 = end)
        double ratio = (dx * segX + dy * segY) / (segX * segX + segY * segY);
        // A zero-length segment makes ratio 0/0 = NaN, which passes neither comparison, so it is
        // caught here and measured from the start.
        if (ratio < 0 || (startX == endX && startY == endY)) {
            realX = startX;
            realY = startY;
        } else if (ratio > 1) {
            realX = endX;
            realY = endY;
        } else {
            realX = startX + segX * ratio;
            realY = ratio * segY + startY;
        }
        // The projection is done in degrees with longitude as x and latitude as y; only the final
        // distance is in metres.
        LatLng realLatLng = new LatLng(realY, realX);
        return AMapUtils.calculateLineDistance(point, realLatLng);
    }

    private static LatLng lastPoint(List<LatLng> points) {
        if (points == null || points.size() == 0) {
            return null;
        }
        return points.get(points.size() - 1);
    }

    /**
     * Same scan as removeSpikes with the test reversed: a middle point stays only when its
     * distance is below threshold, so a point maxDistance metres or more off the line is dropped.
     */
    private List<LatLng> removeNearPoints(List<LatLng> raw, float threshold) {
        if (raw == null || raw.size() <= 2) {
            return raw;
        }

        final List<LatLng> res = new ArrayList<LatLng>();
        LatLng startPoint, middlePoint, endPoint;
        double distance;
        for (int i = 0; i < raw.size(); i++) {
            startPoint = lastPoint(res);
            middlePoint = raw.get(i);
            if (startPoint == null || i == raw.size() - 1) {
                res.add(middlePoint);
                continue;
            }
            endPoint = raw.get(i + 1);
            distance = perpendicularDistance(middlePoint, startPoint, endPoint);
            if (distance < threshold) {
                res.add(middlePoint);
            }
        }
        return res;
    }
}
