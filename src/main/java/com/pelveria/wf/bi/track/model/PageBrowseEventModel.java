/*
 * A mutable holder for one page-browse event; the name stays null until it is set, and toString
 * prints it, null included.
 */
package com.pelveria.wf.bi.track.model;

/** Data of a page-browse event: the page's name. */
public class PageBrowseEventModel {

    private String pageBrowseName;

    public String getPageBrowseName() {
        return pageBrowseName;
    }

    public void setPageBrowseName(String pageBrowseName) {
        this.pageBrowseName = pageBrowseName;
    }

    @Override
    public String toString() {
        return "PageBrowseEventModel{pageBrowseName=" + pageBrowseName + "}";
    }
}
