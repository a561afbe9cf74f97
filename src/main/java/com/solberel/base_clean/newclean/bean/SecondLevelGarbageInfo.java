/*
 * One found junk item: its size, file count, path, app and item names, package, type and a checked
 * flag. Scanners fill it through the setters; for example, the android/data scan sets checked to
 * true and copies the app name and package from the package it is scanning. None of the setters
 * validate their input.
 */
package com.solberel.base_clean.newclean.bean;

/** One found junk item: a folder, file set, app cache or process. */
public class SecondLevelGarbageInfo {

    /**
     * Bytes as scanFolder reports them. The android/data scan keeps an item only when this is
     * positive and filesCount is above zero.
     */
    private long garbageSize;
    private int filesCount;
    /**
     * False by default; the android/data scan sets it to true and also reports the size as checked
     * size.
     */
    private boolean checked;
    /**
     * The scanned path: the cache folder itself, or a collected subfolder's path for items from
     * the files folder.
     */
    private String filecatalog;
    private String appGarbageName;
    private String garbageName;
    private String packageName;
    // Cache until a scanner says otherwise, so the type is never null.
    private GarbageType garbageType = GarbageType.TYPE_CACHE;

    public long getGarbageSize() {
        return garbageSize;
    }

    public void setGarbageSize(long garbageSize) {
        this.garbageSize = garbageSize;
    }

    public int getFilesCount() {
        return filesCount;
    }

    public void setFilesCount(int filesCount) {
        this.filesCount = filesCount;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getFilecatalog() {
        return filecatalog;
    }

    public void setFilecatalog(String filecatalog) {
        this.filecatalog = filecatalog;
    }

    public String getAppGarbageName() {
        return appGarbageName;
    }

    public void setAppGarbageName(String appGarbageName) {
        this.appGarbageName = appGarbageName;
    }

    public String getGarbageName() {
        return garbageName;
    }

    public void setGarbageName(String garbageName) {
        this.garbageName = garbageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public GarbageType getGarbageType() {
        return garbageType;
    }

    public void setGarbageType(GarbageType garbageType) {
        this.garbageType = garbageType;
    }
}
