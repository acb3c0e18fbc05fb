/*
 * Serializable group of rubbish files: a size figure, an int type, a label, a boolean status and
 * the files in the group. All values are set through plain setters with no checks.
 */
package com.pelveria.wf.model;

import java.io.Serializable;
import java.util.ArrayList;

public class RubbishUiModel implements Serializable {
    /**
     * Name kept as in the code; no unit is set here.
     */
    private long mb;
    private int type;
    private String text;
    private boolean status;
    /**
     * Serializing this object also writes every RubbishFileModel in the list, so that class must
     * be serializable as well.
     */
    private ArrayList<RubbishFileModel> list;

    public ArrayList<RubbishFileModel> getList() {
        return list;
    }

    public long getMb() {
        return mb;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public boolean isStatus() {
        return status;
    }

    public void setList(ArrayList<RubbishFileModel> list) {
        this.list = list;
    }

    public void setMb(long mb) {
        this.mb = mb;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(int type) {
        this.type = type;
    }
}
