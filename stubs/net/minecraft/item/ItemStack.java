// Stand-in for Minecraft 1.10.2's ItemStack: item, meta and count, shown as name:meta*count.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemStack
{
	public final Item item;
	public final int meta;
	public int field_77994_a;
	
	public ItemStack(Item item, int count, int meta)
	{
		this.item = item;
		this.field_77994_a = count;
		this.meta = meta;
	}
	
	public ItemStack(Block block, int count, int meta) {this(Item.func_111206_d(block.name), count, meta);}
	
	public ItemStack func_77946_l() {return new ItemStack(item, field_77994_a, meta);}
	
	/**
	 * Minecraft prints count x unlocalized name @ meta instead.
	 */
	@Override
	public String toString() {return item.name + ":" + meta + "*" + field_77994_a;}
}
