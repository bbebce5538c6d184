/*
 * Plain data holder for one grid cell in the classify screen: a display name and an image string,
 * each read and written only through its getter and setter.
 */
package com.jaldeto.sspq.ui.home.classify.entity;

public class ClassifyGridEntity {

    private String classifyGridName;
    private String classifyGridImage;

    public String getClassifyGridName() {
        return classifyGridName;
    }

    public void setClassifyGridName(String classifyGridName) {
        this.classifyGridName = classifyGridName;
    }

    public String getClassifyGridImage() {
        return classifyGridImage;
    }

    public void setClassifyGridImage(String classifyGridImage) {
        this.classifyGridImage = classifyGridImage;
    }
}
