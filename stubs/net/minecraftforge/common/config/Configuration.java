// Stand-in for Forge's Configuration: string lists by category, kept in a plain line format
// ("[category]", "# comment", "name:", then one indented line a value).
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Configuration
{
	private final File file;
	private final Map<String, Map<String, List<String>>> categories = new LinkedHashMap<String, Map<String, List<String>>>();
	private final Map<String, String> comments = new HashMap<String, String>();
	private boolean changed;
	
	/**
	 * Forge's constructor already reads the file; this one only keeps it, so load must be called
	 * first.
	 */
	public Configuration(File file) {this.file = file;}
	
	/**
	 * Reads its own "[category]" layout, not the "category {" with "S:name <" ... ">" layout Forge
	 * writes.
	 */
	public void load()
	{
		categories.clear();
		if(!file.exists()) return;
		Map<String, List<String>> category = null;
		List<String> values = null;
		try
		{
			for(String line: Files.readAllLines(file.toPath(), StandardCharsets.UTF_8))
			{
				if(line.trim().isEmpty() || line.startsWith("#")) continue;
				if(line.startsWith("[")) category = category(line.substring(1, line.length() - 1));
				else if(line.startsWith(" ")) values.add(line.trim());
				else category.put(line.substring(0, line.length() - 1), values = new ArrayList<String>());
			}
		}
		catch(IOException e) {throw new RuntimeException(e);}
	}
	
	public String[] getStringList(String name, String category, String[] defaults, String comment)
	{
		comments.put(category + "." + name, comment);
		Map<String, List<String>> properties = category(category);
		List<String> values = properties.get(name);
		if(values == null)
		{
			properties.put(name, values = new ArrayList<String>());
			for(String value: defaults) values.add(value);
			changed = true;
		}
		return values.toArray(new String[0]);
	}
	
	public boolean hasChanged() {return changed;}
	
	public void save()
	{
		StringBuilder text = new StringBuilder();
		for(Map.Entry<String, Map<String, List<String>>> category: categories.entrySet())
		{
			text.append('[').append(category.getKey()).append("]\n");
			for(Map.Entry<String, List<String>> property: category.getValue().entrySet())
			{
				String comment = comments.get(category.getKey() + "." + property.getKey());
				if(comment != null) for(String line: comment.split("\n")) text.append("# ").append(line).append('\n');
				text.append(property.getKey()).append(":\n");
				for(String value: property.getValue()) text.append("    ").append(value).append('\n');
			}
			text.append('\n');
		}
		try
		{
			file.getAbsoluteFile().getParentFile().mkdirs();
			Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
		}
		catch(IOException e) {throw new RuntimeException(e);}
		changed = false;
	}
	
	private Map<String, List<String>> category(String name)
	{
		if(!categories.containsKey(name)) categories.put(name, new LinkedHashMap<String, List<String>>());
		return categories.get(name);
	}
}
