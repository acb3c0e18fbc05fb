/*
 * A titled section on the security screen: a title, a section type and a list of entry items. The
 * constructor sets only the title and type, so the list stays null until setItemUiModelList is
 * called.
 */
package com.pelveria.wf.model;

import java.util.List;

public class SecurityEntryUiModel {
    private String securityTitle;
    /**
     * Null until set; callers must check before iterating or reading its size.
     */
    private List<SecurityEntryItemUiModel> itemUiModelList;
    private SecurityEntryType securityEntryType;

    /**
     * Takes no item list, so a section is built first and filled afterwards.
     */
    public SecurityEntryUiModel(String securityTitle, SecurityEntryType securityEntryType) {
        this.securityTitle = securityTitle;
        this.securityEntryType = securityEntryType;
    }

    public List<SecurityEntryItemUiModel> getItemUiModelList() {
        return itemUiModelList;
    }

    public SecurityEntryType getSecurityEntryType() {
        return securityEntryType;
    }

    public String getSecurityTitle() {
        return securityTitle;
    }

    public void setItemUiModelList(List<SecurityEntryItemUiModel> itemUiModelList) {
        this.itemUiModelList = itemUiModelList;
    }

    public void setSecurityEntryType(SecurityEntryType securityEntryType) {
        this.securityEntryType = securityEntryType;
    }

    public void setSecurityTitle(String securityTitle) {
        this.securityTitle = securityTitle;
    }

    @Override
    public String toString() {
        // The section type is not part of this text.
        return "SecurityEntryUiModel{" +
                "securityTitle='" + securityTitle + '\'' +
                ", itemUiModelList=" + itemUiModelList +
                '}';
    }

    /**
     * Three section kinds; USE has no label comment, unlike the other two.
     */
    public enum SecurityEntryType {
        REPAIR, //修复
        USE,
        ADS, //广告
    }
}
