/*
 * Mutable holder for one item on a finish screen: a drawable resource, a title, body text, an
 * action label and an entry type. The entry type is a plain String, unlike the enum in
 * SecurityEntryItemUiModel, so any value is accepted. All values arrive through the constructor
 * and can be replaced through setters, with no checks.
 */
package com.pelveria.wf.model;

import androidx.annotation.DrawableRes;

public class FinishItemModel {
    @DrawableRes
    private int securityImageRes;
    private String securityTitle;
    private String securityContent;
    private String securityActionText;
    /**
     * A free-form String, so callers comparing it must use equals on the exact text; nothing
     * limits which values appear.
     */
    private String securityEntryItemType;

    public FinishItemModel(@DrawableRes int securityImageRes,
                           String securityTitle,
                           String securityContent,
                           String securityActionText,
                           String securityEntryItemType) {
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

    public String getSecurityEntryItemType() {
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

    public void setSecurityEntryItemType(String securityEntryItemType) {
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
        // Output has the same heading and four fields as SecurityEntryItemUiModel.toString, and
        // the entry type is not included.
        return "SecurityEntryItemUiModel{" +
                "securityImageRes=" + securityImageRes +
                ", securityTitle='" + securityTitle + '\'' +
                ", securityContent='" + securityContent + '\'' +
                ", securityActionText='" + securityActionText + '\'' +
                '}';
    }
}
