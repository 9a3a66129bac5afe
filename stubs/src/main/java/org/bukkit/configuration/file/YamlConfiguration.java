// Stand-in fuer Bukkits YamlConfiguration, mit SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends ConfigurationSection
{
	private YamlConfiguration(Map<String, Object> values)
	{
		super(values == null ? new LinkedHashMap<>() : values);
	}

	public static YamlConfiguration loadConfiguration(File file)
	{
		try (InputStream input = Files.newInputStream(file.toPath()))
		{
			// Invalid YAML throws here; Bukkit logs it and returns an empty configuration.
			return new YamlConfiguration(new Yaml().load(input));
		}
		catch (IOException e)
		{
			// Wie bei Bukkit: eine fehlende Datei ergibt eine leere Konfiguration.
			return new YamlConfiguration(null);
		}
	}

	public void save(File file) throws IOException
	{
		file.getParentFile().mkdirs();
		try (Writer writer = Files.newBufferedWriter(file.toPath()))
		{
			new Yaml().dump(values, writer);
		}
	}
}
