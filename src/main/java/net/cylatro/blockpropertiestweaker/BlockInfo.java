/*
 * Parses one configuration line of comma-separated key=value pairs into a per-block record and
 * passes its block-level values to the looked-up block. It then adds the record to a static list
 * that the harvest-drops handler searches. The constructor calls fromString, which ends by calling
 * applyChanges, so creating an instance changes the block at once. Experience, fortune, silkTouch
 * and itemList are only stored here. They take effect when the handler reads them at harvest time.
 */
package net.cylatro.blockpropertiestweaker;

import java.util.Vector;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class BlockInfo
{	
	/**
	 * Filled in the order entries are constructed; the drops handler stops at the first entry
	 * whose state matches, so a later duplicate state never affects drops, though its applyChanges
	 * call has already run.
	 */
	public static Vector<BlockInfo> infoList = new Vector<BlockInfo>(); 	// Contains references to created BlockInfo objects.
	
	public IBlockState blockState = Blocks.field_150348_b.func_176223_P();	// Basic block properties:
	public float hardness = 0.0F;											// Blocks hardness
	public String tool = "";												// Blocks harvesting tool
	public int miningLevel = 0;												// Blocks mining / harvest level
	public float lightLevel = 0.0F;											// Blocks light level
	public int lightOpacity = 0;											// Blocks opacity
	public float resistance = 0.0F;											// Blocks explosion resistance
	
	/**
	 * Inclusive experience range per non-silk harvest: min 3 and max 7 give 3 + nextInt(5), so 3
	 * to 7.
	 */
	public int experienceMin = 0;
	public int experienceMax = 0;
	/**
	 * When false the handler treats the fortune level as zero; when silkTouch is true a silk-touch
	 * harvest drops the block itself instead of an itemList entry.
	 */
	public boolean fortune = false;
	public boolean silkTouch = true;
	
	/**
	 * Candidates for the drop, one picked at random per harvest; an empty "itemList=[]" fails
	 * during parsing, because splitting an empty string gives one empty entry with no ':'.
	 */
	public Vector<ItemStack> itemList = new Vector<ItemStack>();
	
	/**
	 * Registration comes after parsing, so a line that throws is never added to infoList and its
	 * block is left unchanged.
	 */
	public BlockInfo(String valueString) 
	{
		fromString(valueString);
		infoList.add(this);
	}
	
	@Override
	public String toString() 
	{
		return "blockState=" + this.blockState + ", hardness=" + this.hardness + ", tool=" + this.tool + ", miningLevel=" + this.miningLevel +
				", lightLevel=" + this.lightLevel + ", lightOpacity=" + this.lightOpacity + ", resistance=" + this.resistance +
				", experienceMin=" + this.experienceMin + ", experienceMax=" + this.experienceMax + ", fortune=" + this.fortune + ", silkTouch=" + this.silkTouch +
				", itemList=" + this.itemList.toString();
	}
	
	/**
	 * Keys are found with indexOf anywhere in the line, but each scalar value runs up to the next
	 * comma after its key, so every key except itemList needs a trailing comma; itemList runs to
	 * the first ']' in the whole line. For blockState "minecraft:stone:1" the split is at the last
	 * ':', giving block "minecraft:stone" and meta 1, so the namespace colon stays in the name.
	 */
	public BlockInfo fromString(String valueString) 
	{
		// Properties:
		int properties[] = 
			{
				valueString.indexOf("blockState="),
				valueString.indexOf("hardness="),
				valueString.indexOf("tool="),
				valueString.indexOf("miningLevel="),
				valueString.indexOf("lightLevel="),
				valueString.indexOf("lightOpacity="),
				valueString.indexOf("resistance="),
				valueString.indexOf("experienceMin="),
				valueString.indexOf("experienceMax="),
				valueString.indexOf("fortune="),
				valueString.indexOf("silkTouch="),
				valueString.indexOf("itemList=[")
			};
		
		// Properties are stored in "key=value" format:
		String valueStrings[] = 
			{
				valueString.substring(properties[0] + "blockState=".length(), valueString.indexOf(',', properties[0])),
				valueString.substring(properties[1] + "hardness=".length(), valueString.indexOf(',', properties[1])),
				valueString.substring(properties[2] + "tool=".length(), valueString.indexOf(',', properties[2])),
				valueString.substring(properties[3] + "miningLevel=".length(), valueString.indexOf(',', properties[3])),
				valueString.substring(properties[4] + "lightLevel=".length(), valueString.indexOf(',', properties[4])),
				valueString.substring(properties[5] + "lightOpacity=".length(), valueString.indexOf(',', properties[5])),
				valueString.substring(properties[6] + "resistance=".length(), valueString.indexOf(',', properties[6])),
				valueString.substring(properties[7] + "experienceMin=".length(), valueString.indexOf(',', properties[7])),
				valueString.substring(properties[8] + "experienceMax=".length(), valueString.indexOf(',', properties[8])),
				valueString.substring(properties[9] + "fortune=".length(), valueString.indexOf(',', properties[9])),
				valueString.substring(properties[10] + "silkTouch=".length(), valueString.indexOf(',', properties[10])),
				valueString.substring(properties[11] + "itemList=[".length(), valueString.indexOf(']')),
			};
		
		// Block:
		String blockStateBlock = valueStrings[0].substring(0, valueStrings[0].lastIndexOf(':'));
		// Block's metadata:
		int blockStateMeta = Integer.parseInt(valueStrings[0].substring(valueStrings[0].lastIndexOf(':') + 1));
		// Block state:
		this.blockState = Block.func_149684_b(blockStateBlock).func_176203_a(blockStateMeta);
		
		this.hardness = Float.parseFloat(valueStrings[1]);
		this.tool = valueStrings[2];
		this.miningLevel = Integer.parseInt(valueStrings[3]);
		this.lightLevel = Float.parseFloat(valueStrings[4]);
		this.lightOpacity = Integer.parseInt(valueStrings[5]);
		this.resistance = Float.parseFloat(valueStrings[6]);
		this.experienceMin = Integer.parseInt(valueStrings[7]);
		this.experienceMax = Integer.parseInt(valueStrings[8]);
		// Boolean.parseBoolean gives false for any text other than "true" in any case, so a
		// misspelt value quietly turns the option off.
		this.fortune = Boolean.parseBoolean(valueStrings[9]);
		this.silkTouch = Boolean.parseBoolean(valueStrings[10]);
		valueStrings[11] = valueStrings[11].replace(" ", ""); // Spaces must be removed for item list.
		String[] itemStacks = valueStrings[11].split(",");
		// Each entry is name:meta*count; "minecraft:coal:1*3" gives item "minecraft:coal" (before
		// the last ':'), meta 1 (up to '*') and count 3 (after '*').
		for(int i = 0; i < itemStacks.length; i++)
		{
			// Item:
			Item item = Item.func_111206_d(itemStacks[i].substring(0, itemStacks[i].lastIndexOf(':')));
			// Item's metadata:
			int meta = Integer.parseInt(itemStacks[i].substring(itemStacks[i].lastIndexOf(':') + 1, itemStacks[i].indexOf('*')));
			// Item's stacksize:
			int count = Integer.parseInt(itemStacks[i].substring(itemStacks[i].indexOf('*') + 1));
			this.itemList.add(new ItemStack(item, count, meta));
		}
		
		// Apply changes:
		return applyChanges();
	}
	
	/**
	 * Hardness, light level, opacity and resistance are set on the Block, which all of its
	 * metadata states share, while the harvest tool and level are set for this one state.
	 */
	public BlockInfo applyChanges()
	{
		Block block = this.blockState.func_177230_c();
		block.func_149711_c(this.hardness);
		block.setHarvestLevel(this.tool, this.miningLevel, this.blockState);
		block.func_149715_a(this.lightLevel);
		block.func_149713_g(this.lightOpacity);
		block.func_149752_b(this.resistance);
		return this;
	}
}
