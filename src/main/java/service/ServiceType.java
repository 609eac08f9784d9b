package service;

/** The app-wide services that {@link ServiceLocator} hands out. */
public enum ServiceType {
    SERVICE_SETTING,
    SERVICE_EMOJI,
    SERVICE_STATE
}
