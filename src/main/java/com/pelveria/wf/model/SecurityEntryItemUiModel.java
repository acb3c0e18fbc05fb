/*
 * Describes one entry on a security screen: an icon resource, a title, body text, an action label
 * and an enum naming the entry. The enum lets callers switch on a fixed set of entries rather than
 * compare strings. All fields are mutable through setters, with no checks. The nested enum lists
 * 14 entries: seven start with SUGGEST_ and seven with USE_.
 */
package com.pelveria.wf.model;

import androidx.annotation.DrawableRes;

public class SecurityEntryItemUiModel {
    @DrawableRes
    private int securityImageRes;
    private String securityTitle;
    private String securityContent;
    private String securityActionText;
    /**
     * Can be null, since neither the constructor nor the setter checks it.
     */
    private SecurityEntryItemType securityEntryItemType;

    public SecurityEntryItemUiModel(@DrawableRes int securityImageRes,
                                    String securityTitle,
                                    String securityContent,
                                    String securityActionText,
                                    SecurityEntryItemType securityEntryItemType) {
        this.securityImageRes = securityImageRes;
        this.securityTitle = securityTitle;
        this.securityContent = securityContent;
        this.securityActionText = securityActionText;
        this.securityEntryItemType = securityEntryItemType;
    }

    public String getSecurityActionText() {
        return securityActionText;
    }

    public String getSecurityContent() {
        return securityContent;
    }

    public SecurityEntryItemType getSecurityEntryItemType() {
        return securityEntryItemType;
    }

    public int getSecurityImageRes() {
        return securityImageRes;
    }

    public String getSecurityTitle() {
        return securityTitle;
    }

    public void setSecurityActionText(String securityActionText) {
        this.securityActionText = securityActionText;
    }

    public void setSecurityContent(String securityContent) {
        this.securityContent = securityContent;
    }

    public void setSecurityEntryItemType(SecurityEntryItemType securityEntryItemType) {
        this.securityEntryItemType = securityEntryItemType;
    }

    public void setSecurityImageRes(int securityImageRes) {
        this.securityImageRes = securityImageRes;
    }

    public void setSecurityTitle(String securityTitle) {
        this.securityTitle = securityTitle;
    }

    @Override
    public String toString() {
        // The entry type is not part of this text, so two items that differ only in type print the
        // same.
        return "SecurityEntryItemUiModel{" +
                "securityImageRes=" + securityImageRes +
                ", securityTitle='" + securityTitle + '\'' +
                ", securityContent='" + securityContent + '\'' +
                ", securityActionText='" + securityActionText + '\'' +
                '}';
    }

    /**
     * Constants are kept in declaration order; inserting one in the middle shifts the ordinal() of
     * every constant after it.
     */
    public enum SecurityEntryItemType {
        SUGGEST_FIREWALL,
        SUGGEST_LOCKER,
        SUGGEST_STORAGE,
        SUGGEST_APP_LIST,
        SUGGEST_OVRELAY,
        SUGGEST_NOTI,
        SUGGEST_OPS,
        USE_WX,
        USE_TIKTOK,
        USE_KS,
        USE_RUBBISH,
        USE_QQ,
        USE_VIRUS,
        USE_LOCKER,
    }
}
