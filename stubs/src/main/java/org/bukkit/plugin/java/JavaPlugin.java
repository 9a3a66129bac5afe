// Stand-in fuer Bukkits JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Server;

public abstract class JavaPlugin
{
	private Server server;
	private File dataFolder;

	// Ruft der Stand-in-Server vor onEnable() auf.
	public final void init(Server server, File dataFolder)
	{
		this.server = server;
		this.dataFolder = dataFolder;
	}

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}

	public Server getServer()
	{
		return server;
	}

	public File getDataFolder()
	{
		return dataFolder;
	}

	public InputStream getResource(String filename)
	{
		return getClass().getClassLoader().getResourceAsStream(filename);
	}

	// Nur wie Configuration sie ruft: die Datei fehlt noch im Datenordner.
	public void saveResource(String resourcePath, boolean replace)
	{
		File file = new File(dataFolder, resourcePath);
		file.getParentFile().mkdirs();
		try (InputStream input = getResource(resourcePath))
		{
			Files.copy(input, file.toPath());
		}
		catch (IOException e)
		{
			// Bukkit logs write failures instead of throwing.
			throw new UncheckedIOException(e);
		}
	}
}
