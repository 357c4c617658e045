/*
 * Callbacks reporting horizontal and vertical drag offsets and a completed move.
 */
package com.pellebex.ewhale.reader;

public interface PageMoveListener {
    void pageXMoving(int x, boolean isFull);
    void pageYMoving(int y, boolean isDown);
    void moveFinish(boolean nextPage);
}
