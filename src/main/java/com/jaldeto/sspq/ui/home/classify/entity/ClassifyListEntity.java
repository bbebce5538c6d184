/*
 * Holds one category name, with a plain getter and setter.
 */
package com.jaldeto.sspq.ui.home.classify.entity;

/**
 * One name of the category list.
 */
public class ClassifyListEntity {

    private String classifyName;

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }
}
