// Stand-in for Forge's EventBus: post calls each registered handler's @SubscribeEvent methods that take the event.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus
{
	private final List<Object> handlers = new ArrayList<Object>();
	
	public void register(Object handler) {handlers.add(handler);}
	
	public void post(Object event)
	{
		for(Object handler: handlers)
			for(Method method: handler.getClass().getMethods())
				if(method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes().length == 1 && method.getParameterTypes()[0].isInstance(event))
				{
					try {method.invoke(handler, event);}
					catch(Exception e) {throw new RuntimeException(e);}
				}
	}
}
