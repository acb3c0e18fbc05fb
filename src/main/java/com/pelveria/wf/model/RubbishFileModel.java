/*
 * Immutable name, path and size of one file; it is Serializable, so it can travel in an Intent
 * extra or a Bundle, which works because its fields are Strings and a long.
 */
package com.pelveria.wf.model;

import java.io.Serializable;

/**
 * 一个垃圾文件
 */
public class RubbishFileModel implements Serializable {
    private final String name;
    private final String path;
    private final long size;

    public RubbishFileModel(String name, String path, long size) {
        this.name = name;
        this.path = path;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }
}
