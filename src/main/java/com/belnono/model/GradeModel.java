/*
 * Stores a nullable Long key, two ints and a boolean, with accessors that keep values exactly as
 * set.
 */
package com.belnono.model;

public class GradeModel {
    private Long _id;
    private int grade;
    private int grade_value;
    private boolean is_grade;

    public GradeModel(Long _id, int grade, int grade_value, boolean is_grade) {
        this._id = _id;
        this.grade = grade;
        this.grade_value = grade_value;
        this.is_grade = is_grade;
    }

    /**
     * Leaves _id null, both ints 0 and is_grade false.
     */
    public GradeModel() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getGrade_value() {
        return grade_value;
    }

    public void setGrade_value(int grade_value) {
        this.grade_value = grade_value;
    }

    public boolean isIs_grade() {
        return is_grade;
    }

    public void setIs_grade(boolean is_grade) {
        this.is_grade = is_grade;
    }

    @Override
    public String toString() {
        return "GradeModel{" +
                "_id=" + _id +
                ", grade=" + grade +
                ", grade_value=" + grade_value +
                ", is_grade=" + is_grade +
                '}';
    }

    /**
     * Returns the same field as isIs_grade, so both getter names read one value.
     */
    public boolean getIs_grade() {
        return this.is_grade;
    }

}
