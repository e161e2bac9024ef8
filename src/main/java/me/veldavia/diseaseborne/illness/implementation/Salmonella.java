/*
 * Defines a moderate bacterial pathogen with a nausea symptom whose onset is tied to eating.
 * Registering it only arms it, and symptoms begin once a right-click with raw or cooked meat or
 * fish wins a chance roll. The object listens for interact events itself from the moment it is
 * built.
 */
package me.veldavia.diseaseborne.illness.implementation;

import me.veldavia.diseaseborne.illness.pathogen.Pathogen;
import me.veldavia.diseaseborne.illness.pathogen.PathogenInfectivity;
import me.veldavia.diseaseborne.illness.pathogen.PathogenSeverity;
import me.veldavia.diseaseborne.illness.pathogen.PathogenType;
import me.veldavia.diseaseborne.illness.symptom.Nausea;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Salmonella extends Pathogen implements Listener {
	
	/**
	 * Set by startSymptoms and cleared by stopSymptoms; while it is false, clicks never start
	 * symptoms.
	 */
	private boolean allowedStart;
	private double catchSalmonellaChance;

	public Salmonella(JavaPlugin instance, double nauseaChance, double vomitingChance, double catchSalmonellaChance, Player player) {
		super("Salmonella", PathogenType.BACTERIA, PathogenSeverity.MODERATE, PathogenInfectivity.MODERATE);
		super.addSymptom(new Nausea(instance, nauseaChance, vomitingChance, player));
		
		allowedStart = false;
		this.catchSalmonellaChance = catchSalmonellaChance;
		
		instance.getServer().getPluginManager().registerEvents(this, instance);
		
	}
	
	@Override
	public void startSymptoms(Player player){
	
		allowedStart = true;

	}
	
	@Override
	public void stopSymptoms() {
		allowedStart = false;

		super.stopSymptoms();
	}
	
	
	@EventHandler
	public void onPlayerClick(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		
		if(allowedStart && ((event.getAction().equals(Action.RIGHT_CLICK_AIR) || event.getAction().equals(Action.RIGHT_CLICK_BLOCK)) && 
				(player.getItemInHand().getType().equals(Material.PORK) || player.getItemInHand().getType().equals(Material.RAW_BEEF) || player.getItemInHand().getType().equals(Material.COOKED_BEEF) ||
				player.getItemInHand().getType().equals(Material.RAW_CHICKEN) || player.getItemInHand().getType().equals(Material.COOKED_CHICKEN) ||
				player.getItemInHand().getType().equals(Material.RAW_FISH) || player.getItemInHand().getType().equals(Material.COOKED_FISH)))) {
				double roll = Math.random();
				// The chance is a percentage: with a value of 25, a roll below 0.25 starts
				// symptoms for the clicking player.
				if(roll*100.0 < this.catchSalmonellaChance) {
					super.startSymptoms(player);
				}

		} 
	}

}
