// The example start: does the host's part (preInit, postInit with the config folder given first), prints each
// tweaked block, then harvests each further argument BLOCK:META:FORTUNE:SILKTOUCH on the server side.
package example;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.cylatro.blockpropertiestweaker.BlockInfo;
import net.cylatro.blockpropertiestweaker.BlockPropertiesTweaker;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class HarvestExample
{
	public static void main(String[] args)
	{
		BlockPropertiesTweaker mod = new BlockPropertiesTweaker();
		mod.preInit(new FMLPreInitializationEvent(BlockPropertiesTweaker.MODID, new File(args[0])));
		mod.postInit(new FMLPostInitializationEvent());
		for(BlockInfo info: BlockInfo.infoList)
		{
			Block block = info.blockState.func_177230_c();
			int meta = block.func_176201_c(info.blockState);
			System.out.println(info + "\n  " + block.name + " now: hardness=" + block.hardness + ", resistance=" + block.resistance + ", lightLevel=" + block.lightLevel
					+ ", lightOpacity=" + block.lightOpacity + ", tool of " + info.blockState + "=" + block.tools[meta] + ", level=" + block.levels[meta]);
		}
		for(int i = 1; i < args.length; i++)
		{
			String[] parts = args[i].split(":");
			Block block = Block.func_149684_b(String.join(":", Arrays.copyOf(parts, parts.length - 3)));
			IBlockState state = block.func_176203_a(Integer.parseInt(parts[parts.length - 3]));
			// The stubbed World has a no-argument constructor and counts dropped experience in a
			// plain field, unlike Minecraft's World, which is abstract and cannot be built this
			// way; field_72995_K starts false here, so the event runs on the server side.
			World world = new World();
			List<ItemStack> drops = new ArrayList<ItemStack>();
			drops.add(new ItemStack(block, 1, block.func_176201_c(state)));
			MinecraftForge.EVENT_BUS.post(new BlockEvent.HarvestDropsEvent(world, new BlockPos(0, 64, 0), state,
					Integer.parseInt(parts[parts.length - 2]), drops, Boolean.parseBoolean(parts[parts.length - 1])));
			System.out.println("harvest " + args[i] + ": drops=" + drops + ", experience=" + world.experience);
		}
	}
}
