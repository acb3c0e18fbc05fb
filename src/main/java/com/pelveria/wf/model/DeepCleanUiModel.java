/*
 * Data for one row of an IM deep-clean summary: the row's type name, an optional preview image
 * path and the total size of that type. The type must be one of the strings the scanning row
 * holder handles, or binding throws.
 */
package com.pelveria.wf.model;

public class DeepCleanUiModel {
    private String imagePath;
    private String type;
    /**
     * Boxed, so it can be null; readers that subtract or format it unbox it and throw on null.
     */
    private Long size;

    /**
     * The cleanType and cleanSize parameters become the type and size fields.
     */
    public DeepCleanUiModel(String imagePath, String cleanType, Long cleanSize) {
        this.imagePath = imagePath;
        this.type = cleanType;
        this.size = cleanSize;
    }

    public String getImagePath() {
        return imagePath;
    }

    public Long getSize() {
        return size;
    }

    public String getType() {
        return type;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "DeepCleanUiModel{" +
                "imagePath='" + imagePath + '\'' +
                ", type='" + type + '\'' +
                ", size='" + size + '\'' +
                '}';
    }
}
