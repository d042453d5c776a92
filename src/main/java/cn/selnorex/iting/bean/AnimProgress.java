/*
 * Wraps one mutable float, progressX, with a plain getter and setter; it starts at zero.
 */
package cn.selnorex.iting.bean;

public class AnimProgress {

    private float progressX;

    public void setProgressX(float progressX) {
        this.progressX = progressX;
    }

    public float getProgressX() {
        return progressX;
    }
}
