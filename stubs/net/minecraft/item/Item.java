// Stand-in for Minecraft 1.10.2's Item: a few real items by name, each block's own item among them.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

public class Item
{
	private static final Map<String, Item> REGISTRY = new HashMap<String, Item>();
	static
	{
		for(String name: new String[]{"apple", "coal", "diamond", "stone", "dirt", "coal_ore", "diamond_ore"})
			REGISTRY.put("minecraft:" + name, new Item("minecraft:" + name));
	}
	
	public final String name;
	
	private Item(String name) {this.name = name;}
	
	public static Item func_111206_d(String name) {return REGISTRY.get(name);}
}
