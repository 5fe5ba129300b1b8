/*
 * Stores one course's entered data and results: name, marks out of a total, credit hours, a
 * percentage, quality points, passing marks and a credit spinner position. It only holds values;
 * percentage is set separately and is not derived from marks and totalMarks here, though the list
 * adapter reads it for its 40 percent tint.
 */
package com.calculator.gpa.adnan.gpacalculatoruaar.Model;

public class CourseModel {
    private String Name;
    private int marks;
    private int credit;
    private int percentage;
    private double qualityPoints;
    /**
     * Zero, the default, is what the list adapter treats as no marks entered, blanking the marks
     * line.
     */
    private int totalMarks;
    private int obtainedPassingMarks;
    /**
     * Kept apart from credit, which holds the hours value the list adapter displays.
     */
    private int creditSpinnerIndex;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getMarks() {
        return marks;
    }

    public void setMarks(int marks) {
        this.marks = marks;
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public double getQualityPoints() {
        return qualityPoints;
    }

    public void setQualityPoints(double qualityPoints) {
        this.qualityPoints = qualityPoints;
    }

    public int getTotalMarks() {
        return totalMarks;
    }

    public void setTotalMarks(int totalMarks) {
        this.totalMarks = totalMarks;
    }

    public void setObtainedPassingMarks(int obtainedPassingMarks) {
        this.obtainedPassingMarks = obtainedPassingMarks;
    }

    public int getObtainedPassingMarks() {
        return obtainedPassingMarks;
    }

    public int getCreditSpinnerIndex() {
        return creditSpinnerIndex;
    }

    public void setCreditSpinnerIndex(int creditSpinnerIndex) {
        this.creditSpinnerIndex = creditSpinnerIndex;
    }
}
