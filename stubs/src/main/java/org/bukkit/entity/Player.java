/*
 * Holds a player's state in plain fields, with no server behind it.
 */
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

/**
 * Stand-in for a Bukkit player, not the real API: what it receives is printed as "[NAME] text".
 * Starts with Bukkit's defaults: survival, health 20, food 20, walk speed 0.2, fly speed 0.1.
 */
public class Player implements CommandSender {

	private final String name;
	/**
	 * A new random id for each instance, unlike Bukkit, where a player keeps one id.
	 */
	private final UUID uniqueId = UUID.randomUUID();
	private final Set<String> permissions = new HashSet<String>();
	private final PlayerInventory inventory = new PlayerInventory();
	private boolean op;
	private Location location;
	private GameMode gameMode = GameMode.SURVIVAL;
	private double health = 20;
	private int foodLevel = 20;
	private float walkSpeed = 0.2F;
	private float flySpeed = 0.1F;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location.clone();
	}

	@Override
	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println("[" + name + "] sound " + sound);
	}

	/**
	 * Operators hold every node; node names are compared ignoring case, as Bukkit does.
	 */
	public boolean hasPermission(String node) {
		return op || permissions.contains(node.toLowerCase());
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public void addPermission(String node) {
		permissions.add(node.toLowerCase());
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location.clone();
	}

	public boolean teleport(Location location) {
		this.location = location.clone();
		// Always succeeds here, while Bukkit's teleport can return false.
		return true;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		if (health < 0 || health > 20) {
			throw new IllegalArgumentException("Health must be between 0 and 20, not " + health);
		}
		this.health = health;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public float getWalkSpeed() {
		return walkSpeed;
	}

	/**
	 * Any value is accepted here, while Bukkit throws outside -1 to 1.
	 */
	public void setWalkSpeed(float walkSpeed) {
		this.walkSpeed = walkSpeed;
	}

	public float getFlySpeed() {
		return flySpeed;
	}

	public void setFlySpeed(float flySpeed) {
		this.flySpeed = flySpeed;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}
}
