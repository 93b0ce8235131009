// Stand-in for Minecraft 1.10.2's Block (with Forge's setHarvestLevel): a few real blocks by name, their values in plain fields.
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Block
{
	private static final Map<String, Block> REGISTRY = new HashMap<String, Block>();
	static
	{
		new Block("minecraft:stone", 7);
		new Block("minecraft:dirt", 1);
		new Block("minecraft:coal_ore", 1);
		new Block("minecraft:diamond_ore", 1);
	}
	
	public final String name;
	public float hardness, lightLevel, resistance;
	public int lightOpacity;
	public final String[] tools;	// Harvest tool and level, by meta.
	public final int[] levels;
	private final State[] states;
	
	private Block(String name, int metas)
	{
		this.name = name;
		this.tools = new String[metas];
		this.levels = new int[metas];
		this.states = new State[metas];
		for(int i = 0; i < metas; i++) states[i] = new State(i);
		REGISTRY.put(name, this);
	}
	
	public static Block func_149684_b(String name) {return REGISTRY.get(name);}
	
	public IBlockState func_176203_a(int meta) {return meta >= 0 && meta < states.length ? states[meta] : states[0];}
	
	public IBlockState func_176223_P() {return states[0];}
	
	public int func_176201_c(IBlockState state) {return ((State)state).meta;}
	
	public Block func_149711_c(float hardness) {this.hardness = hardness; return this;}
	
	public Block func_149715_a(float lightLevel) {this.lightLevel = lightLevel; return this;}
	
	public Block func_149713_g(int lightOpacity) {this.lightOpacity = lightOpacity; return this;}
	
	public Block func_149752_b(float resistance) {this.resistance = resistance; return this;}
	
	public void setHarvestLevel(String tool, int level, IBlockState state)
	{
		int meta = func_176201_c(state);
		tools[meta] = tool;
		levels[meta] = level;
	}
	
	/**
	 * This stub only adds the amount to a counter on either side; Minecraft spawns experience
	 * orbs, and only on the server side.
	 */
	public void func_180637_b(World world, BlockPos pos, int amount) {world.experience += amount;}
	
	private class State implements IBlockState
	{
		private final int meta;
		
		State(int meta) {this.meta = meta;}
		
		public Block func_177230_c() {return Block.this;}
		
		@Override
		public String toString() {return name + ":" + meta;}
	}
}
