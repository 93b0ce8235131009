// Stand-in for Forge's FMLPreInitializationEvent: the mod's logger and the config folder.
package net.minecraftforge.fml.common.event;

import java.io.File;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FMLPreInitializationEvent
{
	private final String modid;
	private final File configDirectory;
	
	/**
	 * Forge builds this event itself; here callers supply both.
	 */
	public FMLPreInitializationEvent(String modid, File configDirectory)
	{
		this.modid = modid;
		this.configDirectory = configDirectory;
	}
	
	public Logger getModLog() {return LogManager.getLogger(modid);}
	
	public File getModConfigurationDirectory() {return configDirectory;}
}
