// Stand-in for AndroidEventBus (org.simple.eventbus): hands each posted event, on the posting thread, to
// the methods of registered subscribers marked @Subscriber with the post's tag and taking the event's type.
package org.simple.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Calls every tagged, type-matching method on the posting thread; this stub scans only each
 * subscriber's own declared methods, unlike AndroidEventBus, which defaults to main-thread
 * delivery.
 */
public class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private final List<Object> subscribers = new CopyOnWriteArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event, String tag) {
        for (Object subscriber : subscribers) {
            for (Method method : subscriber.getClass().getDeclaredMethods()) {
                Subscriber mark = method.getAnnotation(Subscriber.class);
                Class<?>[] types = method.getParameterTypes();
                if (mark != null && mark.tag().equals(tag) && types.length == 1 && types[0].isInstance(event)) {
                    try {
                        method.setAccessible(true);
                        method.invoke(subscriber, event);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
