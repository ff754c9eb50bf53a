// Stand-in for the Vincent file picker (com.vincent.filepicker:MultiTypeFilePicker), which no
// registry here serves: a picked file.
package com.vincent.filepicker.filter.entity;

public class BaseFile {

    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
