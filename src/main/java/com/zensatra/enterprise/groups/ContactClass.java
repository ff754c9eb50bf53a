package com.zensatra.enterprise.groups;

/**
 * One phone contact in the SMS invite list: its name, number and whether it is ticked.
 */
public class ContactClass {
    private String name;
    private String number;
    private boolean selected;
    private boolean showMore;

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }
}
