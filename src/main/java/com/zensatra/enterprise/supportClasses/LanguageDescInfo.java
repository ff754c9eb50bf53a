package com.zensatra.enterprise.supportClasses;

/**
 * Declares setters for a tag value, a description and a sequence, each taking a String.
 */
public class LanguageDescInfo {

    public void setTagValue(String tagValue) {
    }

    public void setDesc(String desc) {
    }

    public void setSequence(String sequence) {
    }
}
