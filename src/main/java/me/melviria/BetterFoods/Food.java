/*
 * Bukkit plugin that, on enable, writes the default config if absent and registers itself as an
 * item-consume listener only when specialFoodEffects is true. Each consumed item's material name
 * selects a foods section whose effect, duration and strength become a potion effect on the eater.
 */
package me.melviria.BetterFoods;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Food extends JavaPlugin implements Listener{
	
	FileConfiguration config;
	
	public void onEnable() {
		
		saveDefaultConfig();
		config = getConfig();
		
		// Toggling this needs a restart, since it is checked only here.
		if(config.getBoolean("specialFoodEffects")) {
			getServer().getPluginManager().registerEvents(this, this);
		}
		
	}
	
	public void onDisable() {
		
	}
	
	@EventHandler
	public void onPlayerEat(PlayerItemConsumeEvent e) {
		
		Player p = e.getPlayer();
		
		// Eating cooked beef, for example, gives root foods.COOKED_BEEF.
		String root = "foods." + e.getItem().getType().toString();
		
		// make sure config properties exist
		if(config.getConfigurationSection(root) == null)
			return;
		
		String effect;
		String duration;
		String strength;
		
		if((effect = config.getString(root + ".effect")) == null)
			return;
		
		if((duration = config.getString(root + ".duration")) == null)
			duration = "5"; // default duration: 5 seconds
		
		if((strength = config.getString(root + ".strength")) == null)
			strength = "1"; // default strength: 1

		try {
			// Duration is seconds times 20 ticks and strength is one-based, so duration 5 and
			// strength 2 give 100 ticks at amplifier 1.
			p.addPotionEffect(new PotionEffect(
					PotionEffectType.getByName(effect),
					Integer.parseInt(duration) * 20,
					Integer.parseInt(strength) - 1));
		} catch(Exception exception) {
			// Non-numeric duration or strength lands here; the error is logged and the item is
			// still eaten.
			getServer().getConsoleSender().sendMessage(ChatColor.RED + "An error occured while trying to apply potion effect " + effect + " to a player for duration " + duration + " with strength " + strength);
			getServer().getConsoleSender().sendMessage(exception.getMessage());
		}
		
	}

}
