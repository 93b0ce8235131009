// Stand-in for Minecraft 1.10.2's Blocks: the stone block.
package net.minecraft.init;

import net.minecraft.block.Block;

public class Blocks
{
	public static final Block field_150348_b = Block.func_149684_b("minecraft:stone");
}
