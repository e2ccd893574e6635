/*
 * Converts coordinates between the forms its method names call Earth, Mars and Baidu. wgtochinaLb
 * does the work for the scaled-integer offset: it uses helper polynomials and a sine
 * approximation, and it keeps state in the mCasm fields across calls. That state includes a
 * pseudo-random value added to each offset, so results from one instance depend on the calls made
 * before. convertEarthToMarsLocation and getEncryCoord scale degrees by 3686400 into ints, call
 * wgtochinaLb and scale the result back. The Baidu/Mars pair instead shifts the point in polar
 * form.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.z_needsfix;

import android.location.Location;

import com.velnenor.common.util.ObjectUtil;

import java.util.Date;

public class BaiduLocationConverter {

    /**
     * State shared by wgtochinaLb, iniCasm and randomYj: mCasmRr is the generator value, T1/T2 the
     * previous and current time, X1/Y1 the anchor position, X2/Y2 the latest position, and F a
     * counter tested against 3.
     */
    double mCasmRr = 0;
    double mCasmT1 = 0;
    double mCasmT2 = 0;
    double mCasmX1 = 0.0;
    double mCasmY1 = 0.0;
    double mCasmX2 = 0.0;
    double mCasmY2 = 0.0;
    double mCasmF = 0.0;

    public BaiduLocationConverter() {
        mCasmRr = 0;
        mCasmT1 = 0;
        mCasmT2 = 0;
        mCasmX1 = 0.0;
        mCasmY1 = 0.0;
        mCasmX2 = 0.0;
        mCasmY2 = 0.0;
        mCasmF = 0.0;
    }


    /**
     * Sine approximation: reduces the angle to [0, pi] and evaluates a Taylor series.
     */
    protected double yjSin2(double x) {
        double ff = 0.0;
        if (x < 0.0) {
            x = -x;
            ff = 1.0;
        }
        // cc counts whole turns, so tt lands in [0, 2π). Example: x = -4 sets ff to 1; tt is 4,
        // which is above π, so tt becomes about 0.858 and ff flips back to 0. The result is
        // +sin(0.858) ≈ 0.757, which equals sin(-4).
        int cc = (int) (x / 6.28318530717959);
        double tt = x - cc * 6.28318530717959;
        if (tt > 3.141592653589793) {
            tt -= 3.141592653589793;
            if (ff == 1) {
                ff = 0.0;
            } else if (ff == 0) {
                ff = 1.0;
            }
        }
        x = tt;
        double ss = x;
        double s2 = x;
        // tt now holds x², and s2 climbs through x³, x⁵ up to x¹¹, each term added with
        // alternating sign. The error grows as tt nears π.
        tt *= tt;
        s2 *= tt;
        ss -= 0.166666666666667 * s2;
        s2 *= tt;
        ss += 0.00833333333333333 * s2;
        s2 *= tt;
        ss -= 0.000198412698412698 * s2;
        s2 *= tt;
        ss += 2.75573192239859e-06 * s2;
        s2 *= tt;
        ss -= 2.50521083854417e-08 * s2;
        if (ff == 1) {
            ss = -ss;
        }
        return ss;
    }

    /**
     * Offset along x from the point already shifted by (105, 35). sqrt(sqrt(x*x)) is √|x|, and
     * every sine term in this function takes x only.
     */
    protected double transformYj5(double x, double y) {
        double tt = 300.0 + 1.0 * x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 *
            Math.sqrt(Math.sqrt(x * x));
        tt += (20.0 * yjSin2(18.849555921538762 * x) + 20.0 * yjSin2(6.283185307179588 * x)) *
            0.6667;
        tt += (20.0 * yjSin2(3.141592653589794 * x) + 40.0 * yjSin2(1.047197551196598 * x)) *
            0.6667;
        tt += (150.0 * yjSin2(0.2617993877991495 * x) + 300.0 *
            yjSin2(0.1047197551196598 * x)) * 0.6667;
        return tt;
    }

    /**
     * Companion offset along y. Its polynomial weights y more heavily, and its last two sine pairs
     * take y rather than x.
     */
    protected double transformYjy5(double x, double y) {
        double tt = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 *
            Math.sqrt(Math.sqrt(x * x));
        tt += (20.0 * yjSin2(18.849555921538762 * x) + 20.0 * yjSin2(6.283185307179588 * x)) *
            0.6667;
        tt += (20.0 * yjSin2(3.141592653589794 * y) + 40.0 * yjSin2(1.047197551196598 * y)) *
            0.6667;
        tt += (160.0 * yjSin2(0.2617993877991495 * y) + 320 *
            yjSin2(0.1047197551196598 * y)) * 0.6667;
        return tt;
    }

    /**
     * Turns offset xx into degrees of longitude at latitude x. w is the square root of 1 −
     * eccentricity·sin², xx is divided by (earthRadius / w)·cos(lat) to get radians, and the
     * result is multiplied by 180 / 3.1415926.
     */
    protected double transformJy5(double x, double xx) {
        double earthRadius = 6378245.0;
        double eccentricity = 0.00669342;
        double w = Math.sqrt(1 - eccentricity * yjSin2(0.0174532925199433 * x)
            * yjSin2(0.0174532925199433 * x));
        return 180 * xx /
            (earthRadius / w * Math.cos(0.0174532925199433 * x) * 3.1415926);
    }

    /**
     * Same step for latitude: m is earthRadius·(1 − eccentricity) / mm^1.5 at latitude x, and yy /
     * m is turned into degrees.
     */
    protected double transformJyj5(double x, double yy) {
        double earthRadius = 6378245.0;
        double eccentricity = 0.00669342;
        double mm = 1 - eccentricity * yjSin2(0.0174532925199433 * x) *
            yjSin2(0.0174532925199433 * x);
        double m = (earthRadius * (1 - eccentricity)) / (Math.sqrt(mm) * mm);
        return 180 * yy / (m * 3.1415926);
    }

    /**
     * Linear step on mCasmRr. On a fresh instance, rr = 0 gives 453806245, which reduces to 1 and
     * halves to 0.5. The next call gives 610885879.5, which reduces to 1.5 and halves to 0.75.
     */
    protected double randomYj() {
        double casmA = 314159269.0;
        double casmC = 453806245.0;
        mCasmRr = mCasmRr * casmA + casmC;
        double temp = (int) (mCasmRr / 2.0);
        // Subtracting twice the truncated half keeps a non-negative rr in [0, 2); halving then
        // maps it to [0, 1).
        mCasmRr -= temp * 2.0;
        mCasmRr /= 2.0;
        return mCasmRr;
    }

    /**
     * Seeds the state: rr becomes wTime mod 0.357, or 0.3 when wTime is 0 and the remainder would
     * be 0. Both anchor points take the given position, and F starts at 3.
     */
    protected void iniCasm(double wTime, double wLng, double wLat) {
        mCasmT1 = wTime;
        mCasmT2 = wTime;
        double tt = (int) (wTime / .357);
        mCasmRr = wTime - tt * .357;

        if (wTime == 0) {
            mCasmRr = 0.3;
        }
        mCasmX1 = wLng;
        mCasmY1 = wLat;
        mCasmX2 = wLng;
        mCasmY2 = wLat;
        mCasmF = 3;
    }

    /**
     * Applies the offset to coordinates scaled by 3686400; returns null when the
     * input lies outside the covered area or above 5000 height.
     */
    protected Point wgtochinaLb(int wgFlag, int wgLng, int wgLat, int wgHeit, int wgWeek,
                                int wgTime) {
        Point point = null;
        // Bounds are checked in degrees after dividing the scaled ints back. For example, wgLng
        // 429096960 gives 116.4, which is inside 72.004..137.8347. Any failed check returns null.
        if (wgHeit > 5000) {
            return point;
        }
        double xL = wgLng;
        xL = xL / 3686400.0;
        double yL = wgLat;
        yL = yL / 3686400.0;
        if (xL < 72.004) {
            return point;
        }
        if (xL > 137.8347) {
            return point;
        }
        if (yL < 0.8293) {
            return point;
        }
        if (yL > 55.8271) {
            return point;
        }
        // Flag 0 only seeds the state and returns a Point with latitude/longitude filled; its x/y
        // stay 0.
        if (wgFlag == 0) {
            iniCasm(wgTime, wgLng, wgLat);
            Point point2 = new Point();
            point2.setLatitude(wgLng);
            point2.setLongitude(wgLat);
            return point2;
        }
        mCasmT2 = wgTime;
        // Seconds since the last accepted time. Both callers here pass time 0, so while mCasmT1 is
        // still 0, t1T2 is 0 and the first branch runs. That branch only moves the anchor and adds
        // 3 to F.
        double t1T2 = (mCasmT2 - mCasmT1) / 1000;
        if (t1T2 <= 0) {
            mCasmT1 = mCasmT2;
            mCasmF++;
            mCasmX1 = mCasmX2;
            mCasmF++;
            mCasmY1 = mCasmY2;
            mCasmF++;
        } else if (t1T2 > 120) {
            if (mCasmF == 3) {
                mCasmF = 0;
                mCasmX2 = wgLng;
                mCasmY2 = wgLat;
                double x1X2 = mCasmX2 - mCasmX1;
                double y1Y2 = mCasmY2 - mCasmY1;
                if (Math.sqrt(x1X2 * x1X2 + y1Y2 * y1Y2) / t1T2 > 3185) {
                    return point;
                }
            }
            mCasmT1 = mCasmT2;
            mCasmF++;
            mCasmX1 = mCasmX2;
            mCasmF++;
            mCasmY1 = mCasmY2;
            mCasmF++;
        }
        double xAdd = transformYj5((xL - 105.0), (yL - 35.0));
        double yAdd = transformYjy5((xL - 105.0), (yL - 35.0));
        double hAdd = wgHeit;
        // Each offset gets the height divided by 1000, the sine of the time, and a fresh randomYj
        // value. The two calls advance the generator twice, so on a fresh instance x gets 0.5 and
        // y gets 0.75.
        xAdd = xAdd + 0.001 * hAdd + yjSin2(wgTime * 0.0174532925199433) + randomYj();
        yAdd = yAdd + 0.001 * hAdd + yjSin2(wgTime * 0.0174532925199433) + randomYj();
        point = new Point();
        // The offsets are turned into degrees at latitude yL, added to the position, and scaled
        // back by 3686400.
        point.setX((xL + transformJy5(yL, xAdd)) * 3686400.0);
        point.setY((yL + transformJyj5(yL, yAdd)) * 3686400.0);
        return point;
    }

    /**
     * Compares the seconds elapsed since a fixed epoch-seconds value with validDays·86400. For
     * example, validDays 30 allows 2,592,000 seconds. The arithmetic is done in long.
     */
    protected boolean isValid(long validDays) {
        long h = 3600;
        long day = 24;
        long life_time = validDays * day * h;
        Date currentTime = new Date();
        return (currentTime.getTime() / 1000 - 1253525356) < life_time;
    }

    /**
     * x is longitude and y is latitude, in degrees. The int cast keeps 1/3686400 of a degree.
     * Returns null outside the covered box; the result carries only x/y, so read it with
     * getX/getY.
     */
    public Point convertEarthToMarsLocation(double x, double y) {
        x = x * 3686400.0;
        y = y * 3686400.0;
        double gpsWeek = 0.0;
        double gpsWeekTime = 0.0;
        double gpsHeight = 0.0;
        Point point = wgtochinaLb(1, (int) x, (int) y, (int) gpsHeight, (int) gpsWeek,
                (int) gpsWeekTime);
        Point baiduPoint = null;
        if (point == null) {
            return baiduPoint;
        } else {
            double tempX = point.getX();
            double tempY = point.getY();
            tempX /= 3686400;
            tempY /= 3686400;
            baiduPoint = new Point();
            baiduPoint.setX(tempX);
            baiduPoint.setY(tempY);
            return baiduPoint;
        }
    }


    protected String getEncryCoord(String coord, boolean valid) {
        if (!valid) {
            return "";
        }
        // coord must be "x,y". With no comma, split gives one element and indexing [1] throws
        // ArrayIndexOutOfBoundsException; non-numeric parts throw NumberFormatException.
        double x = Double.parseDouble(coord.split(",")[0]);
        double y = Double.parseDouble(coord.split(",")[1]);
        x = x * 3686400.0;
        y = y * 3686400.0;
        int gpsWeek = 0;
        int gpsWeekTime = 0;
        int gpsHeight = 0;
        Point point = wgtochinaLb(1, (int) x, (int) y, gpsHeight, gpsWeek, gpsWeekTime);
        // An out-of-range point gives the same empty string as an invalid call.
        if (ObjectUtil.isNull(point)) {
            return "";
        }

        double tempx = point.getX();
        double tempy = point.getY();
        tempx /= 3686400;
        tempy /= 3686400;

        return tempx + "," + tempy;
    }

    public Location convertBaiduToMarsLocation(Location originalLocation) {
        double originalLatitude = originalLocation.getLatitude();
        // Removes the fixed 0.0065/0.006 shift, then adjusts radius and angle slightly in polar
        // form. convertMarsToBaiduLocation applies the same corrections with opposite signs and
        // adds the shift afterwards, so the two methods are approximate inverses.
        double x = originalLocation.getLongitude() - 0.0065;
        double y = originalLatitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 *
                Math.sin(y * 3.14159265358979324);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * 3.14159265358979324);
        double decryptedLongitude = z * Math.cos(theta);
        double decryptedLatitude = z * Math.sin(theta);
        // Only latitude and longitude are set; time, accuracy and the other fields of
        // originalLocation are not carried over.
        Location decryptedLocation = new Location("");
        decryptedLocation.setLatitude(decryptedLatitude);
        decryptedLocation.setLongitude(decryptedLongitude);
        return decryptedLocation;
    }

    public Location convertMarsToBaiduLocation(Location originalLocation) {
        double originalLatitude = originalLocation.getLatitude();
        double originalLongitude = originalLocation.getLongitude();
        double x = originalLongitude;
        double y = originalLatitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * 3.14159265358979324);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * 3.14159265358979324);
        double encryptedLongitude = z * Math.cos(theta) + 0.0065;
        double encryptedLatitude = z * Math.sin(theta) + 0.006;
        Location encryptedLocation = new Location("");
        encryptedLocation.setLatitude(encryptedLatitude);
        encryptedLocation.setLongitude(encryptedLongitude);
        return encryptedLocation;
    }

    /**
     * Mutable holder with two pairs of fields. wgtochinaLb fills x/y on its offset path and
     * latitude/longitude on its flag-0 path; the getters of the unset pair return 0.
     */
    public static class Point {

        double mLatitude;
        double mLongitude;
        double mX;
        double mY;

        public void setX(double x) {
            mX = x;
        }

        public double getX() {
            return mX;
        }

        public void setY(double y) {
            mY = y;
        }

        public double getY() {
            return mY;
        }

        public void setLongitude(double longitude) {
            mLongitude = longitude;
        }

        public void setLatitude(double latitude) {
            mLatitude = latitude;
        }

        public double getLongitude() {
            return mLongitude;
        }

        public double getLatitude() {
            return mLatitude;
        }

    }

}
