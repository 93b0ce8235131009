// Stand-in for Minecraft 1.10.2's World: its side, its Random, and the experience dropped into it.
package net.minecraft.world;

import java.util.Random;

public class World
{
	public boolean field_72995_K;
	public Random field_73012_v = new Random();
	public int experience;
}
