/*
 * A plain holder of two double coordinates with getters and setters; nothing here checks or
 * converts them.
 */
package com.px.verificationcode.model;

/**
 * A point on the captcha image, sent encrypted with the check.
 */
public class Point {
    private double x;
    private double y;

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }
}
