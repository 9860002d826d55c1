package com.braberia.dating.model;

/**
 * A points task (TASK_LIST). jumpLink names the task ("dailyAttendance", ...);
 * finishStatus 1 when done.
 */
public class PointsTask {
    private String image;
    private String name;
    private int score;
    private int finishStatus;
    private String jumpLink;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public int getScore() {
        return score;
    }

    public int getFinishStatus() {
        return finishStatus;
    }

    public void setFinishStatus(int finishStatus) {
        this.finishStatus = finishStatus;
    }

    public String getJumpLink() {
        return jumpLink;
    }
}
