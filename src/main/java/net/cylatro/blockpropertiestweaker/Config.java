/*
 * Reads the block list from the config file and turns each line into a BlockInfo, which applies
 * and registers itself when constructed. configRead wraps loading and parsing so that an
 * exception, including one from a malformed block line, is logged instead of propagated.
 * Afterwards the file is saved only if the Configuration reports a change, such as the list entry
 * being created with its empty default.
 */
package net.cylatro.blockpropertiestweaker;

import net.minecraftforge.common.config.Configuration;

import org.apache.logging.log4j.Level;

public class Config
{
	private static final String CATEGORY_LIST = "Block List";
	
	public static void configRead(Configuration cfg)
	{
		// A bad entry stops the loop, so later lines are skipped while earlier ones stay applied
		// and registered.
		try
        {
            //Loads configuration.
			cfg.load();
            
			//Initializes config properties.
			configInit(cfg);
        }
        catch (Exception e1)
        {
        	BlockPropertiesTweaker.logger.log(Level.ERROR, "Problem loading config file!", e1);
        }
        finally
        {
        	//Save the config file if it has changed.
            if (cfg.hasChanged()) 
            {
            	cfg.save();
            }
        }
	}
	
	public static void configInit(Configuration cfg)
	{
		// The default is an empty array, so a new file gets an empty list and no blocks are
		// changed.
		String[] blocks = cfg.getStringList("blocks", CATEGORY_LIST, new String[]{}, "The following is a list of blocks to edit.\nThe list must be COMPLETE and in the proper ORDER!\nExample: blockState=minecraft:stone:1, hardness=1.0, tool=pickaxe, miningLevel=2, lightLevel=0.0, lightOpacity=0, resistance=60000.0, experienceMin=3, experienceMax=7, fortune=true, silkTouch=true, itemList=[minecraft:apple:0*1, minecraft:coal:1*3]\nNote that if fortune is enabled drop count will be automatically calculated via the following forumula:\nrandomRange(stackSize + ceil(fortuneLevel / 2), itemstack.stackSize * fortuneLevel)\nDo not surround entries in quotes and do not use commas to seperate entries!\nEach entry should be on a new line.\n");
		// The result is discarded because the constructor adds the instance to BlockInfo.infoList.
		for(String s: blocks) new BlockInfo(s);
	}
}
