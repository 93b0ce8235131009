/*
 * Forge mod entry point. During pre-initialisation it registers the drops handler, keeps the mod
 * logger and points a Configuration at blockpropertiestweaker.cfg in the config directory. The
 * file is read and its block entries parsed and applied only in post-initialisation. Config uses
 * the static logger and config, so both must be set before it runs.
 */
package net.cylatro.blockpropertiestweaker;

import java.io.File;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.Logger;

@Mod(modid = BlockPropertiesTweaker.MODID, name = BlockPropertiesTweaker.MODNAME, version = BlockPropertiesTweaker.VERSION, acceptedMinecraftVersions = "1.10.2")
public class BlockPropertiesTweaker
{
    public static final String MODID = "blockpropertiestweaker";
    public static final String VERSION = "1.1";
    public static final String MODNAME = "Block Properties Tweaker";
    
    public static Configuration config;
    public static Logger logger;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event)
    {
    	// The handler exists before any BlockInfo; until post-init infoList is empty and drops
    	// stay unchanged.
    	MinecraftForge.EVENT_BUS.register(new ModEventHandler());
    	logger = event.getModLog();
    	File directory = event.getModConfigurationDirectory();
        config = new Configuration(new File(directory.getPath(), "blockpropertiestweaker.cfg"));
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event)
    {
    	Config.configRead(config);
    }
}
