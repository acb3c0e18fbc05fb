/*
 * UI row for one file found by a clean scan: name, path, size, modification time and selection
 * state. It also holds a drawable resource picked from the path's file type when the object is
 * built. Setters other than setDefaultDrawable return this for chaining. Changing the path later
 * does not pick the drawable again.
 */
package com.pelveria.wf.model;

import com.zxwfx.wf.R;

import core.clean.common.util.FileTypeUtils;

public class CleanUpUiModel {
    private String fileName;
    private String filePath;
    private long fileSize;
    private int defaultDrawable;
    private long lastModified;
    private boolean isSelected;

    public CleanUpUiModel(String fileName, String filePath, long fileSize, long lastModified, boolean isSelected) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileSize = fileSize;
        this.lastModified = lastModified;
        this.isSelected = isSelected;
        // The drawable is derived only here, from the constructor's path; setFilePath does not
        // change it.
        setupDefaultDrawable(filePath);
    }

    /**
     * Checks run in a fixed order and the first match wins. An .amr file gets the AMR icon even if
     * it would also match another type. A path matching none of the checks keeps the download
     * icon.
     */
    private void setupDefaultDrawable(String filePath) {
        String extension = FileTypeUtils.getExtension(filePath);
        defaultDrawable = R.drawable.ic_download;

        if (FileTypeUtils.isAmr(filePath)) {
            defaultDrawable = R.drawable.ic_amr;
        } else if ("EMOJ".equals(extension)) {
            defaultDrawable = R.drawable.ic_emoj;
        } else if (FileTypeUtils.isImage(filePath)) {
            defaultDrawable = R.drawable.ic_image;
        } else if (FileTypeUtils.isVideo(filePath)) {
            defaultDrawable = R.drawable.ic_video;
        }
    }

    public int getDefaultDrawable() {
        return defaultDrawable;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public long getLastModified() {
        return lastModified;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Overrides the type-based choice; this is the only way to change the drawable after
     * construction.
     */
    public void setDefaultDrawable(int defaultDrawable) {
        this.defaultDrawable = defaultDrawable;
    }

    public CleanUpUiModel setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    /**
     * Only the path changes; the drawable chosen from the old path stays.
     */
    public CleanUpUiModel setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public CleanUpUiModel setFileSize(long fileSize) {
        this.fileSize = fileSize;
        return this;
    }

    public CleanUpUiModel setLastModified(long lastModified) {
        this.lastModified = lastModified;
        return this;
    }

    public CleanUpUiModel setSelected(boolean selected) {
        this.isSelected = selected;
        return this;
    }

    @Override
    public String toString() {
        // Log text headed "WechatUiModel"; fileSize is quoted like a string, and the drawable is
        // left out.
        return "WechatUiModel{" +
                "fileName='" + fileName + '\'' +
                ", filePath='" + filePath + '\'' +
                ", fileSize='" + fileSize + '\'' +
                ", lastModified=" + lastModified +
                ", isSelected=" + isSelected +
                '}';
    }
}
