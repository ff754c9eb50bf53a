/*
 * Holds one zone's name, level count, completed-level count and status, fixed at construction; the
 * getters are package-private except getZoneName, which is public.
 */
package com.zensatra.enterprise.skeleton;

class ZoneItem {
    private int numOfLevels, completedLevels, zoneStatus;
    private String zoneName;

    ZoneItem(int numOfLevels, int completedLevels, int zoneStatus, String zoneName) {
        this.numOfLevels = numOfLevels;
        this.completedLevels = completedLevels;
        this.zoneStatus = zoneStatus;
        this.zoneName = zoneName;
    }

    int getCompletedLevels() {
        return completedLevels;
    }

    int getNumOfLevels() {
        return numOfLevels;
    }

    public String getZoneName() {
        return zoneName;
    }

    int getZoneStatus() {
        return zoneStatus;
    }
}
