/*
 * Describes one bookable time slot as display text plus an expired flag; expired is false until
 * set, and nothing here derives it from the interval text.
 */
package com.rensafen.aider.model.local;

/**
 * 预约服务的时间段
 */
public class ServiceAppointmentItemBean {

    private String timeInterval; // 时间段，如"09:00 - 10:00"
    private boolean expired; // 是否已过期

    public String getTimeInterval() {
        return timeInterval;
    }

    public void setTimeInterval(String timeInterval) {
        this.timeInterval = timeInterval;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }
}
