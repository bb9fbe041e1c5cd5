package com.velvovik.internal.services;

/** The mediation SDK's services, one for the process; initStatus tells how far initialization got. */
public final class ServiceLocator {
    public static final ServiceLocator instance = new ServiceLocator();
    public static final ServiceLocator INSTANCE = instance;

    /** 0 not started, 1 initialized, 2 failed, 4 a second process (no ads there). */
    public static volatile int initStatus;

    private ServiceLocator() {
    }
}
