package com.lidong.photopicker;

/**
 * Stand-in for the photopicker library (not served): one picture or several.
 */
public enum SelectModel {
    SINGLE, MULTI
}
