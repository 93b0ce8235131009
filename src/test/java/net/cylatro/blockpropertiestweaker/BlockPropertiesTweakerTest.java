/*
 * Drives the mod through preInit and postInit against a temporary config folder, then checks the
 * config text, the values set on the stubbed blocks and what a posted harvest event leaves in the
 * drop list and world. start runs once for the class and keeps the text the first run wrote,
 * before any test overwrites that file. configure replaces the file with a given block list,
 * empties BlockInfo.infoList and runs postInit again, so the asserts that follow see only those
 * entries. harvest builds a one-stack drop list, posts it on the Forge event bus and reports drops
 * and experience as one string.
 */
package net.cylatro.blockpropertiestweaker;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BlockPropertiesTweakerTest
{
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();
	/**
	 * One instance for the whole class, because start and configure both drive it and the static
	 * infoList and logger outlive each test.
	 */
	private static final BlockPropertiesTweaker mod = new BlockPropertiesTweaker();
	private static File file;
	private static String firstRun;
	/**
	 * Also the exact toString expected of the parsed BlockInfo, as entriesTweakBlocksInFileOrder
	 * asserts.
	 */
	private static final String STONE = "blockState=minecraft:stone:1, hardness=2.5, tool=pickaxe, miningLevel=2, lightLevel=0.5, lightOpacity=3, resistance=60.0, "
			+ "experienceMin=3, experienceMax=7, fortune=false, silkTouch=true, itemList=[minecraft:coal:1*3]";
	private static final String DIRT = "blockState=minecraft:dirt:0, hardness=0.8, tool=shovel, miningLevel=0, lightLevel=1.0, lightOpacity=0, resistance=2.0, "
			+ "experienceMin=1, experienceMax=1, fortune=true, silkTouch=false, itemList=[minecraft:diamond:0*2, minecraft:apple:0*2]";
	
	@BeforeClass
	public static void start() throws Exception
	{
		mod.preInit(new FMLPreInitializationEvent(BlockPropertiesTweaker.MODID, folder.getRoot()));
		mod.postInit(new FMLPostInitializationEvent());
		file = new File(folder.getRoot(), "blockpropertiestweaker.cfg");
		// Read before any test calls configure, which rewrites this same file.
		firstRun = new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}
	
	private static void configure(String... entries) throws Exception
	{
		StringBuilder text = new StringBuilder("[Block List]\nblocks:\n");
		for(String entry: entries) text.append("    ").append(entry).append('\n');
		Files.write(file.toPath(), text.toString().getBytes("UTF-8"));
		// Emptied first so the asserts on infoList see only the entries of this file.
		BlockInfo.infoList.clear();
		mod.postInit(new FMLPostInitializationEvent());
	}
	
	/** Harvests one block on the given side and gives its drops, then the experience dropped. */
	private static String harvest(String block, int meta, int fortune, boolean silkTouch, boolean client)
	{
		Block b = Block.func_149684_b(block);
		World world = new World();
		// True marks a client-side world, where otherStatesBlocksAndClientSideKeepTheirDrops
		// expects drops and experience untouched.
		world.field_72995_K = client;
		List<ItemStack> drops = new ArrayList<ItemStack>();
		// The list starts with the block's own stack, so an untouched harvest reads like
		// [minecraft:stone:2*1] 0.
		drops.add(new ItemStack(b, 1, meta));
		MinecraftForge.EVENT_BUS.post(new BlockEvent.HarvestDropsEvent(world, new BlockPos(0, 0, 0), b.func_176203_a(meta), fortune, drops, silkTouch));
		// With 3 coal and 5 experience this gives "[minecraft:coal:1*3] 5".
		return drops + " " + world.experience;
	}
	
	@Test
	public void loadTakesLoggerAndWritesEmptyListOnce() throws Exception
	{
		assertEquals(BlockPropertiesTweaker.MODID, BlockPropertiesTweaker.logger.getName());
		assertTrue(firstRun.startsWith("[Block List]\n# The following is a list of blocks to edit.\n"));
		assertTrue(firstRun.endsWith("# Each entry should be on a new line.\nblocks:\n\n"));
		// An empty list written by hand must survive postInit unchanged, so the default comments
		// are not written again.
		configure();
		assertEquals("[Block List]\nblocks:\n", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
	}
	
	@Test
	public void entriesTweakBlocksInFileOrder() throws Exception
	{
		configure(STONE, DIRT);
		assertEquals(STONE, BlockInfo.infoList.get(0).toString());
		assertEquals(DIRT, BlockInfo.infoList.get(1).toString());
		Block stone = Block.func_149684_b("minecraft:stone");
		// Only meta 1 gets tool and level; tools[0] stays null, so meta 0 keeps none.
		assertEquals("2.5 60.0 0.5 3 pickaxe 2 null", stone.hardness + " " + stone.resistance + " " + stone.lightLevel + " " + stone.lightOpacity + " "
				+ stone.tools[1] + " " + stone.levels[1] + " " + stone.tools[0]);
	}
	
	@Test
	public void badEntryKeepsEarlierOnesAndSkipsLaterOnes() throws Exception
	{
		// An unknown block, a lightLevel that is no number and an empty itemList; each must keep
		// STONE and drop both the bad entry and the DIRT after it.
		for(String bad: new String[]{DIRT.replace("dirt", "nothing"), DIRT.replace("1.0,", "x,"), DIRT.replaceAll("\\[.*]", "[]")})
		{
			configure(STONE, bad, DIRT);
			assertEquals("[" + STONE + "]", BlockInfo.infoList.toString());
		}
	}
	
	@Test
	public void harvestDropsConfiguredStackAndExperience() throws Exception
	{
		configure(STONE);
		// STONE has fortune=false, so fortune 3 leaves the count at 3, and experience falls
		// between experienceMin 3 and experienceMax 7.
		assertTrue(harvest("minecraft:stone", 1, 3, false, false).matches("\\[minecraft:coal:1\\*3] [3-7]"));
	}
	
	@Test
	public void silkTouchDropsTheBlockWithoutExperience() throws Exception
	{
		configure(STONE);
		// With silkTouch=true the block's own stack stays and no experience is added.
		assertEquals("[minecraft:stone:1*1] 0", harvest("minecraft:stone", 1, 0, true, false));
	}
	
	@Test
	public void otherStatesBlocksAndClientSideKeepTheirDrops() throws Exception
	{
		configure(STONE);
		// Meta 2 is not the configured minecraft:stone:1.
		assertEquals("[minecraft:stone:2*1] 0", harvest("minecraft:stone", 2, 0, false, false));
		assertEquals("[minecraft:coal_ore:0*1] 0", harvest("minecraft:coal_ore", 0, 0, false, false));
		// Same state as configured, but on the client side.
		assertEquals("[minecraft:stone:1*1] 0", harvest("minecraft:stone", 1, 0, false, true));
	}
	
	@Test
	public void fortuneRaisesCountWithinFloorAndCeilingAndSilkTouchOffKeepsConfiguredDrops() throws Exception
	{
		configure(DIRT);
		// Fortune is random, so 50 rounds probe the bounds: 2 configured items with fortune 3 must
		// land between 4 and 6.
		for(int i = 0; i < 50; i++)
		{
			assertTrue(harvest("minecraft:dirt", 0, 3, false, false).matches("\\[minecraft:(diamond|apple):0\\*[4-6]] 1"));
			// DIRT has silkTouch=false, so a silk-touch harvest still gives the configured items
			// at count 2 and experience 1.
			assertTrue(harvest("minecraft:dirt", 0, 0, true, false).matches("\\[minecraft:(diamond|apple):0\\*2] 1"));
		}
	}
}
