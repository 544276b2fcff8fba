/*
 * Holds a named spawn point as plain coordinates, rotation and a world name. It can be built from
 * a Location or from stored column values, and turned back into a Location when needed.
 */
package me.projectx.drenchlobby.models;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;

public class Spawn {

	private double x, y, z;
	private float yaw, pitch;
	private String world, name;

	/**
	 * The Location must have a world, since its name is read here.
	 */
	public Spawn(Location location, String name) {
		this(location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch(), location.getWorld().getName(), name);
	}

	public Spawn(double x, double y, double z, float yaw, float pitch, String world, String name) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
		this.world = world;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * The world is resolved by name on every call, so a world that is unknown or unloaded gives
	 * null, and toLocation passes that null on.
	 */
	public World getWorld() {
		return Bukkit.getWorld(world);
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public float getYaw() {
		return yaw;
	}

	public float getPitch() {
		return pitch;
	}

	public Location toLocation() {
		return new Location(getWorld(), x, y, z, yaw, pitch);
	}
}
