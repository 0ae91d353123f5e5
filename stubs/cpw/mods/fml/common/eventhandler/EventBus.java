// Stands in for FML's EventBus: calls the @SubscribeEvent methods that take the posted event.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private final List<Object> listeners = new ArrayList<Object>();

    /**
     * Unlike FML's bus, registering one object twice here doubles its calls.
     */
    public void register(Object target) {
        listeners.add(target);
    }

    public void post(Object event) throws ReflectiveOperationException {
        for (Object target : listeners) {
            for (Method m : target.getClass().getMethods()) {
                if (m.isAnnotationPresent(SubscribeEvent.class) && m.getParameterTypes()[0].isInstance(event)) {
                    m.invoke(target, event);
                }
            }
        }
    }
}
