// Stand-in for Forge's BlockEvent and its HarvestDropsEvent.
package net.minecraftforge.event.world;

import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockEvent
{
	private final World world;
	private final BlockPos pos;
	private final IBlockState state;
	
	public BlockEvent(World world, BlockPos pos, IBlockState state)
	{
		this.world = world;
		this.pos = pos;
		this.state = state;
	}
	
	public World getWorld() {return world;}
	
	public BlockPos getPos() {return pos;}
	
	public IBlockState getState() {return state;}
	
	public static class HarvestDropsEvent extends BlockEvent
	{
		private final int fortuneLevel;
		private final List<ItemStack> drops;
		private final boolean silkTouching;
		
		/**
		 * Forge's event also carries a drop chance and the harvesting player, which this stub
		 * leaves out.
		 */
		public HarvestDropsEvent(World world, BlockPos pos, IBlockState state, int fortuneLevel, List<ItemStack> drops, boolean silkTouching)
		{
			super(world, pos, state);
			this.fortuneLevel = fortuneLevel;
			this.drops = drops;
			this.silkTouching = silkTouching;
		}
		
		public int getFortuneLevel() {return fortuneLevel;}
		
		public List<ItemStack> getDrops() {return drops;}
		
		public boolean isSilkTouching() {return silkTouching;}
	}
}
