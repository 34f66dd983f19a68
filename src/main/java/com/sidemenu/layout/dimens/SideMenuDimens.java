package com.sidemenu.layout.dimens;

/**
 * Holds one mutable static, so any code can change the width at runtime.
 */
public final class SideMenuDimens {
    /** Side menu width in pixels on large and xlarge screens. */
    public static int navigationWidth = 400;
}
