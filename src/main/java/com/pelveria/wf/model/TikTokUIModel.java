/*
 * A row whose text is fixed, while a size string and a status are updated in place; mb starts
 * empty and status starts at 0, so a new row shows no size until setMb is called.
 */
package com.pelveria.wf.model;

/**
 * 视频缓存清理的一行: status 0 扫描中, 1 完成
 */
public class TikTokUIModel {
    private final String text;
    private String mb = "";
    private int status;

    public TikTokUIModel(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public String getMb() {
        return mb;
    }

    public int getStatus() {
        return status;
    }

    public void setMb(String mb) {
        this.mb = mb;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
