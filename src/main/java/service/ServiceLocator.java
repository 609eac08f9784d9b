package service;

import java.util.EnumMap;

import core.AppContextHolder;
import settings.SettingService;

/**
 * Hands out the app-wide services by type. The keyboard registers the services it runs; the
 * settings service is created on first use.
 */
public final class ServiceLocator {
    private static final EnumMap<ServiceType, Object> SERVICES = new EnumMap<>(ServiceType.class);

    private ServiceLocator() {
    }

    public static synchronized void register(ServiceType type, Object service) {
        SERVICES.put(type, service);
    }

    public static synchronized Object getService(ServiceType type) {
        Object service = SERVICES.get(type);
        if (service == null && type == ServiceType.SERVICE_SETTING) {
            service = new SettingService(AppContextHolder.getInstance().getContext());
            SERVICES.put(type, service);
        }
        if (service == null) {
            throw new IllegalStateException("No service registered for " + type);
        }
        return service;
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(ServiceType type) {
        return (T) getService(type);
    }
}
