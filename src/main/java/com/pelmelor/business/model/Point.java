package com.pelmelor.business.model;

/**
 * A latitude/longitude pair in degrees.
 */
public class Point {
    final double lat;
    final double lng;

    public Point(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }
}
