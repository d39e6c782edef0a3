package com.lormevio.android.graphy.enums

/**
 * Behaviour flags of an SGraphyItem, kept in its EnumSet flags.
 */
enum class SGraphyItemFlag {
    /** The item takes focus when a press lands on it and no child handles it. */
    ItemIsFocusable,
    /** The item is grabbed by a scroll and then follows it. */
    ItemIsMovable
}
