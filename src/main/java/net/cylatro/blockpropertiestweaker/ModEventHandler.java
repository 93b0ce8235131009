/*
 * Replaces the drops of configured block states when the world flag checked first is false. It
 * takes the first BlockInfo whose state equals the harvested state and clears the default drops.
 * It then either drops the block itself for an allowed silk-touch harvest, or drops one random
 * itemList entry with a fortune-scaled count and awards experience. States with no entry keep
 * their normal drops.
 */
package net.cylatro.blockpropertiestweaker;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class ModEventHandler
{
	@SubscribeEvent
	public void harvestDropsEvent(BlockEvent.HarvestDropsEvent e)
	{
		if(!e.getWorld().field_72995_K)
		{
			IBlockState blockState = e.getState();
			BlockInfo blockInfo = null;
			for(BlockInfo bi: BlockInfo.infoList)
			{
				if(bi.blockState.equals(blockState)) {blockInfo = bi; break;}
			}
			if(blockInfo != null)
			{
				e.getDrops().clear();
				// With silkTouch false, a silk-touch harvest takes the item-list branch and also
				// yields experience.
				if(blockInfo.silkTouch && e.isSilkTouching())
				{
					Block block = blockState.func_177230_c();
					e.getDrops().add(new ItemStack(block, 1, block.func_176201_c(blockState)));
				}
				else
				{
					// Fortune only affects the drop count when enabled for this block.
					int fortuneLevel = blockInfo.fortune ? e.getFortuneLevel() : 0;
					ItemStack itemstack = blockInfo.itemList.get(e.getWorld().field_73012_v.nextInt(blockInfo.itemList.size())).func_77946_l();
					// The count is the larger of stackSize plus half the fortune level rounded up
					// and a roll in 0..stackSize*fortune; with stackSize 3 and fortune 2 that is
					// max(4, nextInt(7)), so 4 to 6, and with fortune 0 it is max(3, nextInt(1)) =
					// 3.
					itemstack.field_77994_a = Math.max(itemstack.field_77994_a + (int)Math.ceil(fortuneLevel / 2.0), e.getWorld().field_73012_v.nextInt(Math.max(1, itemstack.field_77994_a * fortuneLevel + 1)));
					e.getDrops().add(itemstack);
					// If experienceMax is below experienceMin the bound clamps to 1 and exactly
					// experienceMin is used.
					blockState.func_177230_c().func_180637_b(e.getWorld(), e.getPos(), blockInfo.experienceMin + e.getWorld().field_73012_v.nextInt(Math.max(1, blockInfo.experienceMax - blockInfo.experienceMin + 1)));
				}
			}
		}
	}
}
