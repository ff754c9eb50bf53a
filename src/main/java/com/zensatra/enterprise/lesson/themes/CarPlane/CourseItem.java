package com.zensatra.enterprise.lesson.themes.CarPlane;

/**
 * One course card on the congratulations page: its shown name, its code ("career" plus the
 * two-letter career) and its description.
 */
public class CourseItem {
    private String courseName;
    private String courseCode;
    private String courseDesc;

    public CourseItem(String courseName, String courseCode, String courseDesc) {
        this.courseName = courseName;
        this.courseCode = courseCode;
        this.courseDesc = courseDesc;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public String getCourseDesc() {
        return courseDesc;
    }
}
