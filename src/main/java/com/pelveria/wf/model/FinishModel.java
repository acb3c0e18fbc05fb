/*
 * An immutable holder of two single items, left and right, and a list of further items; all three
 * are stored as passed, the list by reference, so later changes to that list show through.
 */
package com.pelveria.wf.model;

import java.util.List;

public class FinishModel {
    private final FinishItemModel left;
    private final FinishItemModel right;
    private final List<FinishItemModel> list;

    public FinishModel(FinishItemModel left, FinishItemModel right, List<FinishItemModel> list) {
        this.left = left;
        this.right = right;
        this.list = list;
    }

    public FinishItemModel getLeft() {
        return left;
    }

    public FinishItemModel getRight() {
        return right;
    }

    public List<FinishItemModel> getList() {
        return list;
    }
}
