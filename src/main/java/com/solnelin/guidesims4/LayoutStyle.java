package com.solnelin.guidesims4;

/**
 * How ActivityTracker.setupLayout arranges a page's content layout.
 */
public enum LayoutStyle {
    /** Leaves the layout as its XML made it. */
    NONE
}
