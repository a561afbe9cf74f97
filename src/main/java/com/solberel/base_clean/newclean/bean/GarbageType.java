package com.solberel.base_clean.newclean.bean;

/** The kind of a found junk item or group. */
public enum GarbageType {
    TYPE_CACHE,
    TYPE_AD,
    TYPE_APK,
    TYPE_MEMORY,
    TYPE_LOG,
    TYPE_TEMP
}
