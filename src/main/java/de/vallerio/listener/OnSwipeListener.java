package de.vallerio.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class OnSwipeListener extends GestureDetector.SimpleOnGestureListener {

    public enum Direction {
        up,
        down,
        left,
        right;

        /**
         * Ranges are half-open, so boundaries go to the next direction counter-clockwise. An angle
         * below 0, or 360 and above, falls through to left, as does 135 up to 225.
         */
        public static Direction get(double angle) {
            if (inRange(angle, 45, 135)) {
                return Direction.up;
            }
            if (inRange(angle, 0, 45) || inRange(angle, 315, 360)) {
                return Direction.right;
            }
            if (inRange(angle, 225, 315)) {
                return Direction.down;
            }
            return Direction.left;
        }

        private static boolean inRange(double angle, float init, float end) {
            return (angle >= init) && (angle < end);
        }
    };

    // detect swipe action but don't note if it's swipe on right or left part of screen.
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return onSwipe(getDirection(e1.getX(), e1.getY(), e2.getX(), e2.getY()));
    }

    /**
     * Override this method. The Directions are defined as:
     * Up: 45 <= angle < 135
     * Right: 0 <= angle < 45 or 315 <= angle < 360
     * Down: 225 <= angle < 315
     * Left: 135 <= angle < 225
     */
    public boolean onSwipe(Direction direction) {
        return false;
    }

    public Direction getDirection(float x1, float y1, float x2, float y2) {
        double angle = getAngle(x1, y1, x2, y2);
        return Direction.get(angle);
    }

    /**
     * Screen y grows downward, so y1 - y2 makes an upward swipe positive. Adding PI and then 180
     * degrees, modulo 360, maps the result into [0, 360). For example, a straight upward swipe (y1
     * - y2 = 100, equal x) gives 90, and a straight right swipe gives 0.
     */
    public double getAngle(float x1, float y1, float x2, float y2) {

        double rad = Math.atan2(y1 - y2, x2 - x1) + Math.PI;
        return (rad * 180 / Math.PI + 180) % 360;
    }
}
