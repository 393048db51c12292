package com.solmelio.trackerforamazon;

public class AppConfig {

    // Hours between two price checks
    public static final int notificationIntervalHours = 6;
}
