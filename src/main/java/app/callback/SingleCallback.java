/*
 * Callback that receives one e_2 item through onSingleItem.
 */
package app.callback;

import c.a.h.d.f.e_2;

public interface SingleCallback {
    void onSingleItem(e_2 country);
}
