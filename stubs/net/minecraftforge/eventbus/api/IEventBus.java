// Stand-in for Forge's event bus (host stand-in, see README): a listener gets the events of its parameter's type.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

@FunctionalInterface
public interface IEventBus {
    List<Consumer<Event>> listeners();

    static IEventBus create() {
        List<Consumer<Event>> listeners = new ArrayList<>();
        return () -> listeners;
    }

    @SuppressWarnings("unchecked")
    default <T extends Event> void addListener(Consumer<T> listener) {
        // The listener's event type is erased: an event of another type fails the cast in the listener's own bridge.
        listeners().add(event -> {
            try {
                listener.accept((T) event);
            } catch (ClassCastException e) {
                String thrower = e.getStackTrace()[0].getClassName();
                if (!thrower.equals(IEventBus.class.getName()) && !thrower.contains("$$Lambda")) throw e;
            }
        });
    }

    default void register(Object target) {
        boolean statics = target instanceof Class;
        Class<?> type = statics ? (Class<?>) target : target.getClass();
        for (Method method : type.getDeclaredMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != statics) continue;
            method.setAccessible(true);
            listeners().add(event -> {
                if (!method.getParameterTypes()[0].isInstance(event)) return;
                try {
                    method.invoke(statics ? null : target, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    default <T extends Event> T post(T event) {
        // Canceled events still reach every later listener here; Forge skips them unless a
        // listener opts in.
        new ArrayList<>(listeners()).forEach(listener -> listener.accept(event));
        return event;
    }
}
