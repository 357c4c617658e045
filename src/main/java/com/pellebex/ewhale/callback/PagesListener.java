/*
 * Listener for a confirm action with text and tag, and two page moves.
 */
package com.pellebex.ewhale.callback;

public interface PagesListener {

    void btnOk(String text, int tag);
    void pageUp(int direct);
    void pageNext(int direct, int btmY);
}
