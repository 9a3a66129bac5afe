package de.cydania.playerstatusblock;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Configuration
{

	private JavaPlugin plugin;
	private File configFile;
	private YamlConfiguration config;

	/**
	 * Konfigurationsdatei mit dem uebergebenen Namen im Datenordner des Plugins.
	 * 
	 * @param plugin
	 * @param fileName
	 */
	public Configuration(JavaPlugin plugin, String fileName)
	{
		this.plugin = plugin;
		this.configFile = new File(plugin.getDataFolder(), fileName);
	}

	/**
	 * Laedt die Datei; fehlt sie im Datenordner, wird vorher die Vorlage aus dem Jar dorthin geschrieben, sofern es eine gibt.
	 */
	public void reloadConfig()
	{
		if (!configFile.exists())
		{
			// saveResource runs only when the jar holds a template, because Bukkit throws for a
			// missing resource; without one the file simply loads empty.
			try (InputStream resource = plugin.getResource(configFile.getName()))
			{
				if (resource != null)
				{
					plugin.saveResource(configFile.getName(), false);
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		// A file that is still missing loads as an empty configuration.
		config = YamlConfiguration.loadConfiguration(configFile);
	}

	/**
	 * Liefert die geladene Konfiguration zurueck.
	 * 
	 * @return YamlConfiguration
	 */
	public YamlConfiguration getConfig()
	{
		// Null until reloadConfig has run.
		return config;
	}

	/**
	 * Speichert die Konfiguration in die Datei.
	 */
	public void saveConfig()
	{
		try
		{
			config.save(configFile);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

}
