/*
 * Holds only the callback through which SpinerPopWindow reports the position of the tapped row.
 */
package com.tallanor.fushi.widget.spinner;

/** Drop-down list pieces: the listener told which row was picked. */
public abstract class AbstractSpinerAdapter {

    public interface IOnItemSelectListener {
        void onItemClick(int pos);
    }
}
