/*
 * Callbacks taking a float percentage for the next and previous directions.
 */
package com.pellebex.ewhale.reader;

public interface PageMoveVerticalListener {

    void onNext(float percent);

    void onPre(float percent);
}
