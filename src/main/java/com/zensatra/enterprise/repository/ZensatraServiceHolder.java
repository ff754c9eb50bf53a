/*
 * Mutable holder for a single ZensatraService reference: setZensatraService stores it,
 * getZensatraService reads it back, and each set replaces the previous reference.
 */
package com.zensatra.enterprise.repository;

import javax.annotation.Nullable;

public class ZensatraServiceHolder {
    private ZensatraService zensatraService;

    /**
     * Returns null until setZensatraService has been called.
     */
    @Nullable
    public ZensatraService getZensatraService() {
        return zensatraService;
    }

    public void setZensatraService(ZensatraService zensatraService) {
        this.zensatraService = zensatraService;
    }
}
