/*
 * Holds one group of junk found by the scan, such as one app's folders, with its package, display
 * name, type, total size and checked flag. Scanners fill it through the setters and
 * addSecondGarbage. totalSize is not recomputed from the items, so each scanner adds an item's
 * size itself when it adds the item.
 */
package com.solberel.base_clean.newclean.bean;

import java.util.ArrayList;
import java.util.List;

/** One group of found junk, e.g. one app's caches, with its items. */
public class OneLevelGarbageInfo {

    private String appPackageName;
    private String appGarbageName;
    private GarbageType garbageType;
    private long totalSize;
    private boolean allChecked;
    /**
     * Null until set, or until the first addSecondGarbage creates it, so callers check for null
     * before reading, as the android/data scan does.
     */
    private List<SecondLevelGarbageInfo> subGarbages;
    /** The expandable list's children; kept apart from subGarbages. */
    private final List<SecondLevelGarbageInfo> subItems = new ArrayList<>();

    public String getAppPackageName() {
        return appPackageName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public String getAppGarbageName() {
        return appGarbageName;
    }

    public void setAppGarbageName(String appGarbageName) {
        this.appGarbageName = appGarbageName;
    }

    public GarbageType getGarbageType() {
        return garbageType;
    }

    public void setGarbageType(GarbageType garbageType) {
        this.garbageType = garbageType;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setAllChecked(boolean allChecked) {
        this.allChecked = allChecked;
    }

    public List<SecondLevelGarbageInfo> getSubGarbages() {
        return subGarbages;
    }

    public void setSubGarbages(List<SecondLevelGarbageInfo> subGarbages) {
        this.subGarbages = subGarbages;
    }

    public void addSecondGarbage(SecondLevelGarbageInfo garbage) {
        if (subGarbages == null) {
            subGarbages = new ArrayList<>();
        }
        subGarbages.add(garbage);
    }

    /**
     * Touches only subItems; subGarbages and totalSize are left unchanged.
     */
    public void addSubItem(SecondLevelGarbageInfo item) {
        subItems.add(item);
    }
}
