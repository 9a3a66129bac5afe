// Stand-in fuer Bukkits ConfigurationSection; Pfade mit Punkten lesen verschachtelte Abschnitte.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public class ConfigurationSection
{
	protected final Map<String, Object> values;

	protected ConfigurationSection(Map<String, Object> values)
	{
		this.values = values;
	}

	public ConfigurationSection getConfigurationSection(String path)
	{
		Object value = get(path);
		return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value) : null;
	}

	/**
	 * Dots in the path are not split here, unlike Bukkit.
	 */
	public ConfigurationSection createSection(String path)
	{
		Map<String, Object> section = new LinkedHashMap<>();
		values.put(path, section);
		return new ConfigurationSection(section);
	}

	/**
	 * A dotted path is stored as one literal key here; Bukkit nests sections for it.
	 */
	public void set(String path, Object value)
	{
		// null entfernt den Schluessel.
		values.compute(path, (key, old) -> value);
	}

	public String getString(String path)
	{
		return getString(path, null);
	}

	public String getString(String path, String def)
	{
		Object value = get(path);
		return value == null ? def : value.toString();
	}

	public int getInt(String path)
	{
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public boolean getBoolean(String path)
	{
		return Boolean.TRUE.equals(get(path));
	}

	private Object get(String path)
	{
		int dot = path.indexOf('.');
		if (dot < 0)
		{
			return values.get(path);
		}
		ConfigurationSection section = getConfigurationSection(path.substring(0, dot));
		return section == null ? null : section.get(path.substring(dot + 1));
	}
}
