/*
 * Immutable description of one tool entry: a display name, a second line of content, an icon
 * drawable and a ClickType that tells the tools apart when one is clicked.
 */
package com.pelveria.wf.model;

import androidx.annotation.DrawableRes;

/**
 * 工具箱中的一个工具
 */
public class ToolUIModel {

    /**
     * One constant for each tool; the click type is the only field that tells two entries apart by
     * what they do.
     */
    public enum ClickType {
        WE_CHAT, NOTIFY, SHARED_WIFI, BATTERY, DEEP_CLEAN, TIK_TOK, WATER_MELON, KS, PHONE_COOL, LOCKER
    }

    private final String name;
    private final String content;
    @DrawableRes
    private final int iconRes;
    private final ClickType clickType;

    public ToolUIModel(String name, String content, @DrawableRes int iconRes, ClickType clickType) {
        this.name = name;
        this.content = content;
        this.iconRes = iconRes;
        this.clickType = clickType;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public int getIconRes() {
        return iconRes;
    }

    public ClickType getClickType() {
        return clickType;
    }
}
