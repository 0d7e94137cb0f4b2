/*
 * An immutable pair of ints used as a value: equals and hashCode both depend only on the two
 * numbers. Ratios are not reduced, so 2:1 and 4:2 stay different. toString gives the "x:y" label
 * that AspectRatioPreviewView draws.
 */
package com.evroza.postermaker.ui.view.common;

/**
 * A crop proportion, width x to height y (for example 16:9). Two ratios are equal when both
 * numbers are.
 */
public class AspectRatio {

    private final int aspectRatioX;
    private final int aspectRatioY;

    public AspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
    }

    public int getAspectRatioX() {
        return aspectRatioX;
    }

    public int getAspectRatioY() {
        return aspectRatioY;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AspectRatio)) {
            return false;
        }
        AspectRatio that = (AspectRatio) o;
        return aspectRatioX == that.aspectRatioX && aspectRatioY == that.aspectRatioY;
    }

    @Override
    public int hashCode() {
        // This agrees with equals. For example, 2:1 hashes to 31*2+1 = 63 and 4:2 to 126, so
        // unreduced ratios stay apart in maps too.
        return 31 * aspectRatioX + aspectRatioY;
    }

    @Override
    public String toString() {
        return aspectRatioX + ":" + aspectRatioY;
    }
}
