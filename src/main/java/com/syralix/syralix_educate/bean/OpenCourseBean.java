/*
 * Parsed open-course row: code branches on the number live_status, while status carries only
 * display text.
 */
package com.syralix.syralix_educate.bean;

/**
 * An open course: live_status 1 live, 6 starting soon; status is the server's text (正在直播, 未开始, 有回放).
 */
public class OpenCourseBean {
    public String title;
    public int live_status;
    public String status;

    public int getLive_status() { return live_status; }
    public String getStatus() { return status; }
}
