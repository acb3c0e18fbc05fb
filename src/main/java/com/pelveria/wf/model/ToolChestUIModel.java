/*
 * Model for one section of the toolbox screen: a title, an int section type and the tools listed
 * under it. The type is one of three int constants grouped by an @IntDef, which lint checks at
 * compile time. At runtime any int is stored. The two-argument constructor leaves the tool list
 * null.
 */
package com.pelveria.wf.model;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * 工具箱 model
 */
public class ToolChestUIModel {

    //深度优化、广告界面、推荐工具
    @IntDef({ToolChestUIModel.DEEP_OPTIMIZATION, ToolChestUIModel.AD, ToolChestUIModel.RECOMMEND_TOOL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ToolChestTypeDef {
    }

    //深度优化
    public static final int DEEP_OPTIMIZATION = 1001;

    //广告
    public static final int AD = 1002;

    //推荐工具
    public static final int RECOMMEND_TOOL = 1004;

    //标题名称
    private String name;

    //标题类型
    @ToolChestTypeDef
    private int toolType;

    //每一个title下面的所有工具
    private List<ToolUIModel> toolUIModels;

    /**
     * The tool list stays null here; setToolUIModels or the three-argument constructor must supply
     * it.
     */
    public ToolChestUIModel(String name, @ToolChestTypeDef int toolType) {
        this.name = name;
        this.toolType = toolType;
    }

    /**
     * The list is stored as given, so later changes the caller makes to it show up here.
     */
    public ToolChestUIModel(String name, @ToolChestTypeDef int toolType, List<ToolUIModel> toolUIModels) {
        this.name = name;
        this.toolType = toolType;
        this.toolUIModels = toolUIModels;
    }

    public String getName() {
        return name;
    }

    /**
     * The annotation on the return value lets lint check switches over it against the three
     * constants.
     */
    @ToolChestTypeDef
    public int getToolType() {
        return toolType;
    }

    public List<ToolUIModel> getToolUIModels() {
        return toolUIModels;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setToolType(@ToolChestTypeDef int toolType) {
        this.toolType = toolType;
    }

    public void setToolUIModels(List<ToolUIModel> toolUIModels) {
        this.toolUIModels = toolUIModels;
    }

    @Override
    public String toString() {
        // Prints each tool through its own toString, and a null list as "null".
        return "ToolChestUIModel{" +
                "name='" + name + '\'' +
                ", toolType=" + toolType +
                ", toolUIModels=" + toolUIModels +
                '}';
    }

}
