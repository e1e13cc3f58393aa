package org.litepal.crud;

import org.litepal.LitePal;

/**
 * Replacement for LitePal's LitePalSupport: the base of stored models; save() inserts the model
 * into its class's table, or updates its row once saved.
 */
public class LitePalSupport {
    /**
     * The row id, 0 until saved.
     */
    public transient long baseObjId;

    public boolean save() {
        return LitePal.save(this);
    }
}
